/*
 * Resolves one view model through Koin, chosen by index. Nothing is cached here: each invoke looks
 * the view model up again, so callers wrap the factory in lazy. The store comes from the provider
 * passed in, while the creation extras and Koin scope come from the fragment, so the view model
 * lives as long as that store's owner keeps it.
 */
package app.main.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.home2.HomeViewModel
import io.ixteto.base.fragment.BaseBindingFragmentViewModel
import app.viewmodel.ScreenViewModel
import feed.AppViewModel
import app.main.flow.MainViewModel
import viewmodel.NavigatorViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

class ViewModelLazyFactory(
    private val fragment: Fragment,
    private val storeProducer: FragmentActivityProvider,
    private val index: Int,
) : () -> ViewModel {
    fun createViewModel(): ViewModel {
        // The provider's result must be a ViewModelStoreOwner, or this cast throws.
        val viewModelStore = (storeProducer.invoke() as ViewModelStoreOwner).viewModelStore
        val creationExtras = fragment.defaultViewModelCreationExtras
        // Factory lookups for these view models go through the fragment's Koin scope.
        val factoryPromise = fragment.getKoinScope()
        // Index map: 0 and 6 give MainViewModel, 1 NavigatorViewModel, 2 and 4 ScreenViewModel, 3
        // BaseBindingFragmentViewModel, and 8 to 10 HomeViewModel. 5, 7 and every other index give
        // AppViewModel. All are resolved with no key, qualifier or parameters.
        val vm: ViewModel = when (index) {
            0 -> resolveViewModel(MainViewModel::class,
                viewModelStore,
                null, creationExtras, null, factoryPromise, null
            )
            1 -> resolveViewModel(NavigatorViewModel::class,
                viewModelStore,
                null, creationExtras, null, factoryPromise, null
            )
            2 -> resolveViewModel(ScreenViewModel::class,
                viewModelStore,
                null, creationExtras, null, factoryPromise, null
            )
            3 -> resolveViewModel(BaseBindingFragmentViewModel::class,
                viewModelStore,
                null, creationExtras, null, factoryPromise, null
            )
            4 -> resolveViewModel(ScreenViewModel::class,
                viewModelStore,
                null, creationExtras, null, factoryPromise, null
            )
            // Any index outside 0 to 10 falls through to AppViewModel rather than failing, so a
            // mistyped index goes unnoticed. AppViewModel is the app-wide single: Koin hands it out, no
            // screen's store keeps it, so no screen's end clears it.
            5 -> factoryPromise.get<AppViewModel>(null, null)
            6 -> resolveViewModel(MainViewModel::class,
                viewModelStore,
                null, creationExtras, null, factoryPromise, null
            )
            8 -> resolveViewModel(HomeViewModel::class,
                viewModelStore,
                null, creationExtras, null, factoryPromise, null
            )
            9 -> resolveViewModel(HomeViewModel::class,
                viewModelStore,
                null, creationExtras, null, factoryPromise, null
            )
            10 -> resolveViewModel(HomeViewModel::class,
                viewModelStore,
                null, creationExtras, null, factoryPromise, null
            )
            else -> factoryPromise.get<AppViewModel>(null, null)
        }
        return vm
    }

    /**
     * Lets an instance be passed straight to lazy as its initializer.
     */
    override fun invoke(): ViewModel {
        return createViewModel()
    }
}
