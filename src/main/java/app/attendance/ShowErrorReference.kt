package app.attendance

import app.viewmodel.showError

/**
 * The kind value is kept but never consulted, so every instance behaves the same.
 */
class ShowErrorReference(
    private val receiver: AttendanceViewModel,
    val kind: Int
) : (Throwable) -> Unit {

    // Every kind forwards the error to the view model.
    override fun invoke(e: Throwable) {
        receiver.showError(e)
    }
}
