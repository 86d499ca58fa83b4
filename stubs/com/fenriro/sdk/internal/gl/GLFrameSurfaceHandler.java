// Stand-in for the AR SDK's full-frame GL drawing base (com.fenriro.sdk.internal.gl.GLFrameSurfaceHandler),
// which the tree does not hold: it holds the orientation and draws nothing.
package com.fenriro.sdk.internal.gl;

import com.fenriro.sdk.player.Orientation;

public class GLFrameSurfaceHandler {

    protected static final String VERTEX_SHADER_PROGRAM =
            "#version 300 es\n" +
            "in vec4 aPosition;\n" +
            "in vec2 aTexCoord;\n" +
            "out vec2 vTexCoord;\n" +
            "void main() {\n" +
            "  gl_Position = aPosition;\n" +
            "  vTexCoord = aTexCoord;\n" +
            "}\n";

    private Orientation mOrientation = Orientation.UP;
    private boolean mFlipX;

    public void setOrientation(Orientation orientation, boolean flipX) {
        mOrientation = orientation;
        mFlipX = flipX;
    }

    protected void drawSurface() {
    }

    public void close() {
    }
}
