/*
 * Adapter for media cells. Every position uses the media layout, and each holder is built in media
 * mode with the click callback passed through. Both thumbnail sizes are computed lazily, once.
 */
package app.gallery.ui

import androidx.databinding.ViewDataBinding
import app.otp.verify.ProviderLambda
import databinding.MediaBindingBase
import io.ixteto.core.data.model.GalleryMedia
import io.ixteto.th.R
import recycler.BaseAdapter
import recycler.BaseViewHolder

class MediaAdapter(
    val onClickMedia: (GalleryMedia) -> Unit,
) : BaseAdapter() {

    /**
     * The width is a quarter of the screen, taken from ColumnWidthProvider.
     */
    val thumbWidth: Lazy<Int> = lazy(ColumnWidthProvider)
    val thumbHeight: Lazy<Int> = lazy { ProviderLambda(this, 26).invoke() as Int }

    override fun layoutId(i: Int): Int {
        return R.layout.item_ve_gallery_media
    }

    override fun createHolder(binding: ViewDataBinding): BaseViewHolder {
        return GalleryItemViewHolder(this, binding as MediaBindingBase, onClickMedia)
    }
}
