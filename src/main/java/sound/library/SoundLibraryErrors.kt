package sound.library

/** The month page's view model error, shown as the screen's error message. */
internal fun SoundLibraryFragment.showError(error: Throwable) = showError(null, error.message, null)
