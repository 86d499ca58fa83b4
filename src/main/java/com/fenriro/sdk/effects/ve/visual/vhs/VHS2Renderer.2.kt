package com.fenriro.sdk.effects.ve.visual.vhs

import android.os.Build
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.min

/**
 * Pass-through shader that samples iChannel0 at the interpolated coordinate unchanged; low
 * precision is enough for a plain copy.
 */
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

/**
 * Sharpens each texel (5 × centre minus its four neighbours, one texel apart via textureSize),
 * then maps every channel through the Bezier y curve. Rows are cut into 250 bands per frame for
 * the line distortion, and grain is scaled by 0.4. Alpha is always 1.
 */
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
 * Locale.ENGLISH keeps the output stable whatever the device locale. SimpleDateFormat is not
 * thread-safe, so these shared instances must not be used from several threads at once.
 */
internal val FORMAT_TIME = SimpleDateFormat("HH:mm", Locale.ENGLISH)
/**
 * With Locale.ENGLISH, EE gives a fixed English abbreviated weekday name after the date.
 */
internal val FORMAT_DATE = SimpleDateFormat("dd.MM.yyyy EE", Locale.ENGLISH)

/**
 * symbolsW is the line width in symbols. Right-aligned entries start at symbolsW minus their
 * length, so symbolsW must be at least that length.
 */
private fun getConstVHS2Text(symbolsW :Int): IntArray {

    val symbols = mutableListOf<Int>()

    print("CAMERA1", 1, 3, symbols)
    print("PLAY \u007f", 1, 4, symbols)
    // Starts at column symbolsW - 7, leaving room for the trailing space of "SOURCE ". For
    // example, symbolsW = 20 gives column 13.
    print("SOURCE", symbolsW - "SOURCE ".length, 3, symbols)

    // The device model is the text shown under SOURCE on line 4.
    val frontStr = Build.MODEL

    // Room left after " PLAY >" plus a 3-symbol gap, capped at the model length. For example,
    // symbolsW = 20 gives 20 - 7 - 3 = 10, so an 11-character model is cut to 10. A negative
    // result would make dropLast throw.
    val frontNum = min(symbolsW - " PLAY >".length - 3, frontStr.length)

    // Keep only as many leading characters of the device model as fit the line
    val sourceStringCamerastr = frontStr.dropLast(frontStr.length - frontNum)

    // Right-aligned, so the model text ends at column symbolsW.
    print(sourceStringCamerastr, symbolsW - sourceStringCamerastr.length, 4, symbols)

    return symbols.toIntArray()
}

/**
 * Takes a vec3 position and fills w with 1.0, unlike the vec4 input of VHSVertex.
 */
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
