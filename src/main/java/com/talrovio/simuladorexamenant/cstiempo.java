package com.talrovio.simuladorexamenant;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cstiempo extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.talrovio.simuladorexamenant.cstiempo");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cstiempo.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public com.talrovio.simuladorexamenant.main _main = null;
public com.talrovio.simuladorexamenant.firebasemessaging _firebasemessaging = null;
public com.talrovio.simuladorexamenant.starter _starter = null;
public com.talrovio.simuladorexamenant.ccconfiguracion _ccconfiguracion = null;
public com.talrovio.simuladorexamenant.b4xpages _b4xpages = null;
public com.talrovio.simuladorexamenant.b4xcollections _b4xcollections = null;
public com.talrovio.simuladorexamenant.httputils2service _httputils2service = null;
public com.talrovio.simuladorexamenant.xuiviewsutils _xuiviewsutils = null;
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception{
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Turns the countdown's digit string of minutes and seconds left, with leading zeros dropped, into the
 * time taken of an exam of _duracion minutes as "XmYs". parseDouble throws on an empty or non-numeric string.
 */
public String  _converttime(String _callingtime,int _duracion) throws Exception{
int _minutos = 0;
int _segundos = 0;
// minutes taken when only a nonzero seconds value is given
_minutos = (int) (_duracion-1);
_segundos = (int) (0);
if (Double.parseDouble(_callingtime)>0) { 
// Four digits split as mmss: "1230" is 12m30s left and, of 20 minutes, returns 20-12-1 = 7 minutes
// and 60-30 = 30 seconds, giving "7m30s".
if (_callingtime.length()==4) { 
_minutos = (int)(Double.parseDouble(_callingtime.substring((int) (0),(int) (2))));
_segundos = (int)(Double.parseDouble(_callingtime.substring((int) (2),(int) (4))));
if (_segundos!=0) { 
_minutos = (int) ((_duracion-_minutos)-1);
_segundos = (int) (60-_segundos);
}else {
_minutos = (int) (_duracion-_minutos);
 };
 }else if(_callingtime.length()==3) { 
// Three digits hold a single minute digit, so "530" returns "14m30s" of 20 minutes.
_minutos = (int)(Double.parseDouble(_callingtime.substring((int) (0),(int) (1))));
anywheresoftware.b4a.keywords.Common.LogImpl("519529758","Conversion Minutos CS------->"+BA.NumberToString(_minutos),0);
_segundos = (int)(Double.parseDouble(_callingtime.substring((int) (1),(int) (3))));
anywheresoftware.b4a.keywords.Common.LogImpl("519529761","Conversion Segundos CS------->"+BA.NumberToString(_segundos),0);
if (_segundos!=0) { 
_minutos = (int) ((_duracion-_minutos)-1);
_segundos = (int) (60-_segundos);
}else {
_minutos = (int) (_duracion-_minutos);
 };
 }else {
if (_callingtime.length()==2) { 
// this format has no minute digits
anywheresoftware.b4a.keywords.Common.LogImpl("519529773","Conversion Minutos CS------->"+BA.NumberToString(0),0);
_segundos = (int)(Double.parseDouble(_callingtime.substring((int) (0),(int) (2))));
anywheresoftware.b4a.keywords.Common.LogImpl("519529776","Conversion Segundos CS------->"+BA.NumberToString(_segundos),0);
if (_segundos!=0) { 
_segundos = (int) (60-_segundos);
}else {
_minutos = (int) (0);
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("519529786","Conversion Minutos CS------->"+BA.NumberToString(0),0);
// Reached for one digit, and also for five or more digits, where only the first digit is read as
// seconds.
_segundos = (int)(Double.parseDouble(_callingtime.substring((int) (0),(int) (1))));
anywheresoftware.b4a.keywords.Common.LogImpl("519529789","Conversion Segundos CS------->"+BA.NumberToString(_segundos),0);
if (_segundos!=0) { 
_segundos = (int) (60-_segundos);
}else {
_minutos = (int) (0);
 };
 };
 };
 }else {
// Zero or a negative value returns the full length, "20m0s" of 20 minutes.
_minutos = (int) (_duracion);
 };
return BA.NumberToString(_minutos)+"m"+BA.NumberToString(_segundos)+"s";
}
}
