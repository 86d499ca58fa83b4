package app.main.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.activities.main.MainActivity

private suspend fun MainActivity.MainResumedCollector(){
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // Bind-job errors are printed, not rethrown; the job reruns on the next RESUMED.
        try {
            MainActivityBindJob()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
