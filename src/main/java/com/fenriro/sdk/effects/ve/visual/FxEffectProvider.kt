/*
 * Adapts a VideoEffect to the provider interface: resource ids are resolved by name once at
 * construction, and provide reflectively builds a fresh drawable on each call.
 */
package com.fenriro.sdk.effects.ve.visual

import android.content.Context
import android.content.res.AssetManager

import com.fenriro.sdk.core.effects.EffectDrawable
import com.fenriro.sdk.core.ext.getResourceByName
import com.fenriro.sdk.effects.ve.R
import com.fenriro.sdk.effects.ve.VideoEffect
import com.fenriro.sdk.effects.ve.VideoEffectProvider

class FxEffectProvider(private val context: Context, private val effect: VideoEffect<out BaseVisualEffectDrawable>) : VideoEffectProvider<EffectDrawable> {
	override val clazz: Class<EffectDrawable> = effect.clazz as Class<EffectDrawable>

	/**
	 * Names are a prefix plus resourceIdentifier, such as visual_effect_ followed by the
	 * identifier; a null lookup falls back to the default resource.
	 */
	override val nameRes: Int = context.getResourceByName("visual_effect_" + effect.resourceIdentifier, "string") ?: R.string.editor_effect_empty_name

	override val iconRes: Int = context.getResourceByName("ic_visual_effect_" + effect.resourceIdentifier, "drawable") ?: R.drawable.ic_effect

	override val colorRes: Int = context.getResourceByName("visual_effect_color_" + effect.resourceIdentifier, "color") ?: R.color.effect_default_color

	override val id: String = effect.resourceIdentifier

	override fun provide(): EffectDrawable {
		// Takes the first public constructor. Every parameter must be an AssetManager, which
		// receives the context's assets; any other type throws. A no-argument constructor gets an
		// empty array.
		val constructor = effect.clazz.constructors.first()
		val params = constructor.parameterTypes.map {
			when (it) {
				AssetManager::class.java -> context.assets
				else -> throw IllegalArgumentException("Not supported constructor!")
			}
		}.toTypedArray()
		return constructor.newInstance(*params) as EffectDrawable
	}
}
