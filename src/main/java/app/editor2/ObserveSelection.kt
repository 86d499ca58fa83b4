package app.editor2

import effects2.EffectAdapter

internal class ObserveSelection(private val fragment: TrimmingDialog) {
    suspend operator fun invoke() {
        // Kind 26 receives each selection value; suspends until the flow ends.
        fragment.surfaceLazy.value.selection.collect(EffectAdapter(fragment, 26))
    }
}
