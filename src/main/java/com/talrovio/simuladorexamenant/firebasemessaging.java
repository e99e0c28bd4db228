/*
 * Keeps a process-level BA and one message wrapper. Both are created by _process_globals, which
 * must run before _subscribetotopics uses them.
 */
package com.talrovio.simuladorexamenant;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;

/**
 * Firebase messaging service: subscribes the device to the notification topics.
 */
public class firebasemessaging extends Service {
	public static BA processBA;
	public static FirebaseNotificationsService.FirebaseMessageWrapper _fm = null;

	public static Class<?> getObject() {
		return firebasemessaging.class;
	}

	public static String _process_globals() throws Exception {
		processBA = new BA(BA.applicationContext, firebasemessaging.class);
		_fm = new FirebaseNotificationsService.FirebaseMessageWrapper();
		return "";
	}

	public static String _subscribetotopics(Object[] _topics) throws Exception {
		// The wrapper is re-initialized with the event prefix fm on every call. Each topic is then
		// converted to text and subscribed, and an empty array subscribes nothing.
		_fm.Initialize(processBA, "fm");
		for (Object _t : _topics) {
			_fm.SubscribeToTopic(BA.ObjectToString(_t));
		}
		return "";
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
