/*
 * Runs ProfileMainLoader each time the fragment reaches CREATED and cancels it when the lifecycle
 * falls below that state; suspends until the lifecycle is destroyed.
 */
package app.profile3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment

suspend fun collectWhenCreated(fragment: PersonalProfileMainFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED, ProfileMainLoader(fragment, null))
}
