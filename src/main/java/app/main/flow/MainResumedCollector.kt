/*
 * While MainActivity is at least RESUMED, this runs MainActivityBindJob and starts it again on
 * each resume. The wrapper class lets it be launched as a suspend function of a CoroutineScope.
 */
package app.main.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.activities.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

private suspend fun MainActivity.MainResumedCollector(){
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        try {
            MainActivityBindJob()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

/** The form MainActivity (its common state) launches it in (R8's continuation is not needed). */
class MainResumedCollector(private val activity: MainActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.MainResumedCollector()
}
