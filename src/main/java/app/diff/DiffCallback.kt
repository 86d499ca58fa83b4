package app.diff

import androidx.recyclerview.widget.DiffUtil

/** The app's list item comparison, over items of any type. */
typealias DiffCallback = DiffUtil.ItemCallback<Any>
