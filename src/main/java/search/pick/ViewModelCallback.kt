package search.pick

import app.gallery.data.SoundPlayerViewModel

/**
 * The view models' job completion handlers, chosen by [kind] (R8's lambda group). Kind 15: the
 * sound screen's stream was readied (PrepareHlsSource), so it is not readied again.
 */
class ViewModelCallback(private val viewModel: Any, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            15 -> if (cause == null) (viewModel as SoundPlayerViewModel).isPrepared = true
        }
    }
}
