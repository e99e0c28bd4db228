// Stand-in for the B4A Phone library (not the real one): settings, SDK level, mobile data state and
// the browser intent.
package anywheresoftware.b4a.phone;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class Phone {
	/** Settings.Secure for "android_id", Settings.Global for other names; "" when absent. */
	public static String GetSettings(String name) {
		ContentResolver cr = BA.applicationContext.getContentResolver();
		String v = "android_id".equals(name) ? Settings.Secure.getString(cr, name) : Settings.Global.getString(cr, name);
		return v == null ? "" : v;
	}

	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	/** "CONNECTED" when the active network is mobile data and connected, else "DISCONNECTED". */
	public static String GetDataState() {
		ConnectivityManager cm = (ConnectivityManager) BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm == null ? null : cm.getActiveNetworkInfo();
		// Only these two states come back, judged from the active network; the real Phone reads
		// the telephony data state and can also report CONNECTING or SUSPENDED.
		return ni != null && ni.getType() == ConnectivityManager.TYPE_MOBILE && ni.isConnected() ? "CONNECTED" : "DISCONNECTED";
	}

	public static class PhoneIntents {
		public static Intent OpenBrowser(String url) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
	}
}
