/*
 * Builds a page that lists license cards fetched from the controller and shows a banner and an
 * interstitial ad, and opens the questions page when a card is tapped while a network is
 * available. `_initialize` must run first: it creates every field through `_class_globals`, then
 * initializes `userData`, `adsHelper` and `controller`. After that, `_b4xpage_created` sets
 * `root`, which `loadAds` needs for placing the banner, and then waits for the license list. The
 * two `ResumableSub` classes are state machines that suspend at `WaitFor` and `Sleep` and continue
 * from their saved state. They share `root`, `interstitialAd` and `selectedLicenseId` with the
 * page.
 */
package com.talrovio.simuladorexamenant;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xpagemenupreguntas extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static cache of this class's subs shared by all instances; it is filled by reflection on the
     * first instance only and reused afterwards.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // `ba` is null only on the first call, so repeated initialization keeps the existing `BA`.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.talrovio.simuladorexamenant.b4xpagemenupreguntas");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either path runs `_class_globals`, so every field holds a fresh object before
        // `_initialize` touches `userData`, `adsHelper` or `controller`.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", b4xpagemenupreguntas.class).invoke(this, new Object []{null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

 
      @Override
      public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Stores the sender for the current call; no sub is handled here, so every name returns
        // `SubNotFound`.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
	public Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI xui = null;
public com.talrovio.simuladorexamenant.csdatosusuarios userData = null;
public com.talrovio.simuladorexamenant.adshelper adsHelper = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper adView = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper bannerAd = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper interstitialAd = null;
public com.talrovio.simuladorexamenant.cscontrolador controller = null;
public b4a.example3.customlistview _clvmpplicencias = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblcmptipopreguntas = null;
/**
 * Primary key of the tapped license; 0 means none, and navigation is skipped in that case.
 */
public int selectedLicenseId = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmppatras = null;
public b4a.example.dateutils _dateutils = null;
public com.talrovio.simuladorexamenant.main _main = null;
public com.talrovio.simuladorexamenant.firebasemessaging _firebasemessaging = null;
public com.talrovio.simuladorexamenant.starter _starter = null;
public com.talrovio.simuladorexamenant.ccconfiguracion _configuracion = null;
public com.talrovio.simuladorexamenant.b4xpages _pages = null;
public com.talrovio.simuladorexamenant.b4xcollections _collections = null;
public com.talrovio.simuladorexamenant.httputils2service _httputils2service = null;
public com.talrovio.simuladorexamenant.xuiviewsutils _xuiviewsutils = null;

/**
 * State 0 sets up the page and suspends; state 5 takes the result; states 1, 6, 3 and 7 form the
 * loop setup, test, body and increment; state 4 ends.
 */
public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
public ResumableSub_B4XPage_Created(com.talrovio.simuladorexamenant.b4xpagemenupreguntas parent,anywheresoftware.b4a.objects.B4XViewWrapper _root1) {
this.parent = parent;
this._root1 = _root1;
}
com.talrovio.simuladorexamenant.b4xpagemenupreguntas parent;
anywheresoftware.b4a.objects.B4XViewWrapper _root1;
anywheresoftware.b4a.objects.collections.List _resultmp = null;
int _i = 0;
/**
 * Loop step and last index for the card loop.
 */
int step4;
int limit4;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// `root` must be assigned before `loadAds`, which adds the banner to it.
parent.root = _root1;
parent.root.LoadLayout("MenuPreguntasPage",ba);
parent.loadAds();
// resumes in state 5 once the controller raises "complete" with the license list
parent.__c.WaitFor("complete", ba, this, (Object)(parent.controller._getlicencias()));
this.state = 5;
return;
case 5:
this.state = 1;
_resultmp = (anywheresoftware.b4a.objects.collections.List) result[0];
break;

case 1:
this.state = 4;
step4 = 1;
// For an empty list `limit4` is -1, so state 6 fails at once and no card is added; with 3 licenses
// `_i` runs 0, 1, 2.
limit4 = _resultmp.getSize() - 1;
_i = 0;
this.state = 6;
break;

case 6:
this.state = 4;
// `step4` is always 1 here, so only the ascending test can pass.
if ((step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4)) {
this.state = 3;
}
break;

case 7:
this.state = 6;
_i = _i + step4;
break;

case 3:
this.state = 7;
// Each card is sized to the list view's current height, and the raw license item is stored as the
// row value that `ItemClick` later receives as `_value`.
parent._clvmpplicencias._add((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), parent._createlicensecard((com.talrovio.simuladorexamenant.b4xmainpage._typemenulicencias)(_resultmp.Get(_i)),parent._clvmpplicencias._asview().getHeight()).getObject()),_resultmp.Get(_i));
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
public static class ResumableSub_clvMppLicencias_ItemClick extends BA.ResumableSub {
public ResumableSub_clvMppLicencias_ItemClick(com.talrovio.simuladorexamenant.b4xpagemenupreguntas parent,int _index,Object _value) {
this.parent = parent;
this._index = _index;
this._value = _value;
}
com.talrovio.simuladorexamenant.b4xpagemenupreguntas parent;
int _index;
Object _value;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.__c.LogImpl("512451842","ANUNCIO AL AIRE",parent.__c.Colors.Green);
if (true) break;

case 1:
this.state = 4;
// Shown only when already loaded; state 4 runs `LoadAd` in either case, so another ad is requested
// for the next tap.
if (parent.interstitialAd.getReady()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.interstitialAd.Show(ba);
 if (true) break;

case 4:
this.state = 5;
parent.interstitialAd.LoadAd(ba);
if (true) break;

case 5:
this.state = 14;
// Network state 1 proceeds to select the license; any other value shows a notice for 2 seconds
// instead.
if (parent._configuracion._getnetworkstate(ba)==1) { 
this.state = 7;
}
else {
this.state = 13;
}if (true) break;

case 7:
this.state = 8;
// Stores the tapped item as the main page's `selectedLicense` and copies its `pkLic` into
// `selectedLicenseId`.
parent._pages._mainpage(ba).selectedLicense = (com.talrovio.simuladorexamenant.b4xmainpage._typemenulicencias)(_value);
parent.selectedLicenseId = parent._pages._mainpage(ba).selectedLicense.pkLic;
// Pauses 300 ms before navigating and resumes in state 15.
parent.__c.Sleep(ba,this,300);
this.state = 15;
return;
case 15:
this.state = 8;
if (true) break;

case 8:
this.state = 11;
// A key of 0 counts as no license, so the questions page is not opened.
if (parent.selectedLicenseId!=0) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
parent._pages._showpage(ba,"Page Preguntas");
 if (true) break;

case 11:
this.state = 14;
 if (true) break;

case 13:
this.state = 14;
// Non-cancelable dialog, hidden in state 16 after the 2000 ms sleep.
parent.__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Conéctese a una red Wifi o red Móvil"),parent.__c.False);
parent.__c.Sleep(ba,this,2000);
this.state = 16;
return;
case 16:
this.state = 14;
parent.__c.ProgressDialogHide();
 if (true) break;

case 14:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Order matters: `innerInitialize` creates the objects first, and `controller` must be ready
 * before `_b4xpage_created` asks it for licenses.
 */
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
userData._initialize(ba);
adsHelper._initialize(ba);
selectedLicenseId = (int) (0);
controller._initialize(ba);
return this;
}
/**
 * Returns to the caller at the first `WaitFor`; the card list is filled later, when "complete"
 * arrives.
 */
public void  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
ResumableSub_B4XPage_Created rsub = new ResumableSub_B4XPage_Created(this,_root1);
rsub.resume(ba, null);
}
public String  _banneradfixedsize_failedtoreceivead(String _errorid) throws Exception{
// Error types 0 and 2 trigger a connection check, and types 1 and 3 call _setconnectionflag with 1.
// Any other type does nothing.
if (_configuracion._getfailurecode(ba,_errorid)==0) { 
_pages._mainpage(ba)._checkconnection();
 }if (_configuracion._getfailurecode(ba,_errorid)==1) { 
_configuracion._setconnectionflag(ba,(byte) (1));
 }if (_configuracion._getfailurecode(ba,_errorid)==2) { 
_pages._mainpage(ba)._checkconnection();
 }if (_configuracion._getfailurecode(ba,_errorid)==3) { 
_configuracion._setconnectionflag(ba,(byte) (1));
 }
return "";
}
public String  _banneradfixedsize_adclosed() throws Exception{
return "";
}

public String  _banneradfixedsize_adopened() throws Exception{
return "";
}

public String  _banneradfixedsize_receivead() throws Exception{
_configuracion._setconnectionflag(ba,(byte) (1));
return "";
}
public String  _btnmppatras_click() throws Exception{
// Closes the page the main page keeps as `questionsMenuPage`.
_pages._closepage(ba,_pages._mainpage(ba).questionsMenuPage);
return "";
}
public String  _class_globals() throws Exception{
root = new anywheresoftware.b4a.objects.B4XViewWrapper();
xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
userData = new com.talrovio.simuladorexamenant.csdatosusuarios();
adsHelper = new com.talrovio.simuladorexamenant.adshelper();
adView = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
bannerAd = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
interstitialAd = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
controller = new com.talrovio.simuladorexamenant.cscontrolador();
_clvmpplicencias = new b4a.example3.customlistview();
_lblcmptipopreguntas = new anywheresoftware.b4a.objects.B4XViewWrapper();
selectedLicenseId = (int) (0);
_btnmppatras = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public void  _clvmpplicencias_itemclick(int _index,Object _value) throws Exception{
ResumableSub_clvMppLicencias_ItemClick rsub = new ResumableSub_clvMppLicencias_ItemClick(this,_index,_value);
rsub.resume(ba, null);
}
public anywheresoftware.b4a.objects.ConcreteViewWrapper  _createlicensecard(com.talrovio.simuladorexamenant.b4xmainpage._typemenulicencias _item,int _height) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _cvitem = null;
_cvitem = new anywheresoftware.b4a.objects.PanelWrapper();
_cvitem.Initialize(ba,"");
// Card is 280 dip wide at position 0,0, with the height passed in by the caller.
_cvitem.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (280)),_height);
// loading the card layout binds lblCmpTipoPreguntas to this card's label
_cvitem.LoadLayout("cardMenuPreguntas",ba);
// `_lblcmptipopreguntas` is rebound by each layout load, so the text must be set before the next
// card is built.
_lblcmptipopreguntas.setText(BA.ObjectToCharSequence(_item.TipoLicNombre));
return (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_cvitem.getObject()));
}
public void  _complete(anywheresoftware.b4a.objects.collections.List _result) throws Exception{
}
public String  _iad_adclosed() throws Exception{
return "";
}

public String  _iad_adopened() throws Exception{
return "";
}

public String  _iad_failedtoreceivead(String _errorid) throws Exception{
return "";
}

public String  _iad_receivead() throws Exception{
// A received interstitial also sets the connection flag to 1, as the banner's `receivead` handler
// does.
_configuracion._setconnectionflag(ba,(byte) (1));
return "";
}
public String  loadAds() throws Exception{
anywheresoftware.b4a.objects.collections.Map _ads = null;
_ads = new anywheresoftware.b4a.objects.collections.Map();
// The map returned by `adsHelper` replaces the freshly created one.
_ads = adsHelper._getadconfig();
_ads.Get((Object)("native"));
if (userData._initialized==anywheresoftware.b4a.keywords.Common.True) { 
// The event prefix "BannerAdFixedSize" routes this banner's events to the `_banneradfixedsize_*`
// handlers; the medium rectangle size matches the 300x250 dip view added below.
bannerAd.Initialize2(ba,"BannerAdFixedSize","ca-app-pub-3940256099942544/6300978111",bannerAd.SIZE_IAB_MRECT);
 }else {
bannerAd.Initialize2(ba,"BannerAdFixedSize","ca-app-pub-3940256099942544/6300978111",bannerAd.SIZE_IAB_MRECT);
 };
// centre a 300x250 banner horizontally at the top of the page
root.AddView((android.view.View)(bannerAd.getObject()),(int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)))/(double)2)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)));
bannerAd.LoadAd();
if (userData._initialized==anywheresoftware.b4a.keywords.Common.True) { 
// The prefix "iad" routes interstitial events to the `_iad_*` handlers.
interstitialAd.Initialize(ba,"iad","ca-app-pub-3940256099942544/1033173712");
 }else {
interstitialAd.Initialize(ba,"iad","ca-app-pub-3940256099942544/1033173712");
 };
// Starts the first interstitial load here so an ad can be ready by the first card tap.
interstitialAd.LoadAd(ba);
return "";
}
}
