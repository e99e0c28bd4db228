// Stand-in for the B4A runtime's Common keywords (not the real library). Every member is static:
// the generated code reaches them through a null field.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static File File;
	public static Colors Colors;
	public static B4AApplication Application;
	private static final Random random = new Random();
	private static ProgressDialog progressDialog;

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
		BA.handler.postDelayed(() -> BA.resume(rs, ba, null), ms);
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		BA.addWait(event, ba, rs, sender);
	}

	/** Raises "complete" to the sub waiting for rs; posted, as the waiter registers after the call returns. */
	public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
		rs.completed = true;
		BA.handler.post(() -> BA.resumeWait(null, "complete", rs, new Object[] {value}));
	}

	public static void CallSubDelayed2(BA ba, final Object component, final String sub, final Object arg) {
		BA.handler.post(() -> BA.callSubOn(component, sub, arg));
	}

	public static void StartActivity(BA ba, Object o) {
		Intent i = o instanceof Intent ? (Intent) o : new Intent(ba.context, (Class<?>) o);
		if (ba.activity != null) ba.activity.startActivity(i);
		else ba.context.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogShow2(ba, text, true);
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		progressDialog = new ProgressDialog(ba.activity != null ? ba.activity : ba.context);
		progressDialog.setMessage(text);
		progressDialog.setCancelable(cancelable);
		progressDialog.show();
	}

	/** A dialog that an earlier run of the app (another Application, e.g. the previous test) left open is dropped, not dismissed. */
	public static void ProgressDialogHide() {
		if (progressDialog != null && progressDialog.getContext().getApplicationContext() == BA.applicationContext) progressDialog.dismiss();
		progressDialog = null;
	}

	/** Shows the dialog and later raises msgbox_result(DialogResponse) with the dialog as sender. */
	public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
		final AlertDialog[] d = new AlertDialog[1];
		AlertDialog.Builder b = new AlertDialog.Builder(ba.activity != null ? ba.activity : ba.context)
				.setMessage(message).setTitle(title).setCancelable(cancelable)
				.setOnCancelListener(di -> ba.raiseEventFromUI(d[0], "msgbox_result", DialogResponse.CANCEL));
		if (positive.length() > 0) b.setPositiveButton(positive, (di, w) -> ba.raiseEventFromUI(d[0], "msgbox_result", DialogResponse.POSITIVE));
		if (cancel.length() > 0) b.setNeutralButton(cancel, (di, w) -> ba.raiseEventFromUI(d[0], "msgbox_result", DialogResponse.CANCEL));
		if (negative.length() > 0) b.setNegativeButton(negative, (di, w) -> ba.raiseEventFromUI(d[0], "msgbox_result", DialogResponse.NEGATIVE));
		if (icon != null && icon.IsInitialized()) b.setIcon(new BitmapDrawable(ba.context.getResources(), icon.getObject()));
		d[0] = b.show();
		return d[0];
	}

	public static int DipToCurrent(int length) {
		return (int) (length * BA.metrics().density);
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100 * BA.metrics().widthPixels);
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100 * BA.activityHeight());
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		LayoutValues lv = new LayoutValues();
		lv.Width = BA.metrics().widthPixels;
		lv.Height = BA.metrics().heightPixels;
		lv.Scale = BA.metrics().density;
		return lv;
	}

	/** A random integer from min (inclusive) to max (exclusive). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(new ArrayList<Object>(Arrays.asList(array)));
		return l;
	}

	/**
	 * The id and color are ignored and the message only goes to logcat under the tag B4A; the real
	 * runtime uses the color to tint the line in the IDE's logs, as LogColor does.
	 */
	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}

	/**
	 * The format is ignored, so every value comes out as ObjectToString gives it; the real smart
	 * string formatter applies the number or date format that the smart string names.
	 */
	public static String SmartStringFormatter(String format, Object value) {
		return BA.ObjectToString(value);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
		return LoadBitmapSample(dir, fileName, 0, 0);
	}

	/** Decodes the bitmap, down-sampled by powers of two while it is more than twice the given size. */
	public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws Exception {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		try (InputStream in = File.OpenInput(dir, fileName)) {
			BitmapFactory.decodeStream(in, null, o);
		}
		int sample = 1;
		while (maxWidth > 0 && o.outWidth / (sample * 2) >= maxWidth && o.outHeight / (sample * 2) >= maxHeight) sample *= 2;
		o = new BitmapFactory.Options();
		o.inSampleSize = sample;
		Bitmap bmp;
		try (InputStream in = File.OpenInput(dir, fileName)) {
			bmp = BitmapFactory.decodeStream(in, null, o);
		}
		if (bmp == null) throw new RuntimeException("Error loading bitmap: " + fileName);
		CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
		bw.setObject(bmp);
		return bw;
	}
}
