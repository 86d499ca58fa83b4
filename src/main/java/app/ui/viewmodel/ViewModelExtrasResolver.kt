/*
 * Supplies view-model dependencies from a holder seeded with a copy of the parent's values, or
 * with an empty list when the parent or its result is null. Requests for SavedStateHandle are
 * answered from the stored extras.
 */
package app.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.SavedStateHandleSupport
import holder.ExtrasBase
import kotlin.reflect.KClass
import y1.c_2
import y1.e_2

class ViewModelExtrasResolver(
    parent: (() -> ExtrasBase?)?,
    extras: e_2
) : ExtrasBase(
    parent?.invoke()?.values?.toMutableList() ?: ArrayList()
) {
    val extras: c_2 = extras

    // A k1_2 request is built from the extras; any other type goes to the base holder.
    override fun resolve(i: Int, clazz: KClass<*>): Any? {
        // Only an exact SavedStateHandle class match uses the extras; any other class, with i
        // unchanged, goes to the base lookup.
        val fallback = { super.resolve(i, clazz) }
        return if (clazz == SavedStateHandle::class) SavedStateHandleSupport.createSavedStateHandle(extras) else fallback()
    }

    override fun resolveByClass(clazz: KClass<*>): Any? {
        val fallback = { super.resolveByClass(clazz) }
        return if (clazz == SavedStateHandle::class) SavedStateHandleSupport.createSavedStateHandle(extras) else fallback()
    }
}
