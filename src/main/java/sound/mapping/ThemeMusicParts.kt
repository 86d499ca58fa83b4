package sound.mapping

import android.content.Context
import android.widget.Toast
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchResultsBaseBinding
import app.dispatch.MusicControllerViewModel
import app.items.toItems
import app.music.category.SoundItem
import app.music.category.SoundListAdapter
import app.music.category.EffectRow
import io.ixteto.core.data.model.Sound
import io.ixteto.th.R
import kotlinx.coroutines.flow.map

// The theme (category) sound list's pieces under the names its files give them.

/**
 * The fragment's shared pieces, built by [DependencyProvider]: its list adapter (kind 0), the
 * music controller of the sheet it sits in (kind 1) and its rows' spacing (kind 2).
 */
internal inline fun <reified T : Any> ThemeMusicFragment.injectActivity(): Lazy<T> = lazy {
    val kind = when (T::class) {
        SoundListAdapter::class -> 0
        MusicControllerViewModel::class -> 1
        else -> 2
    }
    DependencyProvider(this, kind).invoke() as T
}

/** The sound list (the binding's results list). */
val SearchResultsBaseBinding?.rcv: RecyclerView
    get() = this!!.resultsList

/** The header's back button (the binding's clear button). */
val SearchResultsBaseBinding?.btnBack
    get() = this!!.clearButton

val Fragment.onBackPressedDispatcher: OnBackPressedDispatcher
    get() = requireActivity().onBackPressedDispatcher

fun ThemeMusicFragment.showLoading(isLoading: Boolean) = setProgressVisible(isLoading)

fun Context.showErrorToast() {
    Toast.makeText(this, R.string.common_error_message, Toast.LENGTH_SHORT).show()
}

/** A playing row stopped: not playing, at its start. */
fun EffectRow.copy(): EffectRow = if (this is SoundItem) copy(isPlaying = false, progressMs = 0) else this

/** The sound rows of [sounds]. */
fun MappingPresenter.within(sounds: List<Sound>): List<SoundItem> = toItems(sounds)

/** Marks [soundId]'s row as the playing one. */
suspend fun authAction(presenter: MappingPresenter, soundId: Int) = presenter.SelectionUpdater(soundId)

/** Moves [sound]'s row to [position] ms of its preview, playing. */
suspend fun accountAction(presenter: MappingPresenter, position: Int, sound: Sound) {
    presenter.soundItems.emit(
        presenter.soundItems.value.map { item ->
            if (item is SoundItem && item.sound.id == sound.id) item.copy(isPlaying = true, progressMs = position) else item
        }
    )
}

/** Loads category [categoryId]'s sounds into the list. */
suspend fun loadSoundsFor(presenter: MappingPresenter, categoryId: Int) {
    try {
        presenter.ProgressCollector(categoryId)
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Throwable) {
        // The screen shows the failure once (ThemeStateCollector).
        presenter.errors.emit(e)
    }
}

/** The previews stop: no row plays any more. */
object ApplyCreatorsJob : MappingAction

val MapToPlaying.id: Int
    get() = soundId

val MappingMusicProgress.position: Int
    get() = progress

/** What the theme list's presenter handles. */
typealias PlayerAction = MappingAction

/** The sounds of a category, from [useCase]; a failed request ends the flow with its error. */
class CategorySoundSource(private val useCase: app.sound.SoundsByCategoryFlow) {
    fun getSounds(query: app.sound.SoundsByCategory): kotlinx.coroutines.flow.Flow<List<Sound>> =
        useCase(app.sound.SoundCategoryArgs(query.categoryId)).map { result ->
            when (result) {
                is io.ixteto.core.data.model.BaseResult.Success -> result.data
                else -> throw (result as io.ixteto.core.data.model.BaseResult.Failure).exception
            }
        }
}

/** Another page covered the list: its preview stops. */
fun ThemeMusicFragment.onBackStackChanged() {
    if (parentFragmentManager.fragments.lastOrNull() !== this) resetState()
}
