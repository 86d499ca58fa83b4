/*
 * Loads one category's sounds from the repository, converts them with within, and pushes each
 * resulting list into soundItems.
 */
package sound.mapping

import app.sound.SoundsByCategory
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

suspend fun MappingPresenter.ProgressCollector(categoryId: Int) {
  soundRepo.getSounds(
    query =
    SoundsByCategory(
      categoryId = categoryId,
    ),
  )
    .onStart { emit(emptyList()) }
    .map { sounds -> within(sounds) }
    .map { items -> items.toList() }
    .collect { items ->
      soundItems.emit(items)
    }
}
