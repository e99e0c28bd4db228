/*
 * Shows a page that tells the user a new version is available, with a button that opens the URL
 * returned by _apiclient.getUrl() in the browser and a button that closes the page. The
 * B4XPAGE_CREATED sub is dispatched directly in callSub, and _initialize must run before any click
 * so that _apiclient exists and is initialized.
 */
package com.talrovio.simuladorexamenant;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xpagenewversion extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	private static HashMap<String, Method> htSubs;

	public Common __c = null;
	public B4XViewWrapper rootPanel = null;
	public B4XViewWrapper.XUI xui = null;
	public ButtonWrapper _btnpnvactulizar = null;
	public ButtonWrapper _btnnvpatras = null;
	public csapisresfull2 _apiclient = null;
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
	 * Creates the BA context once, fills the shared htSubs table on first use, then runs
	 * _class_globals by reflection in shell mode or as an event otherwise.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.talrovio.simuladorexamenant.b4xpagenewversion");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", b4xpagenewversion.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	public String _b4xpage_created(B4XViewWrapper Root) throws Exception{

		rootPanel =Root;

		rootPanel.LoadLayout("NewVersionPage",ba);

		return "";

	}

	public String _btnnvpatras_click() throws Exception{

		// Closes this page, which shows the page below it again.
		b4xpages._closepage(ba,this);

		return "";

	}

	public String _btnpnvactulizar_click() throws Exception{

		// The URL comes from _apiclient, which is only usable after _initialize has run.
		Common.StartActivity(ba,(Object)(Phone.PhoneIntents.OpenBrowser(_apiclient.getUrl())));

		return "";

	}

	public String _class_globals() throws Exception{

		 rootPanel = new B4XViewWrapper();

		 xui = new B4XViewWrapper.XUI();

		 _btnpnvactulizar = new ButtonWrapper();

		 _btnnvpatras = new ButtonWrapper();

		 _apiclient = new csapisresfull2();

		return "";

	}

	/**
	 * innerInitialize creates _apiclient through _class_globals, so its _initialize can only run
	 * afterwards.
	 */
	public Object _initialize(BA ba) throws Exception{
		innerInitialize(ba);
		
        _apiclient._initialize(this.ba);
        return this;
    }
	/**
	 * Sets the sender for the call, then matches the sub name and forwards the root view to
	 * _b4xpage_created; any other name returns SubNotFound.
	 */
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
			return _b4xpage_created((B4XViewWrapper) args[0]);
		return BA.SubDelegator.SubNotFound;
	}
}
