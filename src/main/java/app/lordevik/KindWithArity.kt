/*
 * Pairs a function kind with an arity, and equality compares both values.
 */
package app.lordevik

internal data class KindWithArity(val kind: FunctionKind, val arity: Int)
