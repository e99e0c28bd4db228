// Stand-in for the B4X BCTextEngine library (not the real one): the text defaults that a bbcodeview
// renders with (the rendering itself lives in bbcodeview).
package com.talrovio.simuladorexamenant;

import android.graphics.Color;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class bctextengine extends B4AClass.ImplB4AClass {
	/** Text size in dip and colour of text outside [TextSize] and [color] tags. */
	public float _defaultfontsize = 14;
	public int _defaultcolor = Color.BLACK;
	public B4XViewWrapper _parent;

	public String _initialize(BA _ba, B4XViewWrapper parent) {
		ba = _ba;
		_parent = parent;
		return "";
	}
}
