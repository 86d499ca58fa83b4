/*
 * Pushes its fixed boolean into the view model's flag state flow.
 */
package app.profile3

class FlagEmitter(
    private val dispatcher: PersonalProfileViewModel,
    private val value: Boolean
) {

    suspend fun emitFlag() {
        dispatcher.flagState.emit(value)
    }
}
