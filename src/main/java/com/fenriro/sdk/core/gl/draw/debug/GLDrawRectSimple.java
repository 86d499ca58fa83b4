/*
 * Draws a fixed small square in the bottom-left corner of clip space, spanning -1 to -0.5 on both
 * axes, in a color given per call. The constructor uploads the vertices into one GL buffer and
 * compiles the program, so it needs a current GL context. draw binds both, draws and unbinds, and
 * release deletes both.
 */
package com.fenriro.sdk.core.gl.draw.debug;

import android.graphics.Color;
import android.opengl.GLES20;

import com.fenriro.sdk.core.gl.BnBGLUtils;
import com.fenriro.sdk.core.media.ReleasableObject;

public class GLDrawRectSimple implements ReleasableObject {

	/**
	 * Four x, y, z vertices in triangle-strip order: bottom-left, bottom-right, top-left,
	 * top-right.
	 */
	private static final float RECTANGLE_VERTEX[] = {
			-1f, -1f, 0f,
			-0.5f, -1f, 0f,
			-1f, -0.5f, 0f,
			-0.5f, -0.5f, 0f
	};
	private static final String SHADER_VEC = ""
			+ "   attribute vec2 a_position;                       \n"
			+ "  void main()                                      \n"
			+ "  {                                                \n"
			+ "     gl_Position =  vec4(a_position, 0.0, 1.0);    \n"
			+ "  }                                                \n";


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
	private final int mVBO[];
	private final int mVertexCount;

	public GLDrawRectSimple() {
		// Twelve floats at three per vertex gives 4.
		mVertexCount = RECTANGLE_VERTEX.length / 3;
		mVBO = new int[1];
		GLES20.glGenBuffers(mVBO.length, mVBO, 0);
		BnBGLUtils.loadBufferData(mVBO[0], RECTANGLE_VERTEX);
		mProgramHandle = BnBGLUtils.loadProgram(SHADER_VEC, SHADER_FRAG);
		BnBGLUtils.checkGlError("Load Program");
		mAttributePosition = GLES20.glGetAttribLocation(mProgramHandle, "a_position");
		mUniformColor = GLES20.glGetUniformLocation(mProgramHandle, "uColor");
	}

	public void draw(int color) {
		GLES20.glUseProgram(mProgramHandle);
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVBO[0]);
		// With a buffer bound, the last argument is a byte offset into that buffer rather than
		// client memory, and 0 starts at the first vertex.
		GLES20.glVertexAttribPointer(mAttributePosition, 3, GLES20.GL_FLOAT, false, 3 * 4, 0);
		GLES20.glEnableVertexAttribArray(mAttributePosition);

		// Alpha is ignored: channels scale to 0..1, so green 128 becomes about 0.502, and alpha is
		// fixed at 1.
		float red = Color.red(color) / 255f;
		float green = Color.green(color) / 255f;
		float blue = Color.blue(color) / 255f;
		GLES20.glUniform4f(mUniformColor, red, green, blue, 1f);

		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, mVertexCount);

		GLES20.glDisableVertexAttribArray(mAttributePosition);
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
		GLES20.glUseProgram(0);
	}

	@Override
	public void release() {
		GLES20.glDeleteProgram(mProgramHandle);
		GLES20.glDeleteBuffers(mVBO.length, mVBO, 0);
	}
}
