package bottomsheet

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.settings.SettingsViewModel
import app.viewmodel.ScreenViewModel
import creator.level.LevelViewModel
import dj.FeedTaggedProfilesViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.qualifier.Qualifier

/**
 * The app's view-model initializers that R8 grouped as one class switching on [kind]: each
 * resolves one view model through Koin in the store of the owner that [ownerProducer] gives.
 * 4: the photo preview's ScreenViewModel; 7: the tagged-profiles sheet's FeedTaggedProfilesViewModel;
 * 10: the level screen's LevelViewModel; 12: the settings screen's SettingsViewModel.
 */
class ViewModelFactory<T : ViewModel>(
    private val fragment: Fragment,
    private val ownerProducer: () -> Any,
    private val qualifier: Qualifier?,
    private val kind: Int,
) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val viewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
        val extras = fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        val viewModelClass = when (kind) {
            4 -> ScreenViewModel::class
            7 -> FeedTaggedProfilesViewModel::class
            10 -> LevelViewModel::class
            12 -> SettingsViewModel::class
            else -> throw IllegalArgumentException("No view model of kind $kind")
        }
        return resolveViewModel(viewModelClass, viewModelStore, null, extras, qualifier, scope, null) as T
    }
}
