/*
 * The main page of a B4XPages app. On creation it loads its layout, starts ad consent and ad
 * loading, and sets up and registers each secondary page. It also records a device identifier,
 * seeds default encrypted progress and update records, builds a menu from an asset list, and
 * checks device registration and the published version against the installed one. Afterwards it
 * subscribes to a push topic, checks notification permission and fetches the advertising id. Long
 * steps are resumable subs: nested classes whose resume method switches on a state number, returns
 * while waiting and is called again with the event's values. State is shared through public
 * fields, the starter's key-value store and the connection flag in ccconfiguracion.
 */
package com.talrovio.simuladorexamenant;

import android.view.View;

import anywheresoftware.b4a.objects.sqlcipher.SQLCipher;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * Implements SubDelegator, but callSub below answers every name as not found, so events and calls
 * reach the underscore-prefixed methods through the reflected htSubs table.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Static and shared by all instances: the first instance fills it with this class's methods
	 * keyed by name, and later instances reuse that table.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
/**
 * One license menu entry; Initialize zeroes the ids, empties the name and sets IsInitialized, and
 * toString defers to BA.TypeToString.
 */
public static class _typemenulicencias{
		public boolean IsInitialized;
		public int pkLic;
		public int fkCat;
		public String TipoLicNombre;
		public void Initialize() {
			IsInitialized = true;
			pkLic = 0;
			fkCat = 0;
			TipoLicNombre = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Exam progress counters; B4XPage_Created writes a zeroed copy encrypted under the "UserData" key
 * when that entry reads as "0".
 */
public static class _test{
		public boolean IsInitialized;
		public int NumAciertosExamenTotal;
		public int NumIntentosTotal;
		public int NumDeVidas;
		public int AvancePorcentage;
		public void Initialize() {
			IsInitialized = true;
			NumAciertosExamenTotal = 0;
			NumIntentosTotal = 0;
			NumDeVidas = 0;
			AvancePorcentage = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Published app-version data; a default copy with "0" text fields and zero numbers is saved
 * through apiClient._saveappdata when the "appdata" entry reads as "0".
 */
public static class _datapp{
		public boolean IsInitialized;
		public String Name;
		public int VersionCode;
		public String VersionName;
		public String FechaLimite;
		public byte UpdateEmer;
		public String Url;
		public byte Estado;
		public int ControlVer;
		public void Initialize() {
			IsInitialized = true;
			Name = "";
			VersionCode = 0;
			VersionName = "";
			FechaLimite = "";
			UpdateEmer = 0;
			Url = "";
			Estado = 0;
			ControlVer = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * One question row: the number, topic, title, image name, correct answer and up to four answer
 * options, all empty or zero after Initialize.
 */
public static class _rowsearchresultdata{
		public boolean IsInitialized;
		public int NumPreg;
		public String Tema;
		public String Titulo;
		public String img;
		public String ResCorrect;
		public String Res1;
		public String Res2;
		public String Res3;
		public String Res4;
		public void Initialize() {
			IsInitialized = true;
			NumPreg = 0;
			Tema = "";
			Titulo = "";
			img = "";
			ResCorrect = "";
			Res1 = "";
			Res2 = "";
			Res3 = "";
			Res4 = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * One exam result: license type, grade, time, date and a list of answers.
 */
public static class _datosexamen{
		public boolean IsInitialized;
		public String tTipoLicencia;
		public int tNota;
		public String tTiempo;
		public String tFecha;
		public List tListRes;
		public void Initialize() {
			IsInitialized = true;
			tListRes = new List();
			tTipoLicencia = "";
			tNota = 0;
			tTiempo = "";
			tFecha = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public B4XViewWrapper mainRoot = null;
public B4XViewWrapper.XUI xui = null;
public FirebaseAnalyticsWrapper analytics = null;
public csapisresfull2 apiClient = null;
public csdatosusuarios userData = null;
public csappsetting appSettings = null;
public adshelper adsHelper = null;
public AdViewWrapper bannerAd = null;
public AdViewWrapper secondaryBannerAd = null;
public AdViewWrapper.InterstitialAdWrapper interstitialAd = null;
public int examScore = 0;
public SQLCipher database = null;
public _typemenulicencias selectedLicense = null;
public B4XViewWrapper _lblmnlogo = null;
public B4XViewWrapper _pnlmpinicio = null;
public B4XViewWrapper _pnlmplogo = null;
public customlistview _clvmpmenu = null;
public com.talrovio.simuladorexamenant.b4xpagemenusimulador simulatorMenuPage = null;
public com.talrovio.simuladorexamenant.b4xpagemenupreguntas questionsMenuPage = null;
public com.talrovio.simuladorexamenant.b4xpagepreguntas questionsPage = null;
public com.talrovio.simuladorexamenant.b4xpagesimulador simulatorPage = null;
public com.talrovio.simuladorexamenant.b4xpagelistaerrores errorListPage = null;
public com.talrovio.simuladorexamenant.b4xpagedatos dataPage = null;
public com.talrovio.simuladorexamenant.b4xpagenosotros aboutPage = null;
public com.talrovio.simuladorexamenant.b4xpagenewversion newVersionPage = null;
public com.talrovio.simuladorexamenant.b4xpageedisonmls edisonPage = null;
public List menuItems = null;
public B4XViewWrapper _lblcmpitemsmenu = null;
public List errorList = null;
public String examTime = "";
public _test progress = null;
/**
 * dataKeyPrimary is paired with the "appdata" entry and dataKeySecondary with the "UserData" entry
 * in every encrypted get and put in this file.
 */
public String dataKeyPrimary = "";
public String dataKeySecondary = "";
public _datapp appUpdateInfo = null;
public anywheresoftware.b4a.phone.Phone phone = null;
/**
 * Filled during B4XPage_Created from the serial or the android_id setting, then stored under "Sn".
 */
public String deviceId = "";
public byte examInProgress = (byte)0;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmainpcolores = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable colorDrawable = null;
public com.talrovio.simuladorexamenant.b4xloadingindicator loadingIndicator = null;
/**
 * connectionMenuJob belongs to CheckConnectionMenu and connectionJob to CheckConnection; each run
 * re-initializes its job and releases it on the network path, so a run owns the job until
 * _release.
 */
public httpjob connectionMenuJob = null;
public httpjob connectionJob = null;
public dateutils _dateutils = null;
public com.talrovio.simuladorexamenant.main _main = null;
public com.talrovio.simuladorexamenant.firebasemessaging _firebasemessaging = null;
public com.talrovio.simuladorexamenant.starter _starter = null;
public com.talrovio.simuladorexamenant.ccconfiguracion _ccconfiguracion = null;
public com.talrovio.simuladorexamenant.b4xpages _b4xpages = null;
public com.talrovio.simuladorexamenant.b4xcollections _b4xcollections = null;
public com.talrovio.simuladorexamenant.httputils2service _httputils2service = null;
public com.talrovio.simuladorexamenant.xuiviewsutils _xuiviewsutils = null;

/**
 * Creates this instance's BA only once, handing it the shared htSubs table; only the first
 * instance loads the table from the class. It then runs class_globals, through reflection in shell
 * mode and through raiseEvent2 otherwise.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.talrovio.simuladorexamenant.b4xmainpage");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", com.talrovio.simuladorexamenant.b4xmainpage.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
/**
 * Gives every field a fresh wrapper or default value. innerInitialize runs it before _initialize
 * touches any field, so the helpers and lists exist before they are initialized there.
 */
public String  _class_globals() throws Exception{
mainRoot = new B4XViewWrapper();
xui = new B4XViewWrapper.XUI();
analytics = new FirebaseAnalyticsWrapper();
apiClient = new csapisresfull2();
userData = new csdatosusuarios();
appSettings = new csappsetting();
adsHelper = new adshelper();
bannerAd = new AdViewWrapper();
secondaryBannerAd = new AdViewWrapper();
interstitialAd = new AdViewWrapper.InterstitialAdWrapper();
examScore = 0;
database = new SQLCipher();
selectedLicense = new _typemenulicencias();
_lblmnlogo = new B4XViewWrapper();
_pnlmpinicio = new B4XViewWrapper();
_pnlmplogo = new B4XViewWrapper();
_clvmpmenu = new customlistview();
simulatorMenuPage = new com.talrovio.simuladorexamenant.b4xpagemenusimulador();
questionsMenuPage = new com.talrovio.simuladorexamenant.b4xpagemenupreguntas();
questionsPage = new com.talrovio.simuladorexamenant.b4xpagepreguntas();
simulatorPage = new com.talrovio.simuladorexamenant.b4xpagesimulador();
errorListPage = new com.talrovio.simuladorexamenant.b4xpagelistaerrores();
dataPage = new com.talrovio.simuladorexamenant.b4xpagedatos();
aboutPage = new com.talrovio.simuladorexamenant.b4xpagenosotros();
newVersionPage = new com.talrovio.simuladorexamenant.b4xpagenewversion();
edisonPage = new com.talrovio.simuladorexamenant.b4xpageedisonmls();
menuItems = new List();
_lblcmpitemsmenu = new B4XViewWrapper();
errorList = new List();
examTime = "";
progress = new _test();
// Passwords for the encrypted key-value store entries
dataKeyPrimary = "APPDATA_STORE_PASSWORD";
dataKeySecondary = "USERDATA_STORE_PASSWORD";
appUpdateInfo = new _datapp();
phone = new Phone();
deviceId = "";
examInProgress = (byte)0;
_pnlmainpcolores = new PanelWrapper();
colorDrawable = new ColorDrawable();
loadingIndicator = new com.talrovio.simuladorexamenant.b4xloadingindicator();
connectionMenuJob = new httpjob();
connectionJob = new httpjob();
return "";
}
/**
 * Runs the startup flow only until its first wait. The rest continues when the awaited events call
 * resume, so this method returns before the menu, version check or permission prompt are done.
 */
public void _b4xpage_created(B4XViewWrapper _root1) throws Exception{
new ResumableSub_B4XPage_Created(this, _root1).resume(ba, null);
}
/**
 * The fields keep the flow's locals alive between resumes; limit59 and step59 are the bounds of
 * the menu-building loop.
 */
public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
public ResumableSub_B4XPage_Created(com.talrovio.simuladorexamenant.b4xmainpage parent,
B4XViewWrapper _root1) {
this.parent = parent;
this._root1 = _root1;
}
com.talrovio.simuladorexamenant.b4xmainpage parent;
B4XViewWrapper _root1;
int limit59;
int step59;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _api = 0;
int _i = 0;
byte _resultid = 0;
byte _resultgvc = 0;
byte _resultgda = 0;
Object _sf = null;
int _result = 0;
anywheresoftware.b4a.phone.Phone.PhoneIntents _pt = null;
boolean _haspermission = false;
String _id = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

        // Each pass handles one state. "if (true) break" only leaves the switch, so the loop runs
        // the state just set. A return suspends the flow until the awaited event calls resume with
        // its values in result.
        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
parent.analytics.Initialize();
// mainRoot must be set before CheckConsentAndAddAds runs, because that flow later calls _loadads,
// which adds the banner view to mainRoot.
parent.mainRoot = _root1;
_root1.LoadLayout("MainPage",ba);
parent._checkconsentandaddads();
// Each page is initialized, then registered under an id. _showpage in this file uses the ids "Page
// MSimulador", "Page Datos", "Page Nosotros" and "Page NewVersion".
parent.simulatorMenuPage._initialize(ba);
b4xpages._addpage(ba,"Page MSimulador",parent.simulatorMenuPage);
parent.questionsMenuPage._initialize(ba);
b4xpages._addpage(ba,"Page MPreguntas",parent.questionsMenuPage);
parent.questionsPage._initialize(ba);
b4xpages._addpage(ba,"Page Preguntas",parent.questionsPage);
parent.simulatorPage._initialize(ba);
b4xpages._addpage(ba,"Page Simulador",parent.simulatorPage);
parent.errorListPage._initialize(ba);
b4xpages._addpage(ba,"Page ListaErrores",parent.errorListPage);
parent.dataPage._initialize(ba);
b4xpages._addpage(ba,"Page Datos",parent.dataPage);
parent.aboutPage._initialize(ba);
b4xpages._addpage(ba,"Page Nosotros",parent.aboutPage);
parent.newVersionPage._initialize(ba);
b4xpages._addpage(ba,"Page NewVersion",parent.newVersionPage);
parent.edisonPage._initialize(ba);
b4xpages._addpage(ba,"Page EdisonMls",parent.edisonPage);
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_api = 0;
// Reads Build.VERSION.SDK_INT by reflection to choose the source of the device identifier.
_api = (int)(BA.ObjectToNumber(_r.GetStaticField("android.os.Build$VERSION","SDK_INT")));
if (true) break;

case 1:
this.state = 12;
// Below API 9 the android_id setting is used directly. Otherwise Build.SERIAL is read, and
// android_id replaces it when the serial equals "unknown" in any letter case; for example
// "UNKNOWN" lowercases to "unknown" and takes the fallback.
if (_api<9) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 12;
parent.deviceId = Phone.GetSettings("android_id");
 if (true) break;

case 5:
this.state = 6;
parent.deviceId = BA.ObjectToString(_r.GetStaticField("android.os.Build","SERIAL"));
 if (true) break;

case 6:
this.state = 11;
if (parent.deviceId.toLowerCase().equals("unknown")) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 11;
parent.deviceId = Phone.GetSettings("android_id");
 if (true) break;

case 11:
this.state = 12;
 if (true) break;

case 12:
this.state = 13;
// Stored with a plain put, unlike the two encrypted entries below.
starter._keyvaluestore._put("Sn",(Object)(parent.deviceId));
 if (true) break;

case 13:
this.state = 16;
// A "UserData" entry whose string form is "0" counts as absent, and a zeroed progress record is
// written in its place; any other value is left untouched.
if ("0".equals(BA.ObjectToString(starter._keyvaluestore._getencrypted("UserData",parent.dataKeySecondary)))) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
parent.progress.Initialize();
parent.progress.NumAciertosExamenTotal = (int) (0);
parent.progress.NumIntentosTotal = (int) (0);
parent.progress.NumDeVidas = (int) (0);
parent.progress.AvancePorcentage = (int) (0);
starter._keyvaluestore._putencrypted("UserData",(Object)(parent.progress),parent.dataKeySecondary);
 if (true) break;

case 16:
this.state = 19;
// The same rule applies to "appdata": when it reads as "0", a default update record goes through
// apiClient._saveappdata.
if ("0".equals(BA.ObjectToString(starter._keyvaluestore._getencrypted("appdata",parent.dataKeyPrimary)))) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
parent.appUpdateInfo.Initialize();
parent.appUpdateInfo.Name = BA.NumberToString(0);
parent.appUpdateInfo.VersionCode = (int) (0);
parent.appUpdateInfo.VersionName = BA.NumberToString(0);
parent.appUpdateInfo.FechaLimite = BA.NumberToString(0);
parent.appUpdateInfo.UpdateEmer = (byte) (0);
parent.appUpdateInfo.Url = BA.NumberToString(0);
parent.appUpdateInfo.Estado = (byte) (0);
parent.appUpdateInfo.ControlVer = (int) (0);
parent.apiClient._saveappdata(parent.appUpdateInfo);
 if (true) break;

case 19:
this.state = 20;
// The logo panel shows the text from appSettings for one second. The menu panel then fades in over
// 1000 ms.
parent._pnlmpinicio.setVisible(false);
parent._pnlmplogo.setVisible(true);
parent.appSettings._initialize(ba);
parent._lblmnlogo.setText(BA.ObjectToCharSequence(parent.appSettings._logotext));
Common.Sleep(ba,this,(int) (1000));
this.state = 65;
return;
case 65:
this.state = 20;
parent._pnlmpinicio.SetVisibleAnimated((int) (1000),true);
 if (true) break;

case 20:
this.state = 23;
step59 = 1;
// The loop is inclusive from 0 to size minus 1. Five menu lines give indexes 0 to 4, and an empty
// list gives a limit of -1, so state 66 adds nothing.
limit59 = (int) (parent.menuItems.getSize()-1);
_i = (int) (0) ;
this.state = 66;
if (true) break;

case 22:
this.state = 67;
// Each card is built at the list's current width and stored with the raw menu text as its value;
// that value is what _clvmpmenu_itemclick later matches against.
parent._clvmpmenu._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._createmenuitem(BA.ObjectToString(parent.menuItems.Get(_i)),parent._clvmpmenu._asview().getWidth()).getObject()),parent.menuItems.Get(_i));
 if (true) break;
case 66:
this.state = 23;
if ((step59 > 0 && _i <= limit59) || (step59 < 0 && _i >= limit59)) this.state = 22;
if (true) break;
case 67:
this.state = 66;
_i = ((int)(0 + _i + step59)) ;
 if (true) break;

case 23:
this.state = 24;
// Starts the logo fade without waiting for it; the device and version checks below run while it
// animates.
parent._pnlmplogo.SetVisibleAnimated((int) (500),false);
 if (true) break;

case 24:
this.state = 29;
// When "idd" reads as "0", the device is registered first and the flow waits for the "complete"
// byte; otherwise registration is skipped.
if ("0".equals(BA.ObjectToString(starter._keyvaluestore._get("idd")))) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
Common.WaitFor("complete", ba, this, parent.apiClient._insertnewdevice());
this.state = 68;
return;
case 68:
this.state = 29;
_resultid = (Byte) result[0];
 if (true) break;

case 28:
this.state = 29;
 if (true) break;

case 29:
this.state = 30;
// Sends the installed version code and the stored "idpk" number. A result of 1 leads to the extra
// _getdatapp call; every outcome then reaches the version decision at state 43.
Common.WaitFor("complete", ba, this, parent.apiClient._getversionid(B4AApplication.getVersionCode(),(int)(BA.ObjectToNumber(starter._keyvaluestore._get("idpk")))));
this.state = 69;
return;
case 69:
this.state = 30;
_resultgvc = (Byte) result[0];
 if (true) break;

case 30:
this.state = 43;
if (_resultgvc==1) { 
this.state = 32;
}else {
this.state = 38;
}if (true) break;

case 32:
this.state = 33;
Common.WaitFor("complete", ba, this, parent.apiClient._getdatapp());
this.state = 70;
return;
case 70:
this.state = 33;
_resultgda = (Byte) result[0];
if (true) break;

case 33:
this.state = 36;
if (_resultgda==1) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
 if (true) break;

case 36:
this.state = 43;
 if (true) break;

case 38:
this.state = 39;
 if (true) break;

case 39:
this.state = 42;
if (_resultgvc==0) { 
this.state = 41;
}if (true) break;

case 41:
this.state = 42;
 if (true) break;

case 42:
this.state = 43;
 if (true) break;

case 43:
this.state = 56;
// A newer version is published: forced update goes straight to the new version page
if (parent.apiClient.getVersionCode()>B4AApplication.getVersionCode() && (parent.apiClient.getUpdateEmer()==1 || parent.apiClient.getEstado()==0)) { 
this.state = 45;
}else {
this.state = 47;
}if (true) break;

case 45:
this.state = 56;
b4xpages._showpage(ba,"Page NewVersion");
b4xpages._setcurrentpage(ba,b4xpages._getcurrentpage(ba));
 if (true) break;

case 47:
this.state = 48;
 if (true) break;

case 48:
this.state = 55;
// Example: installed 10, published 12, UpdateEmer 0 and Estado 1. The forced test above fails
// because neither flag matches, and this test passes, so a dismissible dialog is shown. With
// UpdateEmer 1, or with Estado 0, the forced branch is taken instead.
if (parent.apiClient.getVersionCode()>B4AApplication.getVersionCode() && parent.apiClient.getUpdateEmer()==0) { 
this.state = 50;
}if (true) break;

case 50:
this.state = 51;
// Only the positive "ACTUALIZAR" button opens apiClient's URL in a browser; "Luego" or a dismissal
// just continues.
_sf = parent.xui.Msgbox2Async(ba,BA.ObjectToCharSequence("Por favor actualice de inmediato"),BA.ObjectToCharSequence("Nueva actualización disponible."),"ACTUALIZAR","","Luego",B4AApplication.getIcon());
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 71;
return;
case 71:
this.state = 51;
_result = (Integer) result[0];
if (true) break;

case 51:
this.state = 54;
if (_result==parent.xui.DialogResponse_Positive) { 
this.state = 53;
}if (true) break;

case 53:
this.state = 54;
_pt = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
Common.StartActivity(ba,(Object)(Phone.PhoneIntents.OpenBrowser(parent.apiClient.getUrl())));
// The flow yields once after starting the browser activity, and resumes after the queued messages
// run.
Common.Sleep(ba,this,(int) (0));
this.state = 72;
return;
case 72:
this.state = 54;
 if (true) break;

case 54:
this.state = 55;
 if (true) break;

case 55:
this.state = 56;
// Every path that does not force the update, including the one with no newer version, waits one
// second here; the forced path goes straight to state 56.
Common.Sleep(ba,this,(int) (1000));
this.state = 73;
return;
case 73:
this.state = 56;
 if (true) break;

case 56:
this.state = 57;
// The "general" topic subscription is queued on the firebasemessaging service, so it runs after
// the current code instead of inside it.
Common.CallSubDelayed2(ba,(Object)(firebasemessaging.getObject()),"SubscribeToTopics",new Object[]{(Object)("general")});
Common.WaitFor("complete", ba, this, parent._checknotificationpermission());
this.state = 74;
return;
case 74:
this.state = 57;
_haspermission = (Boolean) result[0];
if (true) break;

case 57:
this.state = 60;
// A toast is the only reaction to a denied permission; the flow still goes on to fetch the
// advertising id.
if (!_haspermission) { 
this.state = 59;
}if (true) break;

case 59:
this.state = 60;
Common.ToastMessageShow(BA.ObjectToCharSequence("no permission"),true);
 if (true) break;

case 60:
this.state = 61;
Common.WaitFor("complete", ba, this, parent._fetchadvertisingid());
this.state = 75;
return;
case 75:
this.state = 61;
_id = (String) result[0];
if (true) break;

case 61:
this.state = 64;
if (_id.equals("") == false) { 
this.state = 63;
}if (true) break;

case 63:
this.state = 64;
 if (true) break;

case 64:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Each test calls _getfailurecode again. Codes 0 and 2 start a connectivity probe, codes 1 and 3
 * set the flag to 1 directly, and any other code changes nothing.
 */
public String  _bannerad_failedtoreceivead(String _errormessage) throws Exception{
if (ccconfiguracion._getfailurecode(ba,_errormessage)==0) { 
_checkconnection();
 };
if (ccconfiguracion._getfailurecode(ba,_errormessage)==1) { 
ccconfiguracion._setconnectionflag(ba,(byte) 1);
 };
if (ccconfiguracion._getfailurecode(ba,_errormessage)==2) { 
_checkconnection();
 };
if (ccconfiguracion._getfailurecode(ba,_errormessage)==3) { 
ccconfiguracion._setconnectionflag(ba,(byte) 1);
 };
return "";
}
/**
 * Opening or closing a banner changes no state; these handlers return an empty string.
 */
public String  _bannerad_adopened() throws Exception{
return "";
}
public String  _bannerad_adclosed() throws Exception{
return "";
}
/**
 * A received banner is taken as proof of connectivity, so the flag is set without a network probe.
 */
public String  _bannerad_receivead() throws Exception{
ccconfiguracion._setconnectionflag(ba,(byte) 1);
return "";
}
/**
 * Starts the permission check and returns its wrapper. Callers wait for "complete", whose single
 * value is the Boolean the sub returns.
 */
public Common.ResumableSubWrapper  _checknotificationpermission() throws Exception{
ResumableSub_CheckAndRequestNotificationPermission rsub = new ResumableSub_CheckAndRequestNotificationPermission(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Returns true without prompting when the device SDK is below 33, the app's target SDK is below
 * 33, or notifications are already enabled. Otherwise it requests POST_NOTIFICATIONS and returns
 * the granted flag.
 */
public static class ResumableSub_CheckAndRequestNotificationPermission extends BA.ResumableSub {
public ResumableSub_CheckAndRequestNotificationPermission(com.talrovio.simuladorexamenant.b4xmainpage parent) {
this.parent = parent;
}
com.talrovio.simuladorexamenant.b4xmainpage parent;
anywheresoftware.b4a.phone.Phone _p = null;
anywheresoftware.b4j.object.JavaObject _ctxt = null;
int _targetsdkversion = 0;
anywheresoftware.b4j.object.JavaObject _notificationsmanager = null;
boolean _notificationsenabled = false;
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_p = new anywheresoftware.b4a.phone.Phone();
if (true) break;

case 1:
// POST_NOTIFICATIONS only needs a runtime request from API 33
this.state = 6;
if (Phone.getSdkVersion()<33) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
Common.ReturnFromResumableSub(this,true);
return;

case 6:
this.state = 7;
_ctxt = new anywheresoftware.b4j.object.JavaObject();
_ctxt.InitializeContext(ba);
// The target SDK comes from ApplicationInfo.targetSdkVersion, reached through JavaObject on the
// context.
_targetsdkversion = (int) (BA.ObjectToNumber(_ctxt.RunMethodJO("getApplicationInfo",(Object[])(Common.Null)).GetField("targetSdkVersion")));
if (true) break;

case 7:
this.state = 12;
if (_targetsdkversion<33) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
Common.ReturnFromResumableSub(this,true);
return;

case 12:
this.state = 13;
_notificationsmanager = new anywheresoftware.b4j.object.JavaObject();
// NotificationManager is looked up with the "notification" service name, and
// areNotificationsEnabled decides whether a request is needed.
_notificationsmanager = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _ctxt.RunMethod("getSystemService",new Object[]{(Object)("notification")}));
_notificationsenabled = BA.ObjectToBoolean(_notificationsmanager.RunMethod("areNotificationsEnabled",(Object[])(Common.Null)));
if (true) break;

case 13:
this.state = 18;
if (_notificationsenabled) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
Common.ReturnFromResumableSub(this,true);
return;

case 18:
this.state = -1;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_rp.CheckAndRequest(ba,"android.permission.POST_NOTIFICATIONS");
// Waits for the B4XPage_PermissionResult event that follows CheckAndRequest; its permission name
// arrives in result[0] and the grant in result[1].
Common.WaitFor("b4xpage_permissionresult", ba, this, null);
this.state = 19;
return;
case 19:
this.state = -1;
_permission = (String) result[0];
_result = (Boolean) result[1];
Common.ReturnFromResumableSub(this,_result);
return;

            }
        }
    }
}
/**
 * Runs the probe in the background and returns at once. Its only output is the connection flag in
 * ccconfiguracion, plus a toast when offline.
 */
public void  _checkconnection() throws Exception{
new ResumableSub_VerificarConexion(this).resume(ba, null);
}
public static class ResumableSub_VerificarConexion extends BA.ResumableSub {
public ResumableSub_VerificarConexion(com.talrovio.simuladorexamenant.b4xmainpage parent) {
this.parent = parent;
}
com.talrovio.simuladorexamenant.b4xmainpage parent;
httpjob _k = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 12;
// When _isconnected is false, the flag becomes 0 and the user is told to connect, with no HTTP
// request made. Otherwise a GET with a 5000 ms timeout decides the flag.
if (parent._isconnected()) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
parent.connectionJob._initialize(ba,"",parent);
parent.connectionJob._download("https://www.google.com");
parent.connectionJob._getrequest().setTimeout((int) (5000));
Common.WaitFor("jobdone", ba, this, (Object)(parent.connectionJob));
this.state = 13;
return;
case 13:
this.state = 4;
_k = (httpjob) result[0];
if (true) break;

case 4:
this.state = 9;
// Success sets the flag to 1 and any failure, including a timeout, sets it to 0; the job is
// released on both outcomes.
if (parent.connectionJob._success) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
ccconfiguracion._setconnectionflag(ba,(byte) 1);
 if (true) break;

case 8:
this.state = 9;
ccconfiguracion._setconnectionflag(ba,(byte) 0);
 if (true) break;

case 9:
this.state = 12;
parent.connectionJob._release();
 if (true) break;

case 11:
this.state = 12;
ccconfiguracion._setconnectionflag(ba,(byte) 0);
Common.ToastMessageShow(BA.ObjectToCharSequence("Conéctese a una red Wifi o red Móvil"),false);
 if (true) break;

case 12:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * The menu variant runs the same probe but also shows a progress dialog while waiting and a toast
 * for every outcome.
 */
public void  _checkconnectionmenu() throws Exception{
new ResumableSub_VerificarConexionMenu(this).resume(ba, null);
}
public static class ResumableSub_VerificarConexionMenu extends BA.ResumableSub {
public ResumableSub_VerificarConexionMenu(com.talrovio.simuladorexamenant.b4xmainpage parent) {
this.parent = parent;
}
com.talrovio.simuladorexamenant.b4xmainpage parent;
httpjob _k = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 12;
if (parent._isconnected()) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
parent.connectionMenuJob._initialize(ba,"",parent);
Common.ProgressDialogShow(ba,BA.ObjectToCharSequence("Conectado..."));
parent.connectionMenuJob._download("https://www.google.com/");
parent.connectionMenuJob._getrequest().setTimeout((int) (5000));
Common.WaitFor("jobdone", ba, this, (Object)(parent.connectionMenuJob));
this.state = 13;
return;
case 13:
this.state = 4;
_k = (httpjob) result[0];
if (true) break;

case 4:
this.state = 9;
if (parent.connectionMenuJob._success) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
Common.ToastMessageShow(BA.ObjectToCharSequence("Conectado"),false);
ccconfiguracion._setconnectionflag(ba,(byte) 1);
 if (true) break;

case 8:
this.state = 9;
ccconfiguracion._setconnectionflag(ba,(byte) 0);
Common.ToastMessageShow(BA.ObjectToCharSequence("Verifique su conexión"),false);
 if (true) break;

case 9:
this.state = 12;
// The progress dialog is only shown on the network path, so it is hidden only here and not in the
// offline branch.
Common.ProgressDialogHide();
parent.connectionMenuJob._release();
 if (true) break;

case 11:
this.state = 12;
ccconfiguracion._setconnectionflag(ba,(byte) 0);
Common.ToastMessageShow(BA.ObjectToCharSequence("No tiene conexión a internet"),false);
 if (true) break;

case 12:
this.state = -1;
if (true) break;

            }
        }
    }
}
// True when mobile data is connected or Wi-Fi is switched on.
public boolean  _isconnected() throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
_p = new anywheresoftware.b4a.phone.Phone();
// Wi-Fi switched on but not joined to a network still counts as connected here; the HTTP probes in
// the two checks then set the flag to 0.
return (Phone.GetDataState().equals("CONNECTED") || Phone.GetSettings("wifi_on").equals(BA.NumberToString(1)));
}
/**
 * _value is the menu text stored with the card. It is compared against five exact, case-sensitive
 * labels, and text matching none of them does nothing.
 */
public void  _clvmpmenu_itemclick(int _index,Object _value) throws Exception{
new ResumableSub_clvMpMenu_ItemClick(this, _index, _value).resume(ba, null);
}
public static class ResumableSub_clvMpMenu_ItemClick extends BA.ResumableSub {
public ResumableSub_clvMpMenu_ItemClick(com.talrovio.simuladorexamenant.b4xmainpage parent,
int _index,Object _value) {
this.parent = parent;
this._index = _index;
this._value = _value;
}
com.talrovio.simuladorexamenant.b4xmainpage parent;
int _index;
Object _value;
anywheresoftware.b4a.phone.Phone.PhoneIntents _p = null;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_p = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
// A 100 ms pause comes before any action on the clicked item.
Common.Sleep(ba,this,(int) (100));
this.state = 31;
return;
case 31:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// The label tests are separate ifs, not else-ifs, but the labels differ, so at most one branch
// runs per click.
if ("Simulador".equals(BA.ObjectToString(_value))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
b4xpages._showpage(ba,"Page MSimulador");
 if (true) break;

case 4:
this.state = 11;
if ("Preguntas".equals(BA.ObjectToString(_value))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// Only the positive "Instalar" button opens the store page; "Cancel" ends the click with no
// action.
_sf = parent.xui.Msgbox2Async(ba,BA.ObjectToCharSequence("Banco de Preguntas, es una  aplicación gratuita y se encuentra en PlayStore."),BA.ObjectToCharSequence("Aviso"),"Instalar","Cancel","",B4AApplication.getIcon());
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 32;
return;
case 32:
this.state = 7;
_result = (Integer) result[0];
if (true) break;

case 7:
this.state = 10;
if (_result==parent.xui.DialogResponse_Positive) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
Common.StartActivity(ba,(Object)(Phone.PhoneIntents.OpenBrowser("https://play.google.com/store/apps/details?id=com.example.bancodepreguntas")));
 if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 20;
if ("Historial".equals(BA.ObjectToString(_value))) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 19;
// A "DatosExamen" entry that reads as "0" means there is no saved history, so a toast replaces the
// data page.
if ("0".equals(BA.ObjectToString(starter._keyvaluestore._get("DatosExamen")))) { 
this.state = 16;
}else {
this.state = 18;
}if (true) break;

case 16:
this.state = 19;
Common.ToastMessageShow(BA.ObjectToCharSequence("Aún no tiene datos"),true);
 if (true) break;

case 18:
this.state = 19;
b4xpages._showpage(ba,"Page Datos");
 if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 27;
if ("Quitar Anuncios".equals(BA.ObjectToString(_value))) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
// As with the other dialog, only the positive button opens the browser link.
_sf = parent.xui.Msgbox2Async(ba,BA.ObjectToCharSequence("Aplicación premium sin anuncios, no necesitas una conexión a internet. Prepárate para tu examen donde quieras. Disponible banco de preguntas y Simulador en una misma app"),BA.ObjectToCharSequence("Aviso"),"Más información","Cancel","",B4AApplication.getIcon());
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 33;
return;
case 33:
this.state = 23;
_result = (Integer) result[0];
if (true) break;

case 23:
this.state = 26;
if (_result==parent.xui.DialogResponse_Positive) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
Common.StartActivity(ba,(Object)(Phone.PhoneIntents.OpenBrowser("https://profile.example/developer")));
 if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
this.state = 30;
if ("INFORMACION".equals(BA.ObjectToString(_value))) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
b4xpages._showpage(ba,"Page Nosotros");
 if (true) break;

case 30:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Builds one menu card: a panel of the given width and 120 dip high. Loading cardMenuItems rebinds
 * _lblcmpitemsmenu to the new card's label, so the text must be set after the load to land on this
 * card.
 */
public ConcreteViewWrapper  _createmenuitem(String _item,int _width) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(ba,"");
_pnl.SetLayout((int) (0),(int) (0),_width,Common.DipToCurrent((int) (120)));
_pnl.LoadLayout("cardMenuItems",ba);
_lblcmpitemsmenu.setText(BA.ObjectToCharSequence(_item));
return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_pnl.getObject()));
}
/**
 * Starts the lookup and returns its wrapper. Callers wait for "complete", which carries the id as
 * a String.
 */
public Common.ResumableSubWrapper  _fetchadvertisingid() throws Exception{
ResumableSub_GetAdvertisingId rsub = new ResumableSub_GetAdvertisingId(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_GetAdvertisingId extends BA.ResumableSub {
public ResumableSub_GetAdvertisingId(com.talrovio.simuladorexamenant.b4xmainpage parent) {
this.parent = parent;
}
com.talrovio.simuladorexamenant.b4xmainpage parent;
anywheresoftware.b4j.object.JavaObject _jo = null;
boolean _success = false;
String _id = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
_jo = new anywheresoftware.b4j.object.JavaObject();
// Wrapping this page in a JavaObject lets the plain Java method GetAdvertisingId be called by
// name.
_jo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), parent);
_jo.RunMethod("GetAdvertisingId",(Object[])(Common.Null));
Common.WaitFor("advertisingid_ready", ba, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
_success = (Boolean) result[0];
// The id is returned whether or not the lookup succeeded; on failure it is the empty default from
// runAsync.
_id = (String) result[1];
Common.ReturnFromResumableSub(this,_id);
return;

            }
        }
    }
}
// Called through JavaObject; raises AdvertisingId_Ready (success, id) when the background lookup ends.
public void GetAdvertisingId() {
// BA.runAsync runs the Callable off the main thread and raises advertisingid_ready with its
// result. If the call throws, the default {false, ""} is raised instead.
BA.runAsync(ba, this, "advertisingid_ready", new Object[]{false, ""}, new Callable<Object[]>() {
@Override
public Object[] call() throws Exception {
String id = AdvertisingIdClient.getAdvertisingIdInfo(b4xmainpage.this.ba.context).getId();
return new Object[]{true, id};
}
});
}
/**
 * Gives the advertisingid_ready event a target; the waiting sub in _fetchadvertisingid receives
 * the values.
 */
public void  _advertisingid_ready(boolean _success,String _advertisingid) throws Exception{
}
/**
 * A received interstitial also sets the connection flag to 1; the other interstitial events change
 * nothing.
 */
public String  _iad_receivead() throws Exception{
ccconfiguracion._setconnectionflag(ba,(byte) 1);
return "";
}
public String  _iad_failedtoreceivead(String _errormessage) throws Exception{
return "";
}
public String  _iad_adclosed() throws Exception{
return "";
}
public String  _iad_adopened() throws Exception{
return "";
}
/**
 * The order matters: innerInitialize creates ba and the field objects that the helper
 * initializations below use. The database and menu list must be ready before B4XPage_Created reads
 * menuItems.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
adsHelper._initialize(ba);
errorList.Initialize();
appSettings._initialize(ba);
userData._initialize(ba);
apiClient._initialize(ba);
// The question bank is copied from the assets on first use and opened without a password.
if (!File.Exists(File.getDirInternal(),"preguntas.db")) {
// The asset is copied only when the internal file is missing, so an existing copy is never
// overwritten.
File.Copy(File.getDirAssets(),"preguntas.db",File.getDirInternal(),"preguntas.db");
}
database.Initialize(File.getDirInternal(),"preguntas.db",false,"","");
// Each line of the asset file becomes one menu item, in file order; these strings are the values
// matched in _clvmpmenu_itemclick.
menuItems = File.ReadList(File.getDirAssets(),"Menu_App.txt");
return "";
}
public void  _jobdone(httpjob _job) throws Exception{
}
/**
 * Stores the sender for Sender lookups, then reports every sub as not found so that dispatch falls
 * back to the reflected htSubs table.
 */
@Override
public Object callSub(String _sub,Object _sender,Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
public void  _mobileads_ready() throws Exception{
}
/**
 * Reads the ad config map from adsHelper. The banner takes the map's "native" entry as its size
 * and is added at the page's top-left with the map's "width" and "height".
 */
public String  _loadads() throws Exception{
anywheresoftware.b4a.objects.collections.Map _c = null;
_c = new anywheresoftware.b4a.objects.collections.Map();
_c = adsHelper._getadconfig();
_c.Get((Object)("native"));
// userData._initialized selects which of the two ad unit ids each ad uses; the same choice is
// repeated for the interstitial below.
if (userData._initialized) { 
bannerAd.Initialize2(ba,"BannerAd","ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID",_c.Get((Object)("native")));
 }else {
bannerAd.Initialize2(ba,"BannerAd","ca-app-pub-3940256099942544/6300978111",_c.Get((Object)("native")));
 };
mainRoot.AddView((View)(bannerAd.getObject()),(int) (0),(int) (0),(int)(BA.ObjectToNumber(_c.Get((Object)("width")))),(int)(BA.ObjectToNumber(_c.Get((Object)("height")))));
// The banner's load result arrives later through BannerAd_ReceiveAd or BannerAd_FailedToReceiveAd,
// which update the connection flag.
bannerAd.LoadAd();
if (userData._initialized) { 
interstitialAd.Initialize(ba,"iad","ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID");
 }else {
interstitialAd.Initialize(ba,"iad","ca-app-pub-3940256099942544/1033173712");
 };
interstitialAd.LoadAd(ba);
return "";
}
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Runs the consent flow in the background; _loadads is called only at its end.
 */
public void  _checkconsentandaddads() throws Exception{
new ResumableSub_CheckConsentAndAddAds(this).resume(ba, null);
}
public static class ResumableSub_CheckConsentAndAddAds extends BA.ResumableSub {
public ResumableSub_CheckConsentAndAddAds(com.talrovio.simuladorexamenant.b4xmainpage parent) {
this.parent = parent;
}
com.talrovio.simuladorexamenant.b4xmainpage parent;
AdViewWrapper.MobileAdsWrapper _m = null;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_m = new AdViewWrapper.MobileAdsWrapper();
// Waits for the MobileAds_Ready event raised by the SDK initialization before consent is checked.
Common.WaitFor("mobileads_ready", ba, this, _m.Initialize(ba));
this.state = 8;
return;
case 8:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// Consent info is requested only when the status is "UNKNOWN". A status of "REQUIRED" with an
// available form then shows the form.
if (parent.adsHelper._getconsentstatus().equals("UNKNOWN")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
Common.WaitFor("complete", ba, this, parent.adsHelper._requestconsentinfo(false));
this.state = 9;
return;
case 9:
this.state = 4;
_success = (Boolean) result[0];
 if (true) break;

case 4:
this.state = 7;
if (parent.adsHelper._getconsentstatus().equals("REQUIRED") && parent.adsHelper._isconsentformavailable()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
Common.WaitFor("complete", ba, this, parent.adsHelper._showconsentform());
this.state = 10;
return;
case 10:
this.state = 7;
_success = (Boolean) result[0];
 if (true) break;

case 7:
this.state = -1;
// Ads are loaded on every path, whatever the consent requests returned.
parent._loadads();
if (true) break;

            }
        }
    }
}
/**
 * Gives the "complete" event a target; the values go to the sub waiting for it.
 */
public void  _complete(byte _result) throws Exception{
}
/**
 * Gives B4XPage_PermissionResult a target; the permission check's waiting sub receives the values.
 */
public void  _b4xpage_permissionresult(String _permission,boolean _result) throws Exception{
}
}
