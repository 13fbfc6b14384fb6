// Stand-in for libGDX 1.5.5's native library (libgdx.so) on Arm, where that version ships none: only the
// natives the game calls, written from their Java callers. PNG and other images are decoded by stb_image
// (Debian's libstb-dev); buffers are malloc'ed; matrices are 4x4, column major. The pom's arm profile
// builds it into the test classes, where libGDX's SharedLibraryLoader looks for libgdx.so.
#include <jni.h>
#include <math.h>
#include <stdlib.h>
#include <string.h>

#define STB_IMAGE_IMPLEMENTATION
#include <stb/stb_image.h>

typedef struct {
	int width, height, format;
	unsigned char *pixels;
} pixmap;

// Gdx2DPixmap: nativeData gets the pixmap, its width, height and format (1..4 = bytes per pixel)
JNIEXPORT jobject JNICALL Java_com_badlogic_gdx_graphics_g2d_Gdx2DPixmap_load(JNIEnv *env, jclass c,
		jlongArray nativeData, jbyteArray buffer, jint offset, jint len) {
	jbyte *bytes = (*env)->GetByteArrayElements(env, buffer, NULL);
	pixmap *p = malloc(sizeof(pixmap));
	p->pixels = stbi_load_from_memory((unsigned char *) bytes + offset, len, &p->width, &p->height, &p->format, 0);
	(*env)->ReleaseByteArrayElements(env, buffer, bytes, JNI_ABORT);
	if (!p->pixels) {
		free(p);
		return NULL;
	}
	jlong data[4] = { (jlong) (intptr_t) p, p->width, p->height, p->format };
	(*env)->SetLongArrayRegion(env, nativeData, 0, 4, data);
	return (*env)->NewDirectByteBuffer(env, p->pixels, (jlong) p->width * p->height * p->format);
}

JNIEXPORT void JNICALL Java_com_badlogic_gdx_graphics_g2d_Gdx2DPixmap_free(JNIEnv *env, jclass c, jlong ptr) {
	pixmap *p = (pixmap *) (intptr_t) ptr;
	stbi_image_free(p->pixels);
	free(p);
}

JNIEXPORT jstring JNICALL Java_com_badlogic_gdx_graphics_g2d_Gdx2DPixmap_getFailureReason(JNIEnv *env, jclass c) {
	return (*env)->NewStringUTF(env, stbi_failure_reason() ? stbi_failure_reason() : "unknown");
}

// Blending and scaling only matter to the drawing natives, which the game doesn't call
JNIEXPORT void JNICALL Java_com_badlogic_gdx_graphics_g2d_Gdx2DPixmap_setBlend(JNIEnv *env, jclass c, jint blend) {
}

JNIEXPORT void JNICALL Java_com_badlogic_gdx_graphics_g2d_Gdx2DPixmap_setScale(JNIEnv *env, jclass c, jint scale) {
}

// BufferUtils
JNIEXPORT jobject JNICALL Java_com_badlogic_gdx_utils_BufferUtils_newDisposableByteBuffer(JNIEnv *env, jclass c, jint numBytes) {
	return (*env)->NewDirectByteBuffer(env, malloc(numBytes), numBytes);
}

JNIEXPORT void JNICALL Java_com_badlogic_gdx_utils_BufferUtils_freeMemory(JNIEnv *env, jclass c, jobject buffer) {
	free((*env)->GetDirectBufferAddress(env, buffer));
}

// numFloats floats of src from offset, to the start of dst
JNIEXPORT void JNICALL Java_com_badlogic_gdx_utils_BufferUtils_copyJni___3FLjava_nio_Buffer_2II(JNIEnv *env, jclass c,
		jfloatArray src, jobject dst, jint numFloats, jint offset) {
	(*env)->GetFloatArrayRegion(env, src, offset, numFloats, (jfloat *) (*env)->GetDirectBufferAddress(env, dst));
}

// numBytes of src from srcOffset (in floats), to dst at dstOffset (in bytes)
JNIEXPORT void JNICALL Java_com_badlogic_gdx_utils_BufferUtils_copyJni___3FILjava_nio_Buffer_2II(JNIEnv *env, jclass c,
		jfloatArray src, jint srcOffset, jobject dst, jint dstOffset, jint numBytes) {
	char *to = (char *) (*env)->GetDirectBufferAddress(env, dst) + dstOffset;
	(*env)->GetFloatArrayRegion(env, src, srcOffset, numBytes / 4, (jfloat *) to);
}

// Matrix4: a = a * b
JNIEXPORT void JNICALL Java_com_badlogic_gdx_math_Matrix4_mul(JNIEnv *env, jclass c, jfloatArray mata, jfloatArray matb) {
	float a[16], b[16], r[16];
	(*env)->GetFloatArrayRegion(env, mata, 0, 16, a);
	(*env)->GetFloatArrayRegion(env, matb, 0, 16, b);
	for (int col = 0; col < 4; col++)
		for (int row = 0; row < 4; row++) {
			r[col * 4 + row] = 0;
			for (int k = 0; k < 4; k++)
				r[col * 4 + row] += a[k * 4 + row] * b[col * 4 + k];
		}
	(*env)->SetFloatArrayRegion(env, mata, 0, 16, r);
}

// In place; false, and the matrix unchanged, when it has no inverse
JNIEXPORT jboolean JNICALL Java_com_badlogic_gdx_math_Matrix4_inv(JNIEnv *env, jclass c, jfloatArray values) {
	float m[16], r[16];
	(*env)->GetFloatArrayRegion(env, values, 0, 16, m);
	for (int i = 0; i < 16; i++)
		r[i] = i % 5 == 0;
	// Gauss-Jordan with partial pivoting; the inverse of the transpose is the transpose of the inverse
	for (int col = 0; col < 4; col++) {
		int pivot = col;
		for (int row = col + 1; row < 4; row++)
			if (fabsf(m[row * 4 + col]) > fabsf(m[pivot * 4 + col])) pivot = row;
		if (m[pivot * 4 + col] == 0) return JNI_FALSE;
		for (int k = 0; k < 4; k++) {
			float t = m[col * 4 + k]; m[col * 4 + k] = m[pivot * 4 + k]; m[pivot * 4 + k] = t;
			t = r[col * 4 + k]; r[col * 4 + k] = r[pivot * 4 + k]; r[pivot * 4 + k] = t;
		}
		float d = m[col * 4 + col];
		for (int k = 0; k < 4; k++) {
			m[col * 4 + k] /= d;
			r[col * 4 + k] /= d;
		}
		for (int row = 0; row < 4; row++) {
			float f = m[row * 4 + col];
			if (row == col || f == 0) continue;
			for (int k = 0; k < 4; k++) {
				m[row * 4 + k] -= f * m[col * 4 + k];
				r[row * 4 + k] -= f * r[col * 4 + k];
			}
		}
	}
	(*env)->SetFloatArrayRegion(env, values, 0, 16, r);
	return JNI_TRUE;
}

// vec (x, y, z) = mat * (x, y, z, 1), divided by w
static void project(const float *m, float *v) {
	float r[4];
	for (int row = 0; row < 4; row++)
		r[row] = m[row] * v[0] + m[4 + row] * v[1] + m[8 + row] * v[2] + m[12 + row];
	for (int i = 0; i < 3; i++)
		v[i] = r[i] / r[3];
}

JNIEXPORT void JNICALL Java_com_badlogic_gdx_math_Matrix4_prj___3F_3F(JNIEnv *env, jclass c, jfloatArray mat, jfloatArray vec) {
	float m[16], v[3];
	(*env)->GetFloatArrayRegion(env, mat, 0, 16, m);
	(*env)->GetFloatArrayRegion(env, vec, 0, 3, v);
	project(m, v);
	(*env)->SetFloatArrayRegion(env, vec, 0, 3, v);
}

// numVecs vectors of vecs from offset, stride floats apart
JNIEXPORT void JNICALL Java_com_badlogic_gdx_math_Matrix4_prj___3F_3FIII(JNIEnv *env, jclass c, jfloatArray mat,
		jfloatArray vecs, jint offset, jint numVecs, jint stride) {
	float m[16], v[3];
	(*env)->GetFloatArrayRegion(env, mat, 0, 16, m);
	for (int i = 0; i < numVecs; i++) {
		(*env)->GetFloatArrayRegion(env, vecs, offset + i * stride, 3, v);
		project(m, v);
		(*env)->SetFloatArrayRegion(env, vecs, offset + i * stride, 3, v);
	}
}
