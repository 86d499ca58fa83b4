/*
 * GLSL ES 3.00 sources for the passes in Glitch3Renderer: one vertex shader shared by all of them,
 * plus brightness, rank and pixel-sort fragment shaders. The brightness output feeds the rank
 * shader, and the sort shader searches the rank shader's float output to choose where each pixel's
 * colour comes from.
 */
@file:JvmName("Glitch3RendererKt")

package com.fenriro.sdk.effects.ve.visual.glitch

/**
 * Maps the quad's clip-space corners to texture coordinates by x*0.5+0.5, so -1 becomes 0 and 1
 * becomes 1.
 */
internal const val vertex =
    """#version 300 es

    in vec3 position;
    out vec2 v_tex_coord;
    void main()
    {
        
        gl_Position = vec4(position, 1.0);
        v_tex_coord = gl_Position.xy * 0.5 + 0.5;
    }
"""

/**
 * For each pixel, steps up to 200 rows down and then up, stopping at a pixel brighter than 0.33 or
 * at the image edge, and counts the neighbours at least as bright as itself. The output is the
 * run's first row plus that count in rows. For example, with rH 100, a run starting at 0.2 and
 * five such neighbours gives 0.25.
 */
internal const val FragmentRank =
    """#version 300 es
    precision highp float;

    in vec2 v_tex_coord;
    uniform sampler2D source_texture;
    uniform vec2 u_resolution;

    out float out_rank_position;

    float brightness(vec3 color)
    {
        return dot(color, vec3(0.114, 0.587, 0.299)); // for bgr
    }

    float pixel(vec2 uv)
    {
        return texture(source_texture, uv).r;
    }

    float random(in vec2 st)
    {
        return fract(sin(dot(st.xy, vec2(12.9898,78.233))) * 43758.5453123);
    }

    bool thr(float v)
    {
        return v > 0.33;
    }

    float get_rank_position(vec2 uv)
    {
        float value = pixel(uv);
        vec2 step_xy = vec2(0.0, 1.0 / u_resolution.y);

        vec2 down = uv;
        vec2 up = uv;

        float rank = 0.0;

        for (int i = 0; i < 200; ++i) {
            down -= step_xy;
            if (down.y < 0.0) {
                down.y = 0.0;
                break;
            }

            float tmp_value = pixel(down);

            if (thr(tmp_value)) {
                down += step_xy;
                break;
            }

            rank += step(value, tmp_value);
        }


        for (int i = 0; i < 200; ++i) {
            up += step_xy;
            if (up.y > 1.0) {
                break;
            }

            float tmp_value = pixel(up);

            if (thr(tmp_value)) {
                break;
            }

            rank += step(value, tmp_value);
        }

        return down.y + rank / u_resolution.y;
        return mix(down.y, down.y + rank / u_resolution.y, step(0.5, uv.x));
        //return uv.y;
    }

    void main()
    {
        out_rank_position = get_rank_position(v_tex_coord);
    }
 """

/**
 * Writes one weighted sum of the input's colour channels per pixel into the byte buffer.
 */
internal const val fragmentBrightness =
    """#version 300 es
    precision highp float;

    in vec2 v_tex_coord;
    uniform sampler2D source_texture;

    out float frag_bright;
    void main()
    {
        frag_bright = dot(texture(source_texture, v_tex_coord).rgb, vec3(0.114, 0.587, 0.299));
    }
"""


/**
 * Searches outward from each pixel, checking above and then below at each distance for up to 400
 * rows. It stops at the first texel whose rank position lies within two rows of this pixel's y and
 * returns the source colour there. If no texel matches, the pixel keeps its own colour. With rH
 * 100 the tolerance is 0.02.
 */
internal const val fragmentPixelSort =
    """#version 300 es
    precision highp float;

    in vec2 v_tex_coord;
    uniform sampler2D source_texture;
    uniform sampler2D rank_position_sampler;
    uniform vec2 u_resolution;

    out vec4 frag_color;

    vec4 draw(vec2 uv)
    {
        vec2 step_xy = vec2(0.0, 1.0 / u_resolution.y);

        float a = texture(rank_position_sampler, uv).r;
        //return vec4(vec3(step(abs(a - uv.y), step_xy.y)), 1.0);

        for (int i = 0; i < 400; ++i) {
            vec2 p = uv + step_xy * vec2(0.0, float(i));
            if (p.y <= 1.0) {
                float v = texture(rank_position_sampler, p).r;
                if (abs(v - uv.y) <= step_xy.y * 2.0) {
                    return texture(source_texture, p);
                    break;
                }
            }
            
            p = uv - step_xy * vec2(0.0, float(i));
            if (p.y >= 0.0) {
                float v = texture(rank_position_sampler, p).r;
                if (abs(v - uv.y) <= step_xy.y * 2.0) {
                    return texture(source_texture, p);
                    break;
                }
            }
        }
        return texture(source_texture, uv);
        return vec4(1.0, 0.0, 1.0, 1.0);
    }

    void main()
    {
        frag_color = draw(v_tex_coord);
    }
 """
