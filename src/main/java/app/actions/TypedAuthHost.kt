package app.actions

import androidx.databinding.ViewDataBinding

/** An [AuthHost] whose screen reads its binding as the layout's binding class [B] (the user-selection screen). */
abstract class TypedAuthHost<B : ViewDataBinding> : AuthHost() {
    @Suppress("UNCHECKED_CAST")
    override val binding: B get() = super.binding as B
}
