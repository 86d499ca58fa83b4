/*
 * Shader pair for the soul effect. The vertex stage derives a second texture coordinate inside a
 * sub-rectangle. The fragment stage blends the plain sample with the sample taken through that
 * rectangle.
 */
package com.fenriro.sdk.effects.ve.visual.soul

/**
 * rect.xy is the offset and rect.zw the size, both in texture space, so (0,0,1,1) reproduces
 * texCoord.
 */
internal const val SoulVertex = """#version 300 es
    in vec4 position;
    in vec2 texCoord;
    uniform vec4 rect;

    out vec2 texCoordVarying;
    out vec2 modifiedTexCoordVarying;

    void main()
    {
        gl_Position = position;
        modifiedTexCoordVarying = rect.xy + texCoord * rect.zw;
        texCoordVarying = texCoord;
    }
"""

/**
 * alpha.x is the blend weight: 0 shows only the original sample and 1 only the rectangle sample.
 */
internal const val SoulFragment = """#version 300 es
    precision highp float;

    in vec2 texCoordVarying;
    in vec2 modifiedTexCoordVarying;
    uniform sampler2D iChannel0;
    uniform vec4 alpha;

    out vec4 frag_color;

    void main()
    {
        vec4 result = texture(iChannel0, texCoordVarying);
        vec4 modifiedResult = texture(iChannel0, modifiedTexCoordVarying);
        frag_color = mix(result, modifiedResult, alpha.x);
    }
"""
