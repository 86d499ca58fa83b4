package com.fenriro.sdk.ve.render;

import android.opengl.GLES20;
import android.util.Size;

import androidx.annotation.NonNull;

import com.fenriro.sdk.core.gl.BnBGLUtils;
import com.fenriro.sdk.core.gl.RenderBuffer;
import com.fenriro.sdk.core.media.ReleasableObject;

import java.nio.ByteBuffer;

/**
 * This class is used to convert an RGBA texture into YUV frames via the mFrameBufferYUV render buffer
 */
public class YUVConverter implements ReleasableObject {

	private static final String SHADER_VEC =
					"   uniform mat4 uVertexMatrix;                     \n"
					+ "  uniform mat4 uTexMatrix;                        \n"
					+ "  attribute vec4 a_position;                      \n"
					+ "  attribute vec2 a_texCoord;                      \n"
					+ "  varying vec2 tc;                                \n"
					+ "  void main()                                     \n"
					+ "  {                                               \n"
					+ "     gl_Position = uVertexMatrix * a_position;    \n"
					+ "     vec4 texCoord = vec4(a_texCoord, 0.0, 1.0);  \n"
					+ "     tc = (uTexMatrix * texCoord).xy;             \n"
					+ "  }                                               \n";

	/**
	 * Each output texel packs the converted value of four horizontally adjacent source pixels
	 * taken at -1.5, -0.5, +0.5 and +1.5 steps of xUnit.
	 */
	private static final String FRAGMENT_SHADER =
					"precision mediump float;  \n"
					+ " uniform vec2 xUnit;    \n"
					+ " varying vec2 tc;       \n"
					+ " uniform vec4 coeffs;   \n"
					+ " uniform sampler2D s_baseMap;  \n"
					+ " void main() {\n"
					// four columns of an RGB pixel
					+ "  gl_FragColor.r = coeffs.a + dot(coeffs.rgb,\n"
					+ "      texture2D(s_baseMap, tc - 1.5 * xUnit).rgb);\n"
					+ "  gl_FragColor.g = coeffs.a + dot(coeffs.rgb,\n"
					+ "      texture2D(s_baseMap, tc - 0.5 * xUnit).rgb);\n"
					+ "  gl_FragColor.b = coeffs.a + dot(coeffs.rgb,\n"
					+ "      texture2D(s_baseMap, tc + 0.5 * xUnit).rgb);\n"
					+ "  gl_FragColor.a = coeffs.a + dot(coeffs.rgb,\n"
					+ "      texture2D(s_baseMap, tc + 1.5 * xUnit).rgb);\n"
					+ "}\n";

	private static final float[] RECTANGLE_VERTEX =
					new float[]{
									-1.0f, -1.0f, 0.0f, // bottom left
									1.0f, -1.0f, 0.0f, // bottom right
									-1.0f, 1.0f, 0.0f, // top left
									1.0f, 1.0f, 0.0f // top right
					};
	/**
	 * V is flipped against the vertex order so the top of the texture lands in the first rows read
	 * back.
	 */
	private static final float[] RECTANGLE_TEXTURE_UV =
					new float[]{
									0.0f, 1.0f, // bottom left
									1.0f, 1.0f, // bottom right
									0.0f, 0.0f, // top left
									1.0f, 0.0f // top right
					};

	/**
	 * BT.601 studio-range row: r, g, b weights, then the offset the shader adds in alpha.
	 */
	private static final float[] yCoeffs = new float[]{
					0.256788f, 0.504129f, 0.0979059f, 0.0627451f
	};
	private static final float[] uCoeffs = new float[]{
					-0.148223f, -0.290993f, 0.439216f, 0.501961f
	};
	private static final float[] vCoeffs = new float[]{
					0.439216f, -0.367788f, -0.0714274f, 0.501961f
	};

	private final Size mFrameSize, mFrameSizeY, mFrameSizeUV, mFrameSizeYUV;
	private final RenderBuffer mFrameBufferYUV;
	private final int[] mVBO;
	private final int mProgramHandle;


	private final int
					mUniformVertexMatrix,
					mUniformTextureMatrix,
					mUniformSampler,
					mAttributePosition,
					mAttributeTextureCoord,
					xUnitLoc,
					coeffsLoc,
					mVertexCount;
	/**
	 * Constructs new YUVConverter to convert RGBA texture to YCbCr I420 frames
	 *
	 * @param width  width in pixels. Must be multiple of 8
	 * @param height height in pixels
	 */
	public YUVConverter(int width, int height) {
		// Rounds width up to a multiple of 8, e.g. 1278 becomes 1280, so the packed output has a
		// whole number of RGBA texels per row; only the YUV buffer uses it.
		final int alignedWidth = ((width + 7) & ~0x7);
		// Each RGBA output texel packs four 8-bit samples, so 1280x720 gives a 320x1080 target:
		// 720 rows of Y followed by 360 rows holding U and V side by side.
		mFrameSizeYUV = new Size(alignedWidth / 4, height + (height / 2));
		// Y rows pack four luma samples per texel, so 1280 pixels become 320 texels per row.
		mFrameSizeY = new Size(width / 4, height);
		// Chroma is subsampled 2x2 and packed four per texel, so 1280x720 gives 160x360 for each
		// of U and V.
		mFrameSizeUV = new Size(width / 8, height / 2);
		mFrameSize = new Size(width, height);

		mFrameBufferYUV = RenderBuffer.prepareFrameBuffer(mFrameSizeYUV.getWidth(), mFrameSizeYUV.getHeight());
		mVBO = BnBGLUtils.setupVertexTextureBuffers(RECTANGLE_VERTEX, RECTANGLE_TEXTURE_UV);

		mProgramHandle = BnBGLUtils.loadProgram(SHADER_VEC, FRAGMENT_SHADER);
		mAttributePosition = GLES20.glGetAttribLocation(mProgramHandle, "a_position");
		mAttributeTextureCoord = GLES20.glGetAttribLocation(mProgramHandle, "a_texCoord");
		mUniformVertexMatrix = GLES20.glGetUniformLocation(mProgramHandle, "uVertexMatrix");
		mUniformTextureMatrix = GLES20.glGetUniformLocation(mProgramHandle, "uTexMatrix");
		mUniformSampler = GLES20.glGetUniformLocation(mProgramHandle, "s_baseMap");

		xUnitLoc = GLES20.glGetUniformLocation(mProgramHandle, "xUnit");
		coeffsLoc = GLES20.glGetUniformLocation(mProgramHandle, "coeffs");

		mVertexCount = (RECTANGLE_VERTEX.length) / 3;

		BnBGLUtils.checkGlError("YUVConverter.create");
	}

	/**
	 * Converts a texture into a YUV I420 frame.
	 *
	 * @param textureId              id of incoming texture
	 * @param dstBuf                 target buffer to store frame. Must be {@link #getWidth()} * {@link #getHeight()} * 3 / 2 bytes long
	 * @param vertexMatrix           4x4 vertex matrix
	 * @param textureTransformMatrix 4x4 UV matrix
	 */
	public void convert(final int textureId, @NonNull final ByteBuffer dstBuf, @NonNull final float[] vertexMatrix, @NonNull final float[] textureTransformMatrix) {
		GLES20.glUseProgram(mProgramHandle);

		// pass vertices and textures uv
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVBO[0]);
		GLES20.glVertexAttribPointer(mAttributePosition, 3, GLES20.GL_FLOAT, false, 12, 0);
		GLES20.glEnableVertexAttribArray(mAttributePosition);
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVBO[1]);
		GLES20.glVertexAttribPointer(mAttributeTextureCoord, 2, GLES20.GL_FLOAT, false, 8, 0);
		GLES20.glEnableVertexAttribArray(mAttributeTextureCoord);

		// and uniforms
		GLES20.glUniformMatrix4fv(mUniformVertexMatrix, 1, false, vertexMatrix, 0);
		GLES20.glUniformMatrix4fv(mUniformTextureMatrix, 1, false, textureTransformMatrix, 0);

		// pass in the texture and use it
		BnBGLUtils.setupSampler(0, mUniformSampler, textureId, false);

		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferYUV.getFrameBufferId());

		// compute the Y plane
		GLES20.glUniform4fv(coeffsLoc, 1, yCoeffs, 0);
		// One source pixel step along the transformed x axis, so the four taps of a texel sample
		// adjacent pixels; the transform's x column keeps the step aligned when the texture is
		// rotated or flipped.
		GLES20.glUniform2f(xUnitLoc, textureTransformMatrix[0] / mFrameSize.getWidth(), textureTransformMatrix[1] / mFrameSize.getWidth());

		GLES20.glViewport(0, 0, mFrameSizeY.getWidth(), mFrameSizeY.getHeight());
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, mVertexCount);
		// compute the U plane
		GLES20.glUniform4fv(coeffsLoc, 1, uCoeffs, 0);
		// Chroma taps are two source pixels apart because U is subsampled horizontally by 2.
		GLES20.glUniform2f(xUnitLoc, textureTransformMatrix[0] * 2 / mFrameSize.getWidth(), textureTransformMatrix[1] * 2 / mFrameSize.getWidth());
		// U goes in the left half of the rows below the Y plane.
		GLES20.glViewport(0, mFrameSizeY.getHeight(), mFrameSizeUV.getWidth(), mFrameSizeUV.getHeight());
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, mVertexCount);
		// compute the V plane
		GLES20.glUniform4fv(coeffsLoc, 1, vCoeffs, 0);
		GLES20.glUniform2f(xUnitLoc, textureTransformMatrix[0] * 2 / mFrameSize.getWidth(), textureTransformMatrix[1] * 2 / mFrameSize.getWidth());
		// V goes right of U in the same rows, so after readback each row holds one U row then one
		// V row, not a separate V plane.
		GLES20.glViewport(mFrameSizeUV.getWidth(), mFrameSizeY.getHeight(), mFrameSizeUV.getWidth(), mFrameSizeUV.getHeight());
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, mVertexCount);

		// Reads the whole packed target as bytes; dstBuf must hold at least the aligned width
		// times height times 3 / 2 bytes, e.g. 1280*720*3/2 = 1382400.
		GLES20.glReadPixels(0, 0, mFrameSizeYUV.getWidth(), mFrameSizeYUV.getHeight(), GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, dstBuf);

		// cleanup
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
		// Resets the bound state so later GL users on this context start from defaults.
		GLES20.glDisableVertexAttribArray(mAttributeTextureCoord);
		GLES20.glDisableVertexAttribArray(mAttributePosition);
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
		GLES20.glUseProgram(0);

		BnBGLUtils.checkGlError("YUVConverter.convert");
	}

	/**
	 * @return height of texture
	 */
	public int getHeight() {
		return mFrameSize.getHeight();
	}

	/**
	 * @return width of texture
	 */
	public int getWidth() {
		return mFrameSize.getWidth();
	}

	/**
	 * Releases internal resources. You should not use object after this call
	 */
	@Override
	public void release() {
		// Must be called on the GL thread with the context that created these objects current.
		mFrameBufferYUV.release();
		GLES20.glDeleteProgram(mProgramHandle);
		GLES20.glDeleteBuffers(mVBO.length, mVBO, 0);
	}
}
