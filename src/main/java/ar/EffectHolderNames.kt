package ar

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextBaseBinding
import app.filter.FilterData

// The AR/filter rows' (EffectViewHolder) names for their position, items, bindings and clicks.

/** The row's position in its adapter. */
fun RecyclerView.ViewHolder.j(): Int = bindingAdapterPosition

val FilterData.selected: Boolean get() = isSelected

/** A typeface row's selected state: kept in the binding and shown on its text. */
var TextBaseBinding.selected: Boolean?
    get() = enabledState
    set(value) {
        enabledState = value
        textView.isSelected = value == true
    }

/** The click of a colour (26) or typeface (27) row: its item goes to the row's callback. */
@Suppress("UNUSED_PARAMETER")
fun EffectClickListener(holder: EffectViewHolder, kind: Int): (View) -> Unit = { holder.onItemClicked() }
