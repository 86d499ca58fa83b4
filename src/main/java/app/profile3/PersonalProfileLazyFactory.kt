package app.profile3

import feed.AppViewModel
import io.ixteto.th.R
import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment
import org.koin.android.ext.android.getKoin
import q9.dimenToPx

/**
 * The personal profile screen's lazy values, picked by [index]: 0 the tab pager's adapter, 1 the
 * tooltip's layout listener, 2 the distance in pixels over which the header panel fades in, 3 the
 * header's height listener, 4 the app's shared view model (the tab the profile is to show).
 */
class PersonalProfileLazyFactory(
    private val fragment: PersonalProfileMainFragment,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> ProfileTabsAdapter(fragment.childFragmentManager, fragment.lifecycle)
        1 -> ProfileLayoutListener(fragment)
        2 -> dimenToPx(R.dimen.dp40, fragment.requireContext())
        3 -> HeaderHeightListener(fragment)
        else -> fragment.getKoin().get<AppViewModel>()
    }
}
