// Stand-in for the B4A RuntimePermissions library (not the real one): checks a permission and either
// reports it granted to the activity's Activity_PermissionResult sub (posted) or asks the system.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	/** Granted: posts activity_permissionresult(permission, true) to the activity module. Not granted:
	 * requestPermissions (request code 1), whose answer the activity forwards itself. No activity: nothing. */
	public void CheckAndRequest(BA ba, final String permission) {
		if (ba.activity == null) return;
		if (ba.activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
			final Class<?> module = ba.activity.getClass();
			BA.handler.post(() -> BA.callSubOn(module, "activity_permissionresult", permission, true));
		} else {
			ba.activity.requestPermissions(new String[] {permission}, 1);
		}
	}
}
