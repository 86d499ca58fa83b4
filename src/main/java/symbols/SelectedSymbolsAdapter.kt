package symbols

import app.upload2.HashTagAdapter
import io.ixteto.ui.ve.upload.main.UploadActivity

/**
 * The adapter that the upload screen's binding gives its list: the hashtag rows, the one list
 * activity_upload holds (the screen's hashTagAdapter, which its views attach as well).
 */
@Suppress("FunctionName")
fun SelectedSymbolsAdapter(activity: UploadActivity): HashTagAdapter = activity.hashTagAdapter
