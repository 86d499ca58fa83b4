package app.actions

import androidx.databinding.ViewDataBinding
import app.prefs2.AuthLocalRepo
import org.koin.android.ext.android.get
import org.koin.core.scope.Scope

/**
 * A [TrackedActivity] whose binding has the screen's own type (the other profile screen writes
 * TrackedActivity<B>).
 */
abstract class TrackedBindingActivity<B : ViewDataBinding> : TrackedActivity() {
    @Suppress("UNCHECKED_CAST")
    override val binding: B
        get() = super.binding as B

    /** The screen's scope under the other profile screen's name. */
    val analyticsComponent: SessionLink by lazy { SessionLink(this) }

    /** The signed-in user, as the local auth repository caches it. */
    fun currentUser(): SignedInUser = SignedInUser(get<AuthLocalRepo>().getCachingProfileId())
}

/** The signed-in user's profile id (0 when no one is signed in). */
data class SignedInUser(val userId: Int)

/**
 * The screen's scope as the other profile screen uses it: [register] links a session scope to it,
 * [isRegistered] tells whether it is closed, [unregister] closes it.
 */
class SessionLink(private val activity: TrackedActivity) {
    fun register(session: Scope) = activity.dependencyScope().linkTo(session)

    val isRegistered: Boolean get() = activity.dependencyScope().closed

    fun unregister() = activity.dependencyScope().close()
}
