// Stand-in for the B4A runtime's LayoutBuilder (not the real library). LoadLayout inflates
// res/layout/<name>.xml into the panel, binds each id'd view to the field _<id> of the events target
// (a new wrapper each time), wires <id>_click, creates the custom views named by a view's tag, runs
// designerscripts.LS_<name> and then hands each custom view its base.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

public class LayoutBuilder {
	private static double scale = 1;

	public static class ViewWrapperAndAnchor {
		public ViewWrapper<View> vw;
	}

	/** The autoscale factor: 1 + rate * (screen size relative to 320 x 480 dip - 1). */
	public static void setScaleRate(double rate) {
		float d = BA.metrics().density;
		double delta = (BA.metrics().widthPixels + BA.metrics().heightPixels) / d / (320 + 480) - 1;
		scale = 1 + rate * delta;
	}

	public static void scaleAll(java.util.Map<String, ViewWrapperAndAnchor> views) {
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<View> w = v.vw;
			w.SetLayout((int) (w.getLeft() * scale), (int) (w.getTop() * scale), (int) (w.getWidth() * scale), (int) (w.getHeight() * scale));
			if (w.getObject() instanceof TextView) {
				TextView t = (TextView) w.getObject();
				t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * scale));
			}
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static LayoutValues loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
		Context ctx = parent.getContext();
		String lower = name.toLowerCase(Locale.ROOT);
		// Layouts come from Android layout resources here, found by their lower-cased name, while
		// the real LayoutBuilder reads the designer's .bal file from the assets.
		int id = ctx.getResources().getIdentifier(lower, "layout", ctx.getPackageName());
		if (id == 0) throw new RuntimeException("Layout not found: " + name);
		ViewGroup root = (ViewGroup) LayoutInflater.from(ctx).inflate(id, null);
		ArrayList<View> all = new ArrayList<View>();
		while (root.getChildCount() > 0) {
			View v = root.getChildAt(0);
			root.removeViewAt(0);
			ViewGroup.LayoutParams lp = v.getLayoutParams();
			parent.addView(v, ViewWrapper.params(parent, ViewWrapper.left(v), ViewWrapper.top(v), lp.width, lp.height));
			collect(v, all);
		}
		LinkedHashMap<String, ViewWrapperAndAnchor> props = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		LinkedHashMap<Object, View> customViews = new LinkedHashMap<Object, View>();
		Object target = ba.target;
		for (View v : all) {
			String viewName = ctx.getResources().getResourceEntryName(v.getId());
			String key = viewName.toLowerCase(Locale.ROOT);
			ViewWrapperAndAnchor vwa = new ViewWrapperAndAnchor();
			vwa.vw = (ViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v);
			props.put(key, vwa);
			Field f = field(target, "_" + key);
			Object value = null;
			if (v.getTag() instanceof String && ((String) v.getTag()).contains(".")) {
				value = Class.forName((String) v.getTag()).getDeclaredConstructor().newInstance();
				method(value, "_initialize").invoke(value, ba, target, viewName);
				customViews.put(value, v);
			} else {
				ViewWrapper.setClickEvent(ba, v, viewName);
				if (f != null && AbsObjectWrapper.class.isAssignableFrom(f.getType()))
					value = AbsObjectWrapper.ConvertToWrapper(f.getType().getDeclaredConstructor().newInstance(), v);
			}
			if (f != null && f.getType().isInstance(value)) f.set(target, value);
		}
		LayoutValues lv = Common.GetDeviceLayoutValues(ba);
		int w = ViewWrapper.width(parent), h = ViewWrapper.height(parent);
		try {
			Class<?> script = Class.forName(ba.className.substring(0, ba.className.lastIndexOf('.') + 1) + "designerscripts.LS_" + lower);
			script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, java.util.Map.class, java.util.Map.class, int.class, int.class, float.class)
					.invoke(null, ba, parent, lv, new HashMap<String, Object>(), props, w, h, lv.Scale);
		} catch (ClassNotFoundException e) {
			// a layout without a designer script
		}
		for (java.util.Map.Entry<Object, View> e : customViews.entrySet()) {
			LabelWrapper lbl = new LabelWrapper();
			lbl.Initialize(ba, "");
			Map props2 = new Map();
			props2.Initialize();
			method(e.getKey(), "_designercreateview").invoke(e.getKey(), e.getValue(), lbl, props2);
		}
		return lv;
	}

	private static void collect(View v, ArrayList<View> all) {
		if (v.getId() != View.NO_ID) all.add(v);
		if (v instanceof ViewGroup && v.getTag() == null)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), all);
	}

	private static Field field(Object target, String name) {
		try {
			return target.getClass().getField(name);
		} catch (NoSuchFieldException e) {
			return null;
		}
	}

	private static Method method(Object o, String name) {
		for (Method m : o.getClass().getMethods())
			if (m.getName().equals(name)) return m;
		throw new RuntimeException("Missing " + name + " in " + o.getClass().getName());
	}
}
