package app.actions

import app.bundle.Types
import app.detail.DetailViewModel
import app.main.flow.FeedViewModel
import app.editor2.EditorViewModel
import app.main.flow.ProfileViewModel
import app.viewmodel.ScreenViewModel
import kotlin.jvm.internal.Lambda
import viewmodels.ViewModelLazyKt

/**
 * Lazy ViewModel creator. caseIndex selects the class, and any value above 3 falls back to
 * EditorViewModel.
 */
class ViewModelFactory(
    val owner: androidx.activity.ComponentActivity,
    val caseIndex: Int
) : Lambda(0), Function0<androidx.lifecycle.ViewModel> {

    /**
     * The ViewModel is resolved from the owner's store with its default creation extras and DI
     * scope, so repeated calls for the same owner and class use that store.
     */
    fun createViewModel(): androidx.lifecycle.ViewModel =
        ViewModelLazyKt.resolveViewModel(
            when (caseIndex) {
                0 -> ScreenViewModel::class
                1 -> ProfileViewModel::class
                2 -> DetailViewModel::class
                3 -> FeedViewModel::class
                else -> EditorViewModel::class
            },
            owner.viewModelStore,
            owner.defaultViewModelCreationExtras,
            null,
            Types.getScope(owner),
            null
        )

    override fun invoke(): androidx.lifecycle.ViewModel = createViewModel()
}
