/*
 * Shows the user's saved exam history. When the page is created it loads the DatosPage layout and
 * sets up a banner and an interstitial ad. Each time it appears it refills the progress circle,
 * the lives, attempts and percentage labels, and a list of cards, all from _usersettings. Tapping
 * a card asks whether to open it; on confirmation it may show the interstitial, copies that
 * record's errors, score, license type and time into the main page, and shows the error list page.
 * The delete button overwrites the stored exam data, steps through timed progress dialogs and then
 * closes the page.
 */
package com.talrovio.simuladorexamenant;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xpagedatos extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Sub lookup table shared by all instances; it is filled once from the first instance's class
     * and reused by later BA objects.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _pageroot = null;
    public B4XViewWrapper.XUI _xui = null;
    public csdatosusuarios _userdata = null;
    public adshelper _adshelper = null;
    public AdViewWrapper _banneradspare = null;
    public AdViewWrapper _bannerad = null;
    public AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
    public circularprogressbar _circularprogressbar1 = null;
    public csdatosusuarios _usersettings = null;
    public B4XViewWrapper _contentpanel = null;
    public B4XViewWrapper _btnpddeletealldata = null;
    public customlistview _clvdatdatos = null;
    public B4XViewWrapper _lbldatnunvidas = null;
    public B4XViewWrapper _lbldatporcentageavance = null;
    public B4XViewWrapper _lbldatrepazo = null;
    public B4XViewWrapper _pnldatinfo = null;
    public B4XViewWrapper _pnldatporcentajes = null;
    public List _examresults = null;
    public b4xmainpage._datosexamen _selectedresult = null;
    public LabelWrapper _lblcdcategoria = null;
    public LabelWrapper _lblcdpuntos = null;
    public LabelWrapper _lblcdfecha = null;
    public ButtonWrapper _btndpatras = null;
    public int _progressvalue = 0;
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
     * Creates this object's BA only once, then runs _class_globals, by reflection in shell mode
     * and as the class_globals event otherwise, so every field gets a fresh object before
     * _initialize uses them.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.talrovio.simuladorexamenant.b4xpagedatos");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }

        if (BA.isShellModeRuntimeCheck(this.ba)) {
            this.getClass().getMethod("_class_globals", b4xpagedatos.class).invoke(this, new Object[] {null});
        }
        else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }

    }
/**
 * Clears the card list and _examresults first, so each appearance rebuilds the history from
 * current data instead of appending to the previous cards.
 */
public String _b4xpage_appear() throws Exception{
_clvdatdatos._clear();
_examresults.Clear();
_progressvalue = _usersettings._getprogresspercentage();
_circularprogressbar1.setProgress(_progressvalue);
_lbldatnunvidas.setText(BA.ObjectToCharSequence(_usersettings._getlives()));
_lbldatrepazo.setText(BA.ObjectToCharSequence(_usersettings._gettotalattempts()));
_lbldatporcentageavance.setText(BA.ObjectToCharSequence(BA.NumberToString(_usersettings._getprogresspercentage())+" %"));
// Cards follow the order in which getexamdata returns the records; an empty result makes limit -1,
// so the loop does not run and the list stays empty.
_examresults.AddAll(_usersettings._getexamdata());
{
final int limit = _examresults.getSize()-1;
for (int _i = 0; _i <= limit; _i++) {
// _selectedresult is reused as a scratch variable and holds the last record after the loop. Each
// record is also passed as its card's value, so _clvdatdatos_itemclick receives it back.
_selectedresult = (b4xmainpage._datosexamen)(_examresults.Get(_i));
_clvdatdatos._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createcardview(_selectedresult.tTipoLicencia, BA.NumberToString(_selectedresult.tNota), _selectedresult.tFecha, _clvdatdatos._asview().getWidth()).getObject()), _selectedresult);
 }
};
return "";
}
/**
 * _pageroot must be set before _initads, because the banner is added as a child of _pageroot.
 */
public String _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_pageroot = _root1;
_pageroot.LoadLayout("DatosPage",ba);
_initads();
return "";
}
/**
 * Codes 0 and 2 ask the main page to recheck the connection, 1 and 3 set the connection flag to 1,
 * and any other code does nothing; the code is looked up again for each test.
 */
public String _banneradfixedsize_failedtoreceivead(String _errorcode) throws Exception{
if (ccconfiguracion._getfailurecode(ba,_errorcode)==0) {
b4xpages._mainpage(ba)._checkconnection();
 };
if (ccconfiguracion._getfailurecode(ba,_errorcode)==1) {
ccconfiguracion._setconnectionflag(ba,(byte) 1);
 };
if (ccconfiguracion._getfailurecode(ba,_errorcode)==2) {
b4xpages._mainpage(ba)._checkconnection();
 };
if (ccconfiguracion._getfailurecode(ba,_errorcode)==3) {
ccconfiguracion._setconnectionflag(ba,(byte) 1);
 };
return "";
}
/**
 * A loaded banner sets the same flag value 1 that failure codes 1 and 3 set.
 */
public String _banneradfixedsize_receivead() throws Exception{
ccconfiguracion._setconnectionflag(ba,(byte) 1);
return "";
}
/**
 * Both back handlers close the same page, the main page's dataPage, so a button with either name
 * closes it.
 */
public String _btndpatras_click() throws Exception{
b4xpages._closepage(ba,b4xpages._mainpage(ba).dataPage);
return "";
}
public String _btnpdatras_click() throws Exception{
b4xpages._closepage(ba,b4xpages._mainpage(ba).dataPage);
return "";
}
/**
 * Starts the resumable delete sequence; this method returns at the first Sleep, and the rest runs
 * later on resume.
 */
public void  _btnpddeletealldata_click() throws Exception{
ResumableSub_btnPdDeleteAllData_Click rsub = new ResumableSub_btnPdDeleteAllData_Click(this);
rsub.resume(ba, null);
}
/**
 * Each case sets state to -1, schedules a Sleep and then sets the next state, so every resume
 * continues at the next case. The delays add up to 3000 + 1000 + 3000 + 1000 + 2000 = 10000 ms
 * before the page closes.
 */
public static class ResumableSub_btnPdDeleteAllData_Click extends BA.ResumableSub {
public ResumableSub_btnPdDeleteAllData_Click(b4xpagedatos parent) {
this.parent = parent;
}
b4xpagedatos parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("eliminando todo..."),false);
// Overwrites the DatosExamen key in the starter store with 0 instead of removing it; the later
// steps only show and hide dialogs.
starter._keyvaluestore._put("DatosExamen",(Object)(0));
Common.Sleep(ba,this,3000);
this.state = 1;
return;
case 1:
this.state = -1;
Common.ProgressDialogHide();
Common.Sleep(ba,this,1000);
this.state = 2;
return;
case 2:
this.state = -1;
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Limpiando..."),false);
Common.Sleep(ba,this,3000);
this.state = 3;
return;
case 3:
this.state = -1;
Common.ProgressDialogHide();
Common.Sleep(ba,this,1000);
this.state = 4;
return;
case 4:
this.state = -1;
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Listo"),false);
Common.Sleep(ba,this,2000);
this.state = 5;
return;
case 5:
this.state = -1;
Common.ProgressDialogHide();
b4xpages._closepage(ba,b4xpages._mainpage(ba).dataPage);
 // State is still -1 here, so the loop returns on its next pass.
 continue;

            }
        }
    }
}
/**
 * Gives every view, helper and list field a new, not yet initialized object; _initialize and
 * layout loading complete them.
 */
public String _class_globals() throws Exception{
_pageroot = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_userdata = new csdatosusuarios();
_adshelper = new adshelper();
_banneradspare = new AdViewWrapper();
_bannerad = new AdViewWrapper();
_interstitialad = new AdViewWrapper.InterstitialAdWrapper();
_circularprogressbar1 = new circularprogressbar();
_usersettings = new csdatosusuarios();
_contentpanel = new B4XViewWrapper();
_btnpddeletealldata = new B4XViewWrapper();
_clvdatdatos = new customlistview();
_lbldatnunvidas = new B4XViewWrapper();
_lbldatporcentageavance = new B4XViewWrapper();
_lbldatrepazo = new B4XViewWrapper();
_pnldatinfo = new B4XViewWrapper();
_pnldatporcentajes = new B4XViewWrapper();
_examresults = new List();
_selectedresult = new b4xmainpage._datosexamen();
_lblcdcategoria = new LabelWrapper();
_lblcdpuntos = new LabelWrapper();
_lblcdfecha = new LabelWrapper();
_btndpatras = new ButtonWrapper();
_progressvalue = 0;
return "";
}
/**
 * Runs the confirmation flow as a resumable sub; _value is the record attached to the card in
 * _b4xpage_appear.
 */
public void  _clvdatdatos_itemclick(int _index,b4xmainpage._datosexamen _value) throws Exception{
ResumableSub_clvDatDatos_ItemClick rsub = new ResumableSub_clvDatDatos_ItemClick(this,_index,_value);
rsub.resume(ba, null);
}
/**
 * States run as follows: 0 shows the dialog and waits for msgbox_result, 9 stores the answer, 1
 * branches on Positive, 4 and 6 show the interstitial only when it is ready, 7 loads the record
 * into the main page, and 8 ends. Cancel jumps from 1 straight to 8.
 */
public static class ResumableSub_clvDatDatos_ItemClick extends BA.ResumableSub {
public ResumableSub_clvDatDatos_ItemClick(b4xpagedatos parent,int _index,b4xmainpage._datosexamen _value) {
this.parent = parent;
this._index = _index;
this._value = _value;
}
b4xpagedatos parent;
int _index;
b4xmainpage._datosexamen _value;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.Msgbox2Async(BA.ObjectToCharSequence("Qué desea hacer?"),BA.ObjectToCharSequence("Datos"),"abrir","Cancel","",B4AApplication.getIcon(),ba,false);
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 9;
return;
case 9:
this.state = 1;
_result = (Integer) result[0];
continue;

case 1:
this.state = 8;
// -1 is DialogResponse.POSITIVE
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}continue;

case 3:
this.state = 4;
continue;

case 4:
this.state = 7;
if (parent._interstitialad.getReady()) { 
this.state = 6;
}continue;

case 6:
this.state = 7;
parent._interstitialad.Show(ba);
 continue;

case 7:
this.state = 8;
// Requests the next interstitial on both paths, whether or not one was just shown.
parent._interstitialad.LoadAd(ba);
// Cleared first so errorList holds only this record's entries.
b4xpages._mainpage(ba).errorList.Clear();
b4xpages._mainpage(ba).errorList.AddAll(_value.tListRes);
// The score deducts one point per error from a fixed 20: a record with 3 entries in tListRes gives
// 20 - 3 = 17.
b4xpages._mainpage(ba).examScore = 20-b4xpages._mainpage(ba).errorList.getSize();
b4xpages._mainpage(ba).selectedLicense.TipoLicNombre = _value.tTipoLicencia;
b4xpages._mainpage(ba).examTime = _value.tTiempo;
// The progress dialog is hidden right after it is shown, before the page switch.
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Cargando"),false);
Common.ProgressDialogHide();
b4xpages._showpage(ba,"Page ListaErrores");
 continue;

case 8:
this.state = -1;
 continue;

            }
        }
    }
}
/**
 * The dialog's answer is read from the WaitFor result inside ResumableSub_clvDatDatos_ItemClick;
 * this body does nothing.
 */
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Builds one card, 120 dip tall and as wide as the list. Loading cardDatos into the new panel
 * points the three _lblcd label fields at this card's views, so the texts set next land on this
 * card, and each call re-targets them. For example, type B with score 18 gives "Licencia tipo B"
 * and "Nota: 18/20".
 */
public ConcreteViewWrapper  _createcardview(String _datotipo,String _datoport,String _datofech,int _clvwidth) throws Exception{
PanelWrapper _cardpanel = null;
_cardpanel = new PanelWrapper();
_cardpanel.Initialize(ba,"");
_cardpanel.SetLayout((int) (0),(int) (0),_clvwidth,Common.DipToCurrent((int) (120)));
_cardpanel.LoadLayout("cardDatos",ba);
_lblcdcategoria.setText(BA.ObjectToCharSequence("Licencia tipo "+_datotipo));
_lblcdpuntos.setText(BA.ObjectToCharSequence("Nota: "+_datoport+"/20"));
_lblcdfecha.setText(BA.ObjectToCharSequence("fecha: "+_datofech));
return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_cardpanel.getObject()));
}
public String _banneradfixedsize_adclosed() throws Exception{
return "";
}
public String _banneradfixedsize_adopened() throws Exception{
return "";
}
/**
 * Divides the screen height by the scale: 1920 px at scale 3 is 640 dip, which falls between 400
 * and 720 and returns 50 dip in pixels. A height of 400 dip or less gives 32 dip, and one above
 * 720 gives 90 dip.
 */
public int  _getlistitemheight() throws Exception{
double _h = Common.GetDeviceLayoutValues(ba).Height;
double _sc = Common.GetDeviceLayoutValues(ba).Scale;
float _heightdip = (float) (_h/_sc);
// Item height by screen height in dip: small, medium or large screens
return (_heightdip<=400)?Common.DipToCurrent((int) (32)):((_heightdip>400 && _heightdip<=720)?Common.DipToCurrent((int) (50)):((_heightdip>720)?Common.DipToCurrent((int) (90)):0));
}
/**
 * innerInitialize must run first, since its _class_globals call creates the helpers and the list
 * that are initialized after it.
 */
public Object  _initialize(BA ba) throws Exception{
innerInitialize(ba);
_adshelper._initialize(this.ba);
_userdata._initialize(this.ba);
_examresults.Initialize();
_usersettings._initialize(this.ba);
return this;
}
/**
 * Reads the ad configuration from _adshelper, picks the banner and interstitial unit ids by
 * _userdata._initialized, and requests the first load of both ads. On a screen 360 dip wide, the
 * banner's left edge sits at (360 - 300) / 2 = 30 dip.
 */
public String  _initads() throws Exception{
Map _adconfig = null;
_adconfig = new Map();
_adconfig = _adshelper._getadconfig();
_adconfig.Get((Object)("native"));
// Real ad units when user data is ready, Google test ad units otherwise
if (_userdata._initialized) { 
_bannerad.Initialize2(ba,"BannerAdFixedSize","YOUR_BANNER_AD_UNIT_ID",AdViewWrapper.SIZE_IAB_MRECT);
 }else {
_bannerad.Initialize2(ba,"BannerAdFixedSize","ca-app-pub-3940256099942544/6300978111",AdViewWrapper.SIZE_IAB_MRECT);
 };
// Centered horizontally, 300x250 dip
_pageroot.AddView((View)(_bannerad.getObject()),(int) ((Common.PerXToCurrent((float) (100),ba)-Common.DipToCurrent((int) (300)))/(double)2),(int) (0),Common.DipToCurrent((int) (300)),Common.DipToCurrent((int) (250)));
_bannerad.LoadAd();
if (_userdata._initialized) { 
_interstitialad.Initialize(ba,"iad","YOUR_INTERSTITIAL_AD_UNIT_ID");
 }else {
_interstitialad.Initialize(ba,"iad","ca-app-pub-3940256099942544/1033173712");
 };
_interstitialad.LoadAd(ba);
return "";
}
public String  _iad_adclosed() throws Exception{
return "";
}
public String  _iad_adopened() throws Exception{
return "";
}
public String  _iad_failedtoreceivead(String _errorcode) throws Exception{
return "";
}
public String  _iad_receivead() throws Exception{
return "";
}
/**
 * Only B4XPAGE_CREATED is dispatched here; any other name gets SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
return _b4xpage_created((B4XViewWrapper) args[0]);
}
return BA.SubDelegator.SubNotFound;
}
}
