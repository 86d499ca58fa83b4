/*
 * Catalogue entry for one speed effect. Construction resolves name, icon and color resources from
 * the effect's resourceIdentifier, falling back to defaults when a lookup returns null, and
 * provide() builds a new drawable of the effect class by reflection.
 */
package com.fenriro.sdk.effects.ve.speed

import android.content.Context
import com.fenriro.sdk.core.effects.EffectDrawable
import com.fenriro.sdk.core.ext.getResourceByName
import com.fenriro.sdk.effects.ve.R
import com.fenriro.sdk.effects.ve.VideoEffect
import com.fenriro.sdk.effects.ve.VideoEffectProvider

@Suppress("UNCHECKED_CAST")
class SpeedEffectProvider(
    context: Context,
    private val effect: VideoEffect<out BaseSpeedEffectDrawable>
) : VideoEffectProvider<EffectDrawable> {

    override val clazz: Class<EffectDrawable>
    override val nameRes: Int
    override val iconRes: Int
    override val colorRes: Int
    override val id: String

    init {
        clazz = effect.clazz as Class<EffectDrawable>

        // For identifier "x" this looks up string "time_effect_x"; the icon and color lookups
        // follow the same pattern.
        nameRes = context.getResourceByName("time_effect_${effect.resourceIdentifier}", "string")
            ?: R.string.editor_effect_empty_name

        iconRes = context.getResourceByName("ic_time_effect_${effect.resourceIdentifier}", "drawable")
            ?: R.drawable.ic_effect

        colorRes = context.getResourceByName("time_effect_color_${effect.resourceIdentifier}", "color")
            ?: R.color.effect_default_color

        id = effect.resourceIdentifier
    }

    override fun provide(): EffectDrawable {
        // Invokes the first reflected constructor with no arguments, so that constructor must take
        // none; the license check in BaseSpeedEffectDrawable's init runs on every call.
        return effect.clazz.constructors.first().newInstance() as EffectDrawable
    }
}
