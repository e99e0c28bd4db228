/*
 * Builds the exam-results page. When the page appears, it reads the main page's exam score,
 * elapsed time and list of wrong answers. It then fills a custom list view with one card per wrong
 * answer, or with a single summary card when that list is empty. Each card is a panel as wide as
 * the list, filled from a map by _createcard through the card layout's label fields. The page also
 * shows totals and progress from the user data helper, titles the report with the stored user name
 * and licence type, and places a banner ad at the bottom whose events set or check the connection
 * state. _initialize must run before the page is created, because it builds the BA, the field
 * wrappers and the helpers that the other methods use.
 */
package com.talrovio.simuladorexamenant;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xpagelistaerrores extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Sub lookup table shared by every instance; the first instance to initialize fills it, and later
 * instances reuse it.
 */
private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rootpanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public com.talrovio.simuladorexamenant.csdatosusuarios _userdata = null;
public com.talrovio.simuladorexamenant.adshelper _adshelper = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _nativead = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _intersticial1 = null;
/**
 * List view that holds the result cards; it is cleared each time the page appears, before cards
 * are added.
 */
public b4a.example3.customlistview _clv2 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _label1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _label10 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _label2 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _label3 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _label4 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _label5 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _label7 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblinformeavance = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblinformenoaciertos = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblinformenoerrores = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblinformenointentos = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbllistafinalnotadeexamen = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblnotafinal = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblpreguntascontestadas = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblputpreguntascontestadas = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblregresarmenu = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltiempotranscurrido = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnllistafinbarraacciontitulo = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnllistafinbarrainformacion = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _titlelistfincarview = null;
public com.talrovio.simuladorexamenant.csapisresfull2 _apires20 = null;
/**
 * Holds the single summary card's map when there are no wrong answers; it is cleared only in that
 * case.
 */
public anywheresoftware.b4a.objects.collections.List _tappeditem = null;
/**
 * Map used to build the summary card; it is initialized again each time before its keys are put.
 */
public anywheresoftware.b4a.objects.collections.Map _tappeditem1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
/**
 * These card fields refer to the views of the card layout loaded most recently by _createcard.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _lblcarpreguntatitle = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblcarres1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblcarres2 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblcarres3 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblcarviewtitulonumpregunta = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltemacardview = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlcardview = null;
public b4a.example.dateutils _dateutils = null;
public com.talrovio.simuladorexamenant.main _main = null;
public com.talrovio.simuladorexamenant.firebasemessaging _firebasemessaging = null;
public com.talrovio.simuladorexamenant.starter _starter = null;
public com.talrovio.simuladorexamenant.ccconfiguracion _ccconfiguracion = null;
public com.talrovio.simuladorexamenant.b4xpages _b4xpages = null;
public com.talrovio.simuladorexamenant.b4xcollections _b4xcollections = null;
public com.talrovio.simuladorexamenant.httputils2service _httputils2service = null;
public com.talrovio.simuladorexamenant.xuiviewsutils _xuiviewsutils = null;

/**
 * Creates the BA only when this instance has none, so a second call keeps the existing one. It
 * then runs class_globals to create the field wrappers, by reflection in shell mode or through the
 * event system otherwise.
 */
private void innerInitialize(BA ba) throws Exception {
    if (this.ba == null) {
        this.ba = new BA(ba, this, htSubs, "com.talrovio.simuladorexamenant.b4xpagelistaerrores");
        if (htSubs == null) {
            this.ba.loadHtSubs(getClass());
            htSubs = this.ba.htSubs;
        }
    }
    if (BA.isShellModeRuntimeCheck(this.ba)) {
        getClass().getMethod("_class_globals", b4xpagelistaerrores.class).invoke(this, new Object[]{null});
    } else {
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }
}
public String  _b4xpage_appear() throws Exception{
// Clears the main page's exam-in-progress flag as soon as the results are shown.
b4xpages._mainpage(ba).examInProgress = 0;
// Removing the old cards first stops repeated visits to the page from stacking results.
_clv2._clear();
// Without wrong answers a single summary card is shown instead of the error list
if (b4xpages._mainpage(ba).errorList.getSize()==0) { 
// Only one map is added after this, so each loop below runs exactly once, with index 0.
_tappeditem.Clear();
// A score of 20 with no wrong answers gets a congratulation card; any other score with no wrong
// answers is reported as an unfinished exam.
if (b4xpages._mainpage(ba).examScore==20) { 
_tappeditem1.Initialize();
_tappeditem1.Put((Object)("NumeroPreguntaLista20"),(Object)("SU NOTA ES 20"));
_tappeditem1.Put((Object)("tema"),(Object)(" "));
_tappeditem1.Put((Object)("title"),(Object)("SU CALIFICACION ES PERFECTA"));
_tappeditem1.Put((Object)("imagen"),(Object)("felicidades.png"));
_tappeditem1.Put((Object)("ResUsuario"),(Object)(" "));
_tappeditem1.Put((Object)("ResCorrecta"),(Object)(" "));
_tappeditem.Add((Object)(_tappeditem1.getObject()));
_lbltiempotranscurrido.setText(BA.ObjectToCharSequence(b4xpages._mainpage(ba).examTime));
final int limit = _tappeditem.getSize()-1;
for (int i = 0; i <= limit; i++) {
// Each card is built at the list view's current width, and its index is passed along as the item's
// value.
_clv2._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createcard((Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_tappeditem.Get(i)))),_clv2._asview().getWidth()).getObject())),i);
 }
 }else {
_tappeditem1.Initialize();
// The grade is out of 20. For example, 12 correct gives "SU NOTA ES DE  12/20", with two spaces
// before the number.
_tappeditem1.Put((Object)("NumeroPreguntaLista20"),(Object)("SU NOTA ES DE  "+BA.NumberToString(b4xpages._mainpage(ba).examScore)+"/20"));
_tappeditem1.Put((Object)("tema"),(Object)(""));
_tappeditem1.Put((Object)("title"),(Object)("NO HAS RESPONDIDO TODAS LAS PREGUNTAS"));
_tappeditem1.Put((Object)("imagen"),(Object)("ERROR.png"));
_tappeditem1.Put((Object)("ResUsuario"),(Object)(" "));
_tappeditem1.Put((Object)("ResCorrecta"),(Object)(" "));
_tappeditem.Add((Object)(_tappeditem1.getObject()));
_lbltiempotranscurrido.setText(BA.ObjectToCharSequence(b4xpages._mainpage(ba).examTime));
final int limit = _tappeditem.getSize()-1;
for (int i = 0; i <= limit; i++) {
_clv2._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createcard((Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_tappeditem.Get(i)))),_clv2._asview().getWidth()).getObject())),i);
 }
 };
 }else {
// Each map in the main page's error list becomes one card, in list order, read through the same
// keys the summary cards use.
_lbltiempotranscurrido.setText(BA.ObjectToCharSequence(b4xpages._mainpage(ba).examTime));
final int limit = b4xpages._mainpage(ba).errorList.getSize()-1;
for (int i = 0; i <= limit; i++) {
_clv2._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createcard((Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(b4xpages._mainpage(ba).errorList.Get(i)))),_clv2._asview().getWidth()).getObject())),i);
 }
 };
// The exam score also serves as the count of correct answers.
_lblinformenoaciertos.setText(BA.ObjectToCharSequence(b4xpages._mainpage(ba).examScore));
_lblinformenoerrores.setText(BA.ObjectToCharSequence(b4xpages._mainpage(ba).errorList.getSize()));
_lblinformeavance.setText(BA.ObjectToCharSequence(BA.NumberToString(_userdata._getprogresspercentage())+" %"));
_lblinformenointentos.setText(BA.ObjectToCharSequence(_userdata._gettotalattempts()));
_lbllistafinalnotadeexamen.setText(BA.ObjectToCharSequence(BA.NumberToString(b4xpages._mainpage(ba).examScore)+"/20"));
// Answered questions are correct plus wrong ones; for example, a score of 15 with 3 errors shows
// 18.
_lblputpreguntascontestadas.setText(BA.ObjectToCharSequence(b4xpages._mainpage(ba).examScore+b4xpages._mainpage(ba).errorList.getSize()));
// A stored user name of "0" means no applicant name is known
if (("0").equals(BA.ObjectToString(starter._keyvaluestore._get("UserName")))) { 
_titlelistfincarview.setText(BA.ObjectToCharSequence("RESULTADOS LICENCIA TIPO: "+b4xpages._mainpage(ba).selectedLicense.TipoLicNombre));
 }else {
// The title reads "RESULTADOS POSTULANTE: ", the stored name, two spaces, "LICENCIA: " and the
// selected licence type name.
_titlelistfincarview.setText(BA.ObjectToCharSequence("RESULTADOS POSTULANTE: "+BA.ObjectToString(starter._keyvaluestore._get("UserName"))+"  LICENCIA: "+b4xpages._mainpage(ba).selectedLicense.TipoLicNombre));
 };
return "";
}
/**
 * Stores the root before loading the banner, because _loadbannerad adds the ad view to _rootpanel.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_rootpanel = _root1;
_root1.LoadLayout("ListaErroresPage",ba);
_loadbannerad();
return "";
}
public String  _bannerad_adclosed() throws Exception{
return "";
}
public String  _bannerad_adopened() throws Exception{
return "";
}
/**
 * Failure codes 0 and 2 ask the main page to check the connection, codes 1 and 3 set the
 * connection flag to 1, and any other code does nothing.
 */
public String  _bannerad_failedtoreceivead(String _error) throws Exception{
if (ccconfiguracion._getfailurecode(ba,_error)==0) { 
b4xpages._mainpage(ba)._checkconnection();
 };
if (ccconfiguracion._getfailurecode(ba,_error)==1) { 
ccconfiguracion._setconnectionflag(ba,(byte) 1);
 };
if (ccconfiguracion._getfailurecode(ba,_error)==2) { 
b4xpages._mainpage(ba)._checkconnection();
 };
if (ccconfiguracion._getfailurecode(ba,_error)==3) { 
ccconfiguracion._setconnectionflag(ba,(byte) 1);
 };
return "";
}
public String  _bannerad_receivead() throws Exception{
// A received ad sets the connection flag to 1, as failure codes 1 and 3 do.
ccconfiguracion._setconnectionflag(ba,(byte) 1);
return "";
}
/**
 * Creates fresh wrappers for every field; the view wrappers are tied to real views only when a
 * layout containing them is loaded.
 */
public String  _class_globals() throws Exception{
_rootpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_userdata = new com.talrovio.simuladorexamenant.csdatosusuarios();
_adshelper = new com.talrovio.simuladorexamenant.adshelper();
_bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_nativead = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_intersticial1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
_clv2 = new b4a.example3.customlistview();
_label1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_label10 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_label2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_label3 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_label4 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_label5 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_label7 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblinformeavance = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblinformenoaciertos = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblinformenoerrores = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblinformenointentos = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbllistafinalnotadeexamen = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblnotafinal = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblpreguntascontestadas = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblputpreguntascontestadas = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblregresarmenu = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltiempotranscurrido = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnllistafinbarraacciontitulo = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnllistafinbarrainformacion = new anywheresoftware.b4a.objects.B4XViewWrapper();
_titlelistfincarview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_apires20 = new com.talrovio.simuladorexamenant.csapisresfull2();
_tappeditem = new anywheresoftware.b4a.objects.collections.List();
_tappeditem1 = new anywheresoftware.b4a.objects.collections.Map();
_imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lblcarpreguntatitle = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblcarres1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblcarres2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblcarres3 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblcarviewtitulonumpregunta = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbltemacardview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnlcardview = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
/**
 * Builds one result card from a map with the keys NumeroPreguntaLista20, tema, title, imagen,
 * ResUsuario and ResCorrecta, and returns the panel for the list view to hold.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _createcard(anywheresoftware.b4a.objects.collections.Map _m,int _width) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
float _cardheight = 0f;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"");
// Cards have a fixed height of 550 dip, scaled to the device, while the width comes from the
// caller.
_cardheight = (float) (__c.DipToCurrent(550));
_p.SetLayout((int) (0),(int) (0),_width,(int) (_cardheight));
// The card layout is loaded into the new panel, so the label and image fields set below belong to
// this card.
_p.LoadLayout("CardListaErrores",ba);
_lblcarviewtitulonumpregunta.setText(BA.ObjectToCharSequence(_m.Get((Object)("NumeroPreguntaLista20"))));
_lbltemacardview.setText(BA.ObjectToCharSequence(_m.Get((Object)("tema"))));
_lblcarpreguntatitle.setText(BA.ObjectToCharSequence(_m.Get((Object)("title"))));
// An empty image name shows the placeholder asset; any other value is loaded by that name from the
// assets folder, for example "ERROR.png" for the unfinished-exam card.
if (_m.Get((Object)("imagen")).equals((Object)(""))) { 
_imageview1.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"noimagen.png").getObject()));
 }else {
_imageview1.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),BA.ObjectToString(_m.Get((Object)("imagen")))).getObject()));
 };
_lblcarres1.setText(BA.ObjectToCharSequence(_m.Get((Object)("ResUsuario"))));
// The user's answer is shown in red, and the correct answer below it in green.
_lblcarres1.setTextColor(__c.Colors.ARGB((int) (255),(int) (225),(int) (26),(int) (26)));
_lblcarres2.setText(BA.ObjectToCharSequence("Respuesta Correcta"));
_lblcarres3.setText(BA.ObjectToCharSequence(_m.Get((Object)("ResCorrecta"))));
_lblcarres3.setTextColor(__c.Colors.ARGB((int) (255),(int) (0),(int) (163),(int) (0)));
_lbltemacardview.setText(BA.ObjectToCharSequence(_m.Get((Object)("tema"))));
return _p;
}
/**
 * Sets up the BA and the fields first, then the ad, user data and API helpers and the summary
 * list, so all of them exist before the page is created.
 */
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_adshelper._initialize(this.ba);
_userdata._initialize(this.ba);
_apires20._initialize(this.ba);
_tappeditem.Initialize();
return this;
}
public String  _loadbannerad() throws Exception{
anywheresoftware.b4a.objects.collections.Map _adsobjects = null;
_adsobjects = new anywheresoftware.b4a.objects.collections.Map();
// The config map supplies the banner's width and height; for example, with a screen 800 pixels
// tall and a height of 50, the banner's top edge lands at 750.
_adsobjects = _adshelper._getadconfig();
_adsobjects.Get((Object)("native"));
// The ad unit id chosen depends on whether the user data helper reports itself initialized, and
// the config's "native" entry is passed as the fourth argument in both cases.
if (_userdata._initialized==__c.True) { 
// The event name BannerAd routes the ad's results to the _bannerad_ handlers above.
_bannerad.Initialize2(ba,"BannerAd","YOUR_ADMOB_BANNER_UNIT_ID",_adsobjects.Get((Object)("native")));
 }else {
_bannerad.Initialize2(ba,"BannerAd","ca-app-pub-3940256099942544/6300978111",_adsobjects.Get((Object)("native")));
 };
// Banner sits at the bottom edge of the page
_rootpanel.AddView((View)(_bannerad.getObject()),(int) (0),(int) (__c.PerYToCurrent(100,ba)-BA.ObjectToNumber(_adsobjects.Get((Object)("height")))),(int) (BA.ObjectToNumber(_adsobjects.Get((Object)("width")))),(int) (BA.ObjectToNumber(_adsobjects.Get((Object)("height")))));
// Loading starts only after the view has been added, and its outcome arrives through the BannerAd
// handlers.
_bannerad.LoadAd();
return "";
}
/**
 * Click handler for the return-to-menu label.
 */
public String  _lblregresarmenu_click() throws Exception{
// Goes back to the secondary menu page, the licence menu.
b4xpages._showpage(ba,"Page MSimulador");
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender before dispatching so the called sub can read it; only B4XPAGE_CREATED is
// dispatched here, and any other name returns SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
	return _b4xpage_created((B4XViewWrapper) args[0]);
}
return BA.SubDelegator.SubNotFound;
}
}
