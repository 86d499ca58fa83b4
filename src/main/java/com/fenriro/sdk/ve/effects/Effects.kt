/*
 * Holds an edit's timed effects in three stacks, for visual, speed and autocut effects. put routes
 * new effects by drawable kind, lookups and removals go by the drawable's UUID, and filter,
 * removeByType and deepCopy return new Effects built from fresh stacks.
 */
package com.fenriro.sdk.ve.effects

import android.os.Parcelable
import com.fenriro.sdk.core.effects.SpeedEffectDrawable
import com.fenriro.sdk.core.effects.VisualEffectDrawable
import kotlinx.parcelize.Parcelize
import java.util.Stack
import java.util.UUID

@Parcelize
data class Effects(
    val visualStack: Stack<VisualTimedEffect> = Stack(),
    val speedStack: Stack<SpeedTimedEffect> = Stack(),
    val autocutStack: Stack<VisualTimedEffect> = Stack()
) : Parcelable {

    /**
     * The autocut stack is left as it is.
     */
    fun clear() {
        visualStack.clear()
        speedStack.clear()
    }

    /**
     * The stacks are new, but they hold the same effect instances, in the same bottom-to-top
     * order.
     */
    fun deepCopy(): Effects {
        val autocutEffects = autocutStack.toList()
        val visualEffects = visualStack.toList()
        val speedEffects = speedStack.toList()
        return Effects().apply {
            autocutEffects.forEach { autocutStack.push(it) }
            visualEffects.forEach { visualStack.push(it) }
            speedEffects.forEach { speedStack.push(it) }
        }
    }

    /**
     * Keeps the original order in each stack, and this object is not changed.
     */
    fun filter(predicate: (effect: TypedTimedEffect<*>) -> Boolean): Effects {
        return Effects(
            visualStack = Stack<VisualTimedEffect>().apply {
                visualStack.filterTo(this, predicate)
            },
            speedStack = Stack<SpeedTimedEffect>().apply {
                speedStack.filterTo(this, predicate)
            },
            autocutStack = Stack<VisualTimedEffect>().apply {
                autocutStack.filterTo(this, predicate)
            }
        )
    }

    /**
     * Searches the visual stack first and then the speed stack; autocut effects are never
     * returned.
     */
    fun getEffect(uuid: UUID): TypedTimedEffect<*>? {
        return visualStack.firstOrNull { it.provideUuid() == uuid }
            ?: speedStack.firstOrNull { it.provideUuid() == uuid }
    }

    val isEmpty: Boolean
        get() = visualStack.isEmpty() && speedStack.isEmpty() && this.autocutStack.isEmpty()

    /**
     * Effects whose drawable is neither visual nor speed fall through the when and are dropped.
     */
    fun put(effects: List<TypedTimedEffect<*>>) {
        for (effect in effects) {
            when (effect.drawable) {
                is VisualEffectDrawable -> visualStack.push(effect as VisualTimedEffect)
                is SpeedEffectDrawable -> speedStack.push(effect as SpeedTimedEffect)
            }
        }
    }

    /**
     * Works on copies of the stacks, so this object keeps its effects; autocut effects are never
     * removed by type.
     */
    fun removeByType(drawType: Int): Effects {
        val fx = Effects(
            visualStack = Stack<VisualTimedEffect>().apply { this.addAll(visualStack) },
            speedStack = Stack<SpeedTimedEffect>().apply { this.addAll(speedStack) },
            autocutStack = Stack<VisualTimedEffect>().apply { this.addAll(autocutStack) }
        )
        fx.visualStack.removeAll { it.drawable.type == drawType }
        fx.speedStack.removeAll { it.drawable.type == drawType }
        return fx
    }

    /**
     * The || stops early, so the speed stack is searched only when nothing matched in the visual
     * stack.
     */
    fun removeEffect(uuid: UUID): Boolean {
        return visualStack.removeAll { it.provideUuid() == uuid } ||
                speedStack.removeAll { it.provideUuid() == uuid }
    }

    fun removeLut(): Boolean {
        // LUT effects have drawable type 0
        return visualStack.firstOrNull { it.drawable.type == 0 }
            ?.let { effect -> removeEffect(effect.provideUuid()) } == true
    }
}
