package ar

import app.binding.BaseStrokedCardBinding

/** A filter row's preview image (the item layout's image view). */
val BaseStrokedCardBinding.image get() = avatarView

/** The AR sheet's list (kept only while the sheet's view exists, hence the nullable receiver). */
val app.binding.RecyclerListBindingBase?.rcv get() = this!!.recyclerView

/** An AR effect row's name (the item layout's label). */
var app.binding.IconCheckBinding.text: String?
    get() = label
    set(value) {
        label = value
        invalidateAll()
    }

/** Whether an AR effect row is the chosen one. */
var app.binding.IconCheckBinding.isChecked: Boolean?
    get() = checked
    set(value) = setChecked(value)
