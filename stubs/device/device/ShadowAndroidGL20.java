// Device stand-in: the phone's OpenGL ES 2.0 driver behind libGDX's AndroidGL20. Robolectric makes its
// natives return 0; these four answer so that shaders compile and link, with no uniforms or attributes.
package device;

import com.badlogic.gdx.backends.android.AndroidGL20;
import com.badlogic.gdx.graphics.GL20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGL20.class)
public class ShadowAndroidGL20 {

	@Implementation
	protected int glCreateShader(int type) {
		return 1;
	}

	@Implementation
	protected int glCreateProgram() {
		return 1;
	}

	@Implementation
	protected void glGetShaderiv(int shader, int pname, IntBuffer params) {
		// Answers 1 to any shader query, so compilation succeeds whatever the source.
		params.put(0, 1);
	}

	@Implementation
	protected void glGetProgramiv(int program, int pname, IntBuffer params) {
		params.put(0, pname == GL20.GL_LINK_STATUS ? 1 : 0);
	}
}
