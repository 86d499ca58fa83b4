/*
 * Exposes one equalizer effect class as a VideoEffectProvider, finding its name and icon resources
 * by naming convention from the effect's resource identifier.
 */
package com.fenriro.sdk.effects.ve.equalizer

import android.content.Context
import com.fenriro.sdk.core.effects.EqualizerEffect
import com.fenriro.sdk.core.ext.getResourceByName
import com.fenriro.sdk.effects.ve.R
import com.fenriro.sdk.effects.ve.VideoEffect
import com.fenriro.sdk.effects.ve.VideoEffectProvider

class EqualizerEffectProvider(context: Context, private val effect: VideoEffect<out BaseEqualizerEffect>) :
    VideoEffectProvider<EqualizerEffect> {

    override val id: String = effect.resourceIdentifier

    /**
     * A null lookup for equalizer_effect_<id> falls back to the generic empty-name string.
     */
    override val nameRes: Int = context.getResourceByName(
        "equalizer_effect_${effect.resourceIdentifier}",
        "string"
    )?.toInt() ?: R.string.editor_effect_empty_name

    override val colorRes: Int = android.R.color.transparent

    override val iconRes: Int = context.getResourceByName(
        "ic_equalizer_effect_${effect.resourceIdentifier}",
        "drawable"
    )?.toInt() ?: R.drawable.ic_effect

    override val clazz: Class<EqualizerEffect> = effect.clazz as Class<EqualizerEffect>

    /**
     * Calls the first constructor with no arguments, so each call builds a new instance and reruns
     * the BaseEqualizerEffect license check.
     */
    override fun provide(): EqualizerEffect =
        effect.clazz.constructors.first().newInstance() as EqualizerEffect
}
