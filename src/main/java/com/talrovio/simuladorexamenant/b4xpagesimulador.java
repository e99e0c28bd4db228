/*
 * Runs a timed multiple-choice exam page. When it appears with no exam in progress, it queries the
 * question rows for the selected license from the main page's database, draws twenty of them and
 * shows them one at a time. Each question is BBCode text with embedded labels and radio buttons,
 * and a countdown timer runs alongside. Each click of _btnresexam scores the checked answers
 * against the key in _lblrespuestacorrectaexam, adds wrong answers to the main page's errorList
 * and moves to the next question. Answering the last question, or the countdown reaching zero,
 * records the result and, when the network state is 1, saves the exam, shows the error list page
 * and closes this page. State is shared with the main page through examInProgress, errorList,
 * examScore and examTime.
 */
package com.talrovio.simuladorexamenant;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Each instance is one simulator page. The nested ResumableSub_* classes keep the state of its
 * asynchronous subs between resumptions: each resume call walks through numbered states and
 * returns whenever it has to wait for an event or a sleep, continuing from the stored state on the
 * next call.
 */
public class b4xpagesimulador extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by all instances. It is filled by loadHtSubs from the first instance's class and then
     * handed to the BA of each later instance, so the table of subs is built once per process.
     */
    private static HashMap<String, Method> htSubs;

    /**
     * Must run before any other member is used, because it creates the this.ba that every sub
     * passes to views and helpers. The BA is created only while ba is still null. A repeated call
     * would reuse it but rerun class_globals, which puts a fresh object into every field.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(_ba, this, htSubs, "com.talrovio.simuladorexamenant.b4xpagesimulador");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode class_globals is invoked by reflection. Otherwise it is raised as an event
        // through the BA. Either way the fields receive their starting values, such as
        // _totalpreguntas 20 and _acumuladotiempo 2000.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            this.getClass().getMethod("_class_globals", b4xpagesimulador.class).invoke(this, new Object[] {null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public Common __c = null;
    public B4XViewWrapper _rootview = null;
    public B4XViewWrapper.XUI _xui = null;
    public csdatosusuarios _userdata = null;
    public adshelper _adshelper = null;
    public AdViewWrapper _bannerad = null;
    public AdViewWrapper _basiclibadssecond = null;
    public AdViewWrapper.InterstitialAdWrapper _iad = null;
    /**
     * Passed to _initrequeststrict in _setupads as the ad unit for open-app ads. Its value is
     * assigned in _class_globals.
     */
    public String _basiclibadsopenappadunitid = "";
    public cstiempo _timehelper = null;
    public csapisresfull2 _apicliente = null;
    public bctextengine _textengine = null;
    /**
     * Holds the rows drawn for the current attempt as _rowsearchresultdata items.
     * _showpreguntadeexamen reads them by 0-based index, and the list is cleared whenever an
     * attempt ends or is abandoned.
     */
    public List _listapreguntas = null;
    /**
     * License type name copied from the main page's selectedLicense before the questions load. The
     * value "ND" makes the countdown start at 3000 and passes 30 to _converttime. Every other
     * value starts at _acumuladotiempo and passes 20.
     */
    public String _tiponvel = "";
    /**
     * Number of questions drawn per attempt, set to 20 in _class_globals. It is also the bound for
     * the last-question test in the click handler: the finishing branch runs when
     * _npreguntashechas reaches _totalpreguntas - 1.
     */
    public int _totalpreguntas = 0;
    /**
     * Questions answered so far, which is also the 0-based index of the question on screen. It
     * advances only on a click with at least one checked answer, and it is not advanced on the
     * last question.
     */
    public int _npreguntashechas = 0;
    public Timer _timer1 = null;
    /**
     * Starting counter value for non-ND exams, in the minutes*100+seconds form the countdown uses,
     * so 2000 reads as 20 minutes and 0 seconds. _saveelapsedtime and the running-timer branch of
     * _starttimer also reset _minutes to it.
     */
    public int _acumuladotiempo = 0;
    public animatedcounter _animatedcounter1 = null;
    /**
     * _seconds and _minutes together drive the countdown. The counter shows their sum, _minutes
     * drops in steps of 100 and _seconds runs from 59 down to 0.
     */
    public int _seconds = 0;
    public int _minutes = 0;
    public ButtonWrapper _btnresexam = null;
    public ButtonWrapper _btnterminar = null;
    public LabelWrapper _lbldospuntostimer = null;
    /**
     * Shows the position text, for example "   Pregunta 3/20". The same text is stored as
     * NumeroPreguntaLista20 in each error record.
     */
    public LabelWrapper _lblnunpreguntaexam = null;
    /**
     * Holds the answer key of the current question, taken from its ResCorrect column. The click
     * handler compares it with the literal strings "res1" to "res4", so a key that is not one of
     * those four never counts as correct. _getanswerseccion turns it into answer text.
     */
    public LabelWrapper _lblrespuestacorrectaexam = null;
    public LabelWrapper _lbltituloactionbar = null;
    /**
     * Renders the BBCode built in _createpagequestion20bytext. The views named in its [View=...]
     * tags are the ones registered in this panel's view map in _b4xpage_created.
     */
    public bbcodeview _paneltipoa = null;
    public PanelWrapper _paneltitulo = null;
    public PanelWrapper _pnlcontadortiempo = null;
    public ColorDrawable _background = null;
    public LabelWrapper _lbltemadepregunta = null;
    public LabelWrapper _lblpreguntadeexam = null;
    public CompoundButtonWrapper.RadioButtonWrapper _rbtnres1 = null;
    public CompoundButtonWrapper.RadioButtonWrapper _rbtnres2 = null;
    public CompoundButtonWrapper.RadioButtonWrapper _rbtnres3 = null;
    public CompoundButtonWrapper.RadioButtonWrapper _rbtnres4 = null;
    public LabelWrapper _btnseparate1 = null;
    public LabelWrapper _btnseparate2 = null;
    public LabelWrapper _btnseparate3 = null;
    /**
     * The four answer texts of the question on screen, set in _showpreguntadeexamen. The click
     * handler copies the checked one into ResUsuario of an error record, and _getanswerseccion
     * returns the correct one for ResCorrecta.
     */
    public String _res1valuepg20 = "";
    public String _res2valuepg20 = "";
    public String _res3valuepg20 = "";
    public String _res4valuepg20 = "";
    /**
     * Image name passed to the BBCode img tag. It is the question's asset name when that file
     * exists in the assets folder, and noimagen.png otherwise.
     */
    public String _nombredealmacen20 = "";
    /**
     * Correct answers in the current attempt. It rises by one for each checked radio button whose
     * key matches, is copied to the main page's examScore when the attempt ends, and is reset to 0
     * afterwards.
     */
    public int _score = 0;
    /**
     * Image recorded in error records. It is the question's asset name when the file exists, and
     * an empty string otherwise.
     */
    public String _filepath20 = "";
    /**
     * A single record reused for every finished attempt. It is re-initialised and then filled just
     * before each _addexamdata call.
     */
    public b4xmainpage._datosexamen _datosexamendb = null;
    /**
     * Used by the click handler to probe connectivity from the lost-connection dialog. It is
     * initialised before each probe and released after it.
     */
    public httpjob _initialization_job = null;
    public httpjob _activity_job = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public firebasemessaging _firebasemessaging = null;
    public starter _starter = null;
    public ccconfiguracion _ccconfiguracion = null;
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * Started on every appearance of the page. While examInProgress is 1, the sub does nothing, so
     * coming back to the page mid-exam keeps the current question, score and timer running.
     */
    public void _b4xpage_appear() throws Exception {
        ResumableSub_B4XPage_Appear rsub = new ResumableSub_B4XPage_Appear(this);
        rsub.resume(ba, null);
    }

    /**
     * State 4 leads to -1, which ends the sub. States 3, 5 and 6 are the loading path, and they
     * are reached only through state 1's check.
     */
    public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
        public ResumableSub_B4XPage_Appear(b4xpagesimulador parent) {
            this.parent = parent;
        }

        b4xpagesimulador parent;
        /**
         * Receives the full question list that _selectsqlquery returns through its complete event.
         */
        List _resultlp = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        break;
                    case 1:
                        this.state = 4;
                        // Questions are only loaded when no exam is running yet
                        if (b4xpages._mainpage(ba).examInProgress == 0) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        // Stored before the query so that _iniciarexamen's title, the timer limits
                        // and the saved exam record all use this license's type name.
                        parent._tiponvel = b4xpages._mainpage(ba).selectedLicense.TipoLicNombre;
                        // Waits on the wrapper returned by _selectsqlquery. Resumption comes at
                        // state 5 with result[0] holding the List built by
                        // ResumableSub_SelectSQLQuery.
                        Common.WaitFor("complete", ba, this,
                                parent._selectsqlquery(b4xpages._mainpage(ba).selectedLicense.fkCat,
                                        b4xpages._mainpage(ba).selectedLicense.pkLic));
                        this.state = 5;
                        return;
                    case 5:
                        this.state = 4;
                        _resultlp = (List) result[0];
                        // Draws _totalpreguntas rows from the full result. With 20, the cantidad
                        // == 20 branch of _seleccionarpreguntas runs and takes 10 rows from each
                        // half of the list.
                        parent._listapreguntas = parent._seleccionarpreguntas(_resultlp, parent._totalpreguntas);
                        Common.ProgressDialogShow(ba, BA.ObjectToCharSequence("Empecemos..."));
                        // The 500 ms pause keeps the "Empecemos..." dialog visible before the
                        // first question is shown and the timer starts.
                        Common.Sleep(ba, this, 500);
                        this.state = 6;
                        return;
                    case 6:
                        this.state = 4;
                        parent._iniciarexamen(parent._tiponvel);
                        // Set only after _iniciarexamen has shown question 0 and started the
                        // timer. It goes back to 0 in _b4xpage_created, in _btnterminar_click and
                        // on the Salir path of the click handler.
                        b4xpages._mainpage(ba).examInProgress = 1;
                        Common.ProgressDialogHide();
                        break;
                    case 4:
                        this.state = -1;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Asks the ads helper to pause while the page is in the background. _b4xpage_foreground
     * requests the matching resume.
     */
    public String _b4xpage_background() throws Exception {
        _adshelper._requestpause();
        return "";
    }

    /**
     * Runs once through callSub when the page is created. It loads the layout, sets up ads and the
     * text engine, and then prepares the labels and radio buttons that the question BBCode embeds.
     */
    public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
        _rootview = _root1;
        _rootview.LoadLayout("SimuladorPage", ba);
        _setupads();
        // The text engine is initialised with the root view before _paneltipoa receives it,
        // because the panel renders all question text through that engine.
        _textengine._initialize(ba, _rootview);
        _paneltipoa._settextengine(_textengine);
        // Each embedded view is initialised with an event name equal to the key it is stored under
        // in _paneltipoa's view map below. For example, rbtnRes1 is both the event name and the
        // map key.
        _lbltemadepregunta.Initialize(ba, "lblTemaDeExam1");
        _lbltemadepregunta.setText(BA.ObjectToCharSequence(""));
        _lbltemadepregunta.SetLayoutAnimated(0, 0, 0, 0, Common.DipToCurrent(10));
        _lblpreguntadeexam.Initialize(ba, "lblPreguntaDeExam1");
        _lblpreguntadeexam.setText(BA.ObjectToCharSequence(""));
        _lblpreguntadeexam.SetLayoutAnimated(0, 0, 0, 0, Common.DipToCurrent(35));
        _rbtnres1.Initialize(ba, "rbtnRes1");
        _rbtnres1.setText(BA.ObjectToCharSequence(""));
        // Each radio button is 35 by 35 dip at offset 5,5. DipToCurrent converts these sizes to
        // pixels for the current screen density.
        _rbtnres1.SetLayoutAnimated(0, Common.DipToCurrent(5), Common.DipToCurrent(5), Common.DipToCurrent(35),
                Common.DipToCurrent(35));
        _rbtnres2.Initialize(ba, "rbtnRes2");
        _rbtnres2.setText(BA.ObjectToCharSequence(""));
        _rbtnres2.SetLayoutAnimated(0, Common.DipToCurrent(5), Common.DipToCurrent(5), Common.DipToCurrent(35),
                Common.DipToCurrent(35));
        _rbtnres3.Initialize(ba, "rbtnRes3");
        _rbtnres3.setText(BA.ObjectToCharSequence(""));
        _rbtnres3.SetLayoutAnimated(0, Common.DipToCurrent(5), Common.DipToCurrent(5), Common.DipToCurrent(35),
                Common.DipToCurrent(35));
        _rbtnres4.Initialize(ba, "rbtnRes4");
        _rbtnres4.setText(BA.ObjectToCharSequence(""));
        _rbtnres4.SetLayoutAnimated(0, Common.DipToCurrent(5), Common.DipToCurrent(5), Common.DipToCurrent(35),
                Common.DipToCurrent(35));
        _btnseparate1.Initialize(ba, "btnSeparate1");
        _btnseparate1.setText(BA.ObjectToCharSequence(" "));
        // The separators span 96% of the screen width and are 1 dip high. The single space gives
        // each one text, like the other embedded labels.
        _btnseparate1.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(96.0F, ba), Common.DipToCurrent(1));
        _btnseparate2.Initialize(ba, "btnSeparate2");
        _btnseparate2.setText(BA.ObjectToCharSequence(" "));
        _btnseparate2.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(96.0F, ba), Common.DipToCurrent(1));
        _btnseparate3.Initialize(ba, "btnSeparate3");
        _btnseparate3.setText(BA.ObjectToCharSequence(" "));
        _btnseparate3.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(96.0F, ba), Common.DipToCurrent(1));
        // These map keys are the names used by the [View=...] tags in _createpagequestion20bytext.
        // A key changed here must be changed in that markup as well.
        _paneltipoa._getviews().Put("lblTemaDeExam1", _lbltemadepregunta.getObject());
        _paneltipoa._getviews().Put("lblPreguntaDeExam1", _lblpreguntadeexam.getObject());
        _paneltipoa._getviews().Put("btnSeparate1", _btnseparate1.getObject());
        _paneltipoa._getviews().Put("btnSeparate2", _btnseparate2.getObject());
        _paneltipoa._getviews().Put("btnSeparate3", _btnseparate3.getObject());
        _paneltipoa._getviews().Put("rbtnRes1", _rbtnres1.getObject());
        _paneltipoa._getviews().Put("rbtnRes2", _rbtnres2.getObject());
        _paneltipoa._getviews().Put("rbtnRes3", _rbtnres3.getObject());
        _paneltipoa._getviews().Put("rbtnRes4", _rbtnres4.getObject());
        // White at alpha 200 of 255, with corner radius 360.
        _background.Initialize(Colors.ARGB(200, 255, 255, 255), 360);
        // Alpha 8 of 255 leaves the separators almost fully transparent.
        _btnseparate1.setColor(Colors.ARGB(8, 248, 248, 255));
        _btnseparate2.setColor(Colors.ARGB(8, 248, 248, 255));
        _btnseparate3.setColor(Colors.ARGB(8, 248, 248, 255));
        // Resetting the flag here makes the first _b4xpage_appear after creation load a new
        // question set.
        b4xpages._mainpage(ba).examInProgress = 0;
        // Color 0 is fully transparent, so the radio buttons have no background over the rendered
        // text.
        _rbtnres1.setColor(0);
        _rbtnres2.setColor(0);
        _rbtnres3.setColor(0);
        _rbtnres4.setColor(0);
        return "";
    }

    public String _b4xpage_foreground() throws Exception {
        // Requests the ads helper to resume, with delay argument 10, after the page returns to the
        // foreground.
        _adshelper._requestresumedelayed(10);
        return "";
    }

    public String _bannerad_adclosed() throws Exception {
        return "";
    }

    public String _bannerad_adopened() throws Exception {
        return "";
    }

    /**
     * The code from _getfailurecode is checked four times. Codes 0 and 2 make the main page check
     * the connection, codes 1 and 3 set the connection flag to 1, and any other value leaves
     * everything unchanged.
     */
    public String _bannerad_failedtoreceivead(String _errorcode) throws Exception {
        if (ccconfiguracion._getfailurecode(ba, _errorcode) == 0) {
            b4xpages._mainpage(ba)._checkconnection();
        }
        if (ccconfiguracion._getfailurecode(ba, _errorcode) == 1) {
            ccconfiguracion._setconnectionflag(ba, (byte) 1);
        }
        if (ccconfiguracion._getfailurecode(ba, _errorcode) == 2) {
            b4xpages._mainpage(ba)._checkconnection();
        }
        if (ccconfiguracion._getfailurecode(ba, _errorcode) == 3) {
            ccconfiguracion._setconnectionflag(ba, (byte) 1);
        }
        return "";
    }

    public String _bannerad_receivead() throws Exception {
        // Receiving a banner sets the connection flag to 1.
        ccconfiguracion._setconnectionflag(ba, (byte) 1);
        return "";
    }

    /**
     * Each click starts a new resumable sub. It scores the checked answer, then either moves to
     * the next question or finishes the attempt. In the normal branch it may block in a retry
     * dialog while the network state is 0.
     */
    public void _btnresexam_click() throws Exception {
        ResumableSub_btnResExam_Click rsub = new ResumableSub_btnResExam_Click(this);
        rsub.resume(ba, null);
    }

    public static class ResumableSub_btnResExam_Click extends BA.ResumableSub {
        public ResumableSub_btnResExam_Click(b4xpagesimulador parent) {
            this.parent = parent;
        }

        b4xpagesimulador parent;
        /**
         * Created once per click. Initialize is called before each error record is filled, so each
         * record added to errorList gets its own underlying map.
         */
        Map _maprespues = null;
        /**
         * Holds the result of the lost-connection dialog. It is read only on the path that has
         * just waited for that dialog.
         */
        int _resultspc = 0;
        httpjob _k = null;
        /**
         * Result of _insertenviarservidor. A value of -1 is logged as a failed update and
         * otherwise ignored.
         */
        byte _resultes = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _maprespues = new Map();
                        break;
                    case 1:
                        this.state = 156;
                        // With _totalpreguntas 20, this branch handles counts 0 to 18. At count 19
                        // the twentieth question is on screen, and the finishing branch starting
                        // at state 86 runs instead.
                        if (parent._npreguntashechas < parent._totalpreguntas - 1) {
                            this.state = 3;
                        } else {
                            this.state = 86;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        break;
                    case 4:
                        this.state = 46;
                        // With nothing checked, the count is not advanced and a toast asks for an
                        // answer. The same question is then shown again by _showpreguntadeexamen.
                        if (parent._rbtnres1.getChecked() || parent._rbtnres2.getChecked()
                                || parent._rbtnres3.getChecked() || parent._rbtnres4.getChecked()) {
                            this.state = 6;
                        } else {
                            this.state = 45;
                        }
                        break;
                    case 6:
                        this.state = 7;
                        break;
                    case 7:
                        this.state = 16;
                        // Each radio button is tested on its own, so if several were checked each
                        // would be scored or recorded separately.
                        if (parent._rbtnres1.getChecked()) {
                            this.state = 9;
                        }
                        break;
                    case 9:
                        this.state = 10;
                        break;
                    case 10:
                        this.state = 15;
                        // The key comes from _lblrespuestacorrectaexam, which
                        // _showpreguntadeexamen set for the question now on screen. For example, a
                        // key of "res1" with rbtnRes1 checked adds 1 to _score.
                        if (parent._isSameText("res1", parent._lblrespuestacorrectaexam.getText())) {
                            this.state = 12;
                        } else {
                            this.state = 14;
                        }
                        break;
                    case 12:
                        this.state = 15;
                        parent._score++;
                        break;
                    case 14:
                        this.state = 15;
                        _maprespues.Initialize();
                        // The record is read from the labels before _showpreguntadeexamen replaces
                        // them, so it describes the question just answered. ResCorrecta is the
                        // answer text looked up from the key, not the key itself.
                        _maprespues.Put("NumeroPreguntaLista20", parent._lblnunpreguntaexam.getText());
                        _maprespues.Put("tema", parent._lbltemadepregunta.getText());
                        _maprespues.Put("title", parent._lblpreguntadeexam.getText());
                        _maprespues.Put("imagen", parent._filepath20);
                        _maprespues.Put("ResUsuario", parent._res1valuepg20);
                        _maprespues.Put("ResCorrecta",
                                parent._getanswerseccion(parent._lblrespuestacorrectaexam.getText()));
                        b4xpages._mainpage(ba).errorList.Add(_maprespues.getObject());
                        break;
                    case 15:
                        this.state = 16;
                        break;
                    case 16:
                        this.state = 25;
                        // Same test as for rbtnRes1, using the key "res2" and _res2valuepg20 as
                        // the user's answer.
                        if (parent._rbtnres2.getChecked()) {
                            this.state = 18;
                        }
                        break;
                    case 18:
                        this.state = 19;
                        break;
                    case 19:
                        this.state = 24;
                        if (parent._isSameText("res2", parent._lblrespuestacorrectaexam.getText())) {
                            this.state = 21;
                        } else {
                            this.state = 23;
                        }
                        break;
                    case 21:
                        this.state = 24;
                        parent._score++;
                        break;
                    case 23:
                        this.state = 24;
                        _maprespues.Initialize();
                        _maprespues.Put("NumeroPreguntaLista20", parent._lblnunpreguntaexam.getText());
                        _maprespues.Put("tema", parent._lbltemadepregunta.getText());
                        _maprespues.Put("title", parent._lblpreguntadeexam.getText());
                        _maprespues.Put("imagen", parent._filepath20);
                        _maprespues.Put("ResUsuario", parent._res2valuepg20);
                        _maprespues.Put("ResCorrecta",
                                parent._getanswerseccion(parent._lblrespuestacorrectaexam.getText()));
                        b4xpages._mainpage(ba).errorList.Add(_maprespues.getObject());
                        break;
                    case 24:
                        this.state = 25;
                        break;
                    case 25:
                        this.state = 34;
                        // Same test using the key "res3" and _res3valuepg20.
                        if (parent._rbtnres3.getChecked()) {
                            this.state = 27;
                        }
                        break;
                    case 27:
                        this.state = 28;
                        break;
                    case 28:
                        this.state = 33;
                        if (parent._isSameText("res3", parent._lblrespuestacorrectaexam.getText())) {
                            this.state = 30;
                        } else {
                            this.state = 32;
                        }
                        break;
                    case 30:
                        this.state = 33;
                        parent._score++;
                        break;
                    case 32:
                        this.state = 33;
                        _maprespues.Initialize();
                        _maprespues.Put("NumeroPreguntaLista20", parent._lblnunpreguntaexam.getText());
                        _maprespues.Put("tema", parent._lbltemadepregunta.getText());
                        _maprespues.Put("title", parent._lblpreguntadeexam.getText());
                        _maprespues.Put("imagen", parent._filepath20);
                        _maprespues.Put("ResUsuario", parent._res3valuepg20);
                        _maprespues.Put("ResCorrecta",
                                parent._getanswerseccion(parent._lblrespuestacorrectaexam.getText()));
                        b4xpages._mainpage(ba).errorList.Add(_maprespues.getObject());
                        break;
                    case 33:
                        this.state = 34;
                        break;
                    case 34:
                        this.state = 43;
                        // Same test using the key "res4" and _res4valuepg20.
                        if (parent._rbtnres4.getChecked()) {
                            this.state = 36;
                        }
                        break;
                    case 36:
                        this.state = 37;
                        break;
                    case 37:
                        this.state = 42;
                        if (parent._isSameText("res4", parent._lblrespuestacorrectaexam.getText())) {
                            this.state = 39;
                        } else {
                            this.state = 41;
                        }
                        break;
                    case 39:
                        this.state = 42;
                        parent._score++;
                        break;
                    case 41:
                        this.state = 42;
                        _maprespues.Initialize();
                        _maprespues.Put("NumeroPreguntaLista20", parent._lblnunpreguntaexam.getText());
                        _maprespues.Put("tema", parent._lbltemadepregunta.getText());
                        _maprespues.Put("title", parent._lblpreguntadeexam.getText());
                        _maprespues.Put("imagen", parent._filepath20);
                        _maprespues.Put("ResUsuario", parent._res4valuepg20);
                        _maprespues.Put("ResCorrecta",
                                parent._getanswerseccion(parent._lblrespuestacorrectaexam.getText()));
                        b4xpages._mainpage(ba).errorList.Add(_maprespues.getObject());
                        break;
                    case 42:
                        this.state = 43;
                        break;
                    case 43:
                        this.state = 46;
                        // Incremented once per click with at least one checked answer, whether
                        // that answer was right or wrong and however many were checked.
                        parent._npreguntashechas++;
                        break;
                    case 45:
                        this.state = 46;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Selecciona Al MENOS 1 RESPUESTA"), true);
                        break;
                    case 46:
                        this.state = 47;
                        // Runs after scoring, so the label texts read above still belonged to the
                        // answered question. It also unchecks every radio button before the next
                        // question.
                        parent._showpreguntadeexamen(parent._npreguntashechas);
                        break;
                    case 47:
                        this.state = 58;
                        // Runs whenever the count is 12 after a click, which is normally right
                        // after the twelfth answer. The interstitial is skipped when
                        // _isintentoseven is true.
                        if (12 == parent._npreguntashechas) {
                            this.state = 49;
                        }
                        break;
                    case 49:
                        this.state = 50;
                        break;
                    case 50:
                        this.state = 57;
                        if (!parent._userdata._isintentoseven()) {
                            this.state = 52;
                        }
                        break;
                    case 52:
                        this.state = 53;
                        break;
                    case 53:
                        this.state = 56;
                        // Show is called only when an interstitial is ready. LoadAd then requests
                        // the next one whether or not an ad was shown.
                        if (parent._iad.getReady()) {
                            this.state = 55;
                        }
                        break;
                    case 55:
                        this.state = 56;
                        parent._iad.Show(ba);
                        break;
                    case 56:
                        this.state = 57;
                        parent._iad.LoadAd(ba);
                        break;
                    case 57:
                        this.state = 58;
                        break;
                    case 58:
                        this.state = 84;
                        // Checked after every click in the normal branch. While the network state
                        // is 0, the attempt is held in the retry loop that follows.
                        if (ccconfiguracion._getnetworkstate(ba) == 0) {
                            this.state = 60;
                        }
                        break;
                    case 60:
                        this.state = 61;
                        break;
                    case 61:
                        // Keeps asking while the connection is marked as lost
                        this.state = 83;
                        if (ccconfiguracion._getnetworkstate(ba) == 0) {
                            this.state = 63;
                        }
                        break;
                    case 63:
                        this.state = 64;
                        // A 200 ms pause comes before each appearance of the dialog.
                        Common.Sleep(ba, this, 200);
                        this.state = 157;
                        return;
                    case 157:
                        this.state = 64;
                        // The cancel text is empty, and the two choices are "Intentar nuevamente"
                        // (positive) and "Salir" (negative). The wait resumes at state 158 with
                        // the chosen DialogResponse value.
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Se perdi\u00f3 tu conexi\u00f3n a internet!"),
                                BA.ObjectToCharSequence(":o"), "Intentar nuevamente", "", "Salir",
                                B4AApplication.getIcon(), ba, false);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 158;
                        return;
                    case 158:
                        this.state = 64;
                        _resultspc = (Integer) result[0];
                        break;
                    case 64:
                        this.state = 79;
                        if (_resultspc == DialogResponse.POSITIVE) {
                            this.state = 66;
                        }
                        break;
                    case 66:
                        this.state = 67;
                        break;
                    case 67:
                        this.state = 78;
                        // _isconnected is checked first. Only when it passes is a real request
                        // made to confirm the connection.
                        if (b4xpages._mainpage(ba)._isconnected()) {
                            this.state = 69;
                        } else {
                            this.state = 77;
                        }
                        break;
                    case 69:
                        this.state = 70;
                        // Initialised with this page as its target, so its jobdone event reaches
                        // the Wait For below, which filters on this job object.
                        parent._initialization_job._initialize(ba, "", parent);
                        Common.ProgressDialogShow(ba, BA.ObjectToCharSequence("Conectando..."));
                        parent._initialization_job._download("https://www.google.com/");
                        // The 5000 ms timeout is set on the request that _download has just
                        // prepared.
                        parent._initialization_job._getrequest().setTimeout(5000);
                        Common.WaitFor("jobdone", ba, this, parent._initialization_job);
                        this.state = 159;
                        return;
                    case 159:
                        this.state = 70;
                        _k = (httpjob) result[0];
                        break;
                    case 70:
                        this.state = 75;
                        // Success is read from the job field. The job object carried by the event
                        // is stored in _k.
                        if (parent._initialization_job._success) {
                            this.state = 72;
                        } else {
                            this.state = 74;
                        }
                        break;
                    case 72:
                        this.state = 75;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Conectado"), false);
                        // A successful probe sets the connection flag to 1, and a failed one sets
                        // it to 0.
                        ccconfiguracion._setconnectionflag(ba, (byte) 1);
                        break;
                    case 74:
                        this.state = 75;
                        ccconfiguracion._setconnectionflag(ba, (byte) 0);
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Verifique su conexi\u00f3n"), false);
                        break;
                    case 75:
                        this.state = 78;
                        Common.ProgressDialogHide();
                        // Both the success path and the failure path reach this step, so the
                        // dialog is always hidden and the job released.
                        parent._initialization_job._release();
                        break;
                    case 77:
                        this.state = 78;
                        ccconfiguracion._setconnectionflag(ba, (byte) 0);
                        Common.ToastMessageShow(BA.ObjectToCharSequence("No tiene conexi\u00f3n a internet"), false);
                        break;
                    case 78:
                        this.state = 79;
                        break;
                    case 79:
                        this.state = 82;
                        if (_resultspc == DialogResponse.NEGATIVE) {
                            this.state = 81;
                        }
                        break;
                    case 81:
                        this.state = 82;
                        // Salir abandons the attempt. Questions, errors, score, count and choices
                        // are reset, the elapsed time is saved, one life is taken through
                        // _loselives and the connection flag is cleared, all before the page
                        // closes.
                        parent._listapreguntas.Clear();
                        b4xpages._mainpage(ba).errorList.Clear();
                        parent._saveelapsedtime();
                        parent._score = 0;
                        parent._npreguntashechas = 0;
                        parent._filepath20 = "";
                        parent._rbtnres1.setChecked(false);
                        parent._rbtnres2.setChecked(false);
                        parent._rbtnres3.setChecked(false);
                        parent._rbtnres4.setChecked(false);
                        parent._userdata._loselives(1);
                        ccconfiguracion._setconnectionflag(ba, (byte) 0);
                        Common.ProgressDialogShow(ba, BA.ObjectToCharSequence("Cerrando..."));
                        // The "Cerrando..." dialog stays up for 3000 ms, a further 1000 ms pause
                        // follows, and then the page is closed.
                        Common.Sleep(ba, this, 3000);
                        this.state = 160;
                        return;
                    case 160:
                        this.state = 82;
                        Common.ProgressDialogHide();
                        Common.Sleep(ba, this, 1000);
                        this.state = 161;
                        return;
                    case 161:
                        this.state = 82;
                        b4xpages._mainpage(ba).examInProgress = 0;
                        b4xpages._closepage(ba, b4xpages._mainpage(ba).simulatorPage);
                        // The page is closed, so the sub ends here instead of asking again.
                        this.state = 156;
                        break;
                    case 82:
                        // Goes back to state 61, which calls _getnetworkstate again. A retry
                        // therefore leads to another dialog until that call no longer returns 0.
                        this.state = 61;
                        break;
                    case 83:
                        this.state = 84;
                        break;
                    case 84:
                        this.state = 156;
                        break;
                    case 86:
                        this.state = 87;
                        break;
                    case 87:
                        this.state = 155;
                        // On the last question nothing is recorded, and the attempt does not
                        // finish until at least one answer is checked.
                        if (parent._rbtnres1.getChecked() || parent._rbtnres2.getChecked()
                                || parent._rbtnres3.getChecked() || parent._rbtnres4.getChecked()) {
                            this.state = 89;
                        } else {
                            this.state = 154;
                        }
                        break;
                    case 89:
                        this.state = 90;
                        break;
                    case 90:
                        this.state = 99;
                        // The last question is scored the same way as the others, but
                        // _npreguntashechas is not incremented, so it stays at 19 with 20
                        // questions.
                        if (parent._rbtnres1.getChecked()) {
                            this.state = 92;
                        }
                        break;
                    case 92:
                        this.state = 93;
                        break;
                    case 93:
                        this.state = 98;
                        if (parent._isSameText("res1", parent._lblrespuestacorrectaexam.getText())) {
                            this.state = 95;
                        } else {
                            this.state = 97;
                        }
                        break;
                    case 95:
                        this.state = 98;
                        parent._score++;
                        break;
                    case 97:
                        this.state = 98;
                        _maprespues.Initialize();
                        _maprespues.Put("NumeroPreguntaLista20", parent._lblnunpreguntaexam.getText());
                        _maprespues.Put("tema", parent._lbltemadepregunta.getText());
                        _maprespues.Put("title", parent._lblpreguntadeexam.getText());
                        _maprespues.Put("imagen", parent._filepath20);
                        _maprespues.Put("ResUsuario", parent._res1valuepg20);
                        _maprespues.Put("ResCorrecta",
                                parent._getanswerseccion(parent._lblrespuestacorrectaexam.getText()));
                        b4xpages._mainpage(ba).errorList.Add(_maprespues.getObject());
                        break;
                    case 98:
                        this.state = 99;
                        break;
                    case 99:
                        this.state = 108;
                        if (parent._rbtnres2.getChecked()) {
                            this.state = 101;
                        }
                        break;
                    case 101:
                        this.state = 102;
                        break;
                    case 102:
                        this.state = 107;
                        if (parent._isSameText("res2", parent._lblrespuestacorrectaexam.getText())) {
                            this.state = 104;
                        } else {
                            this.state = 106;
                        }
                        break;
                    case 104:
                        this.state = 107;
                        parent._score++;
                        break;
                    case 106:
                        this.state = 107;
                        _maprespues.Initialize();
                        _maprespues.Put("NumeroPreguntaLista20", parent._lblnunpreguntaexam.getText());
                        _maprespues.Put("tema", parent._lbltemadepregunta.getText());
                        _maprespues.Put("title", parent._lblpreguntadeexam.getText());
                        _maprespues.Put("imagen", parent._filepath20);
                        _maprespues.Put("ResUsuario", parent._res2valuepg20);
                        _maprespues.Put("ResCorrecta",
                                parent._getanswerseccion(parent._lblrespuestacorrectaexam.getText()));
                        b4xpages._mainpage(ba).errorList.Add(_maprespues.getObject());
                        break;
                    case 107:
                        this.state = 108;
                        break;
                    case 108:
                        this.state = 117;
                        if (parent._rbtnres3.getChecked()) {
                            this.state = 110;
                        }
                        break;
                    case 110:
                        this.state = 111;
                        break;
                    case 111:
                        this.state = 116;
                        if (parent._isSameText("res3", parent._lblrespuestacorrectaexam.getText())) {
                            this.state = 113;
                        } else {
                            this.state = 115;
                        }
                        break;
                    case 113:
                        this.state = 116;
                        parent._score++;
                        break;
                    case 115:
                        this.state = 116;
                        _maprespues.Initialize();
                        _maprespues.Put("NumeroPreguntaLista20", parent._lblnunpreguntaexam.getText());
                        _maprespues.Put("tema", parent._lbltemadepregunta.getText());
                        _maprespues.Put("title", parent._lblpreguntadeexam.getText());
                        _maprespues.Put("imagen", parent._filepath20);
                        _maprespues.Put("ResUsuario", parent._res3valuepg20);
                        _maprespues.Put("ResCorrecta",
                                parent._getanswerseccion(parent._lblrespuestacorrectaexam.getText()));
                        b4xpages._mainpage(ba).errorList.Add(_maprespues.getObject());
                        break;
                    case 116:
                        this.state = 117;
                        break;
                    case 117:
                        this.state = 126;
                        if (parent._rbtnres4.getChecked()) {
                            this.state = 119;
                        }
                        break;
                    case 119:
                        this.state = 120;
                        break;
                    case 120:
                        this.state = 125;
                        if (parent._isSameText("res4", parent._lblrespuestacorrectaexam.getText())) {
                            this.state = 122;
                        } else {
                            this.state = 124;
                        }
                        break;
                    case 122:
                        this.state = 125;
                        parent._score++;
                        break;
                    case 124:
                        this.state = 125;
                        _maprespues.Initialize();
                        _maprespues.Put("NumeroPreguntaLista20", parent._lblnunpreguntaexam.getText());
                        _maprespues.Put("tema", parent._lbltemadepregunta.getText());
                        _maprespues.Put("title", parent._lblpreguntadeexam.getText());
                        _maprespues.Put("imagen", parent._filepath20);
                        _maprespues.Put("ResUsuario", parent._res4valuepg20);
                        _maprespues.Put("ResCorrecta",
                                parent._getanswerseccion(parent._lblrespuestacorrectaexam.getText()));
                        b4xpages._mainpage(ba).errorList.Add(_maprespues.getObject());
                        break;
                    case 125:
                        this.state = 126;
                        break;
                    case 126:
                        this.state = 127;
                        // The elapsed time is saved first so that examTime is filled before
                        // it is copied into the exam record below.
                        parent._saveelapsedtime();
                        // examScore is shared with the main page and also passed to _recordanswer.
                        b4xpages._mainpage(ba).examScore = parent._score;
                        parent._userdata._recordanswer(b4xpages._mainpage(ba).examScore);
                        break;
                    case 127:
                        this.state = 152;
                        // The exam record is saved and the page changed only when the network
                        // state is 1. Otherwise the attempt is reset at state 152 without saving
                        // the record, and the page stays open.
                        if (ccconfiguracion._getnetworkstate(ba) == 1) {
                            this.state = 129;
                        } else {
                            this.state = 151;
                        }
                        break;
                    case 129:
                        this.state = 130;
                        Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Calificando..."), false);
                        parent._datosexamendb.Initialize();
                        // tListRes receives the same errorList object the main page holds, and
                        // that list is not cleared in this handler.
                        parent._datosexamendb.tListRes = b4xpages._mainpage(ba).errorList;
                        parent._datosexamendb.tNota = parent._score;
                        parent._datosexamendb.tTipoLicencia = parent._tiponvel;
                        parent._datosexamendb.tTiempo = b4xpages._mainpage(ba).examTime;
                        // Date and time come from two separate getNow calls and are joined by two
                        // spaces.
                        parent._datosexamendb.tFecha = DateTime.Date(DateTime.getNow()) + "  "
                                + DateTime.Time(DateTime.getNow());
                        parent._userdata._addexamdata(parent._datosexamendb);
                        break;
                    case 130:
                        this.state = 149;
                        // When the stored "Usuario" value is not "0", the result is sent only if
                        // _isintentosmultiplode3 is true. When the value is "0" it is always
                        // sent.
                        if (!"0".equals(BA.ObjectToString(starter._keyvaluestore._get("Usuario")))) {
                            this.state = 132;
                        } else {
                            this.state = 144;
                        }
                        break;
                    case 132:
                        this.state = 133;
                        break;
                    case 133:
                        this.state = 142;
                        if (!parent._userdata._isintentosmultiplode3()) {
                            this.state = 135;
                        } else {
                            this.state = 137;
                        }
                        break;
                    case 135:
                        this.state = 142;
                        break;
                    case 137:
                        this.state = 138;
                        // Sends type 1 together with the score. The wait resumes at state 162 with
                        // a Byte result.
                        Common.WaitFor("complete", ba, this,
                                parent._apicliente._insertenviarservidor(1, b4xpages._mainpage(ba).examScore));
                        this.state = 162;
                        return;
                    case 162:
                        this.state = 138;
                        _resultes = (Byte) result[0];
                        break;
                    case 138:
                        this.state = 141;
                        // The Byte is widened to double for the comparison, so this matches a
                        // result of -1.
                        if (_resultes == Double.parseDouble("-1")) {
                            this.state = 140;
                        }
                        break;
                    case 140:
                        this.state = 141;
                        // The failure is logged, and the flow still moves on to the error list
                        // page.
                        Common.LogImpl("58913199", "No se pudo hacer UPDATE", 0);
                        break;
                    case 141:
                        this.state = 142;
                        break;
                    case 142:
                        this.state = 149;
                        break;
                    case 144:
                        this.state = 145;
                        Common.WaitFor("complete", ba, this,
                                parent._apicliente._insertenviarservidor(1, b4xpages._mainpage(ba).examScore));
                        this.state = 163;
                        return;
                    case 163:
                        this.state = 145;
                        _resultes = (Byte) result[0];
                        break;
                    case 145:
                        this.state = 148;
                        if (_resultes == Double.parseDouble("-1")) {
                            this.state = 147;
                        }
                        break;
                    case 147:
                        this.state = 148;
                        Common.LogImpl("58913209", "No se pudo hacer UPDATE", 0);
                        break;
                    case 148:
                        this.state = 149;
                        break;
                    case 149:
                        this.state = 152;
                        // The progress dialog stays up for 2000 ms before _showpage and _closepage run.
                        Common.Sleep(ba, this, 2000);
                        this.state = 164;
                        return;
                    case 164:
                        this.state = 152;
                        Common.ProgressDialogHide();
                        // The error list page is shown before this page is closed.
                        b4xpages._showpage(ba, "Page ListaErrores");
                        b4xpages._closepage(ba, b4xpages._mainpage(ba).simulatorPage);
                        break;
                    case 151:
                        this.state = 152;
                        break;
                    case 152:
                        this.state = 155;
                        // Runs after the page has closed or, without network, while the page stays
                        // open. errorList and examInProgress keep their values here.
                        parent._listapreguntas.Clear();
                        parent._score = 0;
                        parent._npreguntashechas = 0;
                        parent._rbtnres1.setChecked(false);
                        parent._rbtnres2.setChecked(false);
                        parent._rbtnres3.setChecked(false);
                        parent._rbtnres4.setChecked(false);
                        break;
                    case 154:
                        this.state = 155;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Selecciona Al MENOS 1 RESPUESTA"), true);
                        break;
                    case 155:
                        this.state = 156;
                        break;
                    case 156:
                        this.state = -1;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Clears the in-progress flag before _closepage, so the next appearance draws new questions.
     */
    public String _btnterminar_click() throws Exception {
        b4xpages._mainpage(ba).examInProgress = 0;
        b4xpages._closepage(ba, b4xpages._mainpage(ba).simulatorPage);
        return "";
    }

    /**
     * Exact, case-sensitive comparison. Every caller in this class passes a literal key as
     * _texto1, so that argument is never null here.
     */
    public boolean _isSameText(String _texto1, String _texto2) throws Exception {
        if (_texto1.equals(_texto2)) {
            return true;
        }
        return false;
    }

    /**
     * Gives every field its starting value. It runs from innerInitialize before _initialize
     * initialises the helper objects.
     */
    public String _class_globals() throws Exception {
        _rootview = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _userdata = new csdatosusuarios();
        _adshelper = new adshelper();
        _bannerad = new AdViewWrapper();
        _basiclibadssecond = new AdViewWrapper();
        _iad = new AdViewWrapper.InterstitialAdWrapper();
        _basiclibadsopenappadunitid = "YOUR_OPEN_APP_AD_UNIT_ID";
        _timehelper = new cstiempo();
        _apicliente = new csapisresfull2();
        _textengine = new bctextengine();
        _listapreguntas = new List();
        _tiponvel = "";
        // Questions per attempt. _seleccionarpreguntas splits this number in half, one half for
        // each half of the query result.
        _totalpreguntas = 20;
        _npreguntashechas = 0;
        _timer1 = new Timer();
        // 2000 reads as 20:00 in the minutes*100+seconds form the countdown shows.
        _acumuladotiempo = 2000;
        _animatedcounter1 = new animatedcounter();
        _seconds = 0;
        _minutes = 0;
        _timehelper = new cstiempo();
        _animatedcounter1 = new animatedcounter();
        _btnresexam = new ButtonWrapper();
        _btnterminar = new ButtonWrapper();
        _lbldospuntostimer = new LabelWrapper();
        _lblnunpreguntaexam = new LabelWrapper();
        _lblrespuestacorrectaexam = new LabelWrapper();
        _lbltituloactionbar = new LabelWrapper();
        _paneltipoa = new bbcodeview();
        _paneltitulo = new PanelWrapper();
        _pnlcontadortiempo = new PanelWrapper();
        _background = new ColorDrawable();
        _lbltemadepregunta = new LabelWrapper();
        _lblpreguntadeexam = new LabelWrapper();
        _rbtnres1 = new CompoundButtonWrapper.RadioButtonWrapper();
        _rbtnres2 = new CompoundButtonWrapper.RadioButtonWrapper();
        _rbtnres3 = new CompoundButtonWrapper.RadioButtonWrapper();
        _rbtnres4 = new CompoundButtonWrapper.RadioButtonWrapper();
        _btnseparate1 = new LabelWrapper();
        _btnseparate2 = new LabelWrapper();
        _btnseparate3 = new LabelWrapper();
        _res1valuepg20 = "";
        _res2valuepg20 = "";
        _res3valuepg20 = "";
        _res4valuepg20 = "";
        _nombredealmacen20 = "";
        _score = 0;
        _filepath20 = "";
        _datosexamendb = new b4xmainpage._datosexamen();
        _initialization_job = new httpjob();
        _activity_job = new httpjob();
        return "";
    }

    public boolean _listacontains(List _lista, int _num) throws Exception {
        // Linear scan. Each element is converted to a number and truncated to int before
        // comparing, and an empty list returns false.
        int _limite = _lista.getSize() - 1;
        for (int _i = 0; _i <= _limite; _i++) {
            if ((int) BA.ObjectToNumber(_lista.Get(_i)) == _num) {
                return true;
            }
        }
        return false;
    }

    public b4xmainpage._rowsearchresultdata _buildsearchresult20(int _numpreg, String _tema, String _pregunta,
            String _imagen, String _respuestacorrecta, String _respuesta1, String _respuesta2, String _respuesta3,
            String _respuesta4) throws Exception {
        // Packs one query row into a _rowsearchresultdata. The parameter order matches the column
        // order read in ResumableSub_SelectSQLQuery.
        b4xmainpage._rowsearchresultdata _data = new b4xmainpage._rowsearchresultdata();
        _data.Initialize();
        _data.NumPreg = _numpreg;
        _data.Tema = _tema;
        _data.Titulo = _pregunta;
        _data.img = _imagen;
        _data.ResCorrect = _respuestacorrecta;
        _data.Res1 = _respuesta1;
        _data.Res2 = _respuesta2;
        _data.Res3 = _respuesta3;
        _data.Res4 = _respuesta4;
        return _data;
    }

    public String _getanswerseccion(String _clave) throws Exception {
        // Maps an answer key to the current answer text. "res1" to "res3" match exactly, and any
        // other value, including an unexpected one, returns the fourth answer.
        if (_clave.equals("res1")) {
            return _res1valuepg20;
        }
        if (_clave.equals("res2")) {
            return _res2valuepg20;
        }
        if (_clave.equals("res3")) {
            return _res3valuepg20;
        }
        return _res4valuepg20;
    }

    public String _removeatras(String _texto) throws Exception {
        // Removes every hyphen, for example "12-34-5" becomes "12345".
        return _texto.replace("-", "");
    }

    public void _formatotiempo(int _sec) throws Exception {
        // Runs one countdown step. Timer1 passes 1, so each tick removes one second.
        ResumableSub_FormatoTiempo rsub = new ResumableSub_FormatoTiempo(this, _sec);
        rsub.resume(ba, null);
    }

    public String _showpreguntadeexamen(int _nselect) throws Exception {
        // The radio buttons are cleared first so that no earlier choice carries over. _nselect is
        // 0-based and must be below the list size.
        _rbtnres1.setChecked(false);
        _rbtnres2.setChecked(false);
        _rbtnres3.setChecked(false);
        _rbtnres4.setChecked(false);
        // The fourth radio button is hidden on every question, and the BBCode gives its row no
        // answer text.
        _rbtnres4.setVisible(false);
        b4xmainpage._rowsearchresultdata _row = new b4xmainpage._rowsearchresultdata();
        _row.Initialize();
        _row = (b4xmainpage._rowsearchresultdata) _listapreguntas.Get(_nselect);
        // For _nselect 4 with 20 questions, the label reads "   Pregunta 5/20".
        _lblnunpreguntaexam.setText(BA.ObjectToCharSequence("   Pregunta " + BA.NumberToString(_nselect + 1) + "/"
                + BA.NumberToString(_listapreguntas.getSize())));
        _lbltemadepregunta.setText(BA.ObjectToCharSequence("TEMA: " + _row.Tema));
        _lblpreguntadeexam.setText(BA.ObjectToCharSequence(_row.Titulo));
        // An image name that is not in the assets leaves _filepath20 empty for error records, and
        // noimagen.png is shown in its place.
        if (File.Exists(File.getDirAssets(), _row.img)) {
            _filepath20 = _nombredealmacen20 = _row.img;
        } else {
            _filepath20 = "";
            _nombredealmacen20 = "noimagen.png";
        }
        _res1valuepg20 = _row.Res1;
        _res2valuepg20 = _row.Res2;
        _res3valuepg20 = _row.Res3;
        _res4valuepg20 = _row.Res4;
        // The markup is built from the label texts and answer strings set just above, so those
        // assignments must come first.
        _createpagequestion20bytext(_lbltemadepregunta.getText(), _lblpreguntadeexam.getText(), _nombredealmacen20,
                _res1valuepg20, _res2valuepg20, _res3valuepg20, _res4valuepg20);
        // The key is set last. The click handler reads it when the answer to this question is
        // submitted.
        _lblrespuestacorrectaexam.setText(BA.ObjectToCharSequence(_row.ResCorrect));
        return "";
    }

    public Object _initialize(BA _ba) throws Exception {
        // innerInitialize must come first so that this.ba exists for the helpers. The main page's
        // errorList is initialised here so that error records can be added and _iniciarexamen can
        // clear it.
        innerInitialize(_ba);
        _adshelper._initialize(this.ba);
        _userdata._initialize(this.ba);
        _timehelper._initialize(this.ba);
        _apicliente._initialize(this.ba);
        _listapreguntas.Initialize();
        b4xpages._mainpage(this.ba).errorList.Initialize();
        return this;
    }

    /**
     * The real or test ad units are chosen from _initialized. The banner is added to the root
     * view, and an interstitial is requested in advance.
     */
    public String _setupads() throws Exception {
        // The map supplies the native value passed to Initialize2, plus the width and height used
        // to place the banner.
        Map _adsdata = _adshelper._getadconfig();
        if (_userdata._initialized) {
            // The event prefix BannerAd routes the banner's events to this class's _bannerad_*
            // subs.
            _bannerad.Initialize2(ba, "BannerAd", "YOUR_BANNER_AD_UNIT_ID", _adsdata.Get("native"));
        } else {
            _bannerad.Initialize2(ba, "BannerAd", "ca-app-pub-3940256099942544/6300978111", _adsdata.Get("native"));
        }
        // The top edge is 100%y minus the ad height. On a 1920-pixel screen with a 150-pixel ad it
        // is 1770.
        // Banner sits at the bottom of the page
        _rootview.AddView(_bannerad.getObject(), 0,
                (int) (Common.PerYToCurrent(100.0F, ba) - BA.ObjectToNumber(_adsdata.Get("height"))),
                (int) BA.ObjectToNumber(_adsdata.Get("width")), (int) BA.ObjectToNumber(_adsdata.Get("height")));
        _bannerad.LoadAd();
        if (_userdata._initialized) {
            // The event prefix iad routes interstitial events to this class's _iad_* subs.
            _iad.Initialize(ba, "iad", "YOUR_INTERSTITIAL_AD_UNIT_ID");
        } else {
            _iad.Initialize(ba, "iad", "ca-app-pub-3940256099942544/1033173712");
        }
        _iad.LoadAd(ba);
        // Open-app ad events use the OpenAd prefix and are handled by _openad_failedtoreceivead
        // and _openad_receivead.
        _adshelper._initrequeststrict(_basiclibadsopenappadunitid, this, "OpenAd");
        return "";
    }

    public String _openad_failedtoreceivead(String _errorcode) throws Exception {
        // Only logs the error code, coloured green.
        Common.LogImpl("59830401", "OpenAd_FailedToReceiveAd ErrorCode=" + Common.SmartStringFormatter("", _errorcode),
                Colors.Green);
        return "";
    }

    // Picks half of the questions from each half of the list, without repeating an index
    public List _seleccionarpreguntas(List _lista, int _cantidad) throws Exception {
        List _seleccionadas = new List();
        _seleccionadas.Initialize();
        List _indices = new List();
        _indices.Initialize();
        // Both branches run the same two loops, so every _cantidad value gets the same kind of
        // selection.
        if (_cantidad != 20) {
            // _mitad is truncated, so 20 gives 10 and 21 also gives 10. An odd _cantidad therefore
            // returns one row fewer than requested.
            int _mitad = (int) (_cantidad / 2.0);
            for (int _n = 1; _n <= _mitad; _n++) {
                // Each draw retries until it finds an index not yet in _indices.
                int _buscando = 1;
                while (_buscando != 0) {
                    // Rnd excludes its upper bound. With 60 rows this picks indices 0 to 29. The
                    // range must hold at least _mitad unused indices for the search to finish.
                    int _indice = Common.Rnd(0, (int) (_lista.getSize() / 2.0));
                    if (!_listacontains(_indices, _indice)) {
                        _indices.Add(_indice);
                        _seleccionadas.Add(_lista.Get(_indice));
                        _buscando = 0;
                    }
                }
            }
            for (int _n = 1; _n <= _mitad; _n++) {
                int _buscando = 1;
                while (_buscando != 0) {
                    // The upper half runs from size/2 up to size - 1. With 60 rows that is 30 to
                    // 59, and again at least _mitad unused indices are needed there.
                    int _indice = Common.Rnd((int) (_lista.getSize() / 2.0), _lista.getSize());
                    if (!_listacontains(_indices, _indice)) {
                        _indices.Add(_indice);
                        _seleccionadas.Add(_lista.Get(_indice));
                        _buscando = 0;
                    }
                }
            }
        } else {
            int _mitad = (int) (_cantidad / 2.0);
            for (int _n = 1; _n <= _mitad; _n++) {
                int _buscando = 1;
                while (_buscando != 0) {
                    // Same lower-half draw as in the other branch. With 20 questions and 60 rows,
                    // it picks 10 distinct indices from 0 to 29.
                    int _indice = Common.Rnd(0, (int) (_lista.getSize() / 2.0));
                    if (!_listacontains(_indices, _indice)) {
                        _indices.Add(_indice);
                        _seleccionadas.Add(_lista.Get(_indice));
                        _buscando = 0;
                    }
                }
            }
            for (int _n = 1; _n <= _mitad; _n++) {
                int _buscando = 1;
                while (_buscando != 0) {
                    // Upper-half draw. size/2 is truncated, so with 61 rows this picks from 30 to
                    // 60.
                    int _indice = Common.Rnd((int) (_lista.getSize() / 2.0), _lista.getSize());
                    if (!_listacontains(_indices, _indice)) {
                        _indices.Add(_indice);
                        _seleccionadas.Add(_lista.Get(_indice));
                        _buscando = 0;
                    }
                }
            }
        }
        // Lower-half picks come first in the result, followed by the upper-half picks, each group
        // in the order drawn.
        return _seleccionadas;
    }

    public Common.ResumableSubWrapper _selectsqlquery(int _fkcat, int _fklic) throws Exception {
        // Returns at once with a wrapper. Callers Wait For its complete event to receive the list
        // of rows.
        ResumableSub_SelectSQLQuery rsub = new ResumableSub_SelectSQLQuery(this, _fkcat, _fklic);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public String _saveelapsedtime() throws Exception {
        // Called when an attempt ends or is abandoned. It stops the timer before reading the
        // counter, so no tick changes the value in between.
        _timer1.setEnabled(false);
        // The counter value is taken before it is reset to 0 below.
        String _elapsedtime = BA.NumberToString(_animatedcounter1._getvalue());
        _seconds = 0;
        // _minutes goes back to its starting value.
        _minutes = _acumuladotiempo;
        _animatedcounter1._setvalue(0);
        // The ND type passes 30 and other types pass 20. The converted value becomes examTime,
        // which the exam record copies.
        b4xpages._mainpage(ba).examTime = _timehelper._converttime(_elapsedtime, _tiponvel.equals("ND") ? 30 : 20);
        return "";
    }

    public String _starttimer() throws Exception {
        // ND exams start at 3000, which reads 30:00. Other types start at _acumuladotiempo, which
        // reads 20:00.
        if (!_tiponvel.equals("ND")) {
            _animatedcounter1._setvalue(_acumuladotiempo);
            _minutes = _acumuladotiempo;
        } else {
            _animatedcounter1._setvalue(3000);
            _minutes = 3000;
        }
        // Ticks every 1000 ms and raises Timer1_Tick.
        _timer1.Initialize(ba, "Timer1", 1000L);
        if (_timer1.getEnabled()) {
            _timer1.setEnabled(false);
            _seconds = 0;
            _minutes = _acumuladotiempo;
        }
        // Enabled last, after the counter and _minutes have been set.
        _timer1.setEnabled(true);
        return "";
    }

    public String _timer1_tick() throws Exception {
        // Each tick takes one second off the countdown.
        _formatotiempo(1);
        return "";
    }

    public String _iniciarexamen(String _tipo) throws Exception {
        // Called once the questions are loaded. The title shows the license type name, and
        // question 0 is shown before the timer starts.
        _lbltituloactionbar.setText(BA.ObjectToCharSequence(" Simulador licencia tipo " + _tipo));
        _npreguntashechas = 0;
        // A new attempt starts with score 0 and an empty error list.
        _score = 0;
        b4xpages._mainpage(ba).errorList.Clear();
        _showpreguntadeexamen(0);
        _starttimer();
        return "";
    }

    public String _createpagequestion20bytext(String _tema, String _title, String _imagen, String _res1, String _res2,
            String _res3, String _res4) throws Exception {
        // The topic line inserts only a space after the lblTemaDeExam1 view, while the question
        // line inserts _title after the lblPreguntaDeExam1 view. The image is centred and 200
        // wide. Answers a) to c) each follow their radio button and a separator, and the last row
        // holds rbtnRes4 with an empty string.
        _paneltipoa._settext("\n\n[TextSize=13][b][color=#DB7900] [View=lblTemaDeExam1 Vertical=5/] "
                + Common.SmartStringFormatter("", " ")
                + " [/color][/b][/TextSize]\n[TextSize=15][b] [color=white][View=lblPreguntaDeExam1 Vertical=5/]"
                + Common.SmartStringFormatter("", _title) + "[/color][/b][/TextSize]\n\n[Alignment=center][img FileName="
                + Common.SmartStringFormatter("", _imagen)
                + " width=200/][/Alignment]\n\n[View=rbtnRes1 Vertical=12/] [color=white]a) "
                + Common.SmartStringFormatter("", _res1)
                + "[/color]\n[View=btnSeparate1/]\n[View=rbtnRes2 Vertical=12/] [color=white]b) "
                + Common.SmartStringFormatter("", _res2)
                + "[/color]\n[View=btnSeparate2/]\n[View=rbtnRes3 Vertical=12/] [color=white]c) "
                + Common.SmartStringFormatter("", _res3)
                + "[/color]\n[View=btnSeparate3/]\n[View=rbtnRes4 Vertical=12/] [color=white]"
                + Common.SmartStringFormatter("", "") + "[/color]\n\n\n\n\n\n");
        return "";
    }

    @Override
    public Object callSub(String method, Object sender, Object[] args) throws Exception {
        // Dispatches B4XPAGE_CREATED directly. Every other name returns SubNotFound and is left to
        // the BA runtime.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(method, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Empty body. The complete event is received by the Wait For calls in the resumable subs.
     */
    public void _complete(List _result) throws Exception {}

    public String _iad_adclosed() throws Exception {
        return "";
    }

    public String _iad_adopened() throws Exception {
        return "";
    }

    public String _iad_failedtoreceivead(String _errorcode) throws Exception {
        return "";
    }

    public String _iad_receivead() throws Exception {
        return "";
    }

    /**
     * Empty body. The probe's jobdone event is received by the Wait For in the click handler.
     */
    public void _jobdone(httpjob _job) throws Exception {}

    /**
     * Empty body. The dialog result is received by the Wait For in the click handler.
     */
    public void _msgbox_result(int _result) throws Exception {}

    public String _openad_receivead() throws Exception {
        return "";
    }

    /**
     * Empty body. The query result is received by the Wait For in ResumableSub_SelectSQLQuery,
     * which filters on its sender object.
     */
    public void _sql_querycomplete(boolean _success, SQL.ResultSetWrapper _rs) throws Exception {}

    /**
     * A trace from _minutes 2000 and _seconds 0: the first tick shows 2000 and leaves _seconds at
     * -1. The second tick borrows to 1900 and 59, shows 1959 and leaves 58. The third tick shows
     * 1958. Time is up when a step finds both values at 0.
     */
    public static class ResumableSub_FormatoTiempo extends BA.ResumableSub {
        public ResumableSub_FormatoTiempo(b4xpagesimulador parent, int _sec) {
            this.parent = parent;
            this._sec = _sec;
        }

        b4xpagesimulador parent;
        /**
         * Seconds to subtract at the end of this step. Timer1 passes 1.
         */
        int _sec;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        break;
                    case 1:
                        this.state = 27;
                        // A negative _seconds borrows a minute: 100 is taken from _minutes and
                        // _seconds restarts at 59.
                        if (parent._seconds >= 0) {
                            this.state = 3;
                        } else {
                            this.state = 26;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        break;
                    case 4:
                        this.state = 24;
                        // Both at zero means time is up. The counter is zeroed and the attempt
                        // ends with the current score, even if questions remain unanswered.
                        if (parent._seconds == 0 && parent._minutes == 0) {
                            this.state = 6;
                        } else {
                            this.state = 23;
                        }
                        break;
                    case 6:
                        this.state = 7;
                        parent._animatedcounter1._setvalue(0);
                        parent._saveelapsedtime();
                        b4xpages._mainpage(ba).examScore = parent._score;
                        parent._userdata._recordanswer(b4xpages._mainpage(ba).examScore);
                        break;
                    case 7:
                        this.state = 12;
                        // As in the click handler, the record is saved and the page changed only
                        // when the network state is 1. Unlike the last-answer path, no
                        // _insertenviarservidor call is made here.
                        if (ccconfiguracion._getnetworkstate(ba) == 1) {
                            this.state = 9;
                        } else {
                            this.state = 11;
                        }
                        break;
                    case 9:
                        this.state = 12;
                        Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Calificando..."), false);
                        parent._datosexamendb.Initialize();
                        parent._datosexamendb.tListRes = b4xpages._mainpage(ba).errorList;
                        parent._datosexamendb.tNota = parent._score;
                        parent._datosexamendb.tTipoLicencia = parent._tiponvel;
                        parent._datosexamendb.tTiempo = b4xpages._mainpage(ba).examTime;
                        parent._datosexamendb.tFecha = DateTime.Date(DateTime.getNow()) + "  "
                                + DateTime.Time(DateTime.getNow());
                        parent._userdata._addexamdata(parent._datosexamendb);
                        // The "Calificando..." dialog stays up for 2000 ms before the error list
                        // page is shown.
                        Common.Sleep(ba, this, 2000);
                        this.state = 28;
                        return;
                    case 28:
                        this.state = 12;
                        Common.ProgressDialogHide();
                        b4xpages._showpage(ba, "Page ListaErrores");
                        b4xpages._closepage(ba, b4xpages._mainpage(ba).simulatorPage);
                        break;
                    case 11:
                        this.state = 12;
                        break;
                    case 12:
                        this.state = 21;
                        // When time runs out, an interstitial is shown unless _isintentoseven is
                        // true, and then another one is requested.
                        if (!parent._userdata._isintentoseven()) {
                            this.state = 14;
                        } else {
                            this.state = 20;
                        }
                        break;
                    case 14:
                        this.state = 15;
                        break;
                    case 15:
                        this.state = 18;
                        if (parent._iad.getReady()) {
                            this.state = 17;
                        }
                        break;
                    case 17:
                        this.state = 18;
                        parent._iad.Show(ba);
                        break;
                    case 18:
                        this.state = 21;
                        parent._iad.LoadAd(ba);
                        break;
                    case 20:
                        this.state = 21;
                        break;
                    case 21:
                        this.state = 24;
                        // Resets the attempt and restores the title after time runs out, with or
                        // without network. examInProgress is not changed here.
                        parent._listapreguntas.Clear();
                        parent._lbltituloactionbar.setText(BA.ObjectToCharSequence("Simulador del examen"));
                        parent._score = 0;
                        parent._npreguntashechas = 0;
                        parent._rbtnres1.setChecked(false);
                        parent._rbtnres2.setChecked(false);
                        parent._rbtnres3.setChecked(false);
                        parent._rbtnres4.setChecked(false);
                        break;
                    case 23:
                        this.state = 24;
                        // The displayed value is the sum of both fields. For example, _minutes
                        // 1900 and _seconds 58 show 1958.
                        parent._animatedcounter1._setvalue(parent._minutes + parent._seconds);
                        break;
                    case 24:
                        this.state = 27;
                        break;
                    case 26:
                        // The counter shows minutes * 100 + seconds
                        this.state = 27;
                        parent._seconds = 59;
                        parent._minutes -= 100;
                        parent._animatedcounter1._setvalue(parent._minutes + parent._seconds);
                        break;
                    case 27:
                        this.state = -1;
                        // Runs after every branch, including the time-up one, so _seconds ends one
                        // below the value just shown.
                        parent._seconds -= _sec;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Runs the question query asynchronously on the main page's database. The rows are returned as
     * a List through ReturnFromResumableSub.
     */
    public static class ResumableSub_SelectSQLQuery extends BA.ResumableSub {
        public ResumableSub_SelectSQLQuery(b4xpagesimulador parent, int _fkcat, int _fklic) {
            this.parent = parent;
            this._fkcat = _fkcat;
            this._fklic = _fklic;
        }

        b4xpagesimulador parent;
        int _fkcat;
        int _fklic;
        String _sqlquery = "";
        List _listapreg = null;
        Object _senderfilter = null;
        boolean _success = false;
        SQL.ResultSetWrapper _rs = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        // UNION ALL keeps the rows from both tables, duplicates included, and
                        // needs both tables to have the same column count. The outer ORDER BY
                        // sorts the combined rows by pg_NumPreg. The two ? parameters bind _fkcat
                        // first, then _fklic.
                        _sqlquery = "select * from(Select * from t_pg where Fk_Pk_Cat_Id = ? union all Select * from t_pe where Fk_Pk_Lic_Id = ?) As t order by pg_NumPreg;";
                        _listapreg = new List();
                        _listapreg.Initialize();
                        // The SQL prefix raises SQL_QueryComplete. The returned sender object
                        // makes the Wait For below resume only for this query.
                        _senderfilter = b4xpages._mainpage(ba).database.ExecQueryAsync(ba, "SQL", _sqlquery,
                                Common.ArrayToList(new Object[] {Integer.valueOf(_fkcat), Integer.valueOf(_fklic)}));
                        Common.WaitFor("sql_querycomplete", ba, this, _senderfilter);
                        this.state = 11;
                        return;
                    case 11:
                        this.state = 1;
                        _success = (Boolean) result[0];
                        _rs = (SQL.ResultSetWrapper) result[1];
                        break;
                    case 1:
                        this.state = 10;
                        // When the query fails, the empty list is returned.
                        if (_success) {
                            this.state = 3;
                        } else {
                            this.state = 9;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        break;
                    case 4:
                        this.state = 7;
                        // Each row becomes one _rowsearchresultdata until NextRow returns false,
                        // and then the cursor is closed at state 7.
                        if (_rs.NextRow()) {
                            this.state = 6;
                        }
                        break;
                    case 6:
                        this.state = 4;
                        _listapreg.Add(parent._buildsearchresult20(_rs.GetInt("pg_NumPreg"), _rs.GetString("pg_Tema"),
                                _rs.GetString("pg_Titulo"), _rs.GetString("pg_Imagen"), _rs.GetString("pg_ResCorect"),
                                _rs.GetString("pg_Res1"), _rs.GetString("pg_Res2"), _rs.GetString("pg_Res3"),
                                _rs.GetString("pg_Res4")));
                        break;
                    case 7:
                        this.state = 10;
                        _rs.Close();
                        break;
                    case 9:
                        this.state = 10;
                        break;
                    case 10:
                        this.state = -1;
                        // Resumes the caller that is waiting on complete, passing it the list.
                        Common.ReturnFromResumableSub(this, _listapreg);
                        return;
                    default:
                        break;
                }
            }
        }
    }
}
