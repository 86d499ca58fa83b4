package app.hashtag

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.camera.CameraViewModel
import ar.ArSoundViewModel
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder

/**
 * The view models that a fragment reads lazily, one class switching on [kind] (R8's group): the
 * store comes from [owner] (the fragment or its activity), the view model's Koin parameters from
 * [parameters]. 13 is the camera's view model (the activity's, from Koin), 14 the AR sheet's list
 * of effects (its saved state from the parameters, its loader from Koin).
 */
class HashtagFactory(
    private val fragment: Fragment,
    private val owner: () -> Any,
    private val parameters: (() -> Any)?,
    private val kind: Int
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        val storeOwner = owner() as ViewModelStoreOwner
        val creationExtras = (storeOwner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras
        val holder = parameters?.invoke() as? ParametersHolder
        return when (kind) {
            13 -> resolveViewModel(
                CameraViewModel::class, storeOwner.viewModelStore, null, creationExtras, null,
                fragment.getKoinScope(), holder?.let { { it } }
            )
            else -> {
                val koin = fragment.getKoin()
                val factory = viewModelFactory {
                    initializer { ArSoundViewModel(holder?.getOrNull<SavedStateHandle>() ?: createSavedStateHandle(), koin.get()) }
                }
                ViewModelProvider(storeOwner.viewModelStore, factory, creationExtras)[ArSoundViewModel::class.java]
            }
        }
    }
}
