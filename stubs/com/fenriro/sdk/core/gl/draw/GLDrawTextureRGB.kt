// Stand-in for the video SDK's plain RGB texture drawer (com.fenriro.sdk.core.gl.draw.GLDrawTextureRGB),
// which the tree does not hold: the debug drawer's quad with a fragment shader that only samples.
package com.fenriro.sdk.core.gl.draw

class GLDrawTextureRGB(externalTexture: Boolean) : GLDrawTextureRGBDebug(externalTexture) {

    override fun draw(textureId: Int) = super.draw(textureId)

    override fun getShaderFrag(): String = SHADER_FRAG

    private companion object {
        const val SHADER_FRAG = """
            precision mediump float;
            varying vec2 v_texCoord;
            uniform sampler2D s_baseMap;
            void main() {
                gl_FragColor = texture2D(s_baseMap, v_texCoord);
            }
        """
    }
}
