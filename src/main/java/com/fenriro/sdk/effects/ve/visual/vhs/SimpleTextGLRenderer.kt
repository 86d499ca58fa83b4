/*
 * Draws monospaced text cells into whatever framebuffer is currently bound, using a 102-layer
 * glyph texture array loaded once from an asset. Each int in the text array packs a character code
 * in its low byte, a cell column in bits 8–15 and a cell row in the bits above. The vertex shader
 * builds every int into a six-vertex quad from gl_VertexID alone, so no vertex buffer is bound.
 * Construction and release make GL calls, so both need a current context.
 */
package com.fenriro.sdk.effects.ve.visual.vhs

import android.content.res.AssetManager
import android.opengl.GLES20
import android.opengl.GLES30

import com.fenriro.sdk.core.ext.assetsFileToByteBuffer
import com.fenriro.sdk.core.gl.BnBGLUtils
import com.fenriro.sdk.core.media.ReleasableObject

internal class SimpleTextGLRenderer(assets: AssetManager) : ReleasableObject {

    /**
     * Each quad is placed at its cell position plus a unit corner, scaled by view.xy and offset by
     * view.zw, and then y is negated. The glyph layer is the character code minus 0x20, so code
     * 0x21 reads layer 1.
     */
    private val vertex = """#version 300 es

    uniform int text[64];
    uniform vec4 view;
    out vec3 var_uvw;

    const vec2[] vpos = vec2[](
        vec2(0.0, 0.0), vec2(0.0, 1.0), vec2(1.0, 0.0),
        vec2(1.0, 0.0), vec2(0.0, 1.0), vec2(1.0, 1.0));

    void main()
    {
        int quad_idx = gl_VertexID / 6;
        int v_idx = gl_VertexID % 6;

        int q = text[quad_idx];

        vec2 v = vpos[v_idx];
        int screen_x = (q >> 8) & 0xff;
        int screen_y = q >> 16;

        gl_Position = vec4((vec2(screen_x, screen_y) + v) * view.xy + view.zw, 0.0, 1.0);
        gl_Position.y = -gl_Position.y;

        int ch = (q & 0xff) - 0x20;
        var_uvw = vec3(v, float(ch));
    }
"""

    private val fragment = """#version 300 es
    precision lowp float;
    precision lowp sampler2DArray;
    
    layout(location = 0) out vec4 F;
    uniform sampler2DArray font;
    in vec3 var_uvw;
    
    void main()
    {
        F = vec4(0.9, 0.9, 0.9, texture(font, var_uvw).x);
    }
"""

    private val program: Int = BnBGLUtils.loadProgram(vertex, fragment)
    private val textULocation = GLES20.glGetUniformLocation(program, "text")
    private val viewULocation = GLES20.glGetUniformLocation(program, "view")
    private val fontTextureLocation = GLES20.glGetUniformLocation(program, "font")

    /**
     * Holds the texture name written by glGenTextures; the -1 stays only until init runs.
     */
    private val fontTextures = intArrayOf(-1)

    init {
        val bytes = assets.assetsFileToByteBuffer("bnb-resources/visual/fontData.bin")

        // Setup the texture array.
        GLES20.glGenTextures(1, fontTextures, 0)
        GLES20.glBindTexture(GLES30.GL_TEXTURE_2D_ARRAY, fontTextures[0])
        // Immutable storage with one level of 12x18 single-byte texels and 102 layers, so the
        // asset buffer must hold at least 12*18*102 = 22032 bytes for the upload below.
        GLES30.glTexStorage3D(GLES30.GL_TEXTURE_2D_ARRAY, 1, GLES30.GL_R8, 12, 18, 102)

        GLES20.glTexParameteri(GLES30.GL_TEXTURE_2D_ARRAY, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES30.GL_TEXTURE_2D_ARRAY, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES30.GL_TEXTURE_2D_ARRAY, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES30.GL_TEXTURE_2D_ARRAY, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        // Sampling is pinned to level 0, the only level that storage allocated.
        GLES20.glTexParameteri(GLES30.GL_TEXTURE_2D_ARRAY, GLES30.GL_TEXTURE_BASE_LEVEL, 0)
        GLES20.glTexParameteri(GLES30.GL_TEXTURE_2D_ARRAY, GLES30.GL_TEXTURE_MAX_LEVEL, 0)
        GLES30.glTexSubImage3D(GLES30.GL_TEXTURE_2D_ARRAY, 0, 0, 0, 0, 12, 18, 102, GLES30.GL_RED, GLES30.GL_UNSIGNED_BYTE, bytes)
        GLES20.glBindTexture(GLES30.GL_TEXTURE_2D_ARRAY, 0)
    }

    override fun release() {
        // Clean up.
        BnBGLUtils.deletePrograms(program)
        BnBGLUtils.deleteTextures(fontTextures[0])
    }

    /**
     * width and height are in cells, not pixels, and text is in the packed form read by the
     * shader. It binds no framebuffer.
     */
    fun renderToCurrentFramebuffer(
        width: Int,
        height: Int,
        text: IntArray
    ) {
        GLES20.glUseProgram(program)

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES30.GL_TEXTURE_2D_ARRAY, fontTextures[0])
        GLES20.glUniform1i(fontTextureLocation, 0)

        GLES20.glUniform1iv(textULocation, text.size, text, 0)
        // With offset (-1, 1) and the shader's y flip, cell (0,0) lands at clip (-1,-1), and for
        // 40x20 cells the corner (40,20) gives x = 40*0.05-1 = 1 and y = -(20*-0.1+1) = 1.
        val sx = 2.0f / width
        val sy = -2.0f / height
        GLES20.glUniform4f(viewULocation, sx, sy, -1.0f, 1.0f)

        // None of these depth, culling or blend settings is restored on return, so later draws on
        // this context see them.
        GLES20.glDisable(GLES20.GL_CULL_FACE)
        GLES20.glDisable(GLES20.GL_DEPTH_TEST)
        GLES20.glDepthMask(false)

        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        // Six vertices per packed int, matching the shader's gl_VertexID / 6 quad index. The
        // shader's text array has 64 entries.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, text.size * 6)
    }
}
