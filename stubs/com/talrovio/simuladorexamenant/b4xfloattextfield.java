// Stand-in for the B4X B4XFloatTextField library (not the real one): an EditText filling the designer
// base, with the hint text that _update applies.
package com.talrovio.simuladorexamenant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xfloattextfield extends B4AClass.ImplB4AClass {
	public String _hinttext = "";
	public B4XViewWrapper _mbase;
	public B4XViewWrapper _textfield;

	/**
	 * The callback and event name are ignored, so events the real field raises, such as
	 * TextChanged and EnterPressed, never fire.
	 */
	public String _initialize(BA _ba, Object callback, String eventName) {
		ba = _ba;
		return "";
	}

	public void _designercreateview(Object base, LabelWrapper lbl, Map props) {
		View b = (View) BA.unwrap(base);
		_mbase = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), b);
		EditText et = new EditText(b.getContext());
		et.setSingleLine(true);
		((ViewGroup) b).addView(et, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		_textfield = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), et);
		_update();
	}

	/** Applies the hint text to the field. */
	public void _update() {
		if (_textfield != null) ((EditText) _textfield.getObject()).setHint(_hinttext);
	}
}
