/*
 * Base RecyclerView adapter that keeps its rows in an AsyncListDiffer and inflates each row with
 * data binding. The view type for a position is a layout resource id, which onCreateViewHolder
 * inflates and hands to the subclass's createViewHolder. Rows change only through submitList, and
 * counts and items are read from the differ's current list.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil

abstract class BaseBindingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built on first access, so getItemFlow runs once at that point and later changes to the
     * callback properties are not picked up.
     */
    private val differLazy by lazy { AsyncListDiffer<Any>(this, getItemFlow()) }

    /**
     * The layout id doubles as the view type, so rows that share a layout share recycled holders.
     */
    final override fun getItemViewType(position: Int): Int = layoutFor(position)

    abstract fun layoutFor(position: Int): Int

    override fun getItemCount(): Int = getDiffer().currentList.size

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return createViewHolder(inflate)
    }

    /**
     * Tries the sources in this order; if none returns a callback, the first differ access throws
     * IllegalStateException.
     */
    open fun getItemFlow(): DiffUtil.ItemCallback<Any> = idProvider ?: itemDiffer ?: dispatchContext ?: diffCallback() ?: error("no item callback")

    /** The item callback under the other names subclasses give it (getItemFlow returns the one set). */
    open val idProvider: DiffUtil.ItemCallback<Any>? get() = null

    open val itemDiffer: DiffUtil.ItemCallback<Any>? get() = null

    open val dispatchContext: DiffUtil.ItemCallback<Any>? get() = null

    open fun diffCallback(): DiffUtil.ItemCallback<Any>? = null

    fun getItem(position: Int): Any? = getDiffer().currentList[position]

    open fun submitList(data: List<Any>, runnable: Runnable?) {
        getDiffer().submitList(data, runnable)
    }

    /** Shows [data], diffed against the shown rows. */
    fun submitList(data: List<Any>) = submitList(data, null)

    /** [submitList] under the name the celpick screens use. */
    fun submitItems(data: List<Any>, runnable: Runnable?) = submitList(data, runnable)

    abstract fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder

    fun getDiffer(): AsyncListDiffer<Any> {
        return differLazy
    }


}
