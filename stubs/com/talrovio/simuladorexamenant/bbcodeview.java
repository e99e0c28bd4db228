// Stand-in for the B4X BBCodeView library (not the real one): renders the BBCode subset the exam page
// writes ([TextSize=n], [b], [color=..], [Alignment=..], [View=name Vertical=n/], [img FileName=..
// width=../], new lines) as rows of styled TextViews, inline views and images in a vertical scroll view.
package com.talrovio.simuladorexamenant;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class bbcodeview extends B4AClass.ImplB4AClass {
	public B4XViewWrapper _mbase;
	public B4XViewWrapper _sv;
	/**
	 * Only the engine's default font size and colour are read here, and a null engine falls back
	 * to 14 and black; the real view draws all its text through the engine.
	 */
	public bctextengine _textengine;
	public String _text = "";
	private Map views;
	private LinearLayout rows;

	/** Checking one radio button of the views map unchecks the others (they sit in different rows). */
	private final CompoundButton.OnCheckedChangeListener exclusive = (b, checked) -> {
		if (!checked) return;
		for (Object o : views.getObject().values())
			if (BA.unwrap(o) != b && BA.unwrap(o) instanceof RadioButton) ((RadioButton) BA.unwrap(o)).setChecked(false);
		if (b.getParent() instanceof ViewGroup) {
			ViewGroup p = (ViewGroup) b.getParent();
			for (int i = 0; i < p.getChildCount(); i++)
				if (p.getChildAt(i) != b && p.getChildAt(i) instanceof RadioButton) ((RadioButton) p.getChildAt(i)).setChecked(false);
		}
	};

	public String _initialize(BA _ba, Object callback, String eventName) {
		ba = _ba;
		views = new Map();
		views.Initialize();
		return "";
	}

	public void _designercreateview(Object base, LabelWrapper lbl, Map props) {
		View b = (View) BA.unwrap(base);
		_mbase = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), b);
		ScrollView sv = new ScrollView(b.getContext());
		rows = new LinearLayout(b.getContext());
		rows.setOrientation(LinearLayout.VERTICAL);
		int pad = Common.DipToCurrent(4);
		rows.setPadding(pad, 0, pad, 0);
		sv.addView(rows, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		((ViewGroup) b).addView(sv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		_sv = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), sv);
		if (_text.length() > 0) render();
	}

	public void _settextengine(bctextengine engine) {
		_textengine = engine;
	}

	/** Name → view, for the [View=name/] tags. */
	public Map _getviews() {
		return views;
	}

	public void _settext(String bbcode) {
		_text = bbcode;
		if (rows != null) render();
	}

	/** One line of output: text pieces (SpannableStringBuilder) and views, in order. */
	private static class Line {
		final ArrayList<Object> pieces = new ArrayList<Object>();
		final HashMap<View, Integer> vertical = new HashMap<View, Integer>();
		int gravity = Gravity.START;
		float size;
	}

	private float size;
	private int color, bold, align;
	private final ArrayDeque<Float> sizes = new ArrayDeque<Float>();
	private final ArrayDeque<Integer> colors = new ArrayDeque<Integer>(), aligns = new ArrayDeque<Integer>();
	private final StringBuilder run = new StringBuilder();
	private Line line;

	private void render() {
		rows.removeAllViews();
		((View) _sv.getObject()).scrollTo(0, 0);
		for (Object o : views.getObject().values())
			if (BA.unwrap(o) instanceof RadioButton) ((RadioButton) BA.unwrap(o)).setOnCheckedChangeListener(exclusive);
		size = _textengine == null ? 14 : _textengine._defaultfontsize;
		color = _textengine == null ? Color.BLACK : _textengine._defaultcolor;
		bold = 0;
		align = Gravity.START;
		sizes.clear();
		colors.clear();
		aligns.clear();
		newLine();
		String s = _text;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			int close = c == '[' ? s.indexOf(']', i) : -1;
			if (close > i && tag(s.substring(i + 1, close))) i = close;
			else if (c == '\n') {
				flushLine();
				newLine();
			} else if (c != '\r') run.append(c);
		}
		flushRun();
		if (!line.pieces.isEmpty()) flushLine();
	}

	private void newLine() {
		line = new Line();
		line.size = size;
	}

	/** Applies a tag; false when it is not one of the known tags (then it is shown as text). */
	private boolean tag(String t) {
		String lower = t.trim().toLowerCase(Locale.ROOT);
		HashMap<String, String> attrs = attributes(t);
		flushRun();
		if (lower.equals("b")) bold++;
		else if (lower.equals("/b")) bold = Math.max(0, bold - 1);
		else if (lower.startsWith("textsize=")) {
			sizes.push(size);
			size = (float) number(attrs.get("textsize"), size);
		} else if (lower.equals("/textsize")) size = sizes.isEmpty() ? size : sizes.pop();
		else if (lower.startsWith("color=")) {
			colors.push(color);
			color = parseColor(attrs.get("color"), color);
		} else if (lower.equals("/color")) color = colors.isEmpty() ? color : colors.pop();
		else if (lower.startsWith("alignment=")) {
			aligns.push(align);
			String a = attrs.get("alignment").toLowerCase(Locale.ROOT);
			align = a.equals("center") ? Gravity.CENTER_HORIZONTAL : a.equals("right") ? Gravity.END : Gravity.START;
		} else if (lower.equals("/alignment")) align = aligns.isEmpty() ? align : aligns.pop();
		else if (lower.startsWith("view=")) addView(view(attrs.get("view")), attrs.get("vertical"));
		else if (lower.startsWith("img ")) addView(image(attrs.get("filename"), attrs.get("width")), null);
		else return false;
		return true;
	}

	/** "View=name Vertical=5/" → {view: name, vertical: 5}. */
	private static HashMap<String, String> attributes(String t) {
		HashMap<String, String> m = new HashMap<String, String>();
		t = t.trim();
		if (t.endsWith("/")) t = t.substring(0, t.length() - 1);
		for (String part : t.trim().split("\\s+")) {
			int eq = part.indexOf('=');
			if (eq > 0) m.put(part.substring(0, eq).toLowerCase(Locale.ROOT), part.substring(eq + 1));
		}
		return m;
	}

	private static double number(String s, double fallback) {
		try {
			return Double.parseDouble(s.trim());
		} catch (RuntimeException e) {
			return fallback;
		}
	}

	private static int parseColor(String c, int fallback) {
		try {
			if (c.startsWith("0x") || c.startsWith("0X")) return (int) Long.parseLong(c.substring(2), 16);
			return Color.parseColor(c);
		} catch (RuntimeException e) {
			return fallback;
		}
	}

	private View view(String name) {
		Object v = views.Get(name);
		if (v == null)
			for (java.util.Map.Entry<Object, Object> e : views.getObject().entrySet())
				if (String.valueOf(e.getKey()).equalsIgnoreCase(name)) v = e.getValue();
		return (View) BA.unwrap(v);
	}

	/** An ImageView of the asset, widthDip wide and as tall as the bitmap's proportions give. */
	private View image(String fileName, String widthDip) {
		if (fileName == null || fileName.length() == 0) return null;
		try {
			Bitmap bmp = Common.LoadBitmap(File.getDirAssets(), fileName).getObject();
			int w = widthDip == null ? bmp.getWidth() : Common.DipToCurrent((int) number(widthDip, 0));
			ImageView iv = new ImageView(rows.getContext());
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			iv.setImageBitmap(bmp);
			ViewWrapper.layout(iv, 0, 0, w, (int) ((long) w * bmp.getHeight() / Math.max(1, bmp.getWidth())));
			return iv;
		} catch (Exception e) {
			Log.w("B4A", "bbcodeview: cannot load image " + fileName + ": " + e);
			return null;
		}
	}

	private void addView(View v, String verticalDip) {
		if (v == null) return;
		line.pieces.add(v);
		line.vertical.put(v, verticalDip == null ? 0 : Common.DipToCurrent((int) number(verticalDip, 0)));
		if (align != Gravity.START) line.gravity = align;
	}

	/** Moves the text collected so far into the line, with the spans of the current style. */
	private void flushRun() {
		if (run.length() == 0) return;
		Object last = line.pieces.isEmpty() ? null : line.pieces.get(line.pieces.size() - 1);
		SpannableStringBuilder sb = last instanceof SpannableStringBuilder ? (SpannableStringBuilder) last : new SpannableStringBuilder();
		if (sb != last) line.pieces.add(sb);
		int start = sb.length();
		sb.append(run);
		int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
		sb.setSpan(new AbsoluteSizeSpan(Math.round(size), true), start, sb.length(), flags);
		sb.setSpan(new ForegroundColorSpan(color), start, sb.length(), flags);
		if (bold > 0) sb.setSpan(new StyleSpan(Typeface.BOLD), start, sb.length(), flags);
		if (align != Gravity.START) line.gravity = align;
		run.setLength(0);
	}

	/** A line of text only is one TextView; a line with views is a horizontal row of its pieces. */
	private void flushLine() {
		flushRun();
		Context ctx = rows.getContext();
		boolean hasViews = false;
		for (Object p : line.pieces) hasViews |= p instanceof View;
		if (!hasViews) {
			TextView tv = textView(ctx, line.pieces.isEmpty() ? "" : (CharSequence) line.pieces.get(0));
			tv.setGravity(line.gravity);
			rows.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return;
		}
		LinearLayout row = new LinearLayout(ctx);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(line.gravity | Gravity.CENTER_VERTICAL);
		for (int k = 0; k < line.pieces.size(); k++) {
			Object p = line.pieces.get(k);
			if (p instanceof View) {
				View v = (View) p;
				if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewWrapper.width(v), ViewWrapper.height(v));
				lp.topMargin = line.vertical.get(v);
				row.addView(v, lp);
			} else {
				boolean fill = k == line.pieces.size() - 1 && line.gravity == Gravity.START;
				row.addView(textView(ctx, (CharSequence) p), fill ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
						: new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
		}
		rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	private TextView textView(Context ctx, CharSequence text) {
		TextView tv = new TextView(ctx);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, line.size);
		tv.setTextColor(_textengine == null ? Color.BLACK : _textengine._defaultcolor);
		tv.setText(text);
		return tv;
	}
}
