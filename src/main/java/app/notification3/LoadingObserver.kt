package app.notification3

import androidx.lifecycle.MediatorLiveData

class LoadingObserver(
    private val mediator: MediatorLiveData<Boolean>,
    private val index: Int
) : (Boolean) -> Unit {
    /**
     * The mediator holds the value of whichever source changed last, not a combination of all
     * three.
     */
    override fun invoke(value: Boolean) {
        mediator.value = value
    }
}
