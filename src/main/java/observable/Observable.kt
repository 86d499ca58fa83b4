package observable

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** The read-only view of a view model's shared flow, which its screens collect. */
fun <T> asObservable(flow: MutableSharedFlow<T>): SharedFlow<T> = flow.asSharedFlow()
