package bottomsheet

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import dj.FeedTaggedProfilesViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.Qualifier

/**
 * Koin's viewModel() delegate as R8 left it, one case per screen: [kind] picks the view model class,
 * which is resolved from Koin in the store of [owner] under [qualifier].
 */
class ViewModelFactory(
    private val fragment: Fragment,
    private val owner: () -> Fragment,
    private val qualifier: Qualifier?,
    private val kind: Int,
) : () -> ViewModel {
    override fun invoke(): ViewModel = when (kind) {
        7 -> fragment.getViewModel<FeedTaggedProfilesViewModel>(qualifier, owner)
        else -> throw IllegalArgumentException("no view model of kind $kind")
    }
}
