/*
 * Describes a texture for drawing and compares its matrix by content rather than by reference.
 */
package com.fenriro.sdk.core.pip

/**
 * Picture-in-picture data for video drawer.
 */
data class PictureInPictureDrawData(
    val textureId: Int,
    val isTextureExternal: Boolean,
    val isFlipVertical: Boolean,
    val textureMatrix: FloatArray,
    val width: Int,
    val height: Int
) {
    /**
     * Written by hand because a data class compares array fields by reference; here two instances
     * with equal matrix entries are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PictureInPictureDrawData

        if (textureId != other.textureId) return false
        if (isTextureExternal != other.isTextureExternal) return false
        if (isFlipVertical != other.isFlipVertical) return false
        // Compares element by element, so matrices of different lengths are never equal.
        if (!textureMatrix.contentEquals(other.textureMatrix)) return false
        if (width != other.width) return false
        return height == other.height
    }

    /**
     * Matches equals: the matrix adds its content hash, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = textureId
        result = 31 * result + isTextureExternal.hashCode()
        result = 31 * result + isFlipVertical.hashCode()
        result = 31 * result + textureMatrix.contentHashCode()
        result = 31 * result + width
        result = 31 * result + height
        return result
    }
}
