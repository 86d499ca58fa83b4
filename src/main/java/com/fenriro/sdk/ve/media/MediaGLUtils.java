/*
 * Allocates and fills the OpenGL ES 3.0 textures that hold a decoded YUV 4:2:0 frame. Each plane
 * is stored as single-channel or two-channel byte data. createTextureStorage must run first on the
 * texture names, and updateTexturesData then uploads each frame into that storage with the same
 * params and texture array. A planar I420 color format uses three textures (Y, U, V). Any other
 * format is treated as semi-planar with two textures (Y, then interleaved UV). Both methods leave
 * GL_TEXTURE_2D unbound on return.
 */
package com.fenriro.sdk.ve.media;

import static android.opengl.GLES20.GL_TEXTURE_2D;
import static android.opengl.GLES20.GL_UNPACK_ALIGNMENT;
import static android.opengl.GLES20.GL_UNSIGNED_BYTE;
import static android.opengl.GLES20.glBindTexture;
import static android.opengl.GLES20.glPixelStorei;
import static android.opengl.GLES20.glTexSubImage2D;
import static android.opengl.GLES30.GL_R8;
import static android.opengl.GLES30.GL_RED;
import static android.opengl.GLES30.GL_RG;
import static android.opengl.GLES30.GL_RG8;
import static android.opengl.GLES30.glTexStorage2D;

import android.media.MediaCodecInfo;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Utility class to work with OpenGL ES resources
 */
public class MediaGLUtils {

    /**
     * Throws so that even reflective instantiation fails; all members are static.
     */
    private MediaGLUtils() {
        throw new AssertionError("Constructor invokation is not allowed!");
    }

    /**
     * glTexStorage2D gives immutable storage, so each texture name can be allocated only once;
     * later frames go through updateTexturesData. The array needs at least three names for I420
     * and two otherwise. Chroma sizes use integer division, so an odd 1921-pixel width gives
     * 960-pixel chroma rows.
     */
    public static void createTextureStorage(@NonNull DecodeParams params, @NonNull int[] textures) {
        final int width = params.getContainerWidth();
        final int height = params.getContainerHeight();

        final int format = params.getColorFormat();
        if (format == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar) {
            glBindTexture(GL_TEXTURE_2D, textures[0]);
            glTexStorage2D(GL_TEXTURE_2D, 1, GL_R8, width, height);

            glBindTexture(GL_TEXTURE_2D, textures[1]);
            glTexStorage2D(GL_TEXTURE_2D, 1, GL_R8, width / 2, height / 2);

            glBindTexture(GL_TEXTURE_2D, textures[2]);
            glTexStorage2D(GL_TEXTURE_2D, 1, GL_R8, width / 2, height / 2);

            glBindTexture(GL_TEXTURE_2D, 0);
        } else {
            glBindTexture(GL_TEXTURE_2D, textures[0]);
            glTexStorage2D(GL_TEXTURE_2D, 1, GL_R8, width, height);

            glBindTexture(GL_TEXTURE_2D, textures[1]);
            glTexStorage2D(GL_TEXTURE_2D, 1, GL_RG8, width / 2, height / 2);

            glBindTexture(GL_TEXTURE_2D, 0);
        }
    }

    /**
     * Expects the frame packed from offset 0 with the Y plane taking width*height bytes and chroma
     * following at once. It moves the buffer position to each plane start before each upload, so
     * the buffer's position is changed when this returns.
     */
    public static void updateTexturesData(@NonNull DecodeParams params, @NonNull int[] textures, @NonNull ByteBuffer buffer) {
        final int width = params.getContainerWidth();
        final int height = params.getContainerHeight();

        // Half-width chroma rows may not be 4-byte aligned
        final boolean hasAlignmentIssues = (width / 2) % 4 != 0;
        // For example, width 1282 gives 641-byte chroma rows, not a multiple of 4, so rows are
        // unpacked with alignment 1. Width 1280 gives 640 and keeps the default.
        if (hasAlignmentIssues) {
            glPixelStorei(GL_UNPACK_ALIGNMENT, 1);
        }

        if (params.getColorFormat() == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar) {
            // The V plane starts after Y plus U. For 1280x720, Y is 921600 bytes, U starts at
            // 921600, and V starts at 5*921600/4 = 1152000.
            final int bufferSize = 5 * width * height / 4;

            glBindTexture(GL_TEXTURE_2D, textures[0]);
            glTexSubImage2D(GL_TEXTURE_2D, 0, 0, 0, width, height,
                    GL_RED, GL_UNSIGNED_BYTE, ((Buffer) buffer).position(0));

            glBindTexture(GL_TEXTURE_2D, textures[1]);
            glTexSubImage2D(GL_TEXTURE_2D, 0, 0, 0, width / 2, height / 2,
                    GL_RED, GL_UNSIGNED_BYTE, ((Buffer) buffer).position(width * height));

            glBindTexture(GL_TEXTURE_2D, textures[2]);
            glTexSubImage2D(GL_TEXTURE_2D, 0, 0, 0, width / 2, height / 2,
                    GL_RED, GL_UNSIGNED_BYTE, ((Buffer) buffer).position(bufferSize));

            glBindTexture(GL_TEXTURE_2D, 0);
        } else {
            glBindTexture(GL_TEXTURE_2D, textures[0]);
            glTexSubImage2D(GL_TEXTURE_2D, 0, 0, 0, width, height,
                    GL_RED, GL_UNSIGNED_BYTE, ((Buffer) buffer).position(0));

            glBindTexture(GL_TEXTURE_2D, textures[1]);
            // GL_RG reads each byte pair as one chroma sample, so half width still covers the full
            // row of width bytes.
            glTexSubImage2D(GL_TEXTURE_2D, 0, 0, 0, width / 2, height / 2,
                    GL_RG, GL_UNSIGNED_BYTE, ((Buffer) buffer).position(width * height));

            glBindTexture(GL_TEXTURE_2D, 0);
        }

        // Resets to 4, the GL default, so later uploads in the same context see the usual
        // alignment.
        if (hasAlignmentIssues) {
            glPixelStorei(GL_UNPACK_ALIGNMENT, 4);
        }
    }

}
