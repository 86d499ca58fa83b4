package export2

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.fenriro.sdk.export.data.ExportedVideo
import io.ixteto.lib.model.VideoInfo
import io.ixteto.ui.ve.editor.export.model.FileInfo
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

/** The export dialog's view models, shared with the screen that [owner] gives (the editor activity). */
internal inline fun <reified T : ViewModel> Fragment.viewModel(noinline owner: () -> ViewModelStoreOwner): Lazy<T> =
    koinViewModel(ownerProducer = owner)

/** Describes the first clip being exported, for the export's crash reports. */
internal fun toFileInfo(context: Context, videos: List<VideoInfo>): FileInfo? {
    val video = videos.firstOrNull() ?: return null
    val path = video.uri.path.orEmpty()
    val file = File(path)
    return FileInfo(
        fileName = file.name,
        filePath = video.uri.toString(),
        fileDuration = "${video.mediaDurationMs}ms",
        trimDuration = "${video.durationMs}ms",
        fileSize = "${file.length() / 1024}Kb",
        fileExists = file.exists().toString(),
        allowedMediaLocation = path.startsWith(context.filesDir.path) || path.startsWith(context.cacheDir.path),
    )
}

/** Opens the screen [A] with the extras that [args] puts; from a non-activity context in a new task. */
internal inline fun <reified A : Activity> Context.navigation(args: Intent.() -> Unit = {}, requireActivity: Boolean = true) {
    val intent = Intent(this, A::class.java).apply(args)
    if (!requireActivity || this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/** The exported clips handed on to the upload screen. */
internal var Intent.videos: List<ExportedVideo>
    @Suppress("DEPRECATION")
    get() = getParcelableArrayListExtra<ExportedVideo>(EXTRA_VIDEOS).orEmpty()
    set(value) {
        putParcelableArrayListExtra(EXTRA_VIDEOS, ArrayList(value))
    }

internal const val EXTRA_VIDEOS = "videos"

/** Runs [listener] when the view is tapped (the dialog's exit button). */
internal fun android.view.View.onClick(listener: () -> Unit) = setOnClickListener { listener() }
