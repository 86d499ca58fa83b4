/*
 * Wraps one GL program id built from vertex and fragment source. use and unuse bind and unbind it,
 * and the setUniform methods write into whichever program is in use, so use must come first.
 */
package com.fenriro.sdk.internal.gl;

import android.opengl.GLES20;

import androidx.annotation.Keep;

import java.io.Closeable;

@Keep
public class GLShaderProgram implements Closeable
{

    @SuppressWarnings("unused")
    private static final String TAG = "GLShaderProgram";

    /**
     * Set to 0 on close, so a second close does nothing.
     */
    private int mShaderProgram;

    public void setUniformVec2(int uniformLocation, float u, float v) {
        GLES20.glUniform2f(uniformLocation, u, v);
    }
    /**
     * Reads two floats starting at offset, as the texture reader does with its step pairs.
     */
    public void setUniformVec2(int uniform, float [] values, int offset) {
        GLES20.glUniform2fv(uniform, 1, values, offset);
    }

    public GLShaderProgram(String vertexShader, String fragmentShader) {
        mShaderProgram = GlUtils.loadProgram(vertexShader, fragmentShader);
    }

    public static void unuse(){
        GLES20.glUseProgram(0);
    }

    @Override
    public void close() {
        if (mShaderProgram != 0) {
            GLES20.glDeleteProgram(mShaderProgram);
            mShaderProgram = 0;
        }
    }

    public int getAttributeLocation(String attributeName) {
        return GLES20.glGetAttribLocation(mShaderProgram, attributeName);
    }

    public int getProgramId() {
        return mShaderProgram;
    }

    public int getUniformLocation(String name) {
        return GLES20.glGetUniformLocation(mShaderProgram, name);
    }

    public void setUniformMat4(final int uniformLocation, float[] matrix, int offset) {
        GLES20.glUniformMatrix4fv(uniformLocation, 1, false, matrix, offset);
    }

    public void setUniformTexture(final int uniformLocation, final int textureUnitNumber) {
        GLES20.glUniform1i(uniformLocation, textureUnitNumber);
    }

    /**
     * Reads four floats from offset, e.g. offset 4 for the second group of a three-by-four matrix.
     */
    public void setUniformVec4(int uniformLocation, float[] v, int offset) {
        GLES20.glUniform4fv(uniformLocation, 1, v, offset);
    }

    public void use() {
        GLES20.glUseProgram(mShaderProgram);
    }

}
