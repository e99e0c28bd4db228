/*
 * Runs the page that lists driving licence types for the exam simulator and shows banner and
 * interstitial ads. When the page is created it loads its layout and ads, waits for the licence
 * list from _controllas, and adds one card per licence to _clvmsplicencias. Tapping a card needs a
 * network connection: it may show the interstitial, then stores the chosen licence on the main
 * page and opens "Page Simulador" in place of the earlier pages. Each time the page appears it
 * checks the main page's examInProgress flag and offers to resume a pending exam.
 */
package com.talrovio.simuladorexamenant;

import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Page class whose subs are looked up by name through the shared htSubs table and raised as events
 * by the BA runtime.
 */
public class b4xpagemenusimulador extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * Static, so the sub lookup table is filled once by the first instance and reused by every
	 * later one.
	 */
	private static HashMap<String, Method> htSubs;

	public Common __c = null;
	public B4XViewWrapper rootPanel = null;
	public B4XViewWrapper.XUI xui = null;
	public csapisresfull2 _apiclient = null;
	public csdatosusuarios _datosusuario = null;
	public csappsetting _appsetting = null;
	public adshelper _ads = null;
	public AdViewWrapper _bnn_simulador = null;
	public AdViewWrapper _bnn_simulador_full = null;
	public AdViewWrapper.InterstitialAdWrapper _ad = null;
	public cscontrolador _controllas = null;
	/**
	 * Primary key of the licence picked last; 0 means none, and navigation to the simulator is
	 * skipped while it stays 0.
	 */
	public int _idlicseleccionada = 0;
	/**
	 * Each item holds a licence card as its view and the licence record as its value, which the
	 * item click handler casts back.
	 */
	public customlistview _clvmsplicencias = null;
	public List _license = null;
	/**
	 * Points at the label of the card layout loaded most recently, so it must be written right
	 * after each LoadLayout.
	 */
	public B4XViewWrapper _lblcmltipolicencias = null;
	public ButtonWrapper _btnmspatras = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public firebasemessaging _firebasemessaging = null;
	public starter _starter = null;
	public ccconfiguracion _configuracion = null;
	public b4xpages _pages = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;

	/**
	 * Builds the BA context on the first call only, then runs _class_globals by reflection in
	 * shell mode or as a raised event otherwise, so every field is created before _initialize uses
	 * it.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.talrovio.simuladorexamenant.b4xpagemenusimulador");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", b4xpagemenusimulador.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	public String _banneradfixedsize_adclosed() throws Exception{

        return "";

    }

	public String _banneradfixedsize_adopened() throws Exception{

        return "";

    }

	/**
	 * Builds one 280 dip wide card of the given height with the licence type name on it.
	 */
	public ConcreteViewWrapper createLicenseCard(b4xmainpage._typemenulicencias licencia, int cardHeight) throws Exception{

PanelWrapper pnl = new PanelWrapper();

pnl.Initialize(ba, "");

pnl.SetLayout((int) (0), (int) (0), Common.DipToCurrent((int) (280)), cardHeight);

pnl.LoadLayout("cardMenuLicencias",ba);


// Set after LoadLayout so the label written is the one on this new card and not on the card built
// before it.
_lblcmltipolicencias.setText(BA.ObjectToCharSequence(licencia.TipoLicNombre));

return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(pnl.getObject()));

}

	/**
	 * Maps the failure code to an action: codes 0 and 2 ask the main page to check the connection,
	 * while codes 1 and 3 set the connection flag to 1.
	 */
	public String _banneradfixedsize_failedtoreceivead(String errorcode) throws Exception{

        if (ccconfiguracion._getfailurecode(ba,errorcode)==0)
            {
                b4xpages._mainpage(ba)._checkconnection();}if (ccconfiguracion._getfailurecode(ba,errorcode)==1){ccconfiguracion._setconnectionflag(ba,(byte)(1));
            }

        if (ccconfiguracion._getfailurecode(ba,errorcode)==2)
            {
                b4xpages._mainpage(ba)._checkconnection();}if (ccconfiguracion._getfailurecode(ba,errorcode)==3){ccconfiguracion._setconnectionflag(ba,(byte)(1));
            }

        return "";

    }

	/**
	 * A received banner sets the connection flag to 1.
	 */
	public String _banneradfixedsize_receivead() throws Exception{

        ccconfiguracion._setconnectionflag(ba,(byte)(1)); 

        return "";

    }

	public String _btnmspatras_click() throws Exception{

b4xpages._closepage(ba,this);

return "";

}

	public String _class_globals() throws Exception{

	 rootPanel = new B4XViewWrapper();

	 xui = new B4XViewWrapper.XUI();

	 _apiclient = new csapisresfull2();

	 _datosusuario = new csdatosusuarios();

	 _appsetting = new csappsetting();

	 _ads = new adshelper();

	 _bnn_simulador = new AdViewWrapper();

	 _bnn_simulador_full = new AdViewWrapper();

	 _ad = new AdViewWrapper.InterstitialAdWrapper();

	 _controllas = new cscontrolador();

	 _idlicseleccionada = 0;

	 _clvmsplicencias = new customlistview();

	 _license = new List();

	 _lblcmltipolicencias = new B4XViewWrapper();

	 _btnmspatras = new ButtonWrapper();

	return "";

}

	/**
	 * Starts a resumable sub, so the Sleep calls inside pause it without blocking the UI thread.
	 */
	public void _clvmsplicencias_itemclick(int index,Object value) throws Exception{

new ResumableSub_clvMspLicencias_ItemClick(this,index,value).resume(ba, null);

}

/**
 * State machine for a card tap: each case sets the next state and breaks to loop again, while
 * Sleep returns out of resume and the runtime calls it again at state 21 or 22.
 */
public static class ResumableSub_clvMspLicencias_ItemClick extends BA.ResumableSub {

public ResumableSub_clvMspLicencias_ItemClick(b4xpagemenusimulador parent,int index,Object value) {
this.parent = parent;
this.index = index;
this.value = value;
}
b4xpagemenusimulador parent;
int index;
Object value;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1: {

        return;
    
                }
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 20;
// 1 means a network connection is available
if (ccconfiguracion._getnetworkstate(ba) == 1) { 
this.state = 3;
}else {
this.state = 19;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 13;
// The interstitial is only considered when _isintentoseven is false.
if (parent._datosusuario._isintentoseven()==Common.False) { 
this.state = 6;
}else {
this.state = 12;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
// The interstitial is shown only when loaded; if it is not ready this tap shows no ad.
if (parent._ad.getReady()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._ad.Show(ba);
if (true) break;

case 10:
this.state = 13;
// Reached whether or not the ad was shown, so a fresh interstitial is requested after every check.
parent._ad.LoadAd(ba);
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 14;
// The selected licence is stored on the main page so the simulator page can read
// it.
b4xpages._mainpage(ba).selectedLicense = (b4xmainpage._typemenulicencias) value;
parent._idlicseleccionada = b4xpages._mainpage(ba).selectedLicense.pkLic;
// Waits 300 ms before changing page; resumes at state 21.
Common.Sleep(ba,this,300);
this.state = 21;
return;
case 21:
this.state = 14;
if (true) break;

case 14:
this.state = 17;
if (parent._idlicseleccionada!=0) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
// Removes the earlier pages, so the simulator replaces this menu in the page stack.
b4xpages._showpageandremovepreviouspages(ba,"Page Simulador");
if (true) break;

case 17:
this.state = 20;
if (true) break;

case 19:
this.state = 20;
// No connection: a message asking the user to connect to Wi-Fi or mobile data stays up for 2000
// ms, then is hidden at state 22, and no licence is selected.
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Con\u00e9ctese a una red Wifi o red M\u00f3vil"),Common.False);
Common.Sleep(ba,this,2000);
this.state = 22;
return;
case 22:
this.state = 20;
Common.ProgressDialogHide();
if (true) break;

case 20:
this.state = -1;
if (true) break;

            }
        }
    }
}

	public String _iad_adclosed() throws Exception{

        return "";

    }

	public String _iad_adopened() throws Exception{

        return "";

    }

	public String _iad_failedtoreceivead(String errorcode) throws Exception{

        return "";

    }

	public String _iad_receivead() throws Exception{

        return "";

    }

	public void _b4xpage_appear() throws Exception{

new ResumableSub_B4XPage_Appear(this).resume(ba, null);

}

/**
 * On every appearance, if the main page's examInProgress is 1 the user is asked whether to continue
 * the pending exam.
 */
public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {

public ResumableSub_B4XPage_Appear(b4xpagemenusimulador parent) {
this.parent = parent;
}
b4xpagemenusimulador parent;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1: {

        return;
    
                }
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 11;
// 1 means an unfinished exam is pending
if (b4xpages._mainpage(ba).examInProgress == 1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Passing empty text for the cancel button leaves a two-button dialog; the wait resumes at state
// 12 with the chosen button in result[0].
_sf = parent.xui.Msgbox2Async(ba,BA.ObjectToCharSequence(("Ud"+ ". tiene un examen pendiente. ¿Desea continuar?")),BA.ObjectToCharSequence(("Avis"+ "o")),"Si","","No",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), ((Bitmap)(Common.Null)))));
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 12;
return;
case 12:
this.state = 4;
_result = (Integer) result[0];
if (true) break;

case 4:
this.state = 7;
// Yes reopens the simulator page without clearing examInProgress.
if (_result==parent.xui.DialogResponse_Positive) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
b4xpages._showpage(ba,"Page Simulador");
if (true) break;

case 7:
this.state = 10;
// Any other response leaves examInProgress at 1, so the question is asked again on the next
// appearance.
if (_result==parent.xui.DialogResponse_Negative) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
b4xpages._mainpage(ba).examInProgress = (int) (0);
if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = -1;
if (true) break;

            }
        }
    }
}
public void _b4xpage_created(B4XViewWrapper Root) throws Exception{

new ResumableSub_B4XPage_Created(this,Root).resume(ba, null);

}

/**
 * Creation state machine: load the layout and ads, wait for the licence list, then loop over it
 * adding cards.
 */
public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {

public ResumableSub_B4XPage_Created(b4xpagemenusimulador parent,B4XViewWrapper Root) {
this.parent = parent;
this.Root = Root;
}
b4xpagemenusimulador parent;
B4XViewWrapper Root;
List _license = null;
int _i = 0;
int step5;
int limit5;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1: {

        return;
    
                }
case 0:
this.state = 1;
parent.rootPanel = Root;
parent.rootPanel.LoadLayout("MenuSimuladorPage",ba);
parent._loadads();
// Suspends until _getlicencias raises its "complete" event; the list arrives as result[0] at state
// 5.
Common.WaitFor("complete", ba, this, parent._controllas._getlicencias());
this.state = 5;
return;
case 5:
this.state = 1;
_license = (List) result[0];
if (true) break;

case 1:
this.state = 4;
step5 = 1;
// Loop bounds of a B4X For loop: with 3 licences limit5 is 2 and _i takes 0, 1, 2; an empty list
// gives -1 and adds no cards.
limit5 = _license.getSize()-1;
_i = (int) (0) ;
this.state = 6;
if (true) break;

case 6:
this.state = 4;
if (step5 > 0 && _i <= limit5 || step5 < 0 && _i >= limit5) this.state = 3;
if (true) break;

case 7:
this.state = 6;
_i = _i + step5;
if (true) break;

case 3:
this.state = 7;
// Each card takes the list view's current height and carries the licence record as its item value.
parent._clvmsplicencias._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent.createLicenseCard((b4xmainpage._typemenulicencias)(_license.Get(_i)),parent._clvmsplicencias._asview().getHeight()).getObject()), _license.Get(_i));
if (true) break;

case 4:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * innerInitialize must run first because it creates _ads, _controllas and _datosusuario through
 * _class_globals; initializing them before that would find null fields.
 */
public Object _initialize(BA ba) throws Exception{
		innerInitialize(ba);
		
        _ads._initialize(this.ba);
        _idlicseleccionada = 0;
        _controllas._initialize(this.ba);
        _datosusuario._initialize(this.ba);
        return this;
    }
/**
 * Adds the banner to the bottom of the page and loads it, then sets up and loads the interstitial,
 * with the ad unit for each chosen by whether _datosusuario is initialized.
 */
public String  _loadads() throws Exception{

        // _getadconfig supplies the banner size under "width" and "height"; for a page 800 px tall
        // and a height of 50, the banner's top is at 750.
        Map mapAds = new Map();
        mapAds = _ads._getadconfig();
        mapAds.Get("native");

        if (_datosusuario._initialized){
            _bnn_simulador.Initialize2(ba,"BannerAdFixedSize","ca-app-pub-0000000000000000/0000000000",mapAds.Get("native"));
        }else {
            _bnn_simulador.Initialize2(ba,"BannerAdFixedSize","ca-app-pub-3940256099942544/6300978111",mapAds.Get("native"));
        }

        // banner is placed at the bottom of the page
        rootPanel.AddView((View)(_bnn_simulador.getObject()),(int) (0),(int)(Common.PerYToCurrent((float) (100),ba)-BA.ObjectToNumber(mapAds.Get("height"))),(int)(BA.ObjectToNumber(mapAds.Get("width"))),(int)(BA.ObjectToNumber(mapAds.Get("height"))));
        _bnn_simulador.LoadAd();
        
        // Same test as the banner, so both ads come from the same pair of units.
        if (_datosusuario._initialized){
            _ad.Initialize(ba,"iad","ca-app-pub-0000000000000000/0000000001");
        }else{
            _ad.Initialize(ba,"iad","ca-app-pub-3940256099942544/1033173712");
        }
        _ad.LoadAd(ba);

        return "";

    }

	public void _msgbox_result(int mresult) throws Exception{

    }

	public void _complete(List resultList) throws Exception{

    }

	/**
	 * Logs the failure code only; no retry happens here.
	 */
	public String _openad_failedtoreceivead(String errorcode) throws Exception{

        Common.LogImpl("57667713","OpenAd_FailedToReceiveAd ErrorCode="+Common.SmartStringFormatter("",errorcode),Colors.Green);

        return "";

    }

	public String _openad_receivead() throws Exception{

        Common.LogImpl("57602177","OpenAd_ReceiveAd",Colors.Green);

        return "";

    }

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
