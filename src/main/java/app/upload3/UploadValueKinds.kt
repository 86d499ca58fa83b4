package app.upload3

import io.ixteto.ui.ve.upload.main.UploadActivity
import symbols.SelectedSymbolsAdapter

// UploadValueProvider's kinds 0, 1 and 13 under the tree's classes: the screen's back callback,
// its list's adapter and the title's text watcher (the hashtag being typed is searched).

typealias UploadActivityCallback = UploadBackPressedCallback

@Suppress("FunctionName")
fun UploadTagAdapter(activity: UploadActivity) = SelectedSymbolsAdapter(activity)

