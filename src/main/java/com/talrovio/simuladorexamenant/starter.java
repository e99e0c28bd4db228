/*
 * Opens the shared key-value store datos.db in internal storage and seeds its defaults on the
 * first run. onCreate sets the application context, creates the process globals and then runs
 * _service_create. main.onCreate runs the same steps itself when the starter has not done so yet.
 */
package com.talrovio.simuladorexamenant;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Runs before the activity, once per process: it opens the key-value store that every module shares.
 */
public class starter extends Service {
	public static BA processBA;
	public static keyvaluestore _keyvaluestore = null;

	@Override
	public void onCreate() {
		super.onCreate();
		BA.applicationContext = getApplicationContext();
		try {
			_process_globals();
			_service_create();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static String _process_globals() throws Exception {
		processBA = new BA(BA.applicationContext, starter.class);
		_keyvaluestore = new keyvaluestore();
		return "";
	}

	public static String _service_create() throws Exception {
		// Must come after _process_globals, which creates the store object this call opens.
		_keyvaluestore._initialize(processBA, File.getDirInternal(), "datos.db");
		// First run only: the keys that readers compare with "0" before anything writes them, the
		// encrypted records under their readers' passwords, this app's id on the server and its country.
		if (!_keyvaluestore._containskey("idd")) {
			for (String k : new String[] {"idd", "PkRegId", "DatosExamen", "Usuario", "UserName", "pku", "Token", "TokenNuev", "Archivo", "Anuncios2Busq", "regEstado"})
				_keyvaluestore._put(k, "0");
			_keyvaluestore._putencrypted("UserData", "0", "USERDATA_STORE_PASSWORD");
			_keyvaluestore._putencrypted("appdata", "0", "APPDATA_STORE_PASSWORD");
			// All defaults are written together, so a store that holds idd is taken to hold all of
			// them. These two keys are stored as the number 1, not as text.
			_keyvaluestore._put("idpk", 1);
			_keyvaluestore._put("AppPais", 1);
		}
		return "";
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
