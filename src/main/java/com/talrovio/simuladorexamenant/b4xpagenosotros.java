/*
 * Builds the "about" page: it loads its layout, fills in the app's icon, version and label name,
 * adds a bottom banner ad, and opens the store listing, the privacy page or another page on taps.
 * `_initialize` must run first. It calls `innerInitialize`, which creates the `BA` and runs the
 * class globals that make the wrapper objects. It then initializes the `_ah` and `_csdu` helpers.
 * When the page is created, `callSub` routes `B4XPAGE_CREATED` to `_b4xpage_created`. That method
 * loads the layout and calls `_addbannerad`. The banner's load results arrive through the
 * `BannerAd_*` handlers, which update the shared connection state.
 */
package com.talrovio.simuladorexamenant;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class b4xpagenosotros extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share one sub map; it is filled from reflection by the first
     * instance and handed to each later `BA`.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // A repeated call keeps the existing `BA` and only reruns the globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.talrovio.simuladorexamenant.b4xpagenosotros");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Otherwise the `class_globals` event is raised through `ba`, so the fields below receive
        // fresh wrapper objects.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4xpagenosotros.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Every field starts null until `_class_globals` runs; the view wrappers get their views from the
  * `NosotrosPage` layout.
  */
 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _page = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public csdatosusuarios _csdu = null;
public adshelper _ah = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _nativead = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _intad = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgicon = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblcalificacionplaystore = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblpoliticasdeprivacidad = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblversion = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnameapp = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnnpatras = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbledisonmls = null;
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public firebasemessaging _firebasemessaging = null;
public starter _starter = null;
public ccconfiguracion _cc = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Order matters: `_page` must be set before `_addbannerad` adds a view to it. The layout must be
 * loaded before `_imgicon`'s width and height are read to size the sampled bitmap.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root) throws Exception{
_page = _root;
_page.LoadLayout("NosotrosPage",ba);
_addbannerad();
_imgicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"iconnosotros.png",_imgicon.getWidth(),_imgicon.getHeight()).getObject()));
_lblversion.setText(BA.ObjectToCharSequence("versión: "+anywheresoftware.b4a.keywords.Common.Application.getVersionName()));
_lblnameapp.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()));
return "";
}
public String  _bannerad_adclosed() throws Exception{
return "";
}
public String  _bannerad_adopened() throws Exception{
return "";
}
/**
 * Each check calls `_getfailurecode` again. A code outside 0 to 3 matches no branch and leaves
 * everything unchanged.
 */
public String  _bannerad_failedtoreceivead(String _errorcode) throws Exception{
 // Error types 0 and 2 check the connection, 1 and 3 set the connection flag
if (ccconfiguracion._getfailurecode(ba,_errorcode)==0) { 
b4xpages._mainpage(ba)._checkconnection();
 }
if (ccconfiguracion._getfailurecode(ba,_errorcode)==1) { 
ccconfiguracion._setconnectionflag(ba,(byte) (1));
 }
if (ccconfiguracion._getfailurecode(ba,_errorcode)==2) { 
b4xpages._mainpage(ba)._checkconnection();
 }
if (ccconfiguracion._getfailurecode(ba,_errorcode)==3) { 
ccconfiguracion._setconnectionflag(ba,(byte) (1));
 };
return "";
}
public String  _bannerad_receivead() throws Exception{
// A loaded ad sets the connection flag to 1, as failure codes 1 and 3 do.
ccconfiguracion._setconnectionflag(ba,(byte) (1));
return "";
}
public String  _btnnpatras_click() throws Exception{
// Closes this page, which shows the page below it again.
b4xpages._closepage(ba,this);
return "";
}
/**
 * Runs inside `innerInitialize`, so `_ah` and `_csdu` exist before `_initialize` initializes them.
 */
public String  _class_globals() throws Exception{
_page = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_csdu = new csdatosusuarios();
_ah = new adshelper();
_bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_nativead = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_intad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
_imgicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lblcalificacionplaystore = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblpoliticasdeprivacidad = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblversion = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblnameapp = new anywheresoftware.b4a.objects.LabelWrapper();
_imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_btnnpatras = new anywheresoftware.b4a.objects.ButtonWrapper();
_lbledisonmls = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
/**
 * `innerInitialize` must come first because it creates `ba` and the helper objects that the next
 * two calls use.
 */
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_ah._initialize(ba);
_csdu._initialize(ba);
return this;
}
/**
 * Builds a browser intent for the app's store listing and starts it as an activity.
 */
public String  _lblcalificacionplaystore_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _phone = null;
_phone = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_phone.OpenBrowser("https://play.google.com/store/apps/details?id=com.talrovio.simuladorexamenant")));
return "";
}
public String  _lbledisonmls_click() throws Exception{
// Shows the page registered under the id `Page EdisonMls`.
b4xpages._showpage(ba,"Page EdisonMls");
return "";
}
/**
 * Opens the privacy page in the browser through the same intent approach as the store link.
 */
public String  _lblpoliticasdeprivacidad_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _phone = null;
_phone = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_phone.OpenBrowser("https://privacy.example/politicas-de-privacidad")));
return "";
}
/**
 * The ad config map from `_ah` supplies the `native` size argument and the `width` and `height`
 * used for placement.
 */
public String  _addbannerad() throws Exception{
anywheresoftware.b4a.objects.collections.Map _admobmap = null;
_admobmap = new anywheresoftware.b4a.objects.collections.Map();
_admobmap = _ah._getadconfig();
_admobmap.Get((Object)("native"));
 // Real ad unit when the flag is set, AdMob test unit otherwise
if (_csdu._initialized) { 
_bannerad.Initialize2(ba,"BannerAd","ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",_admobmap.Get((Object)("native")));
 }else {
_bannerad.Initialize2(ba,"BannerAd","ca-app-pub-3940256099942544/6300978111",_admobmap.Get((Object)("native")));
 };
 // Banner sits at the bottom of the page
_page.AddView((android.view.View)(_bannerad.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-BA.ObjectToNumber(_admobmap.Get((Object)("height")))),(int) (BA.ObjectToNumber(_admobmap.Get((Object)("width")))),(int) (BA.ObjectToNumber(_admobmap.Get((Object)("height")))));
// The ad loads only after its view is on the page. Success or failure comes back through
// `BannerAd_ReceiveAd` or `BannerAd_FailedToReceiveAd`.
_bannerad.LoadAd();
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Stores the sender so the called sub can read it.
BA.senderHolder.set(sender);
// Only `B4XPAGE_CREATED` is dispatched here, with `args[0]` as the root view; any other name
// returns `SubNotFound`.
if (BA.fastSubCompare(method, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
