// Stand-in for the B4A FirebaseAdMob library (not the real one, no ads are fetched): an outlined placeholder
// banner that lets the views under it show, an interstitial that "loads" and "shows" at once, and MobileAds
// initialisation; each raises its events later on the main looper, as the real library does after its network work.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	/** Ad sizes in dip: {width, height}. */
	public static final Object SIZE_IAB_MRECT = new int[] {300, 250};
	public static final Object SIZE_BANNER = new int[] {320, 50};
	private BA ba;
	private String event;

	/**
	 * The adUnitId and adSize are ignored in this stub, so the placeholder always has the same
	 * look and size; the real AdView requests ads for that unit in that size.
	 */
	public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
		this.ba = ba;
		this.event = eventName;
		TextView tv = new TextView(ba.context);
		tv.setText("Anuncio");
		tv.setGravity(Gravity.TOP | Gravity.END);
		tv.setPadding(0, 0, 6, 0);
		tv.setTextSize(10);
		tv.setTextColor(Color.GRAY);
		GradientDrawable outline = new GradientDrawable();
		outline.setStroke(2, Color.GRAY);
		tv.setBackground(outline);
		setObject(tv);
	}

	/** Later raises <event>_ReceiveAd. */
	public void LoadAd() {
		getObject();
		// Loading always succeeds here, unlike the real banner, which can raise
		// <event>_FailedToReceiveAd when no ad arrives.
		ba.raiseEventFromUI(this, event + "_receivead");
	}

	public static class InterstitialAdWrapper {
		private BA ba;
		private String event;
		private boolean ready;

		public void Initialize(BA ba, String eventName, String adUnitId) {
			this.ba = ba;
			this.event = eventName;
		}

		/** Later raises <event>_ReceiveAd and becomes ready; does nothing before Initialize. */
		public void LoadAd(BA ba) {
			if (event == null) return;
			BA.handler.post(() -> {
				ready = true;
				this.ba.raiseEvent(this, event + "_receivead");
			});
		}

		public boolean getReady() {
			return ready;
		}

		/** When ready: later raises <event>_AdOpened, then <event>_AdClosed; no longer ready. */
		public void Show(BA ba) {
			if (!ready) return;
			ready = false;
			this.ba.raiseEventFromUI(this, event + "_adopened");
			this.ba.raiseEventFromUI(this, event + "_adclosed");
		}
	}

	public static class MobileAdsWrapper {
		/** Returns this object; later raises MobileAds_Ready with it as sender. */
		public Object Initialize(BA ba) {
			ba.raiseEventFromUI(this, "mobileads_ready");
			return this;
		}
	}
}
