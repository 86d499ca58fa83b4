/*
 * Supplies one value per id: the bottom sheet behaviour, a country adapter, the sign-up flag, or
 * the region selection view model.
 */
package region

import androidx.lifecycle.ViewModelStoreOwner
import app.binding.RegionSelectionBaseBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.ixteto.ui.v2.userregion.RegionSelectionFragment
import app.privacy.jobs.FragmentActivityProvider
import region.picker.CountryAdapter
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.android.ext.android.getKoinScope

internal class RegionSelectionInit(
    private val fragment: RegionSelectionFragment,
    private val id: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        0 -> (fragment.binding as RegionSelectionBaseBinding).buttonGroup.bottomSheet.let {
            BottomSheetBehavior.from(it).apply {
                // The sheet starts hidden; RegionClickHandler ids 0 and 3 expand it later.
                state = BottomSheetBehavior.STATE_HIDDEN
            }
        }

        1 -> CountryAdapter(
            fragment.n().f(),
            RegionClickHandler(fragment, 2),
            RegionClickHandler(fragment, 4)
        )

        // Missing arguments or a missing key both give false.
        2 -> fragment.arguments?.getBoolean("IS_SIGNING_UP") ?: false

        else -> {
            // Any id other than 0, 1 or 2 resolves the view model through Koin, using the store of
            // the owner that FragmentActivityProvider returns; the cast fails if that object is
            // not a ViewModelStoreOwner.
            val viewModelStore =
                (FragmentActivityProvider(17, fragment).invoke() as ViewModelStoreOwner).viewModelStore
            val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
            resolveViewModel(
                RegionSelectionViewModel::class,
                viewModelStore,
                null, defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            )
        }

    }
}
