/*
 * Defines the shaders for a pulsing zoom effect and a drawable that creates a TwitchRenderer for a
 * given draw size. The vertex stage zooms the texture around its center by the scale uniform. The
 * fragment stage blurs along that zoom whenever scale is not 1.
 */
package com.fenriro.sdk.effects.ve.visual.twitch

import android.util.Size
import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable

/**
 * A scale below 1 samples a smaller central area, which zooms in. For example, scale 0.5 maps
 * texCoord 0..1 to 0.25..0.75.
 */
internal const val VERTEX = """#version 300 es
    in vec4 position;
    in vec2 texCoord;
    uniform float iTime;
    out vec2 texCoordVarying;
    
    uniform highp float scale;
    
    void main() {
        gl_Position = position;
        texCoordVarying = (texCoord - vec2(0.5)) * scale + vec2(0.5);
    }
"""

/**
 * The shader averages ten samples taken at radial factors from 1 up to 1 + 0.4 * (1 - scale). For
 * scale 0.5 the last factor is 1.2.
 */
internal const val FRAGMENT = """#version 300 es
    precision mediump float;
    
    const int samplesCount = 10;

    in vec2 texCoordVarying;
    uniform sampler2D iChannel0;
    uniform highp float scale;
    
    out vec4 outColor;
    
    void main() {
        if (scale != 1.0) {
            float precomputedBlurScale =  0.4 * (1.0 - scale) / float(samplesCount - 1);
            outColor = vec4(0.0);
            for (int i = 0; i < samplesCount; i++) {
                float blurScale = 1.0 + precomputedBlurScale * float(i);
                outColor += texture(iChannel0, (texCoordVarying - vec2(0.5)) * blurScale + vec2(0.5));
            }
            outColor /= float(samplesCount);
        } else {
            outColor = texture(iChannel0, texCoordVarying);
        }
    }
"""

class TwitchDrawable : BaseVisualEffectDrawable() {
    override fun createEffectRenderer(drawSize: Size): EffectRenderer = TwitchRenderer(drawSize)
}
