package effects2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.qualifier.Qualifier

/**
 * The screens' lazy view model creators (R8 grouped them, [kind] picks the view model): the view
 * model is resolved from [owner]'s store with its creation extras and DI scope.
 * 16, 17: the inbox screens' app.inbox.InboxViewModel and inbox.FollowingRequestInboxViewModel.
 * 18: the login screen's login.LoginViewModel; 28 and 29: the video editor's EditorMainViewModel and
 * EffectTimelineViewModel.
 */
class ViewModelInitializer(
    private val owner: ComponentActivity,
    private val qualifier: Qualifier?,
    private val kind: Int,
) : () -> ViewModel {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): ViewModel {
        val viewModelClass: KClass<out ViewModel> = when (kind) {
            16 -> app.inbox.InboxViewModel::class
            17 -> inbox.FollowingRequestInboxViewModel::class
            18 -> login.LoginViewModel::class
            28 -> app.editor.EditorMainViewModel::class
            29 -> effect.timeline.EffectTimelineViewModel::class
            else -> throw IllegalArgumentException("No view model for case $kind")
        }
        return resolveViewModel(
            viewModelClass as KClass<ViewModel>,
            owner.viewModelStore,
            null,
            owner.defaultViewModelCreationExtras,
            qualifier,
            owner.getKoinScope(),
            null,
        )
    }
}
