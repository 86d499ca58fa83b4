/*
 * Applies a 3D colour lookup table in a GLES 3.0 fragment pass. The constructor uploads the LUT
 * buffer as a 3D texture and caches the uniform locations and sampling parameters. setupRender
 * rebinds them for every frame, and the shader blends source and mapped colour by the intensity
 * from setIntensity. release deletes the texture after the base cleanup.
 */
package com.fenriro.sdk.effects.ve.lut

import android.opengl.GLES20
import android.opengl.GLES30
import android.util.Size
import com.fenriro.sdk.core.Intensive
import com.fenriro.sdk.core.effects.BaseRenderer
import com.fenriro.sdk.core.gl.BnBGLUtils
import com.fenriro.sdk.core.lut.LutUtils
import java.nio.ByteBuffer

internal class LUTRenderer(
    buffer: ByteBuffer,
    width: Int,
    height: Int,
    lutSide: Int,
    resolution: Size
) : BaseRenderer(VERT_SHADER, FRAG_SHADER, resolution), Intensive {

    private val mUniformTexture: Int
    private val mUniformParams: Int
    private val mUniformIntensity: Int
    private val mParam1: Float
    private val mParam2: Float
    private val mLutTextureID: Int
    /**
     * Blend weight: 1 shows only the LUT colour, 0 leaves the source unchanged; nothing here
     * clamps it.
     */
    private var lutIntensity: Float = 1f

    init {
        // Every renderer a LUTDrawable creates shares this one buffer, so its position is reset
        // before the upload reads it.
        buffer.rewind()
        mUniformTexture = GLES20.glGetUniformLocation(mProgramHandle, "tex_lut")
        mUniformParams = GLES20.glGetUniformLocation(mProgramHandle, "lut_sa")
        mUniformIntensity = GLES20.glGetUniformLocation(mProgramHandle, "intensityPercent")
        mLutTextureID = LutUtils.loadLUTTexture(buffer, width, height)
        // Maps colour 0..1 onto texel centres: for lutSide 16, x = 15/16 = 0.9375 and y = 0.5/16 =
        // 0.03125, so 0 samples 0.03125 and 1 samples 0.96875, the first and last centres.
        this.mParam1 = (lutSide - 1.0f) / lutSide
        this.mParam2 = 0.5f / lutSide

        BnBGLUtils.checkGlError(" Load LUT ")
    }

    override fun release() {
        super.release()
        val textures = intArrayOf(mLutTextureID)
        GLES20.glDeleteTextures(1, textures, 0)
    }

    override fun setupRender(iTime: Float) {
        GLES20.glUniform2f(mUniformParams, mParam1, mParam2)
        GLES20.glUniform1f(mUniformIntensity, lutIntensity)
        // tex_lut reads texture unit 1, leaving unit 0, the default unit for the iChannel0
        // sampler, to the source frame.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
        GLES20.glBindTexture(GLES30.GL_TEXTURE_3D, mLutTextureID)
        GLES20.glUniform1i(mUniformTexture, 1)
    }

    /**
     * Takes effect on the next setupRender, which uploads the value as intensityPercent.
     */
    override fun setIntensity(newIntensity: Float) {
        lutIntensity = newIntensity
    }

    companion object {
        private const val VERT_SHADER =
            """#version 300 es                             
in vec3 position;                   
in vec2 texCoord;                   
out vec2 texCoordVarying;           
void main()                         
{                                   
gl_Position = vec4(position, 1.0);  
texCoordVarying = texCoord;         
}                                   
"""

        /**
         * Each fragment scales the source RGB into LUT coordinates, samples the 3D table and mixes
         * all four channels, alpha included, by intensityPercent.
         */
        private const val FRAG_SHADER =
            """#version 300 es                                                                   
precision mediump float;                                                          
precision lowp sampler3D;                                                         
                                                                                  
uniform sampler3D tex_lut;                                                        
uniform sampler2D iChannel0;                                                      
                                                                                  
uniform vec2 lut_sa;                                                              
in vec2 texCoordVarying;                                                          
layout(location = 0) out vec4 F;                                                  
uniform float intensityPercent;                                                   
                                                                                  
void main() {                                                                     
   vec4 srcColor = texture(iChannel0, texCoordVarying);                           
   vec3 srcColorCoord = srcColor.rgb * lut_sa.x + lut_sa.y;                       
   vec4 mappedColor = texture(tex_lut, srcColorCoord).rgba;                       
   F = srcColor * (1.0 - intensityPercent) + mappedColor * intensityPercent;      
}                                                                                 
"""
    }
}
