/*
 * Supports color grading through a 3D lookup table. It holds two GLSL ES 3.0 shaders that recolor
 * a 2D texture through a 3D LUT texture, and a native loader that uploads LUT bytes as a texture.
 * It also repacks a bitmap into tightly packed RGB bytes and derives the cube side from an image's
 * dimensions. The methods share no state.
 */
package com.fenriro.sdk.core.lut;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public class LutUtils {

    /**
     * Passes positions straight through as clip space and forwards the texture coordinates to the
     * fragment stage.
     */
    public static final String SHADER_VERTEX_LUT = ""
            + "#version 300 es                             \n"
            + "in vec3 position;                   \n"
            + "in vec2 texCoord;                   \n"
            + "out vec2 texCoordVarying;           \n"
            + "void main()                         \n"
            + "{                                   \n"
            + "gl_Position = vec4(position, 1.0);  \n"
            + "texCoordVarying = texCoord;         \n"
            + "}                                   \n";

    /**
     * Scales and offsets each source RGB by lut_sa.x and lut_sa.y to get a 3D lookup coordinate.
     * It then blends the source and the looked-up color by intensityPercent: 0 keeps the source, 1
     * uses the LUT color, and 0.25 gives 75% source plus 25% LUT.
     */
    public static final String SHADER_FRAGMENT_LUT = ""
            + "#version 300 es                                                                   \n"
            + "precision mediump float;                                                          \n"
            + "precision lowp sampler3D;                                                         \n"
            + "                                                                                  \n"
            + "uniform sampler3D tex_lut;                                                        \n"
            + "uniform sampler2D iChannel0;                                                      \n"
            + "                                                                                  \n"
            + "uniform vec2 lut_sa;                                                              \n"
            + "in vec2 texCoordVarying;                                                          \n"
            + "layout(location = 0) out vec4 F;                                                  \n"
            + "uniform float intensityPercent;                                                   \n"
            + "                                                                                  \n"
            + "void main() {                                                                     \n"
            + "   vec4 srcColor = texture(iChannel0, texCoordVarying);                           \n"
            + "   vec3 srcColorCoord = srcColor.rgb * lut_sa.x + lut_sa.y;                       \n"
            + "   vec4 mappedColor = texture(tex_lut, srcColorCoord).rgba;                       \n"
            + "   F = srcColor * (1.0 - intensityPercent) + mappedColor * intensityPercent;      \n"
            + "}                                                                                 \n";

    /**
     * Throwing here also blocks instances created through reflection.
     */
    private LutUtils() {
        throw new AssertionError("Constructor invocation is not allowed!");
    }

    /**
     * Loads the LUT ByteBuffer to the GPU context
     * @return OpenGL Texture id
     */
    public static native int loadLUTTexture(@NonNull ByteBuffer buffer, int textureWidth, int textureHeight);

    public static @NotNull
    ByteBuffer packBitmapTo3ChBuffer(@NonNull Bitmap srcBitmap) {
        final int w = srcBitmap.getWidth();
        final int h = srcBitmap.getHeight();

        // The output has no alpha, so it takes 3 bytes per pixel: a 64x8 bitmap gives 1536 bytes
        // against 2048 read. The input size assumes 4 bytes per pixel as in ARGB_8888, whose
        // memory order is R, G, B, A.
        final ByteBuffer outBuffer = ByteBuffer.allocateDirect(w * h * 3);
        final ByteBuffer inBuffer = ByteBuffer.allocateDirect(w * h * 4);
        srcBitmap.copyPixelsToBuffer(inBuffer);

        inBuffer.rewind();
        // The loops run w*h times in total, one pixel per pass, taking the first three bytes and
        // skipping the fourth.
        for (int y = 0; y < w; ++y) {
            for (int x = 0; x < h; ++x) {
                outBuffer.put(inBuffer.get());
                outBuffer.put(inBuffer.get());
                outBuffer.put(inBuffer.get());
                inBuffer.get(); //skip alpha
            }
        }
        // Both rewinds leave position 0, so the caller reads the output from its start.
        inBuffer.rewind();
        outBuffer.rewind();
        return outBuffer;
    }

    /**
     * Returns the cube side N when the image holds exactly N^3 pixels, for N in 2, 4, 8, 16, 32 or
     * 64, and both dimensions are multiples of N. Otherwise it returns 0. For example, 64x8 has
     * 512 pixels, so N is 8, and both sides divide by 8, giving 8. 512x1 also has 512 pixels, but
     * 1 is not a multiple of 8, so it gives 0.
     */
    public static int getLutSide(int width, int height) {
        int requiredN = 0;
        switch (width * height) {
            case 8: {
                requiredN = 2;
                break;
            }
            case 64: {
                requiredN = 4;
                break;
            }
            case 512: {
                requiredN = 8;
                break;
            }
            case 4096: {
                requiredN = 16;
                break;
            }
            case 32768: {
                requiredN = 32;
                break;
            }
            case 262144: {
                requiredN = 64;
                break;
            }
            default: {
                return 0;
            }
        }
        if (width % requiredN != 0 || height % requiredN != 0) {
            requiredN = 0;
        }
        return requiredN;
    }
}
