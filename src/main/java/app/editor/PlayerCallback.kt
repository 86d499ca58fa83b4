package app.editor

/**
 * R8 lambda group of the editor view model's player callbacks without a value; [kind] 1: the
 * player is prepared, so playback starts.
 */
class PlayerCallback(private val viewModel: EditorMainViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> viewModel.showLoading()
        }
    }
}
