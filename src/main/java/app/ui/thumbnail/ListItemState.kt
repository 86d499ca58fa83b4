/*
 * Adapter in which every row, whatever its view type, inflates item_ve_upload_thumbnail and wraps
 * the binding in a MultiTypeViewHolder.
 */
package app.ui.thumbnail

import androidx.databinding.ViewDataBinding

import app.binding.ThumbnailBinding

import editor.effect.list.MultiTypeViewHolder

import io.ixteto.th.R

import recycler.BaseAdapter
import recycler.BaseViewHolder

class ListItemState : BaseAdapter()
{

    override fun getItemLayout(viewType: Int): Int
    {
        return R.layout.item_ve_upload_thumbnail
    }

    override fun createViewHolder(binding: ViewDataBinding): BaseViewHolder
    {
        // The cast throws if the binding is not a ThumbnailBinding.
        return MultiTypeViewHolder(binding as ThumbnailBinding)
    }
}
