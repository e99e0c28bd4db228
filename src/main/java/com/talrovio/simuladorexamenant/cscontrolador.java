/*
 * Reads every row of the licence table asynchronously from the main page's database and completes
 * with them as a list. _getlicencias starts a resumable sub that issues the query and waits for
 * the sql_querycomplete event. It then turns each row into a b4xmainpage._typemenulicencias, in
 * key order. The object must be initialized first so that its BA exists for the wait.
 */
package com.talrovio.simuladorexamenant;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

/**
 * Reads the licence types for the licence menus from the question bank.
 */
public class cscontrolador extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.talrovio.simuladorexamenant.cscontrolador");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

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
 * Completes with a List of b4xmainpage._typemenulicencias, one per row of the licence table.
 */
public Common.ResumableSubWrapper  _getlicencias() throws Exception{
ResumableSub_GetLicencias rsub = new ResumableSub_GetLicencias(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_GetLicencias extends BA.ResumableSub {
public ResumableSub_GetLicencias(com.talrovio.simuladorexamenant.cscontrolador parent) {
this.parent = parent;
}
com.talrovio.simuladorexamenant.cscontrolador parent;
List _lista = null;
SQL.ResultSetWrapper _rs = null;
b4xmainpage._typemenulicencias _lic = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
// Once the sub has finished, any later resume does nothing.
return;

case 0:
this.state = 1;
_lista = new List();
_lista.Initialize();
// The query runs asynchronously. WaitFor parks this object until sql_querycomplete fires, then
// resumes it with the event's arguments: success first, result set second.
Common.WaitFor("sql_querycomplete", ba, this, b4xpages._mainpage(ba).database.ExecQueryAsync(ba, "SQL", "SELECT pkLic, fkCat, TipoLicNombre FROM t_lic ORDER BY pkLic", null));
// When the event arrives, state 2 picks up the result set.
this.state = 2;
return;
case 2:
this.state = 1;
_rs = (SQL.ResultSetWrapper) result[1];
// Leaves the switch so that the loop runs again with state 1 and reads the rows.
if (true) break;

case 1:
this.state = -1;
// An empty table gives an empty list, never null.
while (_rs.NextRow()) {
_lic = new b4xmainpage._typemenulicencias();
_lic.Initialize();
_lic.pkLic = _rs.GetInt("pkLic");
_lic.fkCat = _rs.GetInt("fkCat");
_lic.TipoLicNombre = _rs.GetString("TipoLicNombre");
_lista.Add(_lic);
}
// Only plain values were copied into the list, so the cursor can be closed before returning.
_rs.Close();
Common.ReturnFromResumableSub(this, _lista);
return;
        }
    }
}
}
public void  _sql_querycomplete(boolean _success, SQL.ResultSetWrapper _rs) throws Exception{
}
}
