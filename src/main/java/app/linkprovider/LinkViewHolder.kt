/*
 * Exposes the IconLabelBinding so the adapter can set the label and icon views directly.
 */
package app.linkprovider

import androidx.recyclerview.widget.RecyclerView
import app.binding.IconLabelBinding

class LinkViewHolder(
    val binding: IconLabelBinding
) : RecyclerView.ViewHolder(binding.root)
