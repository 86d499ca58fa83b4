/*
 * Holds an ActionStateBinding so the footer adapter can set its state fields directly.
 */
package ui.videogrid.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ActionStateBinding

class GridFooterViewHolder(val binding: ActionStateBinding) : RecyclerView.ViewHolder(binding.root)
