/*
 * Draws a solid-colored quad with a small GL program that the constructor compiles once, so
 * construction needs a current GL context. The Rect overload writes the four corners into a
 * reusable direct buffer and hands it to the FloatBuffer overload. That overload binds the
 * program, feeds the vertices from client memory, sets the color and matrix uniforms, draws a
 * four-vertex triangle strip and unbinds. release deletes the program.
 */
package com.fenriro.sdk.core.gl.draw.debug;

import android.graphics.Color;
import android.graphics.Rect;
import android.opengl.GLES20;

import androidx.annotation.NonNull;

import com.fenriro.sdk.core.gl.BnBGLUtils;
import com.fenriro.sdk.core.media.ReleasableObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class GLDrawRect implements ReleasableObject {
	private static final String SHADER_VEC = ""
			+ "   attribute vec2 a_position;                                     \n"
			+ "  uniform mat4 uVertexMatrix;                                    \n"
			+ "  void main()                                                    \n"
			+ "  {                                                              \n"
			+ "     gl_Position =  uVertexMatrix * vec4(a_position, 0.0, 1.0);  \n"
			+ "  }                                                              \n";

	private static final String SHADER_FRAG = ""
			+ "   precision mediump float;                             \n"
			+ "  uniform vec4 uColor;                                 \n"
			+ "  void main()                                          \n"
			+ "  {                                                    \n"
			+ "     gl_FragColor = uColor;                            \n"
			+ "  }                                                    \n";

	private final int mProgramHandle;
	private final int mAttributePosition;
	private final int mUniformColor;

	private final int mUniformVertexMatrix;

	private final FloatBuffer mVertexBuffer;

	public GLDrawRect() {
		mProgramHandle = BnBGLUtils.loadProgram(SHADER_VEC, SHADER_FRAG);
		BnBGLUtils.checkGlError("Load Program");
		mAttributePosition = GLES20.glGetAttribLocation(mProgramHandle, "a_position");
		mUniformColor = GLES20.glGetUniformLocation(mProgramHandle, "uColor");
		mUniformVertexMatrix = GLES20.glGetUniformLocation(mProgramHandle, "uVertexMatrix");

		// 48 bytes holds four vertices of three 4-byte floats, exactly what the Rect overload
		// writes, in the native order GL expects for client arrays.
		mVertexBuffer = ByteBuffer.allocateDirect(4 * 3 * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();


	}

	public void draw(@NonNull Rect rect, @NonNull float[] matrix, int color) {
		// Rewinding first makes the twelve puts start at index 0 on every call. The corner order
		// bottom-left, bottom-right, top-left, top-right is what GL_TRIANGLE_STRIP needs for two
		// triangles that cover the rectangle.
		mVertexBuffer.rewind();
		mVertexBuffer.put(rect.left);
		mVertexBuffer.put(rect.bottom);
		mVertexBuffer.put(0f);

		mVertexBuffer.put(rect.right);
		mVertexBuffer.put(rect.bottom);
		mVertexBuffer.put(0f);

		mVertexBuffer.put(rect.left);
		mVertexBuffer.put(rect.top);
		mVertexBuffer.put(0f);

		mVertexBuffer.put(rect.right);
		mVertexBuffer.put(rect.top);
		mVertexBuffer.put(0f);

		// Rewind again so GL reads from the first float instead of the end position.
		mVertexBuffer.rewind();

		draw(mVertexBuffer, matrix, color);

	}

	@Override
	public void release() {
		GLES20.glDeleteProgram(mProgramHandle);
	}

	public void draw(@NonNull FloatBuffer vertexBuffer, @NonNull float[] matrix, int color) {
		GLES20.glUseProgram(mProgramHandle);

		// A 12-byte stride means three floats per vertex. A caller-supplied buffer must hold at
		// least four such vertices from its current position, since four are drawn.
		GLES20.glVertexAttribPointer(mAttributePosition, 3, GLES20.GL_FLOAT, false, 3 * 4, vertexBuffer);
		GLES20.glEnableVertexAttribArray(mAttributePosition);

		// The alpha of color is dropped: each channel is scaled to 0..1 and alpha is fixed at 1,
		// so 0x80FF0000 draws opaque red (1, 0, 0, 1).
		float red = Color.red(color) / 255f;
		float green = Color.green(color) / 255f;
		float blue = Color.blue(color) / 255f;
		GLES20.glUniform4f(mUniformColor, red, green, blue, 1f);
		// The matrix maps the rect coordinates, ints widened to floats, into clip space. It is
		// read as 16 column-major floats from offset 0.
		GLES20.glUniformMatrix4fv(mUniformVertexMatrix, 1, false, matrix, 0);

		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

		GLES20.glDisableVertexAttribArray(mAttributePosition);

		// Resetting the program and the array-buffer binding keeps later drawing code from
		// inheriting this state.
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
		GLES20.glUseProgram(0);
	}
}
