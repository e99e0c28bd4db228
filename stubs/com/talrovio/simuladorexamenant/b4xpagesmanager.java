// Stand-in for the B4XPages library's page manager (not the real one): page registry and stack of
// the activity. Each page's root is a panel filling the activity; only the top page is visible.
package com.talrovio.simuladorexamenant;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

@SuppressWarnings("deprecation")
public class b4xpagesmanager {
	static b4xpagesmanager current;
	private BA ba;
	final LinkedHashMap<String, Object> pages = new LinkedHashMap<String, Object>();
	final ArrayList<Object> stack = new ArrayList<Object>();
	private final HashMap<Object, B4XViewWrapper> roots = new HashMap<Object, B4XViewWrapper>();
	private final HashMap<Object, String> titles = new HashMap<Object, String>();
	b4xmainpage mainPage;
	private String label;

	/** Registers the main page, initializes it and shows it. */
	public void _initialize(BA ba, b4xmainpage mainPage) throws Exception {
		current = this;
		this.ba = ba;
		this.mainPage = mainPage;
		mainPage._initialize(ba);
		pages.put("MainPage", mainPage);
		label = String.valueOf(ba.activity.getTitle());
		stack.add(mainPage);
		changed(null);
	}

	Object top() {
		return stack.isEmpty() ? mainPage : stack.get(stack.size() - 1);
	}

	void show(Object page, boolean removeOthers) {
		Object old = top();
		if (old == page) return;
		if (removeOthers) stack.clear();
		stack.remove(page);
		stack.add(page);
		changed(old);
	}

	void close(Object page) {
		Object old = top();
		stack.remove(page);
		if (stack.isEmpty() && page != mainPage) stack.add(mainPage);
		if (old != top()) changed(old);
	}

	/** B4XPage_Created once, Disappear on the old top, Appear on the new one. */
	void changed(Object old) {
		Object page = top();
		if (!roots.containsKey(page)) {
			AbsoluteLayout p = new AbsoluteLayout(ba.activity);
			((FrameLayout) ba.activity.findViewById(android.R.id.content)).addView(p,
					new FrameLayout.LayoutParams(BA.metrics().widthPixels, BA.activityHeight()));
			B4XViewWrapper root = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p);
			roots.put(page, root);
			BA.of(page).raiseEvent2(null, true, "B4XPage_Created", false, root);
		}
		for (java.util.Map.Entry<Object, B4XViewWrapper> e : roots.entrySet())
			((View) e.getValue().getObject()).setVisibility(e.getKey() == top() ? View.VISIBLE : View.GONE);
		ba.activity.setTitle(titles.containsKey(page) ? titles.get(page) : label);
		if (old != null && old != page) BA.of(old).raiseEvent(null, "B4XPage_Disappear");
		if (page == top()) BA.of(page).raiseEvent(null, "B4XPage_Appear");
	}

	void setTitle(Object page, String title) {
		titles.put(page, title);
		if (page == top()) ba.activity.setTitle(title);
	}

	/** Raises the event on every page that was created. */
	void raiseAll(String event, Object... args) {
		for (Object page : new ArrayList<Object>(roots.keySet())) BA.of(page).raiseEvent(null, event, args);
	}

	public void _activity_pause() {
		raiseAll("B4XPage_Background");
	}

	public void _activity_resume() {
		raiseAll("B4XPage_Foreground");
	}

	public void _activity_permissionresult(String permission, boolean result) {
		raiseAll("B4XPage_PermissionResult", permission, result);
	}

	/** Back closes the top page; on the main page it returns false and the activity finishes. */
	public boolean _activity_keypress(int keyCode) {
		// Back closes the top page at once; the real manager first raises B4XPage_CloseRequest,
		// and the page can refuse it.
		if (keyCode != KeyEvent.KEYCODE_BACK || top() == mainPage) return false;
		close(top());
		return true;
	}
}
