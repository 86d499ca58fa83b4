package musicdetail

import androidx.lifecycle.SavedStateHandle

class FactoryProvider(private val kind: Int) :
    Function0<Any?> {

    /**
     * Kind 0 yields a Glide request manager built from a k1_2 factory; any other kind yields a
     * WaveformItemAdapterFactory.
     */
    override fun invoke(): Any? {
        if (kind == 0) {
            val factory = SavedStateHandle()
            val glideRequestManager = com.bumptech.glide.e_2.G0(factory)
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
