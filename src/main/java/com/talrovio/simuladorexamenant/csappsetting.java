/*
 * Holds one setting that the pages display, the splash text, filled from the application's label
 * when the object is initialized.
 */
package com.talrovio.simuladorexamenant;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;

/**
 * App settings shown by the pages: the splash (logo) text.
 */
public class csappsetting extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.talrovio.simuladorexamenant.csappsetting");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public String _logotext = "";
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception{
_logotext = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// This is assigned after innerInitialize because the class_globals event raised there resets
// _logotext to an empty string; a value assigned earlier would be lost.
_logotext = B4AApplication.getLabelName();
return "";
}
}
