/*
 * One effect row; data-class equality covers every field, including the drawable and the selection
 * flag.
 */
package ar

import android.graphics.drawable.Drawable
import recycler.ListItem

data class ArEffectItem(override val id: String, val name:String, val effectName: String, val previewDrawable: Drawable?, val isSelected: Boolean): ListItem
