/*
 * Resolves a ViewModel for owner through Koin, with the class chosen by caseIndex. The instance is
 * kept in owner's viewModelStore, so repeated invokes return the same instance while that store
 * lives.
 */
package app.actions

import org.koin.android.ext.android.getKoinScope
import io.ixteto.ui.v2.search.tab.pick.detail.vm.PickDetailViewModel as DetailViewModel
import app.feed6.FeedViewModel
import app.editor2.EditorViewModel
import app.profile2.ProfileViewModel
import app.viewmodel.ScreenViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.resolveViewModel

class ViewModelFactory(
    val owner: androidx.activity.ComponentActivity,
    val caseIndex: Int
) : Lambda<androidx.lifecycle.ViewModel>(0), Function0<androidx.lifecycle.ViewModel> {

    /**
     * Indexes 0 to 3 map to fixed classes, and any other value, including a negative one, falls
     * back to EditorViewModel. The qualifier, key and parameters are all passed as null.
     */
    fun createViewModel(): androidx.lifecycle.ViewModel =
        resolveViewModel(
            when (caseIndex) {
                0 -> ScreenViewModel::class
                1 -> ProfileViewModel::class
                2 -> DetailViewModel::class
                3 -> FeedViewModel::class
                else -> EditorViewModel::class
            } as kotlin.reflect.KClass<androidx.lifecycle.ViewModel>,
            owner.viewModelStore,
            null, owner.defaultViewModelCreationExtras,
            null,
            owner.getKoinScope(),
            null
        )

    override fun invoke(): androidx.lifecycle.ViewModel = createViewModel()
}
