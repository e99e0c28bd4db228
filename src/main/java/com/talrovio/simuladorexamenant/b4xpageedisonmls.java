/*
 * Shows a page with one tappable label. Creating the page loads the EdisonMlsPage layout into the
 * root view, and a click on the label opens a web address in the browser through an activity
 * intent.
 */
package com.talrovio.simuladorexamenant;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xpageedisonmls extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Sub lookup table cached once for the class and shared by later instances.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _pageroot = null;
    public B4XViewWrapper.XUI _xui = null;
    public B4XViewWrapper _lbledisonmlsir = null;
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
     * Builds the BA only on the first call, then runs _class_globals by reflection in shell mode
     * or as an event otherwise, which gives the fields fresh wrappers before the layout binds
     * them.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.talrovio.simuladorexamenant.b4xpageedisonmls");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }

        if (BA.isShellModeRuntimeCheck(this.ba)) {
            this.getClass().getMethod("_class_globals", b4xpageedisonmls.class).invoke(this, new Object[] {null});
        }
        else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }

    }
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_pageroot = _root1;
// The EdisonMlsPage layout binds _lbledisonmlsir, which lets its click reach _lbledisonmlsir_click.
_pageroot.LoadLayout("EdisonMlsPage",ba);
return "";
}
public String  _class_globals() throws Exception{
_pageroot = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_lbledisonmlsir = new B4XViewWrapper();
return "";
}
public Object  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return this;
}
/**
 * Builds a browser intent for a fixed address and starts it as an activity; this page stays open
 * behind it.
 */
public String  _lbledisonmlsir_click() throws Exception{
Common.StartActivity(ba,(Object)(Phone.PhoneIntents.OpenBrowser("https://links.example/profile")));
return "";
}
/**
 * Only B4XPAGE_CREATED is matched here; every other name gets SubNotFound.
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
