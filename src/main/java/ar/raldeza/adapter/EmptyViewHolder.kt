/*
 * A row holder that only carries its ValueBinding root.
 */
package ar.raldeza.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ValueBinding

class EmptyViewHolder(
    val binding: ValueBinding
) : RecyclerView.ViewHolder(binding.root)
