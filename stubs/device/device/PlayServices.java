// Device stand-in: the phone's Google Play services app and Play Store. Both packages go on Robolectric's
// PackageManager, signed with this stand-in's own certificate, and the bind of the ad-id service gets a
// Binder that answers one id and the limit-ad-tracking flag (off unless a test sets it).
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Binder;
import android.os.Parcel;

import java.util.Base64;
import java.util.UUID;

public class PlayServices extends Binder {
	private static final String GMS = "com.google.android.gms";
	public static final String STORE = "com.android.vending";
	// A self-signed certificate made for this stand-in (DER)
	static final Signature CERTIFICATE = new Signature(Base64.getDecoder().decode(
			"MIIBmTCCAT+gAwIBAgIUWyrMLjmbAARpgTnXoFoluHDKAQwwCgYIKoZIzj0EAwIwITEfMB0GA1UEAwwWUGxheSBzZXJ2aWNlcyBzdGFuZC1pbjAgFw0yNjEyMTYwODE3MTBaGA8yMTI2MTEyMjA4MTcxMFowITEfMB0GA1UEAwwWUGxheSBzZXJ2aWNlcyBzdGFuZC1pbjBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABPQ6sLoj6auYEgg7wbHduS1heGkka6HnOm2+dhF3q1PtGGSS5aXleYYV3zOQbsNG1OXHnSr5Ge22nKhzkSh1nW+jUzBRMB0GA1UdDgQWBBQIWsqy7+ClI6py0C6G6V8vtjoOhDAfBgNVHSMEGDAWgBQIWsqy7+ClI6py0C6G6V8vtjoOhDAPBgNVHRMBAf8EBTADAQH/MAoGCCqGSM49BAMCA0gAMEUCIQCH5VPWGx+LTvkWJl5e9cN2IZgvQ6gtFWqMG4cbYpHuSAIgUfyN3f/uGEh0UGwtm5B+hMH7RaKhpH/mP2iJ1cq3hsU="));
	private static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

	/**
	 * A fresh random id for each install(), whereas a device's real advertising id stays the same
	 * across connections until it is reset.
	 */
	private final String id = UUID.randomUUID().toString();
	private boolean limitAdTracking = false;

	public static PlayServices install(Application app) {
		for (String name : new String[] { STORE, GMS }) {
			PackageInfo info = new PackageInfo();
			info.packageName = name;
			info.versionCode = 12451000;
			info.signatures = new Signature[] { CERTIFICATE };
			info.applicationInfo = new ApplicationInfo();
			info.applicationInfo.packageName = name;
			info.applicationInfo.enabled = true;
			shadowOf(app.getPackageManager()).installPackage(info);
		}
		PlayServices service = new PlayServices();
		Intent bind = new Intent("com.google.android.gms.ads.identifier.service.START").setPackage(GMS);
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(GMS, GMS + ".ads.identifier.service.AdvertisingIdService"), service);
		return service;
	}

	public void setLimitAdTracking(boolean limitAdTracking) {
		this.limitAdTracking = limitAdTracking;
	}

	// 1 answers the id, 2 the flag
	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
		if (code != 1 && code != 2) return false;
		data.enforceInterface(DESCRIPTOR);
		reply.writeNoException();
		if (code == 1) reply.writeString(id);
		else reply.writeInt(limitAdTracking ? 1 : 0);
		return true;
	}
}
