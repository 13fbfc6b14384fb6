// Stand-in for Play services' AdvertisingIdClient, which no registry here serves. It answers one id for
// this install and the limit-ad-tracking flag that it holds (off unless a test sets it); with Play
// services set as missing it throws as the real client does.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.UUID;

public class AdvertisingIdClient {
	public static boolean limitAdTracking = false;
	public static boolean playServicesAvailable = true;
	private static final String ID = UUID.randomUUID().toString();

	public static Info getAdvertisingIdInfo(Context context)
			throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
		if (!playServicesAvailable) throw new GooglePlayServicesNotAvailableException(1);
		return new Info(ID, limitAdTracking);
	}

	public static class Info {
		private final String id;
		private final boolean limitAdTrackingEnabled;

		public Info(String id, boolean limitAdTrackingEnabled) {
			this.id = id;
			this.limitAdTrackingEnabled = limitAdTrackingEnabled;
		}

		public String getId() {
			return id;
		}

		public boolean isLimitAdTrackingEnabled() {
			return limitAdTrackingEnabled;
		}
	}
}
