/*
 * Sends named commands to a remote database server and turns its answers into main._dbresult
 * objects. _initialize stores the event target and the server link. _executequery and
 * _executebatch serialize their command data and post it through an httpjob named DBRequest, whose
 * completion is raised on the target. The target then passes the finished job to _handlejobasync.
 * That method deserializes the column names and rows and raises the result event on the same
 * target.
 */
package com.talrovio.simuladorexamenant;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * Client of the remote database server. A query or a batch is one POST to the server's URL with the
 * command names and parameters, serialized with Java serialization; the answer holds the column
 * names and the rows. The job raises JobDone on the target; _handlejobasync then turns its answer
 * into a main._dbresult raised as <event>_Result.
 */
public class dbrequestmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.talrovio.simuladorexamenant.dbrequestmanager");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public Object _mtarget = null;
public String _mlink = "";
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception{
_mtarget = null;
_mlink = "";
return "";
}
public String  _initialize(BA _ba, Object _target, String _connectorlink) throws Exception{
innerInitialize(_ba);
// Assigned after innerInitialize, because the class_globals event raised there clears both fields.
_mtarget = _target;
_mlink = _connectorlink;
return "";
}
private httpjob _send(String _method, Object _request) throws Exception{
ByteArrayOutputStream _out = new ByteArrayOutputStream();
// Closing the object stream inside the try flushes its buffered data into _out before toByteArray
// reads it.
try (ObjectOutputStream _oos = new ObjectOutputStream(_out)) {
_oos.writeObject(_request);
}
httpjob _j = new httpjob();
_j._initialize(ba, "DBRequest", _mtarget);
// The method name goes into the query string, so a link L becomes L?method=query; the serialized
// array is the whole request body.
_j._postbytes(_mlink + "?method=" + _method, _out.toByteArray());
return _j;
}
public httpjob  _executequery(main._dbcommand _command, int _limit, Object _tag) throws Exception{
// The payload is {name, parameters, limit}; parameters stay null for a command that has none.
return _send("query", new Object[] {_command.Name, _command.Parameters, _limit});
}
public httpjob  _executebatch(List _listofcommands, Object _tag) throws Exception{
ArrayList<Object[]> _commands = new ArrayList<Object[]>();
// Each element must be a main._dbcommand, or the cast fails. An empty list posts an empty command
// list.
for (int _i = 0; _i < _listofcommands.getSize(); _i++) {
main._dbcommand _cmd = (main._dbcommand) _listofcommands.Get(_i);
_commands.add(new Object[] {_cmd.Name, _cmd.Parameters});
}
return _send("batch", new Object[] {_commands});
}
/**
 * Reads the answer of a finished job and raises <eventname>_Result(main._dbresult) on the target,
 * with this manager as the sender.
 */
@SuppressWarnings("unchecked")
public String  _handlejobasync(httpjob _job, String _eventname) throws Exception{
main._dbresult _res = new main._dbresult();
_res.Initialize();
Object[] _answer;
try (ObjectInputStream _in = new ObjectInputStream(_job._getinputstream())) {
// The answer must be an Object[] whose first entry is a String[] of column names and whose second
// is an ArrayList of Object[] rows; anything else fails with a cast exception.
_answer = (Object[]) _in.readObject();
}
String[] _columns = (String[]) _answer[0];
_res.Columns.Initialize();
for (int _i = 0; _i < _columns.length; _i++) {
// Maps each name to its position: columns {"id","name"} give id to 0 and name to 1. If a name
// repeats, the later index wins.
_res.Columns.Put(_columns[_i], _i);
}
_res.Rows.Initialize();
for (Object[] _row : (ArrayList<Object[]>) _answer[1]) {
_res.Rows.Add(_row);
}
_res.Tag = null;
BA.of(_mtarget).raiseEventFromUI(this, _eventname + "_result", _res);
return "";
}
public String  _printtable(main._dbresult _table) throws Exception{
Common.LogImpl("0", "Columns: " + BA.ObjectToString(_table.Columns.getObject()), 0);
for (int _i = 0; _i < _table.Rows.getSize(); _i++) {
Common.LogImpl("0", java.util.Arrays.toString((Object[]) _table.Rows.Get(_i)), 0);
}
return "";
}
}
