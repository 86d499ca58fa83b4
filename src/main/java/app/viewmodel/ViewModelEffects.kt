package app.viewmodel

import kotlinx.coroutines.flow.Flow

/** [BaseViewModel.effectFlow] under the name the screens' collectors give it. */
val BaseViewModel<*>.effects: Flow<BaseEffect> get() = effectFlow
