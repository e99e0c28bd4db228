// Stand-in for the B4X AnimatedCounter library (not the real one): shows the value as at least four
// digits (959 reads "0959") in a TextView filling the designer base, without the rolling animation.
package com.talrovio.simuladorexamenant;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.Locale;

public class animatedcounter extends B4AClass.ImplB4AClass {
	public int _value;
	private TextView text;

	public String _initialize(BA _ba, Object callback, String eventName) {
		ba = _ba;
		return "";
	}

	public void _designercreateview(Object base, LabelWrapper lbl, Map props) {
		View b = (View) BA.unwrap(base);
		text = new TextView(b.getContext());
		text.setGravity(Gravity.CENTER);
		text.setTextColor(Color.WHITE);
		text.setTypeface(Typeface.DEFAULT_BOLD);
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewWrapper.height(b) * 0.55f);
		// spreads the digits so that a colon label laid over the middle falls between mm and ss
		text.setLetterSpacing(0.6f);
		((ViewGroup) b).addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		show();
	}

	public void _setvalue(int value) {
		_value = value;
		show();
	}

	public int _getvalue() {
		return _value;
	}

	private void show() {
		if (text != null) text.setText((_value < 0 ? "-" : "") + String.format(Locale.ROOT, "%04d", Math.abs(_value)));
	}
}
