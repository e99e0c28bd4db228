/*
 * Runs named database commands on a remote server and turns their answers into status codes, lists
 * or strings for the app. Each public async method builds a command with _createcommand, sends it
 * through a fresh request manager from _newrequestmanager, waits for the HTTP job, waits again for
 * the decoded result when it needs rows, and completes with a value the caller awaits. Many
 * methods also read or write the starter's key-value store. The keys "PkRegId", "idd", "idpk",
 * "Sn", "pku", "Token" and "AppPais" decide which command is sent, and results are written back
 * under the same keys. _initialize must run first, because it creates the BA and the fields set in
 * _class_globals.
 */
package com.talrovio.simuladorexamenant;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Instances are B4A class objects. Work is dispatched through the ba created in innerInitialize,
 * and the nested ResumableSub types carry each async method's locals between its pauses.
 */
public class csapisresfull2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the reflected map of sub methods is loaded once for the class and then shared by
     * every instance that innerInitialize later builds.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA only when this instance has none, so a second call keeps the same ba. The
     * globals step below sits outside that check, so every call reruns _class_globals and resets
     * _appurl, _appdata and _userdata.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.talrovio.simuladorexamenant.csapisresfull2");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // Both branches end in _class_globals. In shell mode it is found and invoked through
        // reflection. Otherwise it is raised as the "class_globals" event through the ba built
        // above.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", csapisresfull2.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }

    }

    /**
     * Every getter rereads the decrypted record from the store through _getappdata and overwrites
     * _appdata first. Values therefore reflect the last _saveappdata call, not the empty record
     * made in _class_globals.
     */
    public int getEstado() throws Exception{
		_appdata = _getappdata();
		return _appdata.Estado;
	}
    public int getFechaLimite() throws Exception{
		_appdata = _getappdata();
		// FechaLimite is held as text. It is parsed as a double, truncated to long, then narrowed
		// to int. For example, "12.9" gives 12.9, then 12. A non-numeric string makes parseDouble
		// throw NumberFormatException.
		return (int) (long) Double.parseDouble(_appdata.FechaLimite);
	}
    public String getUrl() throws Exception{
		_appdata = _getappdata();
		return _appdata.Url;
	}
    public int getVersionCode() throws Exception{
		_appdata = _getappdata();
		return _appdata.VersionCode;
	}
    public int getUpdateEmer() throws Exception{
		_appdata = _getappdata();
		return _appdata.UpdateEmer;
	}

public Common __c = null;
/**
 * Base address given to every request manager. It is set once in _class_globals, so managers
 * created later all point to the same server.
 */
public String _appurl = "";
/**
 * Working copy of the app record. The getters and _getnextcontrolver replace it with the stored
 * copy on every call.
 */
public b4xmainpage._datapp _appdata = null;
/**
 * Created in _class_globals and initialized in _initialize. ResumableSub_GetDatosUserNube pushes
 * server totals into it.
 */
public csdatosusuarios _userdata = null;
public dateutils _dateutils = null;
public main _main = null;
public firebasemessaging _firebasemessaging = null;
public starter _starter = null;
public ccconfiguracion _configuration = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
  public String  _class_globals() throws Exception{
// Takes the JVM system property "rdc.url" when it is set, and a fixed default otherwise. Changing
// the property later has no effect until innerInitialize reruns this sub.
_appurl = System.getProperty("rdc.url", "http://203.0.113.10:17175/rdc");
// DateTime's format is process-wide in B4A, so this changes date parsing and formatting for every
// module, not only for this class.
DateTime.setDateFormat("yyyy-MM-dd");
// A fresh, empty record. It is replaced on the first getter call by whatever _getappdata decrypts
// from the store.
_appdata = new b4xmainpage._datapp();
_userdata = new csdatosusuarios();
return "";
}
  /**
   * Returns a new command on every call, so commands are never shared between requests. When _args
   * is null, the Parameters field keeps whatever Initialize gave it.
   */
  public main._dbcommand  _createcommand(String _cmdname,Object[] _args) throws Exception{
main._dbcommand _cmd = null;
_cmd = new main._dbcommand();
_cmd.Initialize();
_cmd.Name = _cmdname;
// Parameters are optional
if (_args!= null) { 
_cmd.Parameters = _args;};
return _cmd;
}
  /**
   * Each call gives a separate manager bound to this object and the current _appurl. Every async
   * method takes its own, so the "req_result" waits of two concurrent methods target different
   * senders.
   */
  public dbrequestmanager  _newrequestmanager() throws Exception{
dbrequestmanager _man = null;
_man = new dbrequestmanager();
_man._initialize(ba,this,_appurl);
return _man;
}
  /**
   * Stores the record encrypted under the key "appdata". The password literal must stay identical
   * to the one in _getappdata, or that method cannot read back what this writes. Always returns an
   * empty string.
   */
  public String  _saveappdata(b4xmainpage._datapp _data) throws Exception{
_starter._keyvaluestore._putencrypted("appdata",(Object)(_data),"APPDATA_STORE_PASSWORD");
return "";
}
  /**
   * Shared shape of every async entry point. It creates the resumable object, runs it at once up
   * to its first WaitFor, and returns a wrapper the caller can wait on through its "complete"
   * event. The final value is delivered later by ReturnFromResumableSub.
   */
  public Common.ResumableSubWrapper  _existdevice() throws Exception{
ResumableSub_ExistDevice rsub = new ResumableSub_ExistDevice(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Completes with 1 when the device is registered on the server, 0 when not, -1 on a request error.
public static class ResumableSub_ExistDevice extends BA.ResumableSub {
public ResumableSub_ExistDevice(com.talrovio.simuladorexamenant.csapisresfull2 parent) {
this.parent = parent;
}
com.talrovio.simuladorexamenant.csapisresfull2 parent;
String _eddatos = "";
String _toku = "";
byte _edres = 0;
com.talrovio.simuladorexamenant.dbrequestmanager _req = null;
com.talrovio.simuladorexamenant.main._dbcommand _cmd = null;
httpjob _j = null;
main._dbresult _res = null;
Object[] _row = null;
anywheresoftware.b4a.BA.IterableList group;
int index;
int groupLen;

/**
 * The body is a loop over the state field. Each case sets the next state and breaks back to the
 * switch. A case that calls WaitFor sets a resume state and returns, and B4A calls resume again
 * with the awaited value in result[0]. State -1 finishes with a null value if it is ever reached.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_eddatos = "";
_toku = "";
_edres = (byte) (0);
_req = parent._newrequestmanager();
if (true) break;

case 1:
this.state = 6;
// A nonzero stored "PkRegId" selects the query keyed by that id. Zero, or a value that converts to
// 0, selects the query keyed by "idpk" and "Sn".
if (0.0 != BA.ObjectToNumber(parent._starter._keyvaluestore._get("PkRegId"))) { 
this.state = 3;
}
else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_cmd = parent._createcommand("selectGeneral_GetExistDeviceWuser",new Object[]{(Object)(parent._starter._keyvaluestore._get("PkRegId"))});
 if (true) break;

case 5:
this.state = 6;
_cmd = parent._createcommand("selectGeneral_GetExistDevice",new Object[]{(Object)(parent._starter._keyvaluestore._get("idpk")),(Object)(parent._starter._keyvaluestore._get("Sn"))});
 if (true) break;

case 6:
this.state = 7;
// The job returned by _executequery is the sender whose "jobdone" event resumes this object at
// state 28. That state takes the finished httpjob from result[0].
parent.__c.WaitFor("jobdone", ba, this, (Object)(_req._executequery(_cmd,(int) (0),parent.__c.Null)));
this.state = 28;
return;
case 28:
this.state = 7;
_j = (httpjob) result[0];
if (true) break;

case 7:
this.state = 27;
if (_j._success) { 
this.state = 9;
}else {
this.state = 26;
}if (true) break;

case 9:
this.state = 10;
// Hands the finished job to the manager to decode. The decoded result then arrives through the
// manager's "req_result" event, resuming at state 29 with it in result[0].
_req._handlejobasync(_j,"req");
parent.__c.WaitFor("req_result", ba, this, (Object)(_req));
this.state = 29;
return;
case 29:
this.state = 10;
_res = (main._dbresult) result[0];
if (true) break;

// States 30, 12 and 31 form a for-each over the rows. Each row overwrites _eddatos and _toku, so
// only the last row counts. With three rows, the values from row three are the ones used.
case 10:
this.state = 13;
group = _res.Rows;
index = 0;
groupLen = group.getSize();
this.state = 30;
if (true) break;

case 12:
this.state = 31;
_eddatos = BA.ObjectToString(_row[(int) (0)]);
_toku = BA.ObjectToString(_row[(int) (1)]);
 if (true) break;

case 13:
this.state = 24;
// An empty _eddatos means the query returned no rows, or a first column that converts to an empty
// string, and the result is 0 with nothing stored.
if (_eddatos.length()>(int) (0)) { 
this.state = 15;
}else {
this.state = 23;
}if (true) break;

case 15:
this.state = 16;
_edres = (byte) (1);
if (true) break;

case 16:
this.state = 21;
// The id from the server goes under "PkRegId" when that key is already nonzero, and under "idd"
// otherwise, matching the query chosen at state 1. The token in column two is stored in both
// cases.
if (0.0 != BA.ObjectToNumber(parent._starter._keyvaluestore._get("PkRegId"))) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
parent._starter._keyvaluestore._put("PkRegId",(Object)(_eddatos));
 if (true) break;

case 20:
this.state = 21;
parent._starter._keyvaluestore._put("idd",(Object)(_eddatos));
 if (true) break;

case 21:
this.state = 24;
parent._starter._keyvaluestore._put("Token",(Object)(_toku));
 if (true) break;

case 23:
this.state = 24;
_edres = (byte) (0);
 if (true) break;

case 24:
this.state = 27;
 if (true) break;

case 26:
this.state = 27;
// A failed job leaves the stored keys untouched and completes with -1.
parent.__c.LogImpl("517367089","ERROR: "+_j._errormessage,0);
parent.__c.LogImpl("517367091","ERROR Revise conexion",Colors.Yellow);
_edres = (byte) (-1);
 if (true) break;

case 27:
this.state = -1;
// Both the success and the failure branches pass through here, so the job is released exactly once
// before completing.
_j._release();
parent.__c.ReturnFromResumableSub(this, _edres);
return;

case 30:
this.state = 13;
if (index < groupLen) {
this.state = 12;
_row = (Object[])(group.Get(index));}
if (true) break;

case 31:
this.state = 30;
index++;
if (true) break;
            }
        }
    }
}
public Common.ResumableSubWrapper  _existregistro() throws Exception{
ResumableSub_ExistRegistro rsub = new ResumableSub_ExistRegistro(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Completes with 1 when the server has a record for the stored "pku" and "idd", 0 when it has
 * none, and -1 on a request error. On success it copies the record's id and status into the store.
 */
public static class ResumableSub_ExistRegistro extends BA.ResumableSub {
public ResumableSub_ExistRegistro(com.talrovio.simuladorexamenant.csapisresfull2 parent) {
this.parent = parent;
}
com.talrovio.simuladorexamenant.csapisresfull2 parent;
String _eddatos = "";
byte _edres = 0;
com.talrovio.simuladorexamenant.dbrequestmanager _req = null;
com.talrovio.simuladorexamenant.main._dbcommand _cmd = null;
httpjob _j = null;
main._dbresult _res = null;
Object[] _row = null;
anywheresoftware.b4a.BA.IterableList group;
int index;
int groupLen;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_eddatos = "";
_edres = (byte) (0);
_req = parent._newrequestmanager();
// Both parameters come from the store. A missing "pku" or "idd" is sent as whatever _get returns
// for it.
_cmd = parent._createcommand("selectGeneral_GetExistRegistro",new Object[]{(Object)(parent._starter._keyvaluestore._get("pku")),(Object)(parent._starter._keyvaluestore._get("idd"))});
parent.__c.WaitFor("jobdone", ba, this, (Object)(_req._executequery(_cmd,(int) (0),parent.__c.Null)));
this.state = 16;
return;
case 16:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 15;
if (_j._success) { 
this.state = 3;
}else {
this.state = 14;
}if (true) break;

case 3:
this.state = 4;
_req._handlejobasync(_j,"req");
parent.__c.WaitFor("req_result", ba, this, (Object)(_req));
this.state = 17;
return;
case 17:
this.state = 4;
_res = (main._dbresult) result[0];
parent.__c.LogImpl("517956877",BA.ObjectToString(_res.Columns),0);
if (true) break;

case 4:
this.state = 7;
group = _res.Rows;
index = 0;
groupLen = group.getSize();
this.state = 18;
if (true) break;

case 6:
this.state = 19;
parent.__c.LogImpl("517956880",BA.ObjectToString(_row[(int) (0)]),0);
_eddatos = BA.ObjectToString(_row[(int) (0)]);
// Each row overwrites "PkRegId" with column one as text and "regEstado" with the raw column-two
// object, so the last row is what remains stored.
parent._starter._keyvaluestore._put("PkRegId",(Object)(_eddatos));
parent._starter._keyvaluestore._put("regEstado",_row[(int) (1)]);
 if (true) break;

case 7:
this.state = 12;
// _eddatos keeps the value of the last row. No rows leaves it as "", which gives 0 and no store
// writes.
if (_eddatos.length()>(int) (0)) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
_edres = (byte) (1);
parent.__c.LogImpl("517956892","Ya Existe Registro",0);
 if (true) break;

case 11:
this.state = 12;
_edres = (byte) (0);
parent.__c.LogImpl("517956895","Registro no existe",0);
 if (true) break;

case 12:
this.state = 15;
 if (true) break;

case 14:
this.state = 15;
parent.__c.LogImpl("517956900","ERROR: "+_j._errormessage,0);
_edres = (byte) (-1);
 if (true) break;

case 15:
this.state = -1;
_j._release();
parent.__c.ReturnFromResumableSub(this, _edres);
return;

case 18:
this.state = 7;
if (index < groupLen) {
this.state = 6;
_row = (Object[])(group.Get(index));}
if (true) break;

case 19:
this.state = 18;
index++;
if (true) break;
            }
        }
    }
}
public Common.ResumableSubWrapper  _getciuid(int _cid) throws Exception{
ResumableSub_GetCiuID rsub = new ResumableSub_GetCiuID(this,_cid);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Completes with a List holding column two of every row, in row order. A failed request only logs,
 * so the caller receives an empty list, the same as for no rows.
 */
public static class ResumableSub_GetCiuID extends BA.ResumableSub {
public ResumableSub_GetCiuID(com.talrovio.simuladorexamenant.csapisresfull2 parent,int _cid) {
this.parent = parent;
this._cid = _cid;
}
com.talrovio.simuladorexamenant.csapisresfull2 parent;
int _cid;
anywheresoftware.b4a.objects.collections.List _cdatoslist = null;
String[] _cdatos = null;
com.talrovio.simuladorexamenant.dbrequestmanager _req = null;
com.talrovio.simuladorexamenant.main._dbcommand _cmd = null;
httpjob _j = null;
main._dbresult _res = null;
Object[] _row = null;
anywheresoftware.b4a.BA.IterableList group;
int index;
int groupLen;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_cdatoslist = new anywheresoftware.b4a.objects.collections.List();
_cdatoslist.Initialize();
_cdatos = new String[(int) (0)];
Arrays.fill(_cdatos,"");
_req = parent._newrequestmanager();
// The city id is the only parameter. It is boxed as an Integer.
_cmd = parent._createcommand("selectGeneral_GetCiuId",new Object[]{(Object)(_cid)});
parent.__c.WaitFor("jobdone", ba, this, (Object)(_req._executequery(_cmd,(int) (0),parent.__c.Null)));
this.state = 11;
return;
case 11:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 10;
if (_j._success) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
_req._handlejobasync(_j,"req");
parent.__c.WaitFor("req_result", ba, this, (Object)(_req));
this.state = 12;
return;
case 12:
this.state = 4;
_res = (main._dbresult) result[0];
if (true) break;

case 4:
this.state = 7;
group = _res.Rows;
index = 0;
groupLen = group.getSize();
this.state = 13;
if (true) break;

case 6:
this.state = 14;
// Adds the raw column value without converting it to a string, so list elements keep the type the
// decoded result gave them.
_cdatoslist.Add(_row[(int) (1)]);
 if (true) break;

case 7:
this.state = 10;
 if (true) break;

case 9:
this.state = 10;
parent.__c.LogImpl("517104922","ERROR: "+_j._errormessage,0);
 if (true) break;

case 10:
this.state = -1;
_j._release();
parent.__c.ReturnFromResumableSub(this, _cdatoslist);
return;

case 13:
this.state = 7;
if (index < groupLen) {
this.state = 6;
_row = (Object[])(group.Get(index));}
if (true) break;

case 14:
this.state = 13;
index++;
if (true) break;
}
}

}
}
/**
 * Order matters. innerInitialize runs _class_globals, which creates _userdata, and only then can
 * _userdata be initialized with this object's ba.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_userdata._initialize(ba);
return "";
}
public Common.ResumableSubWrapper  _insertenviarservidor(int _iesprac,int _iespuntost) throws Exception{
ResumableSub_InsertEnviarServidor rsub = new ResumableSub_InsertEnviarServidor(this,_iesprac,_iespuntost);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Adds the given attempts and points to the totals stored on the server.
public static class ResumableSub_InsertEnviarServidor extends BA.ResumableSub {
public ResumableSub_InsertEnviarServidor(com.talrovio.simuladorexamenant.csapisresfull2 parent,int _iesprac,int _iespuntost) {
this.parent = parent;
this._iesprac = _iesprac;
this._iespuntost = _iespuntost;
}
com.talrovio.simuladorexamenant.csapisresfull2 parent;
int _iesprac;
int _iespuntost;
String[] _resulties = null;
byte _vesdato = 0;
com.talrovio.simuladorexamenant.main._dbcommand _cmd = null;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
// Reuses ResumableSub_GetDatosDeviceNube to read the server's current attempt and point totals
// before adding to them.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._getdatosdevicenube()));
this.state = 19;
return;
case 19:
this.state = 1;
_resulties = (String[]) result[0];
if (true) break;

case 1:
this.state = 18;
// Only a two-element array holds totals. The error marker {"-1"} and the empty array for no rows
// both skip the update and complete with -1.
if (_resulties.length>1) { 
this.state = 3;
}else {
this.state = 17;
}if (true) break;

case 3:
this.state = 4;
_vesdato = (byte) (0);
if (true) break;

case 4:
this.state = 9;
if (0.0 != BA.ObjectToNumber(parent._starter._keyvaluestore._get("PkRegId"))) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent.__c.LogImpl("517760262","env ser Registro: "+BA.NumberToString(((double)(Double.parseDouble(_resulties[(int) (0)])))+_iesprac)+" puntos: "+BA.NumberToString(((double)(Double.parseDouble(_resulties[(int) (1)])))+_iespuntost),0);
// Sends the server values plus the given amounts, as doubles. For example, a server row of "12"
// and "340" with _iesprac 3 and _iespuntost 45 sends 15.0 and 385.0. A non-numeric server value
// makes parseDouble throw.
_cmd = parent._createcommand("UpdateGeneral_IntentoAvanceWuser",new Object[]{(Object)(((double)(Double.parseDouble(_resulties[(int) (0)])))+_iesprac),(Object)(((double)(Double.parseDouble(_resulties[(int) (1)])))+_iespuntost),(Object)(parent._starter._keyvaluestore._get("PkRegId"))});
 if (true) break;

case 8:
this.state = 9;
_cmd = parent._createcommand("UpdateGeneral_IntentoAvance",new Object[]{(Object)(((double)(Double.parseDouble(_resulties[(int) (0)])))+_iesprac),(Object)(((double)(Double.parseDouble(_resulties[(int) (1)])))+_iespuntost),(Object)(parent._starter._keyvaluestore._get("idd"))});
 if (true) break;

case 9:
this.state = 10;
// A single command sent as a one-element batch. The job returned here is also the sender awaited
// for "jobdone".
_j = parent._newrequestmanager()._executebatch(parent.__c.ArrayToList(new Object[]{_cmd}),parent.__c.Null);
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 20;
return;
case 20:
this.state = 10;
_j = (httpjob) result[0];
if (true) break;

case 10:
this.state = 15;
if (_j._success) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
_vesdato = (byte) (1);
 if (true) break;

case 14:
this.state = 15;
parent.__c.LogImpl("517760275","ERROR UPDATE: "+_j._errormessage,0);
_vesdato = (byte) (-1);
 if (true) break;

case 15:
this.state = 18;
// Released only on the path that sent a request. State 17 never created a job, so it goes straight
// to completion.
_j._release();
 if (true) break;

case 17:
this.state = 18;
parent.__c.LogImpl("517760281","No se envio al Servidor",0);
_vesdato = (byte) (-1);
 if (true) break;

case 18:
this.state = -1;
parent.__c.ReturnFromResumableSub(this, _vesdato);
return;

            }
        }
    }
}
public Common.ResumableSubWrapper  _insertnewdevice() throws Exception{
ResumableSub_insertNewDevice rsub = new ResumableSub_insertNewDevice(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Completes with 1 after a successful insert, with -1 when the insert fails, and with 0 when
 * ResumableSub_ExistDevice returned 1 or -1, so no insert was tried.
 */
public static class ResumableSub_insertNewDevice extends BA.ResumableSub {
public ResumableSub_insertNewDevice(com.talrovio.simuladorexamenant.csapisresfull2 parent) {
this.parent = parent;
}
com.talrovio.simuladorexamenant.csapisresfull2 parent;
byte _inddato = 0;
byte _resulted = 0;
com.talrovio.simuladorexamenant.main._dbcommand _cmd = null;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_inddato = (byte) (0);
parent.__c.WaitFor("complete", ba, this, (Object)(parent._existdevice()));
this.state = 11;
return;
case 11:
this.state = 1;
// ResumableSub_ExistDevice completes with a byte, which arrives boxed, so it is unboxed through
// Byte.
_resulted = (Byte) result[0];
if (true) break;

case 1:
this.state = 10;
// Only registers the device when the server does not know it yet
if (_resulted==0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Registers the device by the stored "idpk" and "Sn", the same pair that ResumableSub_ExistDevice
// queries by when "PkRegId" is zero.
_cmd = parent._createcommand("insertGeneral_SetNewDevice",new Object[]{(Object)(parent._starter._keyvaluestore._get("idpk")),(Object)(parent._starter._keyvaluestore._get("Sn"))});
_j = parent._newrequestmanager()._executebatch(parent.__c.ArrayToList(new Object[]{_cmd}),parent.__c.Null);
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 12;
return;
case 12:
this.state = 4;
_j = (httpjob) result[0];
if (true) break;

case 4:
this.state = 9;
if (_j._success) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_inddato = (byte) (1);
// Running the existence check again makes the server's new id and token go into the store. Its
// result lands in _resulted, but the completion value stays 1.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._existdevice()));
this.state = 13;
return;
case 13:
this.state = 9;
_resulted = (Byte) result[0];
 if (true) break;

case 8:
this.state = 9;
parent.__c.LogImpl("517432590","ERROR: "+_j._errormessage,0);
_inddato = (byte) (-1);
 if (true) break;

case 9:
this.state = 10;
// Reached by the success and failure branches of the insert. When the device already existed,
// state 1 jumps to 10 and no job is released.
_j._release();
 if (true) break;

case 10:
this.state = -1;
parent.__c.ReturnFromResumableSub(this, _inddato);
return;

            }
        }
    }
}
public Common.ResumableSubWrapper  _insertnewfbmtoken() throws Exception{
ResumableSub_insertNewFbmToken rsub = new ResumableSub_insertNewFbmToken(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Completes with 1 when the new token was stored, 2 when the token did not change, -1 on a request error.
public static class ResumableSub_insertNewFbmToken extends BA.ResumableSub {
public ResumableSub_insertNewFbmToken(com.talrovio.simuladorexamenant.csapisresfull2 parent) {
this.parent = parent;
}
com.talrovio.simuladorexamenant.csapisresfull2 parent;
byte _inddato = 0;
byte _resulted = 0;
com.talrovio.simuladorexamenant.main._dbcommand _cmd = null;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_inddato = (byte) (0);
if (true) break;

case 1:
this.state = 22;
// No request is made when the stored "Token" equals "TokenNuev". For example, both holding the
// same string completes with 2. equals is called on the stored "Token" object itself.
if ((parent._starter._keyvaluestore._get("Token")).equals(parent._starter._keyvaluestore._get("TokenNuev")) == false) { 
this.state = 3;
}else {
this.state = 21;
}if (true) break;

case 3:
this.state = 4;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._existdevice()));
this.state = 23;
return;
case 23:
this.state = 4;
_resulted = (Byte) result[0];
if (true) break;

case 4:
this.state = 19;
// Only a known device gets its token updated. A check result of 0 or -1 skips to state 19 and
// completes with 0.
if (_resulted==1) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
// The same key choice as the existence check. A nonzero "PkRegId" identifies the row by itself,
// and otherwise "idpk" with "Sn" does.
if (0.0 != BA.ObjectToNumber(parent._starter._keyvaluestore._get("PkRegId"))) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
_cmd = parent._createcommand("updateGeneral_SetNewTokenDeviceWuser",new Object[]{(Object)(parent._starter._keyvaluestore._get("TokenNuev")),(Object)(parent._starter._keyvaluestore._get("PkRegId"))});
 if (true) break;

case 11:
this.state = 12;
_cmd = parent._createcommand("updateGeneral_SetNewTokenDevice",new Object[]{(Object)(parent._starter._keyvaluestore._get("TokenNuev")),(Object)(parent._starter._keyvaluestore._get("idpk")),(Object)(parent._starter._keyvaluestore._get("Sn"))});
 if (true) break;

case 12:
this.state = 13;
_j = parent._newrequestmanager()._executebatch(parent.__c.ArrayToList(new Object[]{_cmd}),parent.__c.Null);
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 24;
return;
case 24:
this.state = 13;
_j = (httpjob) result[0];
if (true) break;

case 13:
this.state = 18;
if (_j._success) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
_inddato = (byte) (1);
// Rechecks the device after the update so ResumableSub_ExistDevice stores the server's current
// token under "Token". The next run then compares against it.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._existdevice()));
this.state = 25;
return;
case 25:
this.state = 18;
_resulted = (Byte) result[0];
 if (true) break;

case 17:
this.state = 18;
parent.__c.LogImpl("517498133","ERROR: "+_j._errormessage,0);
_inddato = (byte) (-1);
 if (true) break;

case 18:
this.state = 19;
_j._release();
 if (true) break;

case 19:
this.state = 22;
 if (true) break;

case 21:
this.state = 22;
_inddato = (byte) (2);
 if (true) break;

case 22:
this.state = -1;
parent.__c.ReturnFromResumableSub(this, _inddato);
return;

            }
        }
    }
}
public Common.ResumableSubWrapper  _insertnewregistro() throws Exception{
ResumableSub_InsertNewRegistro rsub = new ResumableSub_InsertNewRegistro(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Completes with 1 when the record insert succeeds and -1 when it fails. After a success it also
 * runs ResumableSub_ExistRegistro to fill "PkRegId" and "regEstado".
 */
public static class ResumableSub_InsertNewRegistro extends BA.ResumableSub {
public ResumableSub_InsertNewRegistro(com.talrovio.simuladorexamenant.csapisresfull2 parent) {
this.parent = parent;
}
com.talrovio.simuladorexamenant.csapisresfull2 parent;
byte _inr_dato = 0;
main._dbcommand _cmd = null;
httpjob _j = null;
byte _resulter = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_inr_dato = (byte) (0);
// The new record links the stored "pku" and "idd", the same pair ResumableSub_ExistRegistro looks
// up afterwards.
_cmd = parent._createcommand("insertGeneral_NewRegistro",new Object[]{(Object)(parent._starter._keyvaluestore._get("pku")),(Object)(parent._starter._keyvaluestore._get("idd"))});
_j = parent._newrequestmanager()._executebatch(parent.__c.ArrayToList(new Object[]{_cmd}),parent.__c.Null);
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent.__c.LogImpl("518022407","Inserted Registro Successfully!",0);
_inr_dato = (byte) (1);
// Reloads the stored registration data for the new record
parent.__c.WaitFor("complete", ba, this, (Object)(parent._existregistro()));
this.state = 8;
return;
case 8:
this.state = 6;
// The lookup's status is kept only in _resulter. The completion value is already fixed at 1.
_resulter = (Byte) result[0];
 if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("518022411","ERROR: "+_j._errormessage,0);
_inr_dato = (byte) (-1);
 if (true) break;

case 6:
this.state = -1;
_j._release();
parent.__c.ReturnFromResumableSub(this, _inr_dato);
return;

            }
        }
    }
}
public Common.ResumableSubWrapper  _insertnewuser(String _inucorreo,String _inuclave,String _inunombres,int _inuciudaid,String _inufnacimiento) throws Exception{
ResumableSub_InsertNewUser rsub = new ResumableSub_InsertNewUser(this,_inucorreo,_inuclave,_inunombres,_inuciudaid,_inufnacimiento);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Completes with 1 when the server accepts the insert and -1 otherwise. It stores nothing locally.
 */
public static class ResumableSub_InsertNewUser extends BA.ResumableSub {
public ResumableSub_InsertNewUser(com.talrovio.simuladorexamenant.csapisresfull2 parent,String _inucorreo,String _inuclave,String _inunombres,int _inuciudaid,String _inufnacimiento) {
this.parent = parent;
this._inucorreo = _inucorreo;
this._inuclave = _inuclave;
this._inunombres = _inunombres;
this._inuciudaid = _inuciudaid;
this._inufnacimiento = _inufnacimiento;
}
com.talrovio.simuladorexamenant.csapisresfull2 parent;
String _inucorreo;
String _inuclave;
String _inunombres;
int _inuciudaid;
String _inufnacimiento;
byte _udato = 0;
com.talrovio.simuladorexamenant.main._dbcommand _cmd = null;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_udato = (byte) (0);
// Parameter order differs from the method signature: names, email, password, birth date, then city
// id. The positions must match the server command.
_cmd = parent._createcommand("insertGeneral_NewUser",new Object[]{(Object)(_inunombres),(Object)(_inucorreo),(Object)(_inuclave),(Object)(_inufnacimiento),(Object)(_inuciudaid)});
_j = parent._newrequestmanager()._executebatch(parent.__c.ArrayToList(new Object[]{_cmd}),parent.__c.Null);
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent.__c.LogImpl("517694727","Inserted successfully!",0);
_udato = (byte) (1);
 if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("517694730","ERROR: "+_j._errormessage,0);
_udato = (byte) (-1);
 if (true) break;

case 6:
this.state = -1;
_j._release();
parent.__c.ReturnFromResumableSub(this, _udato);
return;

            }
        }
    }
}
public Common.ResumableSubWrapper  _llenarprov() throws Exception{
ResumableSub_LlenarProv rsub = new ResumableSub_LlenarProv(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Completes with whatever ResumableSub_GetProvID returns for the country stored under "AppPais".
 * That is a List of two-string arrays, or a list holding -1.
 */
public static class ResumableSub_LlenarProv extends BA.ResumableSub {
public ResumableSub_LlenarProv(com.talrovio.simuladorexamenant.csapisresfull2 parent) {
this.parent = parent;
}
com.talrovio.simuladorexamenant.csapisresfull2 parent;
anywheresoftware.b4a.objects.collections.List _resultpv = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
// "AppPais" is converted to a number and truncated to int, so a stored "2" or 2.0 both query
// country 2.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._getprovid((int) (BA.ObjectToNumber(parent._starter._keyvaluestore._get("AppPais"))))));
this.state = 1;
return;
case 1:
this.state = -1;
_resultpv = (anywheresoftware.b4a.objects.collections.List) result[0];
parent.__c.ReturnFromResumableSub(this, _resultpv);
return;

            }
        }
    }
}
public Common.ResumableSubWrapper  _llenarubicacion() throws Exception{
ResumableSub_LlenarUbicacion rsub = new ResumableSub_LlenarUbicacion(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Completes with the country value from ResumableSub_GetPaisID, or "-1" when that lookup failed.
 */
public static class ResumableSub_LlenarUbicacion extends BA.ResumableSub {
public ResumableSub_LlenarUbicacion(com.talrovio.simuladorexamenant.csapisresfull2 parent) {
this.parent = parent;
}
com.talrovio.simuladorexamenant.csapisresfull2 parent;
String _resultp = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._getpaisid((int) (BA.ObjectToNumber(parent._starter._keyvaluestore._get("AppPais"))))));
this.state = 7;
return;
case 7:
this.state = 1;
_resultp = (String) result[0];
parent.__c.LogImpl("517235971","Resultado: "+_resultp,0);
 if (true) break;

case 1:
this.state = 6;
// "-1" is the text ResumableSub_GetPaisID produces on a request error. Both branches return
// directly, so state 6 is not reached after either.
if (!_resultp.equals("-1")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent.__c.ReturnFromResumableSub(this, _resultp);
return;

case 5:
this.state = 6;
parent.__c.ReturnFromResumableSub(this, "-1");
return;

case 6:
this.state = -1;
if (true) break;

            }
        }
    }
}
public Common.ResumableSubWrapper  _updatedispest() throws Exception{
ResumableSub_updateDispEst rsub = new ResumableSub_updateDispEst(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Completes with 1 when the status-change command succeeds, and with -1 when it fails or when no
 * device totals came back.
 */
public static class ResumableSub_updateDispEst extends BA.ResumableSub {
public ResumableSub_updateDispEst(com.talrovio.simuladorexamenant.csapisresfull2 parent) {
this.parent = parent;
}
com.talrovio.simuladorexamenant.csapisresfull2 parent;
byte _vesdato = 0;
String[] _resulties = null;
com.talrovio.simuladorexamenant.main._dbcommand _cmd = null;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_vesdato = (byte) (0);
parent.__c.WaitFor("complete", ba, this, (Object)(parent._getdatosdevicenube()));
this.state = 13;
return;
case 13:
this.state = 1;
_resulties = (String[]) result[0];
if (true) break;

case 1:
this.state = 12;
// The length check uses the same reading as ResumableSub_InsertEnviarServidor. An empty array and
// {"-1"} both mean no usable device row.
if (_resulties.length>1) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
// Sends a fixed 0 with the stored "idd". Unlike the other device commands, it does not switch to
// "PkRegId".
_cmd = parent._createcommand("insertGeneral_ChangeEstDip",new Object[]{(Object)(0),(Object)(parent._starter._keyvaluestore._get("idd"))});
_j = parent._newrequestmanager()._executebatch(parent.__c.ArrayToList(new Object[]{_cmd}),parent.__c.Null);
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 14;
return;
case 14:
this.state = 4;
_j = (httpjob) result[0];
if (true) break;

case 4:
this.state = 9;
if (_j._success) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent.__c.LogImpl("518153481","UPDATE Estado  successfully!",0);
_vesdato = (byte) (1);
 if (true) break;

case 8:
this.state = 9;
parent.__c.LogImpl("518153484","ERROR UPDATE: "+_j._errormessage,0);
_vesdato = (byte) (-1);
 if (true) break;

case 9:
this.state = 12;
_j._release();
 if (true) break;

case 11:
this.state = 12;
parent.__c.LogImpl("518153490","No se envio al Servidor",0);
_vesdato = (byte) (-1);
 if (true) break;

case 12:
this.state = -1;
parent.__c.ReturnFromResumableSub(this, _vesdato);
return;

            }
        }
    }
}
public Common.ResumableSubWrapper  _getdatosdevicenube() throws Exception{
ResumableSub_GetDatosDeviceNube rsub = new ResumableSub_GetDatosDeviceNube(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Completes with the first two columns of the last row, or { "-1" } on a request error.
public static class ResumableSub_GetDatosDeviceNube extends BA.ResumableSub {
public ResumableSub_GetDatosDeviceNube(com.talrovio.simuladorexamenant.csapisresfull2 parent) {
this.parent = parent;
}
com.talrovio.simuladorexamenant.csapisresfull2 parent;
String[] _eudatosdevicen = null;
com.talrovio.simuladorexamenant.dbrequestmanager _req = null;
com.talrovio.simuladorexamenant.main._dbcommand _cmd = null;
httpjob _j = null;
main._dbresult _res = null;
Object[] _row = null;
anywheresoftware.b4a.BA.IterableList group;
int index;
int groupLen;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
// Starts as an empty array, so a successful query with no rows completes with length 0. That is
// distinct from the one-element error marker.
_eudatosdevicen = new String[(int) (0)];
Arrays.fill(_eudatosdevicen,"");
_req = parent._newrequestmanager();
if (true) break;

case 1:
this.state = 6;
// Query selection follows the same rule as ResumableSub_ExistDevice: a nonzero "PkRegId" or,
// failing that, "idd".
if (0.0 != BA.ObjectToNumber(parent._starter._keyvaluestore._get("PkRegId"))) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_cmd = parent._createcommand("selectGeneral_GetDatosDeviceNubeWuser",new Object[]{(Object)(parent._starter._keyvaluestore._get("PkRegId"))});
 if (true) break;

case 5:
this.state = 6;
_cmd = parent._createcommand("selectGeneral_GetDatosDeviceNube",new Object[]{(Object)(parent._starter._keyvaluestore._get("idd"))});
 if (true) break;

case 6:
this.state = 7;
parent.__c.WaitFor("jobdone", ba, this, (Object)(_req._executequery(_cmd,(int) (0),parent.__c.Null)));
this.state = 17;
return;
case 17:
this.state = 7;
_j = (httpjob) result[0];
if (true) break;

case 7:
this.state = 16;
if (_j._success) { 
this.state = 9;
}else {
this.state = 15;
}if (true) break;

case 9:
this.state = 10;
_req._handlejobasync(_j,"req");
parent.__c.WaitFor("req_result", ba, this, (Object)(_req));
this.state = 18;
return;
case 18:
this.state = 10;
_res = (main._dbresult) result[0];
if (true) break;

case 10:
this.state = 13;
group = _res.Rows;
index = 0;
groupLen = group.getSize();
this.state = 19;
if (true) break;

case 12:
this.state = 20;
// Each row replaces the array, so the result comes from the last row. Only columns one and two are
// read.
_eudatosdevicen = new String[]{BA.ObjectToString(_row[(int) (0)]),BA.ObjectToString(_row[(int) (1)])};
 if (true) break;

case 13:
this.state = 16;
 if (true) break;

case 15:
this.state = 16;
parent.__c.LogImpl("517825830","ERROR: "+_j._errormessage,0);
_eudatosdevicen = new String[]{BA.NumberToString(-1)};
 if (true) break;

case 16:
this.state = -1;
_j._release();
parent.__c.ReturnFromResumableSub(this, _eudatosdevicen);
return;

case 19:
this.state = 13;
if (index < groupLen) {
this.state = 12;
_row = (Object[])(group.Get(index));}
if (true) break;

case 20:
this.state = 19;
index++;
if (true) break;
}
}

}
}
public Common.ResumableSubWrapper  _getdatosusernube() throws Exception{
ResumableSub_GetDatosUserNube rsub = new ResumableSub_GetDatosUserNube(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Completes with 1 after storing the user's totals, token and status from the server, and with -1
 * on a request error. A successful query with no rows still completes with 1 and stores zero
 * totals and the token "0".
 */
public static class ResumableSub_GetDatosUserNube extends BA.ResumableSub {
public ResumableSub_GetDatosUserNube(com.talrovio.simuladorexamenant.csapisresfull2 parent) {
this.parent = parent;
}
com.talrovio.simuladorexamenant.csapisresfull2 parent;
byte _nures = 0;
String _tkenu = "";
int _sumdatosintentos = 0;
int _sumdatospuntost = 0;
int _estuser = 0;
com.talrovio.simuladorexamenant.dbrequestmanager _req = null;
com.talrovio.simuladorexamenant.main._dbcommand _cmd = null;
httpjob _j = null;
main._dbresult _res = null;
Object[] _row = null;
anywheresoftware.b4a.BA.IterableList group;
int index;
int groupLen;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_nures = (byte) (0);
_tkenu = BA.NumberToString(0);
_sumdatosintentos = (int) (0);
_sumdatospuntost = (int) (0);
_estuser = (int) (0);
_req = parent._newrequestmanager();
// Always keyed by the stored "PkRegId", with no fallback to "idd".
_cmd = parent._createcommand("selectGeneral_GetAvanceU",new Object[]{(Object)(parent._starter._keyvaluestore._get("PkRegId"))});
parent.__c.WaitFor("jobdone", ba, this, (Object)(_req._executequery(_cmd,(int) (0),parent.__c.Null)));
this.state = 11;
return;
case 11:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 10;
if (_j._success) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
_req._handlejobasync(_j,"req");
parent.__c.WaitFor("req_result", ba, this, (Object)(_req));
this.state = 12;
return;
case 12:
this.state = 4;
_res = (main._dbresult) result[0];
// Logs the whole table and its columns. This only affects the log, not the stored values.
_req._printtable(_res);
parent.__c.LogImpl("518087953",BA.ObjectToString(_res.Columns),0);
if (true) break;

case 4:
this.state = 7;
group = _res.Rows;
index = 0;
groupLen = group.getSize();
this.state = 13;
if (true) break;

case 6:
this.state = 14;
parent.__c.LogImpl("518087956","Intento "+BA.ObjectToString(_row[(int) (0)]),0);
parent.__c.LogImpl("518087957","Puntos "+BA.ObjectToString(_row[(int) (1)]),0);
// Token and status come from the last row, while columns two and three are summed over all rows.
// For example, rows (t1, 2, 30, 1) and (t2, 3, 40, 0) give token t2, 5 attempts, 70 points and
// status 0.
_tkenu = BA.ObjectToString(_row[(int) (0)]);
// The sum is formed as a double, then truncated to int, so a column value of 2.7 adds 2 when the
// running total is a whole number.
_sumdatosintentos = (int) (_sumdatosintentos+BA.ObjectToNumber(_row[(int) (1)]));
_sumdatospuntost = (int) (_sumdatospuntost+BA.ObjectToNumber(_row[(int) (2)]));
_estuser = (int) (BA.ObjectToNumber(_row[(int) (3)]));
 if (true) break;

case 7:
this.state = 10;
parent.__c.LogImpl("518087966","Num Intentos: "+BA.NumberToString(_sumdatosintentos)+" PuntosT :"+BA.NumberToString(_sumdatospuntost),0);
// Runs after the loop on every success, so zero rows still overwrites the totals with 0 and 0 and
// the token with "0".
parent._userdata._settotals(_sumdatosintentos,_sumdatospuntost);
parent._starter._keyvaluestore._put("Token",(Object)(_tkenu));
parent._starter._keyvaluestore._put("regEstado",(Object)(_estuser));
_nures = (byte) (1);
 if (true) break;

case 9:
this.state = 10;
parent.__c.LogImpl("518087979","ERROR: "+_j._errormessage,0);
_nures = (byte) (-1);
 if (true) break;

case 10:
this.state = -1;
_j._release();
parent.__c.ReturnFromResumableSub(this, _nures);
return;

case 13:
this.state = 7;
if (index < groupLen) {
this.state = 6;
_row = (Object[])(group.Get(index));}
if (true) break;

case 14:
this.state = 13;
index++;
if (true) break;
}
}

}
}
public Common.ResumableSubWrapper  _getdatapp() throws Exception{
ResumableSub_GetDatApp rsub = new ResumableSub_GetDatApp(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Completes with 1 after saving a new app record built from the server row for the stored "idpk",
 * and with -1 on a request error. Any successful request saves a record, whatever the row count.
 */
public static class ResumableSub_GetDatApp extends BA.ResumableSub {
public ResumableSub_GetDatApp(com.talrovio.simuladorexamenant.csapisresfull2 parent) {
this.parent = parent;
}
com.talrovio.simuladorexamenant.csapisresfull2 parent;
b4xmainpage._datapp _newappdata = null;
byte _resgad = 0;
com.talrovio.simuladorexamenant.dbrequestmanager _req = null;
com.talrovio.simuladorexamenant.main._dbcommand _cmd = null;
httpjob _j = null;
main._dbresult _res = null;
Object[] _row = null;
anywheresoftware.b4a.BA.IterableList group;
int index;
int groupLen;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_newappdata = new b4xmainpage._datapp();
_resgad = (byte) (0);
_req = parent._newrequestmanager();
_cmd = parent._createcommand("selectGeneral_GetDatApp",new Object[]{(Object)(parent._starter._keyvaluestore._get("idpk"))});
parent.__c.WaitFor("jobdone", ba, this, (Object)(_req._executequery(_cmd,(int) (0),parent.__c.Null)));
this.state = 11;
return;
case 11:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 10;
if (_j._success) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
_req._handlejobasync(_j,"req");
parent.__c.WaitFor("req_result", ba, this, (Object)(_req));
this.state = 12;
return;
case 12:
this.state = 4;
_res = (main._dbresult) result[0];
parent.__c.LogImpl("516515087",BA.ObjectToString(_res.Columns),0);
if (true) break;

case 4:
this.state = 7;
group = _res.Rows;
index = 0;
groupLen = group.getSize();
this.state = 13;
if (true) break;

case 6:
this.state = 14;
// Reinitializes the same object for each row, so several rows leave only the last row's values in
// it.
_newappdata.Initialize();
_newappdata.Name = BA.ObjectToString(_row[(int) (0)]);
_newappdata.VersionCode = (int) (BA.ObjectToNumber(_row[(int) (1)]));
_newappdata.VersionName = BA.ObjectToString(_row[(int) (2)]);
_newappdata.FechaLimite = BA.ObjectToString(_row[(int) (3)]);
// UpdateEmer and Estado are narrowed to byte, while VersionCode is kept as an int.
_newappdata.UpdateEmer = (byte) (BA.ObjectToNumber(_row[(int) (4)]));
_newappdata.Url = BA.ObjectToString(_row[(int) (5)]);
_newappdata.Estado = (byte) (BA.ObjectToNumber(_row[(int) (6)]));
// Reads the saved record and adds one. For example, a stored ControlVer of 4 saves 5. Every row in
// one run sees the same stored record, since saving happens only after the loop.
_newappdata.ControlVer = (int) (parent._getnextcontrolver());
 if (true) break;

case 7:
this.state = 10;
parent.__c.LogImpl("516515101","Datos Obtenidos app: "+BA.ObjectToString(_newappdata),0);
// Replaces the encrypted "appdata" record, so the getters return these server values from now on.
parent._saveappdata(_newappdata);
_resgad = (byte) (1);
 if (true) break;

case 9:
this.state = 10;
parent.__c.LogImpl("516515105","ERROR: "+_j._errormessage,0);
_resgad = (byte) (-1);
 if (true) break;

case 10:
this.state = -1;
_j._release();
parent.__c.ReturnFromResumableSub(this, _resgad);
return;

case 13:
this.state = 7;
if (index < groupLen) {
this.state = 6;
_row = (Object[])(group.Get(index));}
if (true) break;

case 14:
this.state = 13;
index++;
if (true) break;
}
}

}
}
public Common.ResumableSubWrapper  _getexituserid(String _eucorr) throws Exception{
ResumableSub_GetExitUserID rsub = new ResumableSub_GetExitUserID(this,_eucorr);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Completes with 1 when the server returned a row for the given value, 0 when not, -1 on a request error.
public static class ResumableSub_GetExitUserID extends BA.ResumableSub {
public ResumableSub_GetExitUserID(com.talrovio.simuladorexamenant.csapisresfull2 parent,String _eucorr) {
this.parent = parent;
this._eucorr = _eucorr;
}
com.talrovio.simuladorexamenant.csapisresfull2 parent;
String _eucorr;
String[] _eudatos = null;
byte _eures = 0;
com.talrovio.simuladorexamenant.dbrequestmanager _req = null;
com.talrovio.simuladorexamenant.main._dbcommand _cmd = null;
httpjob _j = null;
main._dbresult _res = null;
Object[] _row = null;
anywheresoftware.b4a.BA.IterableList group;
int index;
int groupLen;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_eudatos = new String[(int) (0)];
Arrays.fill(_eudatos,"");
_eures = (byte) (0);
_req = parent._newrequestmanager();
// The argument is the command's only parameter, and the result depends only on whether rows come
// back.
_cmd = parent._createcommand("selectGeneral_GetExitUserId",new Object[]{(Object)(_eucorr)});
parent.__c.WaitFor("jobdone", ba, this, (Object)(_req._executequery(_cmd,(int) (0),parent.__c.Null)));
this.state = 16;
return;
case 16:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 15;
if (_j._success) { 
this.state = 3;
}else {
this.state = 14;
}if (true) break;

case 3:
this.state = 4;
_req._handlejobasync(_j,"req");
parent.__c.WaitFor("req_result", ba, this, (Object)(_req));
this.state = 17;
return;
case 17:
this.state = 4;
_res = (main._dbresult) result[0];
if (true) break;

case 4:
this.state = 7;
group = _res.Rows;
index = 0;
groupLen = group.getSize();
this.state = 18;
if (true) break;

case 6:
this.state = 19;
_eudatos = new String[]{BA.ObjectToString(_row[(int) (0)])};
 if (true) break;

case 7:
this.state = 12;
// _eudatos starts empty and gets one element per row, so its length alone tells whether any row
// came back.
if (_eudatos.length>0) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
_eures = (byte) (1);
 if (true) break;

case 11:
this.state = 12;
_eures = (byte) (0);
 if (true) break;

case 12:
this.state = 15;
 if (true) break;

case 14:
this.state = 15;
parent.__c.LogImpl("517563678","ERROR: "+_j._errormessage,0);
_eures = (byte) (-1);
 if (true) break;

case 15:
this.state = -1;
_j._release();
parent.__c.ReturnFromResumableSub(this, _eures);
return;

case 18:
this.state = 7;
if (index < groupLen) {
this.state = 6;
_row = (Object[])(group.Get(index));}
if (true) break;

case 19:
this.state = 18;
index++;
if (true) break;
}
}

}
}
public Common.ResumableSubWrapper  _getidciu(String _ciunombre) throws Exception{
ResumableSub_GetIdCiu rsub = new ResumableSub_GetIdCiu(this,_ciunombre);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Completes with column one of the last row as an int, with 0 when no row came back, and with -1
 * on a request error.
 */
public static class ResumableSub_GetIdCiu extends BA.ResumableSub {
public ResumableSub_GetIdCiu(com.talrovio.simuladorexamenant.csapisresfull2 parent,String _ciunombre) {
this.parent = parent;
this._ciunombre = _ciunombre;
}
com.talrovio.simuladorexamenant.csapisresfull2 parent;
String _ciunombre;
int _vdatos = 0;
com.talrovio.simuladorexamenant.dbrequestmanager _req = null;
com.talrovio.simuladorexamenant.main._dbcommand _cmd = null;
httpjob _j = null;
main._dbresult _res = null;
Object[] _row = null;
anywheresoftware.b4a.BA.IterableList group;
int index;
int groupLen;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_vdatos = (int) (0);
_req = parent._newrequestmanager();
_cmd = parent._createcommand("selectGeneral_GetIdCiu",new Object[]{(Object)(_ciunombre)});
parent.__c.WaitFor("jobdone", ba, this, (Object)(_req._executequery(_cmd,(int) (0),parent.__c.Null)));
this.state = 11;
return;
case 11:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 10;
if (_j._success) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
_req._handlejobasync(_j,"req");
parent.__c.WaitFor("req_result", ba, this, (Object)(_req));
this.state = 12;
return;
case 12:
this.state = 4;
_res = (main._dbresult) result[0];
if (true) break;

case 4:
this.state = 7;
group = _res.Rows;
index = 0;
groupLen = group.getSize();
this.state = 13;
if (true) break;

case 6:
this.state = 14;
// Converted to a number and truncated. A non-numeric value fails inside ObjectToNumber.
_vdatos = (int) (BA.ObjectToNumber(_row[(int) (0)]));
 if (true) break;

case 7:
this.state = 10;
 if (true) break;

case 9:
this.state = 10;
parent.__c.LogImpl("517170456","ERROR: "+_j._errormessage,0);
_vdatos = (int) (-1);
 if (true) break;

case 10:
this.state = -1;
_j._release();
parent.__c.ReturnFromResumableSub(this, _vdatos);
return;

case 13:
this.state = 7;
if (index < groupLen) {
this.state = 6;
_row = (Object[])(group.Get(index));}
if (true) break;

case 14:
this.state = 13;
index++;
if (true) break;
}
}

}
}
public Common.ResumableSubWrapper  _getlogin(String _gucorreo,String _gupass) throws Exception{
ResumableSub_GetLogin rsub = new ResumableSub_GetLogin(this,_gucorreo,_gupass);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// The server compares the password and answers 1 or 0 in the third column, so no stored password reaches
// the device. Completes with 1 when it matches and the status column is 1, 2 when the status is 1 but the
// password differs, 0 otherwise, -2 when no row was returned and -1 on a request error.
public static class ResumableSub_GetLogin extends BA.ResumableSub {
public ResumableSub_GetLogin(com.talrovio.simuladorexamenant.csapisresfull2 parent,String _gucorreo,String _gupass) {
this.parent = parent;
this._gucorreo = _gucorreo;
this._gupass = _gupass;
}
com.talrovio.simuladorexamenant.csapisresfull2 parent;
String _gucorreo;
String _gupass;
byte _glresdatos = 0;
String[] _gldatos = null;
com.talrovio.simuladorexamenant.dbrequestmanager _req = null;
com.talrovio.simuladorexamenant.main._dbcommand _cmd = null;
httpjob _j = null;
main._dbresult _res = null;
Object[] _row = null;
anywheresoftware.b4a.BA.IterableList group;
int index;
int groupLen;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_glresdatos = (byte) (0);
_gldatos = new String[(int) (0)];
Arrays.fill(_gldatos,"");
_req = parent._newrequestmanager();
// The password goes first and the email second, matching the parameter positions of the server
// command.
_cmd = parent._createcommand("selectGeneral_GetLogin",new Object[]{(Object)(_gupass),(Object)(_gucorreo)});
parent.__c.WaitFor("jobdone", ba, this, (Object)(_req._executequery(_cmd,(int) (0),parent.__c.Null)));
this.state = 33;
return;
case 33:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 32;
if (_j._success) { 
this.state = 3;
}else {
this.state = 31;
}if (true) break;

case 3:
this.state = 4;
_req._handlejobasync(_j,"req");
parent.__c.WaitFor("req_result", ba, this, (Object)(_req));
this.state = 34;
return;
case 34:
this.state = 4;
_res = (main._dbresult) result[0];
if (true) break;

case 4:
this.state = 7;
group = _res.Rows;
index = 0;
groupLen = group.getSize();
this.state = 35;
if (true) break;

case 6:
this.state = 36;
// Four columns are kept as strings. Each row replaces the array, so the last row decides the
// result.
_gldatos = new String[]{BA.ObjectToString(_row[(int) (0)]),BA.ObjectToString(_row[(int) (1)]),BA.ObjectToString(_row[(int) (2)]),BA.ObjectToString(_row[(int) (3)])};
 if (true) break;

case 7:
this.state = 8;
parent.__c.LogImpl("517629204","Nuemro Datos: "+BA.NumberToString(_gldatos.length),0);
 if (true) break;

case 8:
this.state = 29;
if (_gldatos.length>0) { 
this.state = 10;
}else {
this.state = 28;
}if (true) break;

case 10:
this.state = 11;
 if (true) break;

case 11:
this.state = 26;
// Column three is the match flag and column four the status. For example, "1" and "1" gives 1 and
// stores the login data. "0" and "1" gives 2. A status of "0" gives 0, and any other status, such
// as "2", also leaves the initial 0.
if (1.0 == Double.parseDouble(_gldatos[(int) (2)]) && 1.0 == Double.parseDouble(_gldatos[(int) (3)])) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
this.state = 26;
_glresdatos = (byte) (1);
parent._starter._keyvaluestore._put("Usuario",(Object)(_gucorreo));
parent._starter._keyvaluestore._put("UserName",(Object)(_gldatos[(int) (1)]));
// "pku" gets the raw column-one object of the last row, while "UserName" gets column two as text.
parent._starter._keyvaluestore._put("pku",_row[(int) (0)]);
 if (true) break;

case 15:
this.state = 16;
 if (true) break;

case 16:
this.state = 25;
if (1.0 == Double.parseDouble(_gldatos[(int) (3)]) && 1.0 != Double.parseDouble(_gldatos[(int) (2)])) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 25;
_glresdatos = (byte) (2);
 if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 24;
if (0.0 == Double.parseDouble(_gldatos[(int) (3)])) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
_glresdatos = (byte) (0);
 if (true) break;

case 24:
this.state = 25;
 if (true) break;

case 25:
this.state = 26;
 if (true) break;

case 26:
this.state = 29;
 if (true) break;

case 28:
this.state = 29;
// The query ran but matched no row. Callers can tell this apart from a bad password, which gives 0
// or 2.
_glresdatos = (byte) (-2);
 if (true) break;

case 29:
this.state = 32;
 if (true) break;

case 31:
this.state = 32;
parent.__c.LogImpl("517629229","ERROR: "+_j._errormessage,0);
_glresdatos = (byte) (-1);
 if (true) break;

case 32:
this.state = -1;
_j._release();
parent.__c.ReturnFromResumableSub(this, _glresdatos);
return;

case 35:
this.state = 7;
if (index < groupLen) {
this.state = 6;
_row = (Object[])(group.Get(index));}
if (true) break;

case 36:
this.state = 35;
index++;
if (true) break;
}
}

}
}
public Common.ResumableSubWrapper  _getpaisid(int _psid) throws Exception{
ResumableSub_GetPaisID rsub = new ResumableSub_GetPaisID(this,_psid);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Completes with column one of the last row as text, with "" when no row came back, and with "-1"
 * on a request error.
 */
public static class ResumableSub_GetPaisID extends BA.ResumableSub {
public ResumableSub_GetPaisID(com.talrovio.simuladorexamenant.csapisresfull2 parent,int _psid) {
this.parent = parent;
this._psid = _psid;
}
com.talrovio.simuladorexamenant.csapisresfull2 parent;
int _psid;
String _vdatos = "";
com.talrovio.simuladorexamenant.dbrequestmanager _req = null;
com.talrovio.simuladorexamenant.main._dbcommand _cmd = null;
httpjob _j = null;
main._dbresult _res = null;
Object[] _row = null;
anywheresoftware.b4a.BA.IterableList group;
int index;
int groupLen;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_vdatos = "";
_req = parent._newrequestmanager();
_cmd = parent._createcommand("selectGeneral_GetPaisId",new Object[]{(Object)(_psid)});
parent.__c.WaitFor("jobdone", ba, this, (Object)(_req._executequery(_cmd,(int) (0),parent.__c.Null)));
this.state = 11;
return;
case 11:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 10;
if (_j._success) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
_req._handlejobasync(_j,"req");
parent.__c.WaitFor("req_result", ba, this, (Object)(_req));
this.state = 12;
return;
case 12:
this.state = 4;
_res = (main._dbresult) result[0];
if (true) break;

case 4:
this.state = 7;
group = _res.Rows;
index = 0;
groupLen = group.getSize();
this.state = 13;
if (true) break;

case 6:
this.state = 14;
_vdatos = BA.ObjectToString(_row[(int) (0)]);
 if (true) break;

case 7:
this.state = 10;
 if (true) break;

case 9:
this.state = 10;
parent.__c.LogImpl("516973848","ERROR: "+_j._errormessage,0);
// Produces the same "-1" text that ResumableSub_LlenarUbicacion checks for.
_vdatos = BA.NumberToString(-1);
 if (true) break;

case 10:
this.state = -1;
_j._release();
parent.__c.ReturnFromResumableSub(this, _vdatos);
return;

case 13:
this.state = 7;
if (index < groupLen) {
this.state = 6;
_row = (Object[])(group.Get(index));}
if (true) break;

case 14:
this.state = 13;
index++;
if (true) break;
}
}

}
}
public Common.ResumableSubWrapper  _getprovid(int _pid) throws Exception{
ResumableSub_GetProvID rsub = new ResumableSub_GetProvID(this,_pid);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Completes with a List holding one two-string array per row, in row order. On a request error the
 * list holds a single -1 instead, so callers must check the element type before casting.
 */
public static class ResumableSub_GetProvID extends BA.ResumableSub {
public ResumableSub_GetProvID(com.talrovio.simuladorexamenant.csapisresfull2 parent,int _pid) {
this.parent = parent;
this._pid = _pid;
}
com.talrovio.simuladorexamenant.csapisresfull2 parent;
int _pid;
anywheresoftware.b4a.objects.collections.List _pdatoslist = null;
String[] _vdatosprov = null;
com.talrovio.simuladorexamenant.dbrequestmanager _req = null;
com.talrovio.simuladorexamenant.main._dbcommand _cmd = null;
httpjob _j = null;
main._dbresult _res = null;
Object[] _row = null;
anywheresoftware.b4a.BA.IterableList group;
int index;
int groupLen;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_pdatoslist = new anywheresoftware.b4a.objects.collections.List();
_pdatoslist.Initialize();
_vdatosprov = new String[(int) (0)];
Arrays.fill(_vdatosprov,"");
_req = parent._newrequestmanager();
_cmd = parent._createcommand("selectGeneral_GetProvId",new Object[]{(Object)(_pid)});
parent.__c.WaitFor("jobdone", ba, this, (Object)(_req._executequery(_cmd,(int) (0),parent.__c.Null)));
this.state = 11;
return;
case 11:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 10;
if (_j._success) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
_req._handlejobasync(_j,"req");
parent.__c.WaitFor("req_result", ba, this, (Object)(_req));
this.state = 12;
return;
case 12:
this.state = 4;
_res = (main._dbresult) result[0];
if (true) break;

case 4:
this.state = 7;
group = _res.Rows;
index = 0;
groupLen = group.getSize();
this.state = 13;
if (true) break;

case 6:
this.state = 14;
parent.__c.LogImpl("517039377",BA.ObjectToString(_row[(int) (0)]),0);
parent.__c.LogImpl("517039378",BA.ObjectToString(_row[(int) (1)]),0);
// A new array is made for every row, so each list element is a separate object.
_vdatosprov = new String[]{BA.ObjectToString(_row[(int) (0)]),BA.ObjectToString(_row[(int) (1)])};
_pdatoslist.Add((Object)(_vdatosprov));
 if (true) break;

case 7:
this.state = 10;
 if (true) break;

case 9:
this.state = 10;
parent.__c.LogImpl("517039387","ERROR: "+_j._errormessage,0);
_pdatoslist.Add((Object)(-1));
 if (true) break;

case 10:
this.state = -1;
_j._release();
parent.__c.ReturnFromResumableSub(this, _pdatoslist);
return;

case 13:
this.state = 7;
if (index < groupLen) {
this.state = 6;
_row = (Object[])(group.Get(index));}
if (true) break;

case 14:
this.state = 13;
index++;
if (true) break;
}
}

}
}
public Common.ResumableSubWrapper  _gettoptenusers() throws Exception{
ResumableSub_GetTopTenUsers rsub = new ResumableSub_GetTopTenUsers(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Completes with a List of column one from each row, in the server's order. On a request error the
 * list holds a single -1.
 */
public static class ResumableSub_GetTopTenUsers extends BA.ResumableSub {
public ResumableSub_GetTopTenUsers(com.talrovio.simuladorexamenant.csapisresfull2 parent) {
this.parent = parent;
}
com.talrovio.simuladorexamenant.csapisresfull2 parent;
anywheresoftware.b4a.objects.collections.List _pdatostoptenlist = null;
com.talrovio.simuladorexamenant.dbrequestmanager _req = null;
com.talrovio.simuladorexamenant.main._dbcommand _cmd = null;
httpjob _j = null;
main._dbresult _res = null;
Object[] _row = null;
anywheresoftware.b4a.BA.IterableList group;
int index;
int groupLen;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_pdatostoptenlist = new anywheresoftware.b4a.objects.collections.List();
_pdatostoptenlist.Initialize();
_req = parent._newrequestmanager();
if (true) break;

case 1:
this.state = 6;
// The ranking query depends on the configured country
if (1.0 == BA.ObjectToNumber(parent._starter._keyvaluestore._get("AppPais"))) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// An empty array, not null, so this command has an empty Parameters array.
_cmd = parent._createcommand("selectSGANT1_GetTopTenUsers",new Object[0]);
 if (true) break;

case 5:
this.state = 6;
_cmd = parent._createcommand("selectSGMTC2_GetTopTenUsers",new Object[0]);
 if (true) break;

case 6:
this.state = 7;
parent.__c.WaitFor("jobdone", ba, this, (Object)(_req._executequery(_cmd,(int) (0),parent.__c.Null)));
this.state = 17;
return;
case 17:
this.state = 7;
_j = (httpjob) result[0];
if (true) break;

case 7:
this.state = 16;
if (_j._success) { 
this.state = 9;
}else {
this.state = 15;
}if (true) break;

case 9:
this.state = 10;
_req._handlejobasync(_j,"req");
parent.__c.WaitFor("req_result", ba, this, (Object)(_req));
this.state = 18;
return;
case 18:
this.state = 10;
_res = (main._dbresult) result[0];
if (true) break;

case 10:
this.state = 13;
group = _res.Rows;
index = 0;
groupLen = group.getSize();
this.state = 19;
if (true) break;

case 12:
this.state = 20;
_pdatostoptenlist.Add(_row[(int) (0)]);
 if (true) break;

case 13:
this.state = 16;
 if (true) break;

case 15:
this.state = 16;
parent.__c.LogImpl("517891359","ERROR OBTENER TOP TEN: "+_j._errormessage,0);
_pdatostoptenlist.Add((Object)(-1));
 if (true) break;

case 16:
this.state = -1;
_j._release();
parent.__c.ReturnFromResumableSub(this, _pdatostoptenlist);
return;

case 19:
this.state = 13;
if (index < groupLen) {
this.state = 12;
_row = (Object[])(group.Get(index));}
if (true) break;

case 20:
this.state = 19;
index++;
if (true) break;
}
}

}
}
public Common.ResumableSubWrapper  _getversionid(int _verapp,int _pkapp) throws Exception{
ResumableSub_GetVersionId rsub = new ResumableSub_GetVersionId(this,_verapp,_pkapp);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Completes with 1 when the server has a newer version code than the given one, 0 when not, -1 on a request error.
public static class ResumableSub_GetVersionId extends BA.ResumableSub {
public ResumableSub_GetVersionId(com.talrovio.simuladorexamenant.csapisresfull2 parent,int _verapp,int _pkapp) {
this.parent = parent;
this._verapp = _verapp;
this._pkapp = _pkapp;
}
com.talrovio.simuladorexamenant.csapisresfull2 parent;
int _verapp;
int _pkapp;
int _gvdatos = 0;
byte _resgvdatos = 0;
com.talrovio.simuladorexamenant.dbrequestmanager _req = null;
com.talrovio.simuladorexamenant.main._dbcommand _cmd = null;
httpjob _j = null;
main._dbresult _res = null;
Object[] _row = null;
anywheresoftware.b4a.BA.IterableList group;
int index;
int groupLen;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_gvdatos = (int) (0);
_resgvdatos = (byte) (0);
_req = parent._newrequestmanager();
// Only the app key is sent. The comparison with _verapp happens locally once the rows come back.
_cmd = parent._createcommand("selectGeneral_GetVersionc",new Object[]{(Object)(_pkapp)});
parent.__c.WaitFor("jobdone", ba, this, (Object)(_req._executequery(_cmd,(int) (0),parent.__c.Null)));
this.state = 16;
return;
case 16:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 15;
if (_j._success) { 
this.state = 3;
}else {
this.state = 14;
}if (true) break;

case 3:
this.state = 4;
_req._handlejobasync(_j,"req");
parent.__c.WaitFor("req_result", ba, this, (Object)(_req));
this.state = 17;
return;
case 17:
this.state = 4;
_res = (main._dbresult) result[0];
if (true) break;

case 4:
this.state = 7;
group = _res.Rows;
index = 0;
groupLen = group.getSize();
this.state = 18;
if (true) break;

case 6:
this.state = 19;
_gvdatos = (int) (BA.ObjectToNumber(_row[(int) (0)]));
 if (true) break;

case 7:
this.state = 12;
// _gvdatos keeps the last row's value, or 0 when no row came back. For example, server 12 against
// 11 gives 1, while equal codes or no rows give 0.
if (_gvdatos>_verapp) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
_resgvdatos = (byte) (1);
 if (true) break;

case 11:
this.state = 12;
_resgvdatos = (byte) (0);
 if (true) break;

case 12:
this.state = 15;
 if (true) break;

case 14:
this.state = 15;
parent.__c.LogImpl("516449559","ERROR: "+_j._errormessage,0);
_resgvdatos = (byte) (-1);
 if (true) break;

case 15:
this.state = -1;
_j._release();
parent.__c.ReturnFromResumableSub(this, _resgvdatos);
return;

case 18:
this.state = 7;
if (index < groupLen) {
this.state = 6;
_row = (Object[])(group.Get(index));}
if (true) break;

case 19:
this.state = 18;
index++;
if (true) break;
}
}

}
}
/**
 * Returns the stored ControlVer plus one without saving it. Saving is left to
 * ResumableSub_GetDatApp.
 */
public int  _getnextcontrolver() throws Exception{
_appdata = _getappdata();
return _appdata.ControlVer+1;
}
/**
 * Decrypts the "appdata" entry with the same password literal _saveappdata uses and casts it to
 * the record type. All getters rely on this method.
 */
public b4xmainpage._datapp  _getappdata() throws Exception{
return (b4xmainpage._datapp)(_starter._keyvaluestore._getencrypted("appdata","APPDATA_STORE_PASSWORD"));
}
/**
 * Sets the sender holder for the current thread and then reports SubNotFound for every name, so no
 * sub is run from here.
 */
@Override
public Object  callSub(String _sub,Object _sender,Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Has an empty body. The values of the "complete", "jobdone" and "req_result" events reach the
 * waiting resumables through result[0], not through these methods.
 */
public void  _complete(String[] _res) throws Exception{
}
/**
 * Same reload-then-read pattern as the getters, without the increment applied by
 * _getnextcontrolver.
 */
public int  _getcontrolver() throws Exception{
_appdata = _getappdata();
return _appdata.ControlVer;
}
public void  _jobdone(httpjob _job) throws Exception{
}
public void  _req_result(main._dbresult _res) throws Exception{
}
}
