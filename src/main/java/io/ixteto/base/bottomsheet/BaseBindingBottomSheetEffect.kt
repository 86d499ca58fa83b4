package io.ixteto.base.bottomsheet

/** A one-time effect that a BaseBindingBottomSheetViewModel sends its sheet. */
interface BaseBindingBottomSheetEffect
