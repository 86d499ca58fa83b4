package com.fenriro.sdk.core.pip.params

import android.graphics.Rect

/**
 * PiP composition parameters.
 * Contains list of [PiPParamsSource] to describe PiP composition parameters.
 */
data class PiPParamsComposition(
    val params: List<PiPParamsSource>
) {

    /**
     * DEFAULT has a single CAMERA source whose rect spans the whole output, from (0,0) to (width,
     * height), with a null shape. The source frame size is ignored.
     */
    companion object {

        /**
         * Default composition with Camera frames as PiP background.
         */
        @JvmField
        val DEFAULT = PiPParamsComposition(
            listOf(
                PiPParamsSource(PiPParamsSourceType.CAMERA, { drawSize, _ ->
                    PiPParamsSourceDrawData(
                        Rect(
                            0,
                            0,
                            drawSize.width,
                            drawSize.height,
                        ), null
                    )
                })
            )
        )
    }
}
