/*
 * Renders a skinned-mesh transition: the constructor compiles the shader pair below, uploads a
 * vertex mesh, an index list and a per-frame bone matrix table from assets, and records the vertex
 * layout in a vertex array object. Each render call picks an animation frame from time and draws
 * the source texture, mapped onto the posed mesh, into a private framebuffer of the draw size. It
 * then blits that color into the target framebuffer. Constructor, render and release all issue GL
 * calls, so each needs the GL context current on the calling thread.
 */
package com.fenriro.sdk.effects.ve.visual.transition

import android.content.res.AssetManager
import android.opengl.GLES20
import android.opengl.GLES30
import android.util.Size

import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.core.ext.assetsFileToByteBuffer
import com.fenriro.sdk.core.gl.BnBGLUtils
import com.fenriro.sdk.core.gl.RenderBuffer

import java.nio.FloatBuffer

/**
 * Rows in the bone texture, one per frame; for non-negative time, render reaches only rows 0 to 78
 * because of its modulo.
 */
private const val transitionAnimFrames = 80

/**
 * Bones per frame; each bone takes three texels, so the texture is 162 texels wide.
 */
private const val transitionBonesSize = 54

/**
 * Index count for glDrawElements: 1404 unsigned shorts, 468 triangles, which the index asset must
 * hold at least.
 */
private const val transitionIndicesSize = 1404

/**
 * Skins each vertex by one bone: the w of attrib_pos_bone picks three texels in row u_frame that
 * form a 3x4 affine matrix. The posed point is moved 200 units along -z, between the near plane at
 * 100 and the far plane at 300, then projected with a fixed perspective of aspect 9/16. The V
 * coordinate is flipped as 1 - y before it reaches the fragment shader.
 */
private const val Transition1Vertex = """#version 300 es

    precision mediump sampler2D;
    precision highp float;

    layout(location = 0) in vec4 attrib_pos_bone;
    layout(location = 1) in vec2 attrib_tex_coord;

    uniform sampler2D u_anim;
    uniform int u_frame;

    out vec2 var_uv;

    mat3x4 get_bone(int bone_idx, int y)
    {
        int b = bone_idx * 3;
        mat3x4 m = mat3x4(
            texelFetch(u_anim, ivec2(b, y), 0),
            texelFetch(u_anim, ivec2(b + 1, y), 0),
            texelFetch(u_anim, ivec2(b + 2, y), 0));
        return m;
    }

    void main()
    {
        mat3x4 m = get_bone(int(attrib_pos_bone.w), u_frame);
        vec3 vpos = attrib_pos_bone.xyz;

        vpos = vec4(vpos, 1.0) * m;
        vpos.z -= 200.0;

        const float aspect = 9.0 / 16.0;
        const float N = 100.0;
        const float F = 300.0;
        const float FOV = radians(43.623 * 0.5);
        const float A = -(F + N) / (F - N);
        const float B = -2.0 * F * N / (F - N);

        float xymax = N * tan(FOV);
        float ymin = -xymax;
        float xmin = -xymax;

        float width = xymax - xmin;
        float height = xymax - ymin;

        float depth = F - N;

        float w = 2.0 * N / width;
        w = w / aspect;
        float h = 2.0 * N / height;

        mat4 mm = mat4(0.0);
        mm[0][0] = w;

        mm[1][1] = h;

        mm[2][2] = A;
        mm[2][3] = -1.0;

        mm[3][2] = B;

        vec4 pos = vec4(vpos.xyz, 1.0);
        pos = mm * pos;
        gl_Position = pos;

        var_uv = vec2(attrib_tex_coord.x, 1.0 - attrib_tex_coord.y);
    }
"""

/**
 * Samples the source frame at the mesh UV, with no lighting or blending.
 */
private const val Transition1Fragment = """#version 300 es
    precision lowp float;
    precision lowp sampler2D;

    in vec2 var_uv;

    out vec4 frag_color;

    uniform sampler2D source_image;

    void main()
    {
        frag_color = texture(source_image, var_uv);
    }
"""

class Transition1Renderer(assets: AssetManager, drawSize: Size) : EffectRenderer {

    private val rW: Int = drawSize.width
    private val rH: Int = drawSize.height

    /**
     * One-element arrays because glGen* writes names into an array; init overwrites each -1.
     */
    private val vb: IntArray = intArrayOf(-1)
    private val ib: IntArray = intArrayOf(-1)
    private val vao: IntArray = intArrayOf(-1)
    private val animTex: IntArray = intArrayOf(-1)

    private val program: Int
    private val srcTexLoc: Int
    private val animTexLoc: Int
    private val frameULoc: Int
    private val attribPosBoneLoc: Int
    private var attribTexCoordLoc: Int

    private val fbo: RenderBuffer

    init {
        program = BnBGLUtils.loadProgram(
                Transition1Vertex,
                Transition1Fragment
        )

        srcTexLoc = GLES20.glGetUniformLocation(program, "source_image")
        animTexLoc = GLES20.glGetUniformLocation(program, "u_anim")
        frameULoc = GLES20.glGetUniformLocation(program, "u_frame")
        attribPosBoneLoc = GLES20.glGetAttribLocation(program, "attrib_pos_bone")
        attribTexCoordLoc = GLES20.glGetAttribLocation(program, "attrib_tex_coord")

        // Each asset is read whole, and its byte capacity sets the buffer size below; the anim
        // asset must hold 162 x 80 RGBA half floats, 103680 bytes.
        val animData = assets.assetsFileToByteBuffer("bnb-resources/visual/transitionAnim.bin")
        val indicesData = assets.assetsFileToByteBuffer("bnb-resources/visual/transitionIndices.bin")
        val vertexData = assets.assetsFileToByteBuffer("bnb-resources/visual/transitionVertices.bin")

        GLES20.glGenBuffers(vb.size, vb, 0)
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vb[0])
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertexData.capacity(), vertexData, GLES20.GL_STATIC_DRAW)
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)

        GLES20.glGenBuffers(ib.size, ib, 0)
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, ib[0])
        GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, indicesData.capacity(), indicesData, GLES20.GL_STATIC_DRAW)

        // The VAO captures the attribute setup and the element buffer bound inside it, so render
        // only binds vao[0].
        GLES30.glGenVertexArrays(vao.size, vao, 0)
        GLES30.glBindVertexArray(vao[0])

        GLES20.glEnableVertexAttribArray(attribPosBoneLoc)
        GLES20.glEnableVertexAttribArray(attribTexCoordLoc)

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vb[0])
        // Each vertex is six floats, 24 bytes: position plus bone index read as one vec4 from
        // offset 0, then the UV from byte 16.
        GLES20.glVertexAttribPointer(attribPosBoneLoc, 4, GLES20.GL_FLOAT, false, 4 * (3 + 3), 0)
        GLES20.glVertexAttribPointer(attribTexCoordLoc, 2, GLES20.GL_FLOAT, false, 4 * (3 + 3), 4 * 4)
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, ib[0])

        GLES30.glBindVertexArray(0)

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
        // The element buffer is unbound only after the VAO is unbound, so it stays attached to the
        // VAO; unbinding it earlier would detach it and glDrawElements would have no indices.
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0)

        // Bone animation texture: three RGBA texels per bone in a row, one row per frame
        GLES20.glGenTextures(animTex.size, animTex, 0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, animTex[0])
        // Immutable RGBA16F storage with one level, 162 x 80; nearest filtering and the levels
        // pinned to 0 give a complete single-level texture.
        GLES30.glTexStorage2D(GLES20.GL_TEXTURE_2D, 1, GLES30.GL_RGBA16F, transitionBonesSize * 3, transitionAnimFrames)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES30.GL_TEXTURE_BASE_LEVEL, 0)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MAX_LEVEL, 0)
        // Uploads every frame's bone matrices at once from animData as half floats.
        GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, transitionBonesSize * 3, transitionAnimFrames, GLES20.GL_RGBA, GLES30.GL_HALF_FLOAT, animData)

        fbo = RenderBuffer.prepareFrameBuffer(rW, rH, true)
    }

    /**
     * Frees the framebuffer, program, bone texture, both buffers and the VAO created in init.
     */
    override fun release() {
        fbo.release()
        BnBGLUtils.deletePrograms(program)
        BnBGLUtils.deleteTextures(animTex[0])
        BnBGLUtils.deleteBuffers(vb[0], ib[0])
        BnBGLUtils.deleteVertexArrays(vao[0])
    }

    override fun render(sourceTexture: Int, targetFramebuffer: Int, buffer: FloatBuffer?, time: Float, extraParam: Float) {
        // Culling is off so both faces draw, and depth test with writes lets nearer triangles hide
        // farther ones; render does not restore these states.
        GLES20.glDisable(GLES20.GL_CULL_FACE)
        GLES20.glEnable(GLES20.GL_DEPTH_TEST)
        GLES20.glDepthMask(true)
        GLES20.glDisable(GLES20.GL_BLEND)

        // Draws into the private framebuffer, clearing its color and depth on every call.
        GLES20.glBindFramebuffer(GLES30.GL_DRAW_FRAMEBUFFER, fbo.frameBufferId)
        GLES20.glViewport(0, 0, rW, rH)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)

        GLES20.glUseProgram(program)

        // 30 frames per time unit, wrapped by 79: time 2.7 gives round(81) = 81, and 81 % 79 = 2.
        val frame = Math.round(30 * time) % (transitionAnimFrames - 1)
        GLES20.glUniform1i(frameULoc, frame)

        // The bone table and the source frame are set up with indices 0 and 1, one per sampler
        // uniform.
        BnBGLUtils.setupSampler(0, animTexLoc, animTex[0], false)
        BnBGLUtils.setupSampler(1, srcTexLoc, sourceTexture, false)

        GLES30.glBindVertexArray(vao[0])
        // Draws the whole index list as unsigned shorts from offset 0 of the VAO's element buffer.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, transitionIndicesSize, GLES20.GL_UNSIGNED_SHORT, 0)
        GLES30.glBindVertexArray(0)

        // Copies only color, at the same size on both sides, from the private framebuffer into
        // targetFramebuffer.
        GLES20.glBindFramebuffer(GLES30.GL_READ_FRAMEBUFFER, fbo.frameBufferId)
        GLES20.glBindFramebuffer(GLES30.GL_DRAW_FRAMEBUFFER, targetFramebuffer)
        GLES30.glBlitFramebuffer(0, 0, rW, rH, 0, 0, rW, rH, GLES20.GL_COLOR_BUFFER_BIT, GLES20.GL_NEAREST)
        // Leaves targetFramebuffer bound for both read and draw, with no program in use, for the
        // next pass.
        GLES20.glBindFramebuffer(GLES30.GL_READ_FRAMEBUFFER, targetFramebuffer)
        GLES20.glBindFramebuffer(GLES30.GL_DRAW_FRAMEBUFFER, targetFramebuffer)
        GLES20.glUseProgram(0)
    }
}
