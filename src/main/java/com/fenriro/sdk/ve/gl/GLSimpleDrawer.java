/*
 * Draws a decoded frame's textures with one of two texture drawers picked by the frame's color
 * format, passing along the vertex and texture matrices carried in the decode parameters. The RGB
 * drawer can be swapped for a debug variant at construction, and both drawers live as long as this
 * object and are released together.
 */
package com.fenriro.sdk.ve.gl;

import androidx.annotation.NonNull;

import com.fenriro.sdk.core.gl.draw.GLDrawTextureRGB;
import com.fenriro.sdk.core.gl.draw.GLDrawTextureRGBDebug;
import com.fenriro.sdk.core.gl.draw.GLDrawTextureYUV;
import com.fenriro.sdk.core.gl.draw.TextureDrawerFormat;
import com.fenriro.sdk.core.media.ReleasableObject;
import com.fenriro.sdk.ve.media.DecodeParams;

public class GLSimpleDrawer implements ReleasableObject {
    /**
     * The YUV drawer is the same regardless of the debug flag; only the RGB path changes.
     */
    private final TextureDrawerFormat mYUVDrawer = new GLDrawTextureYUV(false);
    private final TextureDrawerFormat mRGBDrawer;

    /**
     * The default constructor uses the standard RGB drawer.
     */
    public GLSimpleDrawer() {
        this(false);
    }

    public GLSimpleDrawer(boolean isDebug) {
        mRGBDrawer = isDebug ? new GLDrawTextureRGBDebug(false) : new GLDrawTextureRGB(false);
    }

    public void draw(
            @NonNull DecodeParams frameParams,
            @NonNull int[] textures
    ) {
        // Color format 1 is drawn as RGB, anything else as YUV
        if (frameParams.getColorFormat() == 1) {
            // The RGB path passes false as the second argument, where the YUV path passes true.
            mRGBDrawer.draw(
                    frameParams.getColorFormat(),
                    false,
                    textures,
                    frameParams.getVertexMatrix(),
                    frameParams.getTextureMatrix()
            );
        } else {
            mYUVDrawer.draw(
                    frameParams.getColorFormat(),
                    true,
                    textures,
                    frameParams.getVertexMatrix(),
                    frameParams.getTextureMatrix()
            );
        }
    }

    /**
     * Releases both drawers, so draw should not be called after this.
     */
    @Override
    public void release() {
        mYUVDrawer.release();
        mRGBDrawer.release();
    }
}
