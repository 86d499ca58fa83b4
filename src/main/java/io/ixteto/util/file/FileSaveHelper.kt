/*
 * Owns a single-thread executor tied to an activity's lifecycle: the constructor creates it and
 * registers the helper as an observer, and release shuts the executor down when the activity is
 * destroyed.
 */
package io.ixteto.util.file

import android.content.ContentResolver
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class FileSaveHelper(activity: FragmentActivity) : LifecycleObserver {
    val executor: ExecutorService?

    init {
        val resolver: ContentResolver = activity.contentResolver
        executor = Executors.newSingleThreadExecutor()
        MutableLiveData<Any?>().observe(activity) { }
        activity.lifecycle.addObserver(this@FileSaveHelper)
    }

    /**
     * Called on ON_DESTROY through the observer registered in init; shutdownNow tries to interrupt
     * running tasks and drops queued ones, so the executor accepts no work afterwards.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun release() {
        if (executor != null) {
            executor.shutdownNow()
        }
    }
}
