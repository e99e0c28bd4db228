/*
 * Starts the process state if needed, builds the page manager around a new main page, and forwards
 * lifecycle events to it. onCreate runs the starter's globals and store setup only when they are
 * missing or belong to another application context. It then creates the activity's BA and the page
 * manager. onResume, onPause, the Back key and permission results are each passed on to the
 * manager.
 */
package com.talrovio.simuladorexamenant;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * The launcher activity. It hosts B4XPages: the page manager creates the main page and the pages
 * receive the activity's pause, resume, Back key and permission results.
 */
public class main extends Activity {
	/**
	 * Set in onCreate before _activity_create, which reads its activityBA.
	 */
	public static main mostCurrent;
	public BA activityBA;
	public static b4xpagesmanager _pm = null;
/**
 * A named command of the remote database server, with its parameters (null when there are none).
 */
public static class _dbcommand{
		public boolean IsInitialized;
		public String Name;
		public Object[] Parameters;
		public void Initialize() {
			IsInitialized = true;
			Name = "";
			Parameters = null;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Result of a command: the column names (name to index) and the rows, each an Object[].
 */
public static class _dbresult{
		public boolean IsInitialized;
		public Object Tag;
		public Map Columns;
		public List Rows;
		public void Initialize() {
			IsInitialized = true;
			// Columns and Rows are created here but not initialized; _handlejobasync initializes
			// them before filling them.
			Tag = new Object();
			Columns = new Map();
			Rows = new List();
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		try {
			// The starter service runs first, once per process.
			if (starter.processBA == null || starter.processBA.context != getApplicationContext()) {
				// The context is set first because the process globals create their BA objects
				// from it. The globals must exist before _service_create opens the store.
				BA.applicationContext = getApplicationContext();
				initializeProcessGlobals();
				starter._service_create();
			}
			activityBA = new BA(this, main.class);
			_activity_create(true);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void initializeProcessGlobals() throws Exception {
		starter._process_globals();
		ccconfiguracion._process_globals();
		firebasemessaging._process_globals();
	}

	public static void _activity_create(boolean _firsttime) throws Exception {
		_pm = new b4xpagesmanager();
		_pm._initialize(mostCurrent.activityBA, new b4xmainpage());
	}

	@Override
	protected void onResume() {
		super.onResume();
		_pm._activity_resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		_pm._activity_pause();
	}

	@Override
	public void onBackPressed() {
		// When the manager does not consume Back, the default handling finishes the activity, as
		// happens on the main menu.
		if (!_pm._activity_keypress(KeyEvent.KEYCODE_BACK)) super.onBackPressed();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Each permission is reported separately, paired by index with its grant result.
		for (int i = 0; i < permissions.length; i++)
			_activity_permissionresult(permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED);
	}

	public static void _activity_permissionresult(String _permission, boolean _result) {
		_pm._activity_permissionresult(_permission, _result);
	}
}
