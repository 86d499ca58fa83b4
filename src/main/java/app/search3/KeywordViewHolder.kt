/*
 * Holds the keyword row binding so KeywordAdapter can set its text view directly.
 */
package app.search3

import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractKeywordBinding

class KeywordViewHolder(val binding: AbstractKeywordBinding): RecyclerView.ViewHolder(binding.root)
