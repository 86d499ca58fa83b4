/*
 * Watches the view model's picked image URI and writes a readable file name into the inquiry
 * form's binding. Content URIs are named by a content resolver query, and other URIs by the last
 * segment of their path.
 */
package app.qna.write

import app.binding.InquiryBinding
import io.ixteto.ui.fragments.setting.help.qna.write.WriteQnaFragment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Shows the file name of the picked image on the form's attachment row.
 */
class CollectPickedUriCoroutine(private val fragment: WriteQnaFragment) {
    suspend operator fun CoroutineScope.invoke() {
        // collectLatest cancels an unfinished lookup when a newer URI arrives. A null URI leaves
        // the shown name as it was.
        fragment.qnaViewModel().pickedUri.collectLatest { uri ->
            if (uri != null) {
                val binding = fragment.binding!! as InquiryBinding
                val viewModel = fragment.qnaViewModel()
                var name: String? = null
                if (uri.scheme == "content") {
                    // Display name from the content provider; null when it cannot be read
                    name = runCatching {
                        viewModel.context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                            cursor.moveToFirst()
                            // An empty cursor or a missing _display_name column throws here, and
                            // runCatching turns that into a null name.
                            cursor.getString(cursor.getColumnIndexOrThrow("_display_name"))
                        }
                    }.getOrNull()
                } else {
                    val path = uri.path
                    if (path != null) {
                        name = File(path).name
                    }
                }
                binding.addFileTitle = name
                binding.invalidateAll()
            }
        }
    }
}
