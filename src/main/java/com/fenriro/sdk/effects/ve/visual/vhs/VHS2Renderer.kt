/*
 * Renders a VHS-style look in two passes per frame. First, the input texture is copied into an
 * offscreen render buffer, and overlay text is blended on top by a SimpleTextGLRenderer. That text
 * is made of fixed labels built once plus the playback time and wall-clock date rebuilt every
 * frame. A second program then samples that buffer, sharpens it, reshapes its tone, adds grain and
 * horizontal glitch bars, and writes to the caller's framebuffer. Both passes share one quad
 * vertex buffer; all GL objects are created in the constructor and freed in release.
 */
package com.fenriro.sdk.effects.ve.visual.vhs

import android.content.res.AssetManager
import android.opengl.GLES20
import android.os.Build
import android.opengl.GLES20.glDeleteBuffers
import android.util.Size

import com.fenriro.sdk.core.effects.BaseRenderer
import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.core.gl.BnBGLUtils
import com.fenriro.sdk.core.gl.BnBGLUtils.disableVertexAttrib
import com.fenriro.sdk.core.gl.BnBGLUtils.frameViewportClear
import com.fenriro.sdk.core.gl.BnBGLUtils.getGlError
import com.fenriro.sdk.core.gl.BnBGLUtils.loadProgram
import com.fenriro.sdk.core.gl.BnBGLUtils.setupSampler
import com.fenriro.sdk.core.gl.BnBGLUtils.setupTextureAttrib
import com.fenriro.sdk.core.gl.BnBGLUtils.setupVertexAttrib
import com.fenriro.sdk.core.gl.BnBGLUtils.setupVertexTextureBuffers
import com.fenriro.sdk.core.gl.RenderBuffer

import java.nio.FloatBuffer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.min

/**
 * Construction follows declaration order: the two init blocks compile both programs before the
 * text renderer, render buffer and quad buffers below are created.
 */
class VHS2Renderer(
    assets: AssetManager,
    drawSize: Size
) : EffectRenderer {

    /**
     * Used as the offscreen buffer size and passed to every frameViewportClear call.
     */
    private val rW : Int = drawSize.width
    private val rH : Int = drawSize.height

    private val progCopy: Int
    private val progCopyPosition: Int
    private val progTextureCoord: Int
    private val progSampler: Int
    /**
     * The effect's curve treats each channel value as the Bezier parameter t and keeps only y =
     * 24/255*(1-t)^3 + 148/255*3t(1-t)^2 + 221/255*3t^2(1-t) + t^3. So 0 maps to about 0.094, 1
     * maps to 1, and 0.5 maps to about 0.68.
     */
    private val progEffect: Int
    private val progEffectPosition: Int
    private val progEffectTextureCoord: Int
    private val progEffectSampler: Int
    /**
     * Set from effectTime each frame. Grain is a value in [0, 0.01) minus 0.005, times 14, so it
     * lies in [-0.07, 0.07). It is scaled by 1.5 outside the middle band and added at 0.4
     * strength.
     */
    private val progEffectTime: Int

    // Copy

    init {
        // Pass-through program: quad positions go straight to clip space and the sampled texture
        // is written unchanged.
        progCopy = loadProgram(
            """#version 300 es
   in vec3 position;
   in vec2 texCoord;
   out vec2 texCoordVarying;
   void main()
   {
   gl_Position = vec4(position, 1.0);
   texCoordVarying = texCoord;
   }
""", """#version 300 es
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
        )

        progCopyPosition = GLES20.glGetAttribLocation(progCopy, "position")
        progTextureCoord = GLES20.glGetAttribLocation(progCopy, "texCoord")
        progSampler = GLES20.glGetUniformLocation(progCopy, "iChannel0")
    }

    // Effect

    init {
        // Per fragment, uv.y is cut into 250 bands, each stretched by a random horizontal cell
        // count below 36 that changes with iTime. A cell's squared hash above 0.95 (above 0.92
        // where 1-uv.y is outside 0.1 to 0.97) sets a glitch brightness of 0.6. In the middle band
        // that brightness survives only if random(grid) is at most 0.05. The colour is sharpened
        // as 5 times the centre minus its four one-texel neighbours and passed through the curve.
        // The glitch, shaped by ease_in_out_bounce across the cell, and 0.4 times the grain are
        // then added.
        progEffect = loadProgram("""#version 300 es
   in vec3 position;
   in vec2 texCoord;
   out vec2 texCoordVarying;
   void main()
   {
   gl_Position = vec4(position, 1.0);
   texCoordVarying = texCoord;
   }
""",
            """#version 300 es
    precision highp float;

    uniform sampler2D iChannel0;
    uniform float iTime;
        
    in vec2 texCoordVarying;
        
    layout(location = 0) out vec4 out_color;
        
    float grain(vec2 uv)
    {
       const float strength = 14.0;
            
       float x = (uv.x + 4.0 ) * (uv.y + 4.0 ) * (iTime * 10.0);
       float grain = (mod((mod(x, 13.0) + 1.0) * (mod(x, 123.0) + 1.0), 0.01) - 0.005) * strength;
            
       return grain;
    }
        
    float random (in float x)
    {
       return fract(sin(x) * 10000.0);
    }
        
    float random (in vec2 st)
    {
       return fract(sin(dot(st.xy, vec2(12.9898,78.233))) * 43758.5453123);
    }
        
    float ease_in_out_bounce(float t)
    {
       if (t < 0.5) {
          return 8.0 * pow(2.0, 8.0 * (t - 1.0)) * abs(sin(t * 3.14 * 7.0));
       }
            
       return 1.0 - 8.0 * pow(2.0, -8.0 * t) * abs(sin(t * 3.14 * 7.0));
    }
        
    // Cubic Bezier
    float get_y_pos_cubic_bezier(float x)
    {
       // x *= 255.0;
       float p1 = pow(1.0 - x, 3.0); // * vec2(0.0, 0.1) +
       float p2 = 3.0 * x * pow(1.0 - x, 2.0);// * vec2(0.53, 0.59) +
       float p3 = 3.0 * x * x * (1.0 - x);// * vec2(0.88, 0.89) +
       float p4 = x * x * x;//  * vec3(1.0, 1.0);
            
       vec2 p = p1 * vec2(0.0, 24.0 / 255.0) + p2 * vec2(131.0 / 255.0, 148.0 / 255.0) + p3 * (226.0 / 255.0, 221.0 / 255.0) + p4 * vec2(255.0 / 255.0, 255.0 / 255.0);
       return p.y;
    }
        
    void main()
    {
       vec2 st = texCoordVarying;
       vec2 uv = st;
       float time = iTime;
            
       vec2 grid = vec2(random(time * floor(uv.y * 250.0)) * random(time) * 36.0, 1.0);
       if (grid.x < 0.0) {
          grid.x = 1.0;
       }
       st *= grid;
            
       vec2 ipos = floor(st);
       vec2 fpos = fract(st);
            
       float distortion = 0.0;
            
       float value = random(ipos.yx + grid * 2000.0);
       value = value * value;
            
       float grain = grain(uv);
       if (1.0 - uv.y > 0.1 && 1.0 - uv.y < 0.97) {
          if (value > 0.95) {
                distortion = 0.6;
          }
          value = random (grid);
          if (value > 0.05) {
                distortion = 0.0;
          }
       } else {
          if (value > 0.92) {
                distortion = 0.6;
          }
          grain *= 1.5;
       }

        vec2 pix = 1.0 / vec2(textureSize(iChannel0, 0).xy);

        vec3 tex = 5.0 * texture(iChannel0, uv).rgb
            - texture(iChannel0, uv + vec2(pix.x, 0.0)).rgb
            - texture(iChannel0, uv - vec2(pix.x, 0.0)).rgb
            - texture(iChannel0, uv + vec2(0.0, pix.y)).rgb
            - texture(iChannel0, uv - vec2(0.0, pix.y)).rgb;

       tex.r = get_y_pos_cubic_bezier(tex.r);
       tex.g = get_y_pos_cubic_bezier(tex.g);
       tex.b = get_y_pos_cubic_bezier(tex.b);
       // tex *= 0.0;
       vec3 color = tex;
            
       distortion *= ease_in_out_bounce(1.0 - fpos.x);
       color += vec3(distortion) + grain * 0.4;
            
       out_color = vec4(color, 1.0);
    }    
""")

        progEffectPosition = GLES20.glGetAttribLocation(progEffect, "position")
        progEffectTextureCoord = GLES20.glGetAttribLocation(progEffect, "texCoord")
        progEffectSampler = GLES20.glGetUniformLocation(progEffect, "iChannel0")
        progEffectTime = GLES20.glGetUniformLocation(progEffect, "iTime")
    }

    /**
     * Holds its own program and glyph texture, which release frees with the rest.
     */
    private val renderText = SimpleTextGLRenderer(assets)

    /**
     * Full-size offscreen target: the copy and the text are drawn into it, and its texture is the
     * only input of the effect pass.
     */
    private val fbo: RenderBuffer = RenderBuffer.prepareFrameBuffer(rW, rH)

    private val error = getGlError("VHS2Renderer")

    /**
     * Grid of text cells for this draw size. The text renderer spreads these cells over the whole
     * clip space, so one cell spans 2/symbolsWidth of it horizontally.
     */
    private val symbolsSize = getSymbolsSize(rW, rH)
    private val symbolsWidth: Int = symbolsSize.width
    private val symbolsHeight: Int = symbolsSize.height

    /**
     * varText is rebuilt every frame for the changing time and date, while constText is built once
     * because its labels and device model stay fixed.
     */
    private val varText = mutableListOf<Int>()
    private val constText = getConstVHS2Text(symbolsWidth)

    /**
     * vbo[0] holds quad positions and vbo[1] texture coordinates; each pass draws them as a
     * four-vertex triangle strip.
     */
    private val vbo = setupVertexTextureBuffers(BaseRenderer.RECTANGLE_VERTEX, BaseRenderer.RECTANGLE_TEXTURE_UV)

    /**
     * Both rows come from one Date, so time and date describe the same instant: HH:mm on row y,
     * then the date with an uppercase English weekday on row y + 1.
     */
    private fun printDateTime(x: Int, y: Int, list: MutableList<Int>) {
        val time: Date = Date()
        val timeText: String = FORMAT_TIME.format(time)
        print(timeText, x, y, list)

        val dateText: String = FORMAT_DATE.format(time).uppercase(Locale.ENGLISH)
        print(dateText, x, y + 1, list)
    }


    private fun printVideoTime(timeSeconds : Float, x: Int, y: Int, list: MutableList<Int>) {
        // Playback time wraps every hour, and the last field is the frame within the second at 30
        // fps. For 75.5 s: millis 75500, minutes 1, seconds 15500/1000 = 15, frame 500*30/1000 =
        // 15, giving "01:15:15".
        val millis : Int = (timeSeconds * 1000f).toInt() % 3600000
        val minutes = millis / 60000
        val seconds = millis % 60000 / 1000
        val fps = (millis % 1000) * 30 / 1000
        val timeText : String = "%02d:%02d:%02d".format(minutes, seconds, fps)
        print(timeText, x, y, list)
    }

    /**
     * Frees both programs, every buffer in vbo, the text renderer's objects and the render buffer,
     * all on the context that created them.
     */
    override fun release() {
        // Clean up.
        BnBGLUtils.deletePrograms(progEffect, progCopy)
        glDeleteBuffers(vbo.size, vbo, 0)

        renderText.release()
        fbo.release()
    }

    /**
     * Order matters here. The copy must be drawn before the text so the text blends over the
     * image, and both must be in fbo before the effect pass samples its texture.
     */
    override fun render(
        inputTextureId: Int,
        outputFrameBufferId: Int,
        buffer: FloatBuffer?,
        effectTime: Float,
        videoTime: Float
    ) {
        // Image copy
        frameViewportClear(fbo.getFrameBufferId(), rW, rH)
        GLES20.glUseProgram(progCopy)
        setupVertexAttrib(vbo[0], progCopyPosition)
        setupTextureAttrib(vbo[1], progTextureCoord)
        setupSampler(0, progSampler, inputTextureId, false)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        disableVertexAttrib(progCopyPosition, progTextureCoord)

        // Text print
        varText.clear()
        printVideoTime(videoTime, 1, 5, varText)
        // The date rows sit at symbolsHeight - 6 and symbolsHeight - 5, in the same row numbering
        // as the video time on row 5.
        printDateTime(1, symbolsHeight - 6, varText)

        // No framebuffer is bound between the copy draw and these calls, so the text lands in fbo.
        // The fixed and per-frame cells are separate arrays, so they need two calls.
        renderText.renderToCurrentFramebuffer(symbolsWidth, symbolsHeight, constText)
        renderText.renderToCurrentFramebuffer(symbolsWidth, symbolsHeight, varText.toIntArray())

        // Effect rendering
        frameViewportClear(outputFrameBufferId, rW, rH)
        GLES20.glUseProgram(progEffect)
        setupVertexAttrib(vbo[0], progEffectPosition)
        setupTextureAttrib(vbo[1], progEffectTextureCoord)
        // The effect samples the composited fbo texture, not inputTextureId, so the text also gets
        // sharpened, grained and glitched.
        setupSampler(0, progEffectSampler, fbo.getTextureId(), false)
        // The noise and bands follow effectTime, while the printed counter follows videoTime.
        GLES20.glUniform1f(progEffectTime, effectTime)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        disableVertexAttrib(progEffectPosition, progEffectTextureCoord)
    }
}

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

private const val fragment_effect_vhs2 = """#version 300 es
    precision highp float;

    uniform sampler2D iChannel0;
    uniform float iTime;
        
    in vec2 texCoordVarying;
        
    layout(location = 0) out vec4 out_color;
        
    float grain(vec2 uv)
    {
       const float strength = 14.0;
            
       float x = (uv.x + 4.0 ) * (uv.y + 4.0 ) * (iTime * 10.0);
       float grain = (mod((mod(x, 13.0) + 1.0) * (mod(x, 123.0) + 1.0), 0.01) - 0.005) * strength;
            
       return grain;
    }
        
    float random (in float x)
    {
       return fract(sin(x) * 10000.0);
    }
        
    float random (in vec2 st)
    {
       return fract(sin(dot(st.xy, vec2(12.9898,78.233))) * 43758.5453123);
    }
        
    float ease_in_out_bounce(float t)
    {
       if (t < 0.5) {
          return 8.0 * pow(2.0, 8.0 * (t - 1.0)) * abs(sin(t * 3.14 * 7.0));
       }
            
       return 1.0 - 8.0 * pow(2.0, -8.0 * t) * abs(sin(t * 3.14 * 7.0));
    }
        
    // Cubic Bezier
    float get_y_pos_cubic_bezier(float x)
    {
       // x *= 255.0;
       float p1 = pow(1.0 - x, 3.0); // * vec2(0.0, 0.1) +
       float p2 = 3.0 * x * pow(1.0 - x, 2.0);// * vec2(0.53, 0.59) +
       float p3 = 3.0 * x * x * (1.0 - x);// * vec2(0.88, 0.89) +
       float p4 = x * x * x;//  * vec3(1.0, 1.0);
            
       vec2 p = p1 * vec2(0.0, 24.0 / 255.0) + p2 * vec2(131.0 / 255.0, 148.0 / 255.0) + p3 * (226.0 / 255.0, 221.0 / 255.0) + p4 * vec2(255.0 / 255.0, 255.0 / 255.0);
       return p.y;
    }
        
    void main()
    {
       vec2 st = texCoordVarying;
       vec2 uv = st;
       float time = iTime;
            
       vec2 grid = vec2(random(time * floor(uv.y * 250.0)) * random(time) * 36.0, 1.0);
       if (grid.x < 0.0) {
          grid.x = 1.0;
       }
       st *= grid;
            
       vec2 ipos = floor(st);
       vec2 fpos = fract(st);
            
       float distortion = 0.0;
            
       float value = random(ipos.yx + grid * 2000.0);
       value = value * value;
            
       float grain = grain(uv);
       if (1.0 - uv.y > 0.1 && 1.0 - uv.y < 0.97) {
          if (value > 0.95) {
                distortion = 0.6;
          }
          value = random (grid);
          if (value > 0.05) {
                distortion = 0.0;
          }
       } else {
          if (value > 0.92) {
                distortion = 0.6;
          }
          grain *= 1.5;
       }

        vec2 pix = 1.0 / vec2(textureSize(iChannel0, 0).xy);

        vec3 tex = 5.0 * texture(iChannel0, uv).rgb
            - texture(iChannel0, uv + vec2(pix.x, 0.0)).rgb
            - texture(iChannel0, uv - vec2(pix.x, 0.0)).rgb
            - texture(iChannel0, uv + vec2(0.0, pix.y)).rgb
            - texture(iChannel0, uv - vec2(0.0, pix.y)).rgb;

       tex.r = get_y_pos_cubic_bezier(tex.r);
       tex.g = get_y_pos_cubic_bezier(tex.g);
       tex.b = get_y_pos_cubic_bezier(tex.b);
       // tex *= 0.0;
       vec3 color = tex;
            
       distortion *= ease_in_out_bounce(1.0 - fpos.x);
       color += vec3(distortion) + grain * 0.4;
            
       out_color = vec4(color, 1.0);
    }    
"""

/**
 * Fixed to English so the weekday abbreviation does not depend on the device locale.
 */
internal val FORMAT_TIME = SimpleDateFormat("HH:mm", Locale.ENGLISH)
internal val FORMAT_DATE = SimpleDateFormat("dd.MM.yyyy EE", Locale.ENGLISH)

/**
 * Puts "CAMERA1" and "PLAY" at the left of rows 3 and 4. At the right, SOURCE ends one cell before
 * the last column and the device model ends in the last column.
 */
private fun getConstVHS2Text(symbolsW :Int): IntArray {

    val symbols = mutableListOf<Int>()

    print("CAMERA1", 1, 3, symbols)
    print("PLAY \u007f", 1, 4, symbols)
    print("SOURCE", symbolsW - "SOURCE ".length, 3, symbols)

    val frontStr = Build.MODEL

    // The model gets symbolsW - 10 cells. With symbolsW 30 and a 25-character model, frontNum is
    // 20 and the first 20 characters are kept. Below 10 columns frontNum is negative, dropLast
    // gets a count beyond the length, and the result is empty.
    val frontNum = min(symbolsW - " PLAY >".length - 3, frontStr.length)

    // Keep only as many leading characters of the device model as fit the line
    val sourceStringCamerastr = frontStr.dropLast(frontStr.length - frontNum)

    // Starting at symbolsW minus its length puts the last kept character in column symbolsW - 1.
    print(sourceStringCamerastr, symbolsW - sourceStringCamerastr.length, 4, symbols)

    return symbols.toIntArray()
}

private val vertex_common =  """#version 300 es
   in vec3 position;
   in vec2 texCoord;
   out vec2 texCoordVarying;
   void main()
   {
   gl_Position = vec4(position, 1.0);
   texCoordVarying = texCoord;
   }
"""
