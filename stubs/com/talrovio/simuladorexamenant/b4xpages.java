// Stand-in for the B4XPages library (not the real one): the static members pages call, acting on
// the page manager of the activity.
package com.talrovio.simuladorexamenant;

import anywheresoftware.b4a.BA;

public class b4xpages {
	private static b4xpagesmanager pm() {
		return b4xpagesmanager.current;
	}

	public static void _addpage(BA ba, String id, Object page) {
		pm().pages.put(id, page);
	}

	public static b4xmainpage _mainpage(BA ba) {
		return pm().mainPage;
	}

	/** Moves an open page to the top, or pushes it. */
	public static void _showpage(BA ba, String id) {
		pm().show(pm().pages.get(id), false);
	}

	/** Removes the page; the new top (the main page when none is left) is shown. */
	public static void _closepage(BA ba, Object page) {
		pm().close(page);
	}

	public static void _showpageandremovepreviouspages(BA ba, String id) {
		pm().show(pm().pages.get(id), true);
	}

	public static Object _getcurrentpage(BA ba) {
		return pm().top();
	}

	public static void _setcurrentpage(BA ba, Object page) {
		pm().show(page, false);
	}

	/** The activity's title while the page is on top. */
	public static void _settitle(BA ba, Object page, String title) {
		pm().setTitle(page, title);
	}
}
