package interaction

/**
 * A screen that takes taps on a clickable part of its texts and the retry and country choice of
 * its shared views.
 */
interface BindableHolder : spans.BindableHolder {
    /** Retry after a network error. */
    fun onReload()

    fun onCountrySelected(countryName: String)
}
