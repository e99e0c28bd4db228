// Stand-in for the B4A runtime's Application keyword (not the real library): the manifest's values.
package anywheresoftware.b4a.keywords;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4AApplication {
	private static PackageInfo info() throws Exception {
		return BA.applicationContext.getPackageManager().getPackageInfo(BA.applicationContext.getPackageName(), 0);
	}

	public static int getVersionCode() throws Exception {
		return info().versionCode;
	}

	public static String getVersionName() throws Exception {
		return info().versionName;
	}

	public static String getLabelName() {
		return String.valueOf(BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()));
	}

	/** The app's icon; left uninitialized when the manifest names none. */
	public static CanvasWrapper.BitmapWrapper getIcon() {
		CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
		int id = BA.applicationContext.getApplicationInfo().icon;
		if (id != 0) {
			Drawable d = BA.applicationContext.getDrawable(id);
			Bitmap b = Bitmap.createBitmap(Math.max(1, d.getIntrinsicWidth()), Math.max(1, d.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
			d.setBounds(0, 0, b.getWidth(), b.getHeight());
			d.draw(new Canvas(b));
			bw.setObject(b);
		}
		return bw;
	}
}
