/*
 * Builds a transition entry from a VideoEffect. Thumbnail, icon and title resources are looked up
 * by name from the effect's resourceIdentifier, with generic fallbacks when a lookup returns null,
 * and provide() creates the drawable reflectively, passing in the configured duration.
 */
package com.fenriro.sdk.effects.ve.transitions

import android.content.Context
import com.fenriro.sdk.core.effects.EffectDrawable
import com.fenriro.sdk.core.ext.getResourceByName
import com.fenriro.sdk.effects.ve.R
import com.fenriro.sdk.effects.ve.VideoEffect

@Suppress("UNCHECKED_CAST")
class TransitionEffectProviderImpl(
    context: Context,
    private val duration: Float,
    private val effect: VideoEffect<out BaseTransitionEffectDrawable>
) :
    TransitionEffectProvider<EffectDrawable> {

    override val clazz: Class<out EffectDrawable> = effect.clazz

    override val thumbRes: Int

    override val iconRes: Int

    override val titleRes: Int

    override val id: String

    init {
        // For identifier "x" this looks up drawable "ic_transition_thumb_x"; null falls back to
        // the generic effect icon.
        thumbRes = context.getResourceByName("ic_transition_thumb_${effect.resourceIdentifier}", "drawable")
            ?: R.drawable.ic_effect

        iconRes = context.getResourceByName("ic_transition_${effect.resourceIdentifier}", "drawable")
            ?: R.drawable.ic_effect

        titleRes = context.getResourceByName("transition_effect_${effect.resourceIdentifier}", "string")
            ?: R.string.editor_effect_empty_name

        id = effect.resourceIdentifier
    }

    override fun provide(): EffectDrawable {
        val constructor = effect.clazz.constructors.first()
        // Every Float parameter receives the duration, so a FadeTransitionDrawable(duration)
        // constructor gets it; any other parameter type throws IllegalArgumentException before
        // construction.
        val args = constructor.parameterTypes.map {
            if (it == Float::class.java) {
                duration
            } else {
                throw IllegalArgumentException("Not supported constructor!")
            }
        }.toTypedArray()
        return constructor.newInstance(*args) as EffectDrawable
    }
}
