/*
 * Re-emits recommendItemsState first and then itemListState. Each is rebuilt by filterMapped from
 * its own current value, using its own mapper and filter from EffectItemFilter.
 */
package app.sound2

internal class EmitFilteredListsCoroutine(private val viewModel: MusicMainViewModel) {

    suspend operator fun invoke() {
        viewModel.recommendItemsState
            .apply {
                emit(filterMapped(value, EffectItemFilter.unselectedMapper, EffectItemFilter.checkedFilter))
            }
        viewModel.itemListState
            .apply {
                emit(filterMapped(value, EffectItemFilter.checkedMapper, EffectItemFilter.checkedFilterAlt))
            }
    }
}
