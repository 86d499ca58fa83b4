/*
 * Holds GLSL ES 3.00 source for a four-way mirror that shows the whole texture in each quadrant.
 */
package com.fenriro.sdk.effects.ve.visual.kaleidoscope

private val KaleidoscopeVertex =
    "#version 300 es\n" +
    """    in vec4 position;
    in vec2 texCoord;
    out vec2 texCoordVarying;

    void main()
    {
        gl_Position = position;
        texCoordVarying = texCoord;
    }
"""

/**
 * Flips x where st.x > 0.5 and y where st.y < 0.5, so neighbouring quadrants meet on matching
 * texels along both centre lines.
 */
private val KaleidoscopeFragment =
    "#version 300 es\n" +
    "    precision highp float;\n" +
    "    in vec2 texCoordVarying;\n" +
    "    uniform sampler2D iChannel0;\n\n" +
    "    out vec4 frag_color;\n" +

    """
    void main()
    {
        vec2 st = texCoordVarying;
        vec2 uv = fract(st * 2.0);
        
        uv.x = st.x > 0.5 ? 1.0 - uv.x : uv.x;
        uv.y = st.y < 0.5 ? 1.0 - uv.y : uv.y;

        frag_color = texture(iChannel0, uv);
    }
"""
