/*
 * Shared base for object drawables: stores the UUID and render-params provider it is given and
 * returns them, leaving the type value and copying to subclasses.
 */
package com.fenriro.sdk.effects.ve.`object`

import com.fenriro.sdk.core.Copyable
import com.fenriro.sdk.core.effects.RenderParamsProvider
import com.fenriro.sdk.core.effects.VisualEffectDrawable
import java.util.UUID

abstract class BaseObjectDrawable<T>(
    val customUuid: UUID,
    val params: RenderParamsProvider,
) : VisualEffectDrawable, Copyable<T> {
    override fun getUuid() = customUuid
    override fun getRenderParamsProvider() = params
    abstract override fun getType(): Int
}
