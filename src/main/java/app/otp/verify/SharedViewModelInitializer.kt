package app.otp.verify

import androidx.fragment.app.Fragment
import io.ixteto.ui.v2.search.tab.pick.detail.vm.PickDetailViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The view models a page shares with its activity, switching on [kind]; 10: the pick guide page's,
 * the pick detail screen's view model.
 */
class SharedViewModelInitializer(private val fragment: Fragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        else -> fragment.requireActivity().getViewModel<PickDetailViewModel>()
    }
}
