package musicdetail

import androidx.lifecycle.SavedStateHandle

class FactoryProvider(private val kind: Int) :
    Function0<Any?> {

    /**
     * Kind 0 yields the view model's Koin parameters, a fresh SavedStateHandle; any other kind
     * yields a WaveformItemAdapterFactory.
     */
    override fun invoke(): Any? {
        if (kind == 0) {
            val factory = SavedStateHandle()
            val glideRequestManager = org.koin.core.parameter.parametersOf(factory)
            return glideRequestManager
        } else {
            val waveformItemAdapterFactory = WaveformItemAdapterFactory()
            return waveformItemAdapterFactory
        }
    }

    companion object {
        /**
         * Each shared instance builds a new object on every invoke.
         */
        val viewModelFactory = FactoryProvider(kind = 0)
        val defaultFactory = FactoryProvider(kind = 1)
    }
}
