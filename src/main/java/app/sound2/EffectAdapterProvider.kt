/*
 * Creates a new TitleAdapter per call; the companion keeps one reusable provider.
 */
package app.sound2

import app.music.category.TitleAdapter

class EffectAdapterProvider : () -> TitleAdapter {
    override fun invoke(): TitleAdapter = TitleAdapter()

    companion object {
        val instance = EffectAdapterProvider()
    }
}
