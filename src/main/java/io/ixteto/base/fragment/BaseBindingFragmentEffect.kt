package io.ixteto.base.fragment

/** A one-time effect that a BaseBindingFragmentViewModel sends its fragment. */
interface BaseBindingFragmentEffect
