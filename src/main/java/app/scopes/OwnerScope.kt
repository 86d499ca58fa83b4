package app.scopes

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/** The owner's lifecycle scope: what is launched in it ends when the owner is destroyed. */
val LifecycleOwner.ownerScope get() = lifecycleScope
