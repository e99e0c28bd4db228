package com.talrovio.simuladorexamenant;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Keeps the user's exam progress in the key-value store held by `starter`. A `b4xmainpage._test`
 * record of attempts, correct answers, lives and percentage is stored encrypted under "UserData".
 * The numeric counters "Archivo" and "Anuncios2Busq" and the list "DatosExamen" are stored
 * unencrypted. Every getter and updater reloads the record first, overwriting `_userdata`, so the
 * field only ever holds the last loaded copy. Updaters change it and write it back through
 * `_saveuserdata`. `_initialize` must run before any other call, because it sets up the `ba` that
 * the store calls run under.
 */
public class csdatosusuarios extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the name-to-method table is loaded by the first instance and reused by every
     * later one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds `ba` only once per instance, then raises `class_globals` on every call, which resets
     * `_userdata` and `_initialized`.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.talrovio.simuladorexamenant.csdatosusuarios");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", csdatosusuarios.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Cache of the encrypted user record; each load replaces it, so a change made here without
 * `_saveuserdata` is lost on the next load.
 */
public b4xmainpage._test _userdata = null;
public boolean _initialized = false;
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
 * Divides hits by twenty times the attempts, as a percentage truncated toward zero: 2 attempts and
 * 30 hits give 3000/40.0 = 75. A total of 0 divides by 0.0, which gives Integer.MAX_VALUE for
 * positive hits and 0 for zero hits.
 */
public int  _calcpercentage(int _total,int _acertadas) throws Exception{
return (int) (((double)(_acertadas*100))/((double)(_total*20)));
}
/**
 * Runs from `innerInitialize`, so every initialization starts from a fresh empty record that is
 * not yet marked initialized.
 */
public String  _class_globals() throws Exception{
_userdata = new b4xmainpage._test();
_initialized = false;
return "";
}
/**
 * With 9 attempts, 9/3.0 formats as "3", so the result is true; with 10 it formats as "3.333…", so
 * false. Zero attempts counts as a multiple.
 */
public boolean  _isintentosmultiplode3() throws Exception{
double _d = 0;
String _result = "";
boolean _isinteger = false;
_userdata = _loaduserdata();
_d = _userdata.NumIntentosTotal;
_result = BA.NumberToString(_d/3.0);
anywheresoftware.b4a.keywords.Common.LogImpl("510551305"," Result Division: "+_result,0);
// a whole quotient is formatted without a decimal point
_isinteger = !_result.contains(".");
anywheresoftware.b4a.keywords.Common.LogImpl("510551314","RESPUESTA Enviar Servidor= "+BA.ObjectToString(_isinteger),0);
return _isinteger;
}
/**
 * Writes the whole record back, replacing what is stored under "UserData"; the same key and
 * password must be used by `_loaduserdata`.
 */
public String  _saveuserdata(b4xmainpage._test _data) throws Exception{
starter._keyvaluestore._putencrypted("UserData",_data,"USERDATA_STORE_PASSWORD");
return "";
}
/**
 * Reads "Archivo" as a number and truncates it to int, then uses the same decimal-point test: 12
 * gives "2" and true, 13 gives false.
 */
public boolean  _isarchivoxmultiploif6() throws Exception{
double _d = 0;
_d = (int) (BA.ObjectToNumber(starter._keyvaluestore._get("Archivo")));
return !BA.NumberToString(_d/6.0).contains(".");
}
public boolean  _isanuncios2busqxmultiploif3() throws Exception{
double _d = 0;
_d = (int) (BA.ObjectToNumber(starter._keyvaluestore._get("Anuncios2Busq")));
return !BA.NumberToString(_d/3.0).contains(".");
}
public int  _getlives() throws Exception{
_userdata = _loaduserdata();
return _userdata.NumDeVidas;
}
/**
 * Returns a new list each call, so the caller can change it without touching the stored list.
 */
public anywheresoftware.b4a.objects.collections.List  _getexamdata() throws Exception{
anywheresoftware.b4a.objects.collections.List _mylist = null;
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist.Initialize();
// A stored "0" means no exam data yet; callers then get a one-element list holding 0 instead of an
// empty list.
if ("0".equals(BA.ObjectToString(starter._keyvaluestore._get("DatosExamen")))) {
_mylist.Add((Object)(0));
 }else {
_mylist.AddAll((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) starter._keyvaluestore._get("DatosExamen")));
 };
return _mylist;
}
/**
 * Counts one attempt, adds the given hits, spends one life and recomputes the percentage from the
 * new totals. All of it is saved in a single write.
 */
public String  _recordanswer(int _aciertos) throws Exception{
int _totalacertadas = 0;
int _totalintentos = 0;
int _vidas = 0;
_userdata = _loaduserdata();
// _aciertos is added as a count of hits, not as a flag.
_totalacertadas = (int) (_userdata.NumAciertosExamenTotal+_aciertos);
_totalintentos = (int) (_userdata.NumIntentosTotal+1);
_vidas = _userdata.NumDeVidas;
// Lives stop at zero here: with 0 lives the attempt is still recorded but lives stay 0.
if (_vidas>0) { 
_vidas = (int) (_vidas-1);
 }else {
 };
_userdata.NumAciertosExamenTotal = _totalacertadas;
_userdata.NumIntentosTotal = _totalintentos;
_userdata.NumDeVidas = _vidas;
_userdata.AvancePorcentage = _calcpercentage(_totalintentos,_totalacertadas);
_saveuserdata(_userdata);
return "";
}
public boolean  _isintentoseven() throws Exception{
double _d = 0;
_userdata = _loaduserdata();
_d = _userdata.NumIntentosTotal;
return !BA.NumberToString(_d/2.0).contains(".");
}
/**
 * `innerInitialize` raises `class_globals`, which sets `_initialized` to false, so the flag must
 * be set after it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_initialized = __c.True;
return "";
}
public b4xmainpage._test  _loaduserdata() throws Exception{
return (b4xmainpage._test)(starter._keyvaluestore._getencrypted("UserData","USERDATA_STORE_PASSWORD"));
}
public int  _gettotalattempts() throws Exception{
_userdata = _loaduserdata();
return _userdata.NumIntentosTotal;
}
public int  _getprogresspercentage() throws Exception{
_userdata = _loaduserdata();
return _userdata.AvancePorcentage;
}
public String  _addarchivo(int _cuantos) throws Exception{
int _archivos = 0;
_archivos = (int) (BA.ObjectToNumber(starter._keyvaluestore._get("Archivo")));
starter._keyvaluestore._put("Archivo",(Object)(_archivos+_cuantos));
return "";
}
public String  _addanuncios2busq(int _busquedas) throws Exception{
int _anuncios = 0;
_anuncios = (int) (BA.ObjectToNumber(starter._keyvaluestore._get("Anuncios2Busq")));
starter._keyvaluestore._put("Anuncios2Busq",(Object)(_anuncios+_busquedas));
return "";
}
/**
 * Subtracts without a floor, so lives can go below zero, unlike in `_recordanswer`.
 */
public String  _loselives(int _cuantos) throws Exception{
_userdata = _loaduserdata();
_userdata.NumDeVidas = (int) (_userdata.NumDeVidas-_cuantos);
_saveuserdata(_userdata);
return "";
}
public String  _addlives(int _cuantos) throws Exception{
_userdata = _loaduserdata();
_userdata.NumDeVidas = (int) (_userdata.NumDeVidas+_cuantos);
_saveuserdata(_userdata);
return "";
}
/**
 * Copies any existing list into a new one and appends the entry. When the stored value is the "0"
 * marker, the new list holds only this entry, which replaces the marker.
 */
public String  _addexamdata(b4xmainpage._datosexamen _arqueo) throws Exception{
anywheresoftware.b4a.objects.collections.List _mylist = null;
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist.Initialize();
if ("0".equals(BA.ObjectToString(starter._keyvaluestore._get("DatosExamen")))) {
_mylist.Add((Object)(_arqueo));
 }else {
_mylist.AddAll((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) starter._keyvaluestore._get("DatosExamen")));
_mylist.Add((Object)(_arqueo));
 };
// Stores the underlying java.util.List that `_getexamdata` later casts back when it wraps it.
starter._keyvaluestore._put("DatosExamen",_mylist.getObject());
return "";
}
/**
 * Overwrites both totals rather than adding to them, and leaves lives unchanged; 0 attempts hits
 * the zero case of `_calcpercentage`.
 */
public String  _settotals(int _intentos,int _aciertos) throws Exception{
_userdata = _loaduserdata();
_userdata.NumIntentosTotal = _intentos;
_userdata.NumAciertosExamenTotal = _aciertos;
_userdata.AvancePorcentage = _calcpercentage(_intentos,_aciertos);
_saveuserdata(_userdata);
return "";
}
/**
 * Records the sender, then reports every sub name as not found, so no sub is dispatched through
 * this path.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
