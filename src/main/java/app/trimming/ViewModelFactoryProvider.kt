/*
 * Resolves a view model through Koin for the given activity, choosing the class by index. The
 * instance is stored in the activity's ViewModelStore, so repeated calls with the same index get
 * the same instance while that store lives.
 */
package app.trimming

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import app.upload3.UploadRepository
import app.brisano.UploadBrisaNoViewModel
import musicdetail.MusicDetailViewModel
import screen.VideoPreviewViewModel
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder

class ViewModelFactoryProvider(
    private val owner: ComponentActivity,
    private val factory: (() -> ParametersHolder)?,
    private val index: Int
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val viewModelStore = owner.viewModelStore
        val creationExtras = owner.defaultViewModelCreationExtras

        val scope = owner.getKoinScope()
        // Indices 0 to 3 map to fixed classes; any other value, negatives included, falls back to
        // VideoPreviewViewModel.
        val viewModelClass: KClass<out ViewModel> = when (index) {
            0 -> VideoPlayerViewModel::class
            1 -> MusicDetailViewModel::class
            2 -> UploadBrisaNoViewModel::class
            3 -> UploadRepository::class
            else -> VideoPreviewViewModel::class
        }

        // Both nulls are the key and the qualifier, so each class uses its default store entry and
        // Koin definition; factory, when given, supplies the definition's parameters.
        return resolveViewModel(viewModelClass, viewModelStore, null, creationExtras, null, scope, factory)
    }
}
