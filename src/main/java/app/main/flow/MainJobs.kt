package app.main.flow

import io.ixteto.ui.activities.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** The activity's bind job (the decompiled suspend lambda MainActivityBindJob) under the name its Kotlin callers use. */
internal suspend fun MainActivity.MainActivityBindJob() = coroutineScope {
    (MainActivityBindJob(this@MainActivityBindJob, null) as suspend CoroutineScope.() -> Unit).invoke(this)
}
