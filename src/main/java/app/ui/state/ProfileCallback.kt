package app.ui.state

/** What the empty profile row reports: its camera button opens the upload (camera) screen. */
interface ProfileCallback {
    fun onClickCamera()
}
