// Device stand-in: the check of Google's certificate in Play services' GoogleSignatureVerifier. Google's
// certificate can't be had here, so it accepts the Play services stand-in's own certificate and nothing else.
package device;

import android.content.pm.PackageInfo;

import com.google.android.gms.common.GoogleSignatureVerifier;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GoogleSignatureVerifier.class)
public class ShadowGoogleSignatureVerifier {

	// 17.0.0's name for the check of one package's signature
	@Implementation
	protected static boolean zza(PackageInfo info, boolean flag) {
		return info != null && info.signatures != null && info.signatures.length == 1
				&& PlayServices.CERTIFICATE.equals(info.signatures[0]);
	}
}
