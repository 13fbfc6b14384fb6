// Device stand-in: the phone's EGL, and the GL thread that AndroidGraphics waits for. There is no EGL
// here, so ES 2.0 is taken as present, onSurfaceCreated only sets up libGDX's GL, and pause and destroy
// set the same flags as the real ones without waiting for a GL thread (ShadowGameView draws the frame
// that acknowledges them).
package device;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	@RealObject
	private AndroidGraphics graphics;

	@Implementation
	protected boolean checkGL20() {
		return true;
	}

	@Implementation
	protected void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// The real one also invalidates managed meshes, textures and shaders and reads the
		// display's ppi; here nothing is reloaded.
		ReflectionHelpers.callInstanceMethod(AndroidGraphics.class, graphics, "setupGL", ClassParameter.from(GL10.class, gl));
	}

	@Implementation
	protected void pause() {
		if (!(Boolean) ReflectionHelpers.getField(graphics, "running")) return;
		ReflectionHelpers.setField(graphics, "running", false);
		ReflectionHelpers.setField(graphics, "pause", true);
	}

	@Implementation
	protected void destroy() {
		ReflectionHelpers.setField(graphics, "running", false);
		ReflectionHelpers.setField(graphics, "destroy", true);
	}
}
