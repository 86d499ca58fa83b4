package app.notification3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class LoadingObserver(
    private val mediator: MediatorLiveData<Boolean>,
    private val index: Int,
    private val sources: List<LiveData<Boolean>>
) : (Boolean) -> Unit {
    /**
     * The mediator shows loading while any of the three sources is still loading.
     */
    override fun invoke(value: Boolean) {
        mediator.value = value || sources.any { it.value == true }
    }
}
