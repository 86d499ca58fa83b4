/*
 * Shows rows of an empty profile screen. Every position inflates the same layout and gets a
 * CameraButtonHolder. Each bound ToolbarState sets the row's label from a string resource and
 * decides whether the camera button shows.
 */
package app.ui.state

import app.adapter.BaseBindingAdapter
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonTextBinding
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import io.ixteto.th.R
import itemdiff.ItemDiffCallback
import profilepage.EmptyProfileListener

class ProfileAdapter(
    callback: EmptyProfileListener
) : BaseBindingAdapter() {

    /**
     * The EmptyProfileListener argument is stored as a ProfileCallback, and CameraButtonHolder
     * calls onClickCamera on it.
     */
    val callback: ProfileCallback = callback

    override fun getItemFlow(): ItemCallback<Any> = ItemDiffCallback(1)

    override fun layoutFor(position: Int) = R.layout.item_personal_profile_empty
    override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder {
        return CameraButtonHolder(this, binding as ButtonTextBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every item must be a ToolbarState; any other item type throws ClassCastException here.
        val displayItem = getItem(position) as ToolbarState
        val holder = holder as CameraButtonHolder

        holder.binding.apply {
            labelValue = root.context.getString(displayItem.titleRes)
            flagValue = displayItem.isShowCameraButton
        }
    }
}
