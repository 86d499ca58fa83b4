/*
 * Creates a new EffectHeaderAdapter on each call; the companion keeps one shared factory.
 */
package app.sound2

import app.music.category.EffectHeaderAdapter

class EffectHeaderFactory : () -> EffectHeaderAdapter {
    override fun invoke(): EffectHeaderAdapter = EffectHeaderAdapter()

    companion object {
        val instance = EffectHeaderFactory()
    }
}
