// Stand-in for the B4X CircularProgressBar library (not the real one): a ring with an arc for the
// 0-100 value and "NN%" in the middle, drawn in a TextView filling the designer base.
package com.talrovio.simuladorexamenant;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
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

public class circularprogressbar extends B4AClass.ImplB4AClass {
	public int _value;
	private static final int COLOR_EMPTY = 0xFFE0E0E0, COLOR_FULL = 0xFF1565C0;
	private TextView text;

	public String _initialize(BA _ba, Object callback, String eventName) {
		ba = _ba;
		return "";
	}

	/**
	 * Label and props are ignored, so colours and stroke are fixed, unlike the library, which
	 * reads them from the designer properties.
	 */
	public void _designercreateview(Object base, LabelWrapper lbl, Map props) {
		View b = (View) BA.unwrap(base);
		text = new Ring(b.getContext());
		text.setGravity(Gravity.CENTER);
		text.setTextColor(0xFF212121);
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(ViewWrapper.width(b), ViewWrapper.height(b)) * 0.2f);
		((ViewGroup) b).addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		show();
	}

	/** The progress, clamped to 0-100. */
	public void setProgress(int value) {
		// Applied at once, whereas the library animates the change.
		_value = Math.max(0, Math.min(100, value));
		show();
	}

	private void show() {
		if (text == null) return;
		text.setText(_value + "%");
		text.invalidate();
	}

	private class Ring extends TextView {
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		Ring(Context context) {
			super(context);
			paint.setStyle(Paint.Style.STROKE);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			float stroke = Math.min(getWidth(), getHeight()) * 0.1f, r = Math.min(getWidth(), getHeight()) / 2f - stroke;
			float cx = getWidth() / 2f, cy = getHeight() / 2f;
			paint.setStrokeWidth(stroke);
			paint.setColor(COLOR_EMPTY);
			canvas.drawCircle(cx, cy, r, paint);
			paint.setColor(COLOR_FULL);
			canvas.drawArc(cx - r, cy - r, cx + r, cy + r, -90, _value * 3.6f, false, paint);
			super.onDraw(canvas);
		}
	}
}
