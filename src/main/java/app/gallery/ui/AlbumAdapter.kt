/*
 * Adapter for album rows. Every position uses the album row layout, and each holder is built in
 * album mode around this adapter, which the holder reads for its click callback and thumbnail
 * size.
 */
package app.gallery.ui

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.otp.verify.ProviderLambda
import databinding.AlbumBindingBase
import io.ixteto.th.R
import recycler.BaseAdapter
import recycler.BaseViewHolder

class AlbumAdapter(
    val context: Context,
    val onClickAlbum: (AlbumItem) -> Unit,
) : BaseAdapter() {

    /**
     * Computed on first read and then reused for every cover image load.
     */
    val thumbSize: Lazy<Int> = lazy { ProviderLambda(this, 25).invoke() as Int }

    override fun layoutId(i: Int): Int {
        return R.layout.item_ve_gallery_album
    }

    override fun createHolder(binding: ViewDataBinding): BaseViewHolder {
        return GalleryItemViewHolder(this, binding as AlbumBindingBase)
    }
}
