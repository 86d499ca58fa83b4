/*
 * Owns one 2D texture of 1 to 4 channels with linear filtering and edge clamping. A unit and a
 * sampler location are set with associateWithUniformAndTextureUnit. After that, bind activates
 * that unit, binds the texture and points the sampler at it, and setTextureData uploads through
 * the same unit.
 */
package com.fenriro.sdk.internal.gl;

import android.opengl.GLES20;
import android.opengl.GLES30;

import androidx.annotation.Keep;

import java.io.Closeable;
import java.nio.ByteBuffer;

import javax.microedition.khronos.opengles.GL10;

@Keep
public class GLTexture implements Closeable
{

    /**
     * Indexed by channels - 1, so channels must be 1 to 4; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] TEXTURE_FORMATS = new int [] {
        GLES20.GL_LUMINANCE,
        GLES30.GL_RG,
        GLES20.GL_RGB,
        GLES20.GL_RGBA
    };

    private final int[] mTexture;

    private final int mGlFormat;
    private int mUniformLocation;
    private int mTextureUnitNumber;

    public GLTexture(int channels) {

        mGlFormat = TEXTURE_FORMATS[channels - 1];

        mTexture = new int[1];

        // Generate the texture.
        GLES20.glGenTextures(1, mTexture, 0);
        // Parameters are set only when glGenTextures returned a nonzero name.
        if (mTexture[0] != 0) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTexture[0]);

            //Set filtering
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
        GlUtils.checkGlErrorNoException("GLTexture");
        unbind();
    }

    /**
     * Unbinds on the unit that is currently active, then resets the active unit to 0.
     */
    public static void unbind() {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    }

    public void associateWithUniformAndTextureUnit(int uniformLocation, int textureUnitNumber) {
        mUniformLocation = uniformLocation;
        mTextureUnitNumber = textureUnitNumber;
    }

    public void bind() {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + mTextureUnitNumber);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTexture[0]);
        // The sampler uniform is set on the program in use, so that program must be bound first.
        GLES20.glUniform1i(mUniformLocation, mTextureUnitNumber);
    }


    @Override
    public void close() {
        GLES20.glDeleteTextures(mTexture.length, mTexture, 0);
    }

    public int getTextureId() {
        return mTexture[0];
    }

    public void setTextureData(ByteBuffer data, int width, int height, int stride) {

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + mTextureUnitNumber);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTexture[0]);

        // Row length counts pixels, so rows stride pixels apart are read while only width pixels
        // each are uploaded. It is reset to 0 afterwards so later uploads assume tightly packed
        // rows.
        GLES20.glPixelStorei(GLES30.GL_UNPACK_ROW_LENGTH, stride);
        GLES20.glTexImage2D(
                GLES20.GL_TEXTURE_2D,
                0,
                mGlFormat,
                width,
                height,
                0,
                mGlFormat,
                GLES20.GL_UNSIGNED_BYTE,
                data);

        GLES20.glPixelStorei(GLES30.GL_UNPACK_ROW_LENGTH, 0);
    }

}
