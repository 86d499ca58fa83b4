package ko

/** A state of the pick guide page (the pick detail view model's uiState). */
interface UiState

/** A failed load: its [message] is shown to the user and logged. */
class UiStateError(@JvmField val message: String?) : UiState
