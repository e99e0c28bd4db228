package com.talrovio.simuladorexamenant;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Swaps characters between two 65-character alphabets, `_patron_busqueda` and `_patron_encripta`,
 * shifting each by the string's length plus its position. Plain text is converted to the encoded
 * form, and decoding applies the opposite shift. The string methods handle single strings, the
 * list methods apply them to every element, and the map methods apply them to four fixed keys. The
 * list methods fill and return the shared `_encodedlist` and `_decodedlist` fields. `_initialize`
 * must run first, because it is what makes those lists usable.
 */
public class cskey extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.talrovio.simuladorexamenant.cskey");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cskey.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Source alphabet for encoding and target alphabet for decoding; each character's index is what
 * gets shifted.
 */
public String _patron_busqueda = "";
/**
 * Target alphabet for encoding and source for decoding; it has the same length as
 * `_patron_busqueda`, which decoding relies on.
 */
public String _patron_encripta = "";
/**
 * Shared result lists, reused by every call.
 */
public anywheresoftware.b4a.objects.collections.List _encodedlist = null;
public anywheresoftware.b4a.objects.collections.List _decodedlist = null;
public anywheresoftware.b4a.objects.collections.List _bufferlist1 = null;
public anywheresoftware.b4a.objects.collections.List _bufferlist2 = null;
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
/**
 * Creates the lists, but `_initialize` still has to call Initialize on them before they can hold
 * items.
 */
public String  _class_globals() throws Exception{
_patron_busqueda = "{0AZ2e:NOEcwUGl6oSixq1kmyv5CPXarBzJWbFHspK8I4YdhuDnt73QRgMfLVjT9}";
_patron_encripta = "O{8k1VgIZxAR3UsLD6XBzKyTCEadQfiHvSY:590JFeGMco2NWtw4P7npbhjlmqr}u";
_encodedlist = new anywheresoftware.b4a.objects.collections.List();
_decodedlist = new anywheresoftware.b4a.objects.collections.List();
_bufferlist1 = new anywheresoftware.b4a.objects.collections.List();
_bufferlist2 = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Builds the output one character at a time, passing the full length and the index so each
 * position gets its own shift. An empty input returns "".
 */
public String  _decodestring(String _stringtodecode) throws Exception{
String _word = "";
int _j = 0;
_word = "";
_j = 0;
{
final int step5 = 1;
final int limit5 = (int) (_stringtodecode.length()-1);
for (_j = (int) (0) ; (step5 > 0 && _j <= limit5) || (step5 < 0 && _j >= limit5); _j = ((int)(0 + _j + step5)) ) {
_word = _word+_decodechar(_stringtodecode.substring(_j,(int) (_j+1)),_stringtodecode.length(),_j);
 }
};
return _word;
}
/**
 * Characters missing from `_patron_encripta` are returned unchanged, matching how encoding passes
 * them through.
 */
public String  _decodechar(String _character,int _length,int _position) throws Exception{
int _pos = 0;
if (_patron_encripta.indexOf(_character)!=-1) { 
_pos = 0;
// With a length of 4 and position 2, a character at index 16 gives 16-4-2 = 10 > 0, so the result
// is index 10. This reverses the encoding example in `_encodechar`.
if (_patron_encripta.indexOf(_character)-_length-_position>0) { 
_pos = (int) ((_patron_encripta.indexOf(_character)-_length-_position)%_patron_encripta.length());
 }else {
// shift a negative remainder back into range
_pos = (int) (((_patron_encripta.indexOf(_character)-_length-_position)%_patron_encripta.length())+_patron_busqueda.length());
 };
// Folds the N produced by a zero difference back to 0, keeping `_pos` a valid index.
_pos = (int) (_pos%_patron_encripta.length());
_character = _patron_busqueda.substring(_pos,(int) (_pos+1));
 }else {
 };
return _character;
}
/**
 * Only these four keys are read and written back, so any other entries of the input are dropped
 * from the result.
 */
public anywheresoftware.b4a.objects.collections.Map  _decodemap(anywheresoftware.b4a.objects.collections.Map _maptodecode) throws Exception{
anywheresoftware.b4a.objects.collections.Map _decodedmap = null;
String _one = "";
String _two = "";
String _three = "";
String _four = "";
_one = BA.ObjectToString(_maptodecode.Get((Object)("sdgsdf=g021")));
_two = BA.ObjectToString(_maptodecode.Get((Object)("sgs=dfgsd369")));
_three = BA.ObjectToString(_maptodecode.Get((Object)("sgsgsg8=96sdf")));
_four = BA.ObjectToString(_maptodecode.Get((Object)("sdg=sdgsgas58s")));
_decodedmap = new anywheresoftware.b4a.objects.collections.Map();
_decodedmap.Initialize();
_decodedmap.Put((Object)("sdgsdf=g021"),(Object)(_decodestring(_one)));
_decodedmap.Put((Object)("sgs=dfgsd369"),(Object)(_decodestring(_two)));
_decodedmap.Put((Object)("sgsgsg8=96sdf"),(Object)(_decodestring(_three)));
_decodedmap.Put((Object)("sdg=sdgsgas58s"),(Object)(_decodestring(_four)));
return _decodedmap;
}
/**
 * Returns the shared `_decodedlist`, not a copy, so a later call replaces the contents a caller
 * still holds.
 */
public anywheresoftware.b4a.objects.collections.List  _decodelist(anywheresoftware.b4a.objects.collections.List _listtodecode) throws Exception{
int _j = 0;
String _astring = "";
// The clear makes each InsertAt at index `_j` an append, keeping elements in input order.
_decodedlist.Clear();
_j = 0;
{
final int step3 = 1;
final int limit3 = (int) (_listtodecode.getSize()-1);
for (_j = (int) (0) ; (step3 > 0 && _j <= limit3) || (step3 < 0 && _j >= limit3); _j = ((int)(0 + _j + step3)) ) {
_astring = _decodestring(BA.ObjectToString(_listtodecode.Get(_j)));
_decodedlist.InsertAt(_j,(Object)(_astring));
 }
};
return _decodedlist;
}
/**
 * The same string encodes differently if its length changes, because the length is part of every
 * character's shift.
 */
public String  _encodestring(String _stringtoencode) throws Exception{
String _word = "";
int _j = 0;
_word = "";
_j = 0;
{
final int step5 = 1;
final int limit5 = (int) (_stringtoencode.length()-1);
for (_j = (int) (0) ; (step5 > 0 && _j <= limit5) || (step5 < 0 && _j >= limit5); _j = ((int)(0 + _j + step5)) ) {
_word = _word+_encodechar(_stringtoencode.substring(_j,(int) (_j+1)),_stringtoencode.length(),_j);
 }
};
return _word;
}
/**
 * Example: a character at index 10 of `_patron_busqueda`, in a string of length 4 at position 2,
 * maps to (10+4+2) % N = 16, the character at index 16 of `_patron_encripta`. Characters not found
 * there pass through as they are.
 */
public String  _encodechar(String _character,int _length,int _position) throws Exception{
int _pos = 0;
if (_patron_busqueda.indexOf(_character)!=-1) { 
_pos = (int) ((_patron_busqueda.indexOf(_character)+_length+_position)%_patron_busqueda.length());
_character = _patron_encripta.substring(_pos,(int) (_pos+1));
 }else {
 };
return _character;
}
/**
 * Like `_decodelist`, it clears and returns the shared `_encodedlist`, and each element is turned
 * into a string first.
 */
public anywheresoftware.b4a.objects.collections.List  _encodelist(anywheresoftware.b4a.objects.collections.List _listtoencode) throws Exception{
int _j = 0;
String _astring = "";
_encodedlist.Clear();
_j = 0;
{
final int step2 = 1;
final int limit2 = (int) (_listtoencode.getSize()-1);
for (_j = (int) (0) ; (step2 > 0 && _j <= limit2) || (step2 < 0 && _j >= limit2); _j = ((int)(0 + _j + step2)) ) {
_astring = _encodestring(BA.ObjectToString(_listtoencode.Get(_j)));
_encodedlist.InsertAt(_j,(Object)(_astring));
 }
};
return _encodedlist;
}
/**
 * Encodes the same four fixed keys as `_decodemap` reads, so a map from here can be decoded back
 * key by key.
 */
public anywheresoftware.b4a.objects.collections.Map  _encodemap(anywheresoftware.b4a.objects.collections.Map _maptoencode) throws Exception{
anywheresoftware.b4a.objects.collections.Map _encodedmap = null;
String _one = "";
String _two = "";
String _three = "";
String _four = "";
_one = BA.ObjectToString(_maptoencode.Get((Object)("sdgsdf=g021")));
_two = BA.ObjectToString(_maptoencode.Get((Object)("sgs=dfgsd369")));
_three = BA.ObjectToString(_maptoencode.Get((Object)("sgsgsg8=96sdf")));
_four = BA.ObjectToString(_maptoencode.Get((Object)("sdg=sdgsgas58s")));
_encodedmap = new anywheresoftware.b4a.objects.collections.Map();
_encodedmap.Initialize();
_encodedmap.Put((Object)("sdgsdf=g021"),(Object)(_encodestring(_one)));
_encodedmap.Put((Object)("sgs=dfgsd369"),(Object)(_encodestring(_two)));
_encodedmap.Put((Object)("sgsgsg8=96sdf"),(Object)(_encodestring(_three)));
_encodedmap.Put((Object)("sdg=sdgsgas58s"),(Object)(_encodestring(_four)));
return _encodedmap;
}
/**
 * Initialize has to come after `innerInitialize`, whose `class_globals` creates the four lists,
 * and before any list method uses them.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_encodedlist.Initialize();
_decodedlist.Initialize();
_bufferlist1.Initialize();
_bufferlist2.Initialize();
return "";
}
}
