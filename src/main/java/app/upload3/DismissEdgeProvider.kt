package app.upload3

import androidx.activity.ComponentActivity
import org.koin.androidx.scope.createScope
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A lazy value of a screen, by kind: 25 the activity's own Koin scope, which closes when the
 * activity is destroyed.
 */
class DismissEdgeProvider(private val target: Any, private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        25 -> (target as ComponentActivity).let { activity ->
            activity.createScope(activity).also { scope ->
                activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        scope.close()
                    }
                })
            }
        }

        else -> throw IllegalArgumentException("No lazy value of kind $kind")
    }
}
