/*
 * Holds the GLSL ES 3.00 sources for the three stages of the stars effect. vertex_common supplies
 * var_uv to the threshold and apply shaders. vertex_filter pairs with fragment_filter and also
 * passes the per-pass streak step. The threshold shader writes a 0-or-1 mask, the filter spreads
 * each colour channel of it in its own direction, and the apply shader adds the channel sum to the
 * source colour.
 */
@file:JvmName("StarsRendererKt")

package com.fenriro.sdk.effects.ve.visual.stars

/**
 * Maps clip-space x and y from -1..1 onto 0..1, so corner (-1,-1) samples uv (0,0).
 */
internal const val vertex_common =
    """#version 300 es

    in vec3 position;
    out vec2 var_uv;
    void main()
    {
        
        gl_Position = vec4(position, 1.0);
        var_uv = gl_Position.xy * 0.5 + 0.5;
    }
"""

/**
 * Corners at 3.0 give one triangle that covers the viewport, with uv running 0..1 over the visible
 * part. The step is the 30 degree direction, about (0.866, 0.5), times 1.3 to the power u_pass, so
 * pass 3 steps about 2.197 texels.
 */
internal const val vertex_filter =
    """#version 300 es
    precision highp int;
    uniform int u_pass;

    out vec4 var_uv_off;

    void main()
    {
        const vec2 verts[3] = vec2[](vec2(-1.0, -1.0), vec2(3.0, -1.0), vec2(-1.0, 3.0));
        vec2 v = verts[gl_VertexID];
        gl_Position = vec4(v, 0.0, 1.0);
        vec2 uv = v * 0.5 + 0.5;


        const float kernel_scales[] = float[](1.0, 1.3, 1.3 * 1.3, 1.3 * 1.3 * 1.3);
        float angle = radians(30.0);
        mat2 rot = mat2(cos(angle), sin(angle), -sin(angle), cos(angle));
        var_uv_off = vec4(uv, vec2(cos(angle), sin(angle)) * kernel_scales[u_pass]);
        
        //var_uv_off = vec4(uv, uv);
    }
"""

/**
 * A pixel turns white when its luminance beats both horizontal neighbours at 0.03 uv, or both
 * vertical ones, by more than 0.5. For example, i = 0.9 with neighbours 0.3 and 0.2 gives
 * differences of 0.6 and 0.7, so the pixel is white.
 */
internal const val fragment_threshold =
    """#version 300 es
    precision lowp float;
    layout(location = 0) out vec4 F;
    
    uniform sampler2D source_texture;
    uniform float u_threshold;
    
    in vec2 var_uv;

    void main()
    {
        vec2 offset = vec2(0.03, 0.0);
        vec3 intensity = vec3(0.299, 0.587, 0.114);
        
        vec3 c = texture(source_texture, var_uv).rgb;
        vec3 c1 = texture(source_texture, var_uv + offset).rgb;
        vec3 c2 = texture(source_texture, var_uv - offset).rgb;
        vec3 c3 = texture(source_texture, var_uv + offset.yx).rgb;
        vec3 c4 = texture(source_texture, var_uv - offset.yx).rgb;
        
        float i = dot(c, intensity);
        float i1 = dot(c1, intensity);
        float i2 = dot(c2, intensity);
        float i3 = dot(c3, intensity);
        float i4 = dot(c4, intensity);

        float d1 = i - i1;
        float d2 = i - i2;
        float d3 = i - i3;
        float d4 = i - i4;

        const float thr = 0.5;
        vec4 color = vec4(0.0);
        if ((d1 > thr && d2 > thr) || (d3 > thr && d4 > thr)) {
            color = vec4(1.0);
        }

        F = color;
    }
 """

/**
 * Sums a centre tap and two taps per side in four directions, one per channel: x along d, y along
 * d turned 90 degrees, z along -d and w along d turned -90 degrees. o1 lies between 1 and 2 texels
 * and o2 between 3 and 4. px_size converts these texel steps into uv. Each pass scales the total
 * by 1.3.
 */
internal const val fragment_filter =
    """#version 300 es
    precision highp int;
    precision highp float;

    layout(location = 0) out vec4 F;
    in vec4 var_uv_off;

    uniform sampler2D threshold_texture;
    uniform int u_pass;

    void main()
    {
        vec2 uv = var_uv_off.xy;
        vec2 d = var_uv_off.zw;

        const float s0 = 2.0 * 0.20236;
        const float s1 = 0.124009 + 0.179044;
        const float s2 = 0.028532 + 0.067234;

        float o1 = 1.0 + 0.179044 / s1;
        float o2 = 3.0 + 0.067234 / s2;

        vec4 c = s0 * texture(threshold_texture, uv);

        vec2 px_size = 1.0 / vec2(textureSize(threshold_texture, 0));

        vec2 uv_off = d * o1;
        c += s1 * vec4(
                texture(threshold_texture, uv + px_size * uv_off).x,
                texture(threshold_texture, uv + px_size * vec2(-uv_off.y, uv_off.x)).y,
                texture(threshold_texture, uv - px_size * uv_off).z,
                texture(threshold_texture, uv + px_size * vec2(uv_off.y, -uv_off.x)).w);

        uv_off = d * o2;
        c += s2 * vec4(
               texture(threshold_texture, uv + px_size * uv_off).x,
               texture(threshold_texture, uv + px_size * vec2(-uv_off.y, uv_off.x)).y,
               texture(threshold_texture, uv - px_size * uv_off).z,
               texture(threshold_texture, uv + px_size * vec2(uv_off.y, -uv_off.x)).w);

        F = c * 1.3;
        //F = vec4(texture(threshold_texture, uv).rgb, 1.0);
    }
 """

/**
 * Sums the four streak channels into one strength and adds the u_color tint times that strength to
 * the source colour, with alpha fixed at 1.
 */
internal const val fragment_apply =
    """#version 300 es
    precision lowp float;

    in vec2 var_uv;
    layout(location = 0) out vec4 F;

    uniform sampler2D source_texture;
    uniform sampler2D filter_texture;

    uniform vec3 u_color;

    void main()
    {
        vec3 bg = texture(source_texture, var_uv).xyz;
        float streak = dot(texture(filter_texture, var_uv), vec4(1.0));
        F = vec4(bg + u_color * streak, 1.0);
    }
"""
