package app.trimming

import app.binding.VideoEditorBaseBinding
import io.ixteto.ui.ve.gallery.trimming.VEGalleryTrimmingActivity
import io.ixteto.ui.ve.gallery.trimming.tv16P9
import io.ixteto.ui.ve.gallery.trimming.tv4P3
import io.ixteto.ui.ve.gallery.trimming.tv4P5
import io.ixteto.ui.ve.gallery.trimming.tvDefault
import recycler.BaseAdapter
import recycler.ListItem

/** What the gallery trimming screen shows from its view model: each item applies itself to the screen. */
fun interface TrimmingScreenState {
    fun process(activity: VEGalleryTrimmingActivity)
}

/** The clip strip's frames go to the strip's adapter. */
class StripFrames(private val frames: List<Any>) : TrimmingScreenState {
    override fun process(activity: VEGalleryTrimmingActivity) {
        val binding = activity.bindingPart as VideoEditorBaseBinding
        (binding.clipAdapter as? BaseAdapter)?.submitList(frames.filterIsInstance<ListItem>())
    }
}

/** The chosen ratio is the one shown selected. */
class RatioSelection(private val ratio: VideoRatio) : TrimmingScreenState {
    override fun process(activity: VEGalleryTrimmingActivity) {
        val binding = activity.bindingPart as VideoEditorBaseBinding
        binding.tvDefault.isSelected = ratio.isDefaultRatio()
        binding.tv16P9.isSelected = ratio.is16P9Ratio()
        binding.tv4P5.isSelected = ratio.is4P5Ratio()
        binding.tv4P3.isSelected = ratio.is4P3Ratio()
    }
}
