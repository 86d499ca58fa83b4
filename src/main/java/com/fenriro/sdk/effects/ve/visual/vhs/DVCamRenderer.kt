/*
 * Renders the input frame with a text overlay and a set of shader distortions, in two GL passes.
 * Each render call first draws the input texture into a private framebuffer with the copy program.
 * It then draws static text and a timecode into that same framebuffer through
 * SimpleTextGLRenderer. Last, it draws the framebuffer's texture into the target with the effect
 * program, which adds glitch blocks, a blue-channel offset, color bands, faint vertical lines and
 * a vignette. All GL objects are created in field initializers, so construction needs a current GL
 * context, and release frees them.
 */
package com.fenriro.sdk.effects.ve.visual.vhs

import android.content.res.AssetManager
import android.opengl.GLES20.GL_TRIANGLE_STRIP
import android.opengl.GLES20.glDeleteBuffers
import android.opengl.GLES20.glDrawArrays
import android.opengl.GLES20.glGetAttribLocation
import android.opengl.GLES20.glGetUniformLocation
import android.opengl.GLES20.glUniform1f
import android.opengl.GLES20.glUseProgram
import android.util.Size
import com.fenriro.sdk.core.effects.BaseRenderer
import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.core.gl.BnBGLUtils
import com.fenriro.sdk.core.gl.BnBGLUtils.deletePrograms
import com.fenriro.sdk.core.gl.BnBGLUtils.disableVertexAttrib
import com.fenriro.sdk.core.gl.BnBGLUtils.frameViewportClear
import com.fenriro.sdk.core.gl.BnBGLUtils.setupSampler
import com.fenriro.sdk.core.gl.BnBGLUtils.setupTextureAttrib
import com.fenriro.sdk.core.gl.BnBGLUtils.setupVertexAttrib
import com.fenriro.sdk.core.gl.BnBGLUtils.setupVertexTextureBuffers
import com.fenriro.sdk.core.gl.RenderBuffer
import java.nio.FloatBuffer
import java.util.ArrayList

/**
 * Both programs share this vertex shader: it passes the quad position through with w = 1 and hands
 * texCoord on unchanged, so each pass samples its source one-to-one over the full viewport.
 */
private const val vertex_common = """#version 300 es
   in vec3 position;
   in vec2 texCoord;
   out vec2 texCoordVarying;
   void main()
   {
   gl_Position = vec4(position, 1.0);
   texCoordVarying = texCoord;
   }
"""

//draw quad texture to texture
private const val fragment_copy_input = """#version 300 es
    precision lowp float;
    precision lowp sampler2D;
    uniform sampler2D iChannel0;
    
    layout(location = 0) out vec4 frag_color; 
    in vec2 texCoordVarying;
    
    void main()
    {
        frag_color = texture(iChannel0, texCoordVarying);
    }
"""

//dv effect shader
private const val fragment_effect_dvcam = """#version 300 es
    precision highp float;

    uniform sampler2D iChannel0;

    uniform float iTime;
        
    in vec2 texCoordVarying;
        
    layout(location = 0) out vec4 out_color;

    float stripes(float t, float e)
    {
        return smoothstep((1.0 - e) / 4.0, (1.0 + e) / 4.0, abs(fract(t) - 0.5));
    }

    vec2 fuzzy_grid(vec2 c, float e)
    {
        return floor(c) + smoothstep(1.0 - e, 1.0, fract(c));
    }

    float glitch1(float t)
    {
        float a = 1.5;
        float b = 2.7;
        float c = 3.9;
        return
            step(a - 1.0 / 20.0, mod(t, a))
            +step(b - 1.0 / 20.0, mod(t, b))
            +step(c - 1.0 / 20.0, mod(t, c));
    }

    float glitch2(float t)
    {
        float a = 1.9;
        float b = 2.9;
        float c = 5.9;
        return
            step(a - 1.0 / 20.0, mod(t, a))
            +step(b - 1.0 / 20.0, mod(t, b))
            +step(c - 1.0 / 20.0, mod(t, c));
    }

    vec2 hash22(vec2 p)
    {
        p = vec2( dot(p,vec2(127.1,311.7)),
                  dot(p,vec2(269.5,183.3)));
        
        //return normalize(-1.0 + 2.0 * fract(sin(p)*43758.5453123));
        return -1.0 + 2.0 * fract(sin(p)*43758.5453123);
    }
        
    void main()
    {
        vec2 image_size = vec2(textureSize(iChannel0, 0));
        float aspect = image_size.x / image_size.y;
        vec2 square_mult = image_size.x > image_size.y ? vec2(1.0, 1.0 / aspect) : vec2(aspect, 1.0);
        vec2 square_xy = texCoordVarying * square_mult;
        vec2 uv = texCoordVarying;
        
        // squares
        if (glitch1(iTime) > 0.5) {
            vec2 grid_coord = fuzzy_grid(square_xy * 16.0, 0.15) / 16.0;
            grid_coord = grid_coord * (15.0 / 16.0) + 0.5 / 16.0;
            //uv += (texture(u_rand, grid_coord).xy * 2.0 - 1.0) * 0.03;
            uv += (hash22(grid_coord) * 2.0 - 1.0) * 0.03;
        }

        // blue channel shift
        vec3 c = texture(iChannel0, uv).rgb;
        c.b = mix(c.b, texture(iChannel0, uv + vec2(-0.014, 0.002)).b, 0.35);

        // yellow-violet
        if (glitch2(iTime) > 0.5) {
            float yv_factor = stripes(uv.y * 5.0, 0.25);
            c.rg = pow(c.rg, mix(
                vec2(1.0, 1.2),
                vec2(0.9, 1.05),
                yv_factor));
        }

        // vertical lines
        float vline = stripes(square_xy.x * 160.0 + 3.0 * sin(square_xy.y * 12.0), 0.4);
        const float vline_factor = 0.025;
        c *= vline * vline_factor + (1.0 - vline_factor);

        // vignette
        vec2 xy = texCoordVarying * 2.0 - 1.0;
        xy.x *= aspect;
        float r = length(xy) * inversesqrt(aspect * aspect + 1.0); // circular radius = 1 in the corners
        const float rb0 = 0.965; // radius of RB = 0
        const float rb1 = 0.925; // radius of RB = 1
        const float rbM = -1.0 / (rb0 - rb1);
        const float rbA = rb0 / (rb0 - rb1);
        float rb = clamp(rbM * r + rbA, 0.0, 1.0);
        const float g0 = 0.96; // radius of G = 0
        const float g1 = 0.92; // radius of G = 1
        const float gM = -1.0 / (g0 - g1);
        const float gA = g0 / (g0 - g1);
        float g = clamp(gM * r + gA, 0.0, 1.0);
        vec3 vignette = vec3(rb, g, rb);
        c *= vignette;

        out_color = vec4(c, 1.0);
    }    
"""

// static text placed near the top and bottom edges
private fun getConstText(symbolsW: Int, symbolsH: Int): IntArray {
    // Each print call appends one encoded int per character. Positions are symbol cells: columns
    // counted back from symbolsW sit near the right edge, and rows counted back from symbolsH sit
    // near the bottom. With a 24 x 28 grid, the first string starts at column 8, row 2.
    val list = ArrayList<Int>()
    print("", symbolsW - 16, 2, list)
    print("", symbolsW - 10, 3, list)
    print("", 2, symbolsH - 6, list)
    print("", 2, symbolsH - 5, list)
    print("", 2, symbolsH - 4, list)
    return list.toIntArray()
}

/**
 * Implements EffectRenderer directly, so it owns and manages its own programs, buffers and
 * framebuffer.
 */
internal class DVCamRenderer(assets: AssetManager, drawSize: Size) : EffectRenderer {
    // target render size
    private val rW: Int = drawSize.width
    private val rH: Int = drawSize.height

    private val progCopy: Int =
        BnBGLUtils.loadProgram(vertex_common, fragment_copy_input)

    private val progCopyPosition: Int =
        glGetAttribLocation(progCopy, "position")

    private val progCopyTextureCoord: Int =
        glGetAttribLocation(progCopy, "texCoord")

    private val progCopySampler: Int =
        glGetUniformLocation(progCopy, "iChannel0")

    /**
     * The pass-two program computes its glitch timing inside the shader, so the Kotlin side only
     * supplies iTime and the source texture.
     */
    private val progEffect: Int =
        BnBGLUtils.loadProgram(vertex_common, fragment_effect_dvcam)

    private val progEffectPosition: Int =
        glGetAttribLocation(progEffect, "position")

    private val progEffectTextureCoord: Int =
        glGetAttribLocation(progEffect, "texCoord")

    private val progEffectSampler: Int =
        glGetUniformLocation(progEffect, "iChannel0")

    private val progEffectTime: Int =
        glGetUniformLocation(progEffect, "iTime")

    /**
     * Draws the encoded character lists. Its own GL resources are freed in release.
     */
    private val renderText: SimpleTextGLRenderer = SimpleTextGLRenderer(assets)
    /**
     * An offscreen target of drawSize that holds the copied frame with the text on top. Its
     * texture is the only input of the effect pass.
     */
    private val fbo: RenderBuffer = RenderBuffer.prepareFrameBuffer(rW, rH)

    private val error: Int = BnBGLUtils.getGlError("DVCamRenderer")

    // symbols on screen width
    private val symbolsSize: Size = getSymbolsSize(rW, rH)
    /**
     * The grid comes from getSymbolsSize. For 1080 x 1920, rows = round(1920 / 1080 * 24 / 1.5) =
     * 28 and columns = max(24, round(28 / 1920 * 1080 * 1.5)) = 24, so each cell is about 1.5
     * times taller than wide.
     */
    private val symbolsWidth: Int = symbolsSize.width

    // symbols on screen height
    private val symbolsHeight: Int = symbolsSize.height

    // dynamic text variable (now timer)
    private val varText: MutableList<Int> = ArrayList()

    // static text variable (text at top and bottom)
    private val constText: IntArray =
        getConstText(symbolsWidth, symbolsHeight)

    /**
     * Index 0 holds the rectangle positions and index 1 holds its UVs, which is how render reads
     * them. Both passes reuse this pair.
     */
    private val vbo: IntArray = setupVertexTextureBuffers(
        BaseRenderer.RECTANGLE_VERTEX,
        BaseRenderer.RECTANGLE_TEXTURE_UV
    )

    /**
     * Frees both programs, the buffer pair, the text renderer and the framebuffer. This needs the
     * same GL context, and the renderer must not be used afterwards.
     */
    override fun release() {
        deletePrograms(progEffect, progCopy)
        glDeleteBuffers(vbo.size, vbo, 0)
        renderText.release()
        fbo.release()
    }

    /**
     * Treats time as seconds and splits it into hours (wrapping at 100), minutes, seconds and a
     * frame number on a 30-per-second scale, then prints them as one string at column, row. For
     * example, 3725.5 gives ms 3725500, hour 1, min 2, sec 5 and frame 500 * 30 / 1000 = 15.
     */
    private fun printVideoTime(time: Float, column: Int, row: Int, text: MutableList<Int>) {
        val ms = (time * 1000.0f).toInt() // current frames ms
        val hour = ms / 3600000 % 100
        val min = ms % 3600000 / 60000
        val sec = ms % 3600000 % 60000 / 1000
        val frame = ms % 1000 * 30 / 1000 //30fps
        val varStr = String.format("", hour, min, sec, frame)
        print(varStr, column, row, text)
    }

    /**
     * Order matters: the copy must run before the text so the text lands over the frame, and both
     * must be finished in fbo before the effect pass samples it.
     */
    override fun render(
        texture: Int,
        targetFrameBuffer: Int,
        vtxBuffer: FloatBuffer?,
        timeSec: Float,
        frameTimeMsec: Float
    ) {
//      The first step of VHS emulation: copying the texture to another texture
        frameViewportClear(fbo.frameBufferId, rW, rH)
        // Pass one draws a full-screen quad with the copy program into fbo, which the preceding
        // frameViewportClear call set up at rW x rH.
        glUseProgram(progCopy)
        setupVertexAttrib(vbo[0], progCopyPosition)
        setupTextureAttrib(vbo[1], progCopyTextureCoord)
        // The input texture goes on unit 0 as iChannel0.
        setupSampler(0, progCopySampler, texture, false)
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4)
        // Disabling the attributes keeps their arrays from staying enabled while the text renderer
        // draws next.
        disableVertexAttrib(progCopyPosition, progCopyTextureCoord)

//      Second step is overlay on video settings text elements
        varText.clear()
        // varText is rebuilt every frame, so only the current timecode is drawn. Column
        // symbolsWidth - 13 on row 2 places it near the top right, for example column 11 on a
        // 24-column grid.
        printVideoTime(frameTimeMsec, symbolsWidth - 13, 2, varText) // render dynamic text in varText without reset
        // Static text and dynamic text are drawn in two calls into the framebuffer still bound
        // from pass one.
        renderText.renderToCurrentFramebuffer(symbolsWidth, symbolsHeight, constText) // add static text
        renderText.renderToCurrentFramebuffer(symbolsWidth, symbolsHeight, varText.toIntArray())

//        Render special DV effects
        frameViewportClear(targetFrameBuffer, rW, rH)
        // Pass two reads fbo's texture, so the text overlay is distorted along with the frame.
        glUseProgram(progEffect)
        setupVertexAttrib(vbo[0], progEffectPosition)
        setupTextureAttrib(vbo[1], progEffectTextureCoord)
        setupSampler(0, progEffectSampler, fbo.textureId, false)
        // iTime alone drives the shader's glitch windows. Each glitch1 period (1.5, 2.7 and 3.9 s)
        // fires during its last 1/20 s. For example, at iTime 1.47, mod(1.47, 1.5) >= 1.45 turns
        // on the block displacement.
        glUniform1f(progEffectTime, timeSec)
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4)
        disableVertexAttrib(progEffectPosition, progEffectTextureCoord)
    }
}
