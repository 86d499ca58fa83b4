package bottomsheet

import androidx.fragment.app.Fragment

/**
 * The owner that a screen's view model is kept in (the ViewModelStoreOwner Koin's viewModel()
 * asks for): the screen itself. [kind] is the R8 group's case of the screen that builds it.
 */
class FragmentProvider(private val kind: Int, private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
