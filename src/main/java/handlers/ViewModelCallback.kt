package handlers

import app.hashtag.grid.HashTagViewModel
import contract.LoadIntent

/**
 * Runs when a view model's job ends ([kind] says which). 10: the hashtag grid's hashtag was found by its name
 * and stored, so its videos are loaded now by its id.
 */
class ViewModelCallback(private val viewModel: Any, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            10 -> if (cause == null) (viewModel as HashTagViewModel).sendIntent(LoadIntent)
        }
    }
}
