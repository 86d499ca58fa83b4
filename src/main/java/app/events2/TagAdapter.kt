/*
 * Lists tagged profiles. getItemViewType maps each LoadingEvents item to a layout id.
 * createViewHolder gives a ProfileHeaderBinding a ProfileTagViewHolder holding the remove lambda,
 * and gives any other binding an EmptyTagViewHolder. areItemsTheSame matches items by identity
 * rather than full content.
 */
package app.events2

import androidx.databinding.ViewDataBinding
import app.binding.ProfileHeaderBinding
import app.brisano.ProfileTagLambda
import io.ixteto.th.R
import recycler.BaseAdapter
import recycler.BaseViewHolder
import recycler.ListItem

class TagAdapter(
        onClickRemoveTag: ProfileTagLambda)
    : BaseAdapter()
{
    private val removeTagListener = onClickRemoveTag

    override fun areItemsTheSame(
            oldItem: ListItem,
            newItem: ListItem)
    : Boolean
    {
        // Both casts throw ClassCastException if either item isn't a LoadingEvents.
        val oldData = oldItem as LoadingEvents
        val newData = newItem as LoadingEvents

        // Two profile items match by profile id even if the name or thumbnail changed. Two
        // EmptyTagData always match whatever their ids, and mixed kinds never match. For example,
        // a ProfileTagData set against an EmptyTagData gives false.
        return if (oldData is ProfileTagData && newData is ProfileTagData) {
            oldData.profile.id == newData.profile.id
        }
        else if (oldData is EmptyTagData && newData is EmptyTagData) {
            true
        }
        else {
            false
        }
    }

    override fun getItemViewType(position: Int): Int {
        val data = (getItem(position) as LoadingEvents?) ?: return 0

        // LoadingEvents is an open marker type, so any other kind maps to view type 0 like a null
        // item.
        return when(data) {
            is ProfileTagData -> {
                R.layout.item_upload_brisano
            }
            is EmptyTagData -> {
                R.layout.item_upload_brisano_empty
            }
            else -> 0
        }
    }

    override fun createViewHolder(
            binding: ViewDataBinding)
    : BaseViewHolder
    {
        return if (binding is ProfileHeaderBinding) {
            ProfileTagViewHolder(binding, removeTagListener)
        }
        else {
            EmptyTagViewHolder(binding)
        }
    }
}
