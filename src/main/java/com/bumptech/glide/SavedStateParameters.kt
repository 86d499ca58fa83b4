package com.bumptech.glide

import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** A view model's Koin parameters: the state handle, parameter 0 (e_2.G0's receiver form). */
fun SavedStateHandle.G0(): ParametersHolder = parametersOf(this)
