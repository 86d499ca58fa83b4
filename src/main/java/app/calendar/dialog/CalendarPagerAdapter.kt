package app.calendar.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import sound.library.SoundLibraryFragment

/**
 * Pager adapter for [CalendarDialogView]; pages are created in reverse order.
 *
 * @property calendarView the view that owns the pager
 */
class CalendarPagerAdapter(
    @JvmField val calendarView: CalendarDialogView,
    fm: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fm, lifecycle) {
    override fun getItemCount() =
        calendarView.size

    /**
     * With size 3, position 0 gets page index 2 and position 2 gets page index 0.
     */
    override fun createFragment(i: Int): Fragment {
        val reversedIndex = calendarView.size - 1 - i
        val selection = calendarView.selection
        val fragment = SoundLibraryFragment()
        fragment.pageIndex = reversedIndex
        // The selection is read when the page is created; pages made before it is set get null.
        fragment.selection = selection
        return fragment
    }
}
