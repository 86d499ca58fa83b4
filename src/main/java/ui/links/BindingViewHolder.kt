package ui.links

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * View Holder created from a data binding
 */
class BindingViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root){}
