package ar

import app.binding.BaseStrokedCardBinding

/** A filter row's preview image (the item layout's image view). */
val BaseStrokedCardBinding.image get() = avatarView

/** The AR sheet's list (kept only while the sheet's view exists, hence the nullable receiver). */
val app.binding.RecyclerListBindingBase?.rcv get() = this!!.recyclerView
