/*
 * Wires the acid effect into AdaptiveVisualEffectRenderer by passing it a pass-through vertex
 * shader, a fragment shader and the draw size. In the fragment shader, band 0 has zero amplitude
 * because sin(0)=0, so only four bands shift pixels. Band k from 1 to 4 peaks at
 * 0.25*sin(0.02626k), about 0.0066 to 0.026 of the width. Band centres wrap over 0..1.5, so each
 * band spends part of its cycle outside the 0..1 texture range.
 */
package com.fenriro.sdk.effects.ve.visual.acid

import android.util.Size
import com.fenriro.sdk.core.effects.AdaptiveVisualEffectRenderer
import org.intellij.lang.annotations.Language

/**
 * Has no body of its own; all rendering comes from the base class, which receives the vertex
 * source first, the fragment source second and then the draw size.
 */
class AcidRenderer(drawSize: Size) : AdaptiveVisualEffectRenderer(
    AcidVertex,
    AcidFragment,
    drawSize
)

/**
 * Forwards clip-space position unchanged and copies texCoord into texCoordVarying, the name
 * AcidFragment reads, so the two must be renamed together; the host binds the attributes by the
 * names position and texCoord.
 */
@Language("GLSL")
private const val AcidVertex = """#version 300 es
    in vec4 position;
    in vec2 texCoord;
    out vec2 texCoordVarying;

    void main()
    {
        gl_Position = position;
        texCoordVarying = texCoord;
    }
"""

/**
 * Every pixel is displaced by five moving horizontal bands, its R, G and B are sampled at slightly
 * different heights, and the channels are then cross-mixed by cmat. The tone-mapping step adds
 * 1/255 to each channel, which equals dividing by result*255/(result*255+1) wherever that is
 * defined.
 */
@Language("GLSL")
private const val AcidFragment = """#version 300 es
    precision highp float;
    precision lowp sampler2D;
    uniform float     iTime;
    in vec2 texCoordVarying;
    uniform sampler2D iChannel0;
    layout( location = 0 ) out vec4 F;

    const float range = 0.05;
    const float offsetIntensity = 0.05;
    const float speed = 0.01;

    float verticalBar(float pos, float uvY, float offset)
    {
        float edge0 = (pos - range);
        float edge1 = (pos + range);
        float   x = smoothstep(edge0, pos, uvY) * offset;
        x -= smoothstep(pos, edge1, uvY) * offset;
        return x;
    }

    vec2 wave_uv(in vec2 uv )
    {
        for (int idx = 0; idx < 5; idx += 1)
        {
            float i = 0.1313 * float(idx);
            float d = mod(-iTime * i, 1.5);
            float o = sin(20.0 * i * speed);
            o *= offsetIntensity * 5.0;
            uv.x += verticalBar(d, uv.y, o);
        }

        return uv;
    }

    vec4 color_shift(in vec2 uv)
    {
        uv = wave_uv(uv);
        float speed_multiplier = 1.0;
        float distance_multiplier = 0.005;

        const float offc = 0.1;
        mat3 cmat = mat3(
                 1.0,  -offc,  offc,
                 offc,  1.0,  -offc,
                -offc,  offc,   1.0
        );

        float y = fract(uv.y + iTime / 2.0);
        float tear = min(y * 0.05, 1.5 * (1.0 - y));
        float g = texture(iChannel0, uv).y;
        uv.y -= 0.007 / 0.05 * (tear + 0.01);
        float r = texture(iChannel0, uv).x;
        uv.y += 0.013 / 0.05 * (tear + 0.01);
        float b = texture(iChannel0, uv).z;

        vec3 clr = vec3(r, g, b);

        vec3 result = cmat * clr * 1.1;
        result += 1.0 / 255.0; // simple tone mapping
        return vec4(result, 1.0);
    }

    vec4 pixel(in vec2 uv)
    {
        return color_shift(uv);
    }

    vec4 acid_whip(in vec2 fragCoord)
    {
        return pixel(fragCoord);
    }

    void main()
    {
        F = acid_whip(texCoordVarying);
    }
"""
