// Device stand-in: the phone's GL thread behind libGDX's GLSurfaceView. The renderer is kept and run on
// the main looper instead: once the view has a size, the first frame creates the surface, and a frame is
// drawn every 16 ms of Robolectric's clock while the view is resumed; onPause draws one last frame.
package device;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowGLSurfaceView;

@Implements(GLSurfaceView.class)
public class ShadowGameView extends ShadowGLSurfaceView {
	// Only glGetString and glViewport are asked of it
	private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> null);

	@RealObject
	private GLSurfaceView view;
	private GLSurfaceView.Renderer renderer;
	private boolean created;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			if (view.getWidth() > 0) drawFrame();
			handler.postDelayed(this, 16);
		}
	};

	@Implementation
	protected void setRenderer(GLSurfaceView.Renderer renderer) {
		this.renderer = renderer;
	}

	/**
	 * Ignored: frames come every 16 ms in any mode, unlike the real view under
	 * RENDERMODE_WHEN_DIRTY.
	 */
	@Implementation
	protected void setRenderMode(int renderMode) {
	}

	@Implementation
	protected void requestRender() {
	}

	@Implementation
	protected void onResume() {
		handler.removeCallbacks(frame);
		handler.post(frame);
	}

	@Implementation
	protected void onPause() {
		handler.removeCallbacks(frame);
		if (created) renderer.onDrawFrame(GL);
	}

	private void drawFrame() {
		if (!created) {
			// Null config, where the real GL thread passes the chosen EGLConfig.
			renderer.onSurfaceCreated(GL, null);
			renderer.onSurfaceChanged(GL, view.getWidth(), view.getHeight());
			created = true;
		}
		renderer.onDrawFrame(GL);
	}
}
