/*
 * Builds the sound grid activity's lazily created dependencies, chosen by index. These are the
 * combined adapter, the two item adapters, the spacing decoration, a load-next-page action, a
 * scroll trigger that runs that action, a scoped Koin module and the view model.
 */
package app.gallery.data

import android.text.InputType
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.ConcatAdapter
import ui.videogrid.adapter.FeedGridAdapter
import ui.videogrid.adapter.SoundAdapter
import c2.ScopeIdLambda
import grid.GridSpacingDecoration
import io.ixteto.ui.v2.videogrid.sound.SoundVideoGridActivity
import app.loadmore.ScrollPageTrigger
import app.feed.action.FeedViewModel
import app.feed.action.LoadNextPage
import pt.CountInputListener
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.android.ext.android.getKoinScope

class LazyDependencyProvider(
    private val activity: SoundVideoGridActivity,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any = when (index) {
        // ConcatAdapter shows its adapters in this order, sound first, then video, then hashtag;
        // every one of these activity properties is read at creation time.
        0 -> ConcatAdapter(
            activity.concatConfig,
            activity.soundAdapter,
            activity.videoAdapter,
            activity.hashTagAdapter
        )
        1 -> SoundAdapter(activity, activity)
        2 -> FeedGridAdapter(activity, activity)
        3 -> GridSpacingDecoration(activity.applicationContext, activity.spanCount)
        4 -> {
            // Index 4 always takes the first branch; the count dialog is never shown from here.
            when (index) {
                4 -> activity.viewModel.dispatch(LoadNextPage)
                else -> {
                    val onConfirm = ActivityClickHandler(activity, 1)
                    val text = AppCompatEditText(activity, null)
                    text.inputType = InputType.TYPE_CLASS_NUMBER
                    val dialog = androidx.appcompat.app.AlertDialog.Builder(activity)
                        .setTitle("Please input count")
                        .setView(text)
                        .setPositiveButton(android.R.string.ok, CountInputListener(onConfirm, text))
                        .setNegativeButton(android.R.string.cancel, null)
                        .create()
                    dialog.show()
                }
            }
            Unit
        }
        // The trigger gets a fresh provider with index 4, so invoking it dispatches LoadNextPage.
        5 -> ScrollPageTrigger(activity.spanCount, LazyDependencyProvider(activity, 4))
        // Index 6 declares a module for this activity's scope id. Any higher or negative index
        // falls to the last branch, which resolves the scope's FeedViewModel and casts it, failing
        // if it is not a SoundPlayerViewModel.
        6 -> module(moduleDeclaration = ScopeIdLambda(activity.scopeId, 23))
        else -> activity.getKoinScope().get<FeedViewModel>(named(activity.scopeId), null) as SoundPlayerViewModel
    }
}
