/*
 * Builds the supertype list of a function class scope from the ordinal of its containing class's
 * function kind, giving at most one member.
 */
package app.lordevik

import az.ChannelResultCallbacks

import bz.FunctionMemberDescriptor

import lx.ClassDescriptor

import uy.AbstractClassScope

class FunctionClassSupertypes(storageManager: ChannelResultCallbacks, classDescriptor: ClassDescriptor) : AbstractClassScope(storageManager, classDescriptor) {
    override fun  getSupertypes(): List<FunctionMemberDescriptor> {
        // The cast throws ClassCastException if the scope's class is not a
        // FunctionClassDescriptor.
        val functionClass = containingClass as FunctionClassDescriptor
        val numArguments = functionClass.functionKind.ordinal
        // Only the first two kinds get a member; the flag tells them apart
        return when (numArguments) {
            0 -> listOf(FunctionMemberDescriptor.create(functionClass, false))
            1 -> listOf(FunctionMemberDescriptor.create(functionClass, true))
            else -> emptyList()
        }
    }
}
