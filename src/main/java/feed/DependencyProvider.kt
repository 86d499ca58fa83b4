/*
 * Builds a dependency from the given component's Koin scope, chosen by index: index 0 gives
 * PrivateProfileParams and any other index gives FeedPlayer. Both use the stored qualifier and no
 * parameters.
 */
package feed

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.qualifier.Qualifier
import app.player.FeedPlayer
import app.profile.follow.PrivateProfileParams

class DependencyProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier,
    private val index: Int
) : () -> Any {

    override fun invoke(): Any {
        // Index 1 and any out-of-range index take the same FeedPlayer path, so no index fails
        // here. The scope is looked up again on each call.
        return when (index) {
            0 -> {
                val scope = componentCallbacks.getKoinScope()
                scope.get(PrivateProfileParams::class, qualifier, null)
            }
            1 -> {
                val scope = componentCallbacks.getKoinScope()
                scope.get(FeedPlayer::class, qualifier, null)
            }
            else -> {
                val scope = componentCallbacks.getKoinScope()
                scope.get(FeedPlayer::class, qualifier, null)
            }
        }
    }
}
