// Stand-in for Google Play services' AdvertisingIdClient (not the real one): there are no Play services
// here, so the lookup always fails as it does on a device without them.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {
	public static Info getAdvertisingIdInfo(Context context) throws IOException {
		throw new IOException("Google Play services not available");
	}

	public static final class Info {
		private final String id;

		/**
		 * The real Info constructor also takes the limit-ad-tracking flag and exposes it.
		 */
		public Info(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}
}
