/*
 * Supplies a no-argument result callback. Branch 0 returns savedStateParameters built from a new,
 * empty SavedStateHandle; any other branch logs a delete success and returns Unit.
 */
package chat

import timber.log.Timber

class ChatResultLambda(private val branch: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (branch) {
            0 -> com.bumptech.glide.NavigationHelpers.savedStateParameters(androidx.lifecycle.SavedStateHandle())
            else -> {
                Timber.d("delete message success")
                Unit
            }
        }
    }

    companion object {
        val CREATE_STORE = ChatResultLambda(0)
        val DELETE_LOGGER = ChatResultLambda(1)
    }
}
