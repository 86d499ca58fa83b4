/*
 * Shows one month of the calendar as a grid page and connects it to CalendarViewModel. monthOffset
 * chooses the month before setup. onBindingReady turns it into a title, and onSetupArguments sends
 * it to the view model as a month request. The rebuilt cell list comes back through itemsFlow into
 * the adapter, while errors, loading and events are collected separately.
 */
package sound.library

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.CalendarBinding
import app.calendar.ClickCalendarMonth
import app.calendar.dialog.BackPressTarget
import androidx.lifecycle.ViewModelProvider
import app.main.ui.BaseBindingFragment
import app.util.collectIn
import calendar.ui.CalendarAdapter
import io.ixteto.th.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SoundLibraryFragment : BaseBindingFragment<CalendarBinding>() {

    private lateinit var viewModelFactory: ViewModelProvider.Factory

    // Months back from the current month; values <= 0 show the current month
    var monthOffset = -1

    /** The page's month, counted back from the current one (the calendar dialog's pager). */
    var pageIndex: Int
        get() = monthOffset
        set(value) {
            monthOffset = value
        }

    /** The wallet screen whose period a picked day sets, and the dialog that shows this page. */
    var selection: BackPressTarget? = null

    val viewModel: CalendarViewModel by viewModel()

    /**
     * Created on first use, with a holder built from this fragment as its click listener.
     */
    private val dayAdapter by lazy {
        CalendarAdapter().apply { listener = LibraryHolder(this@SoundLibraryFragment) }
    }

    override fun getLayoutId(): Int = R.layout.fragment_calendar

    override fun onBindingReady(binding: CalendarBinding) {
        // With no animator, each list from submitList replaces the cells without change
        // animations.
        binding.recyclerView.itemAnimator = null
        binding.setAdapter(dayAdapter)
        val context = requireContext()
        val calendar = Calendar.getInstance()
        // Only positive offsets move the title back, so 0 and the default -1 both keep the current
        // month.
        if (monthOffset > 0) {
            calendar.add(Calendar.MONTH, -monthOffset)
        }
        // The pattern comes from resources while the locale is fixed to Korean, so the title does
        // not follow the device locale.
        val title = SimpleDateFormat(context.getString(R.string.calendar_pattern), Locale.KOREA)
            .format(calendar.time)
        binding.setTitle(title)
    }

    override val handleBackPress: Boolean
        get() = false

    override fun onSetupArguments() {
        // The month list is built only once this request is sent, so monthOffset must be set
        // before this runs.
        viewModel.sendIntent(ClickCalendarMonth(monthOffset))
    }

    override fun setupViewModel(savedInstanceState: Bundle?) {
        super.setupViewModel(savedInstanceState)
        viewModel.start()
    }

    override fun observeFlows() {
        super.observeFlows()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Items are collected from CREATED onward, so the grid fills even when the page is
                // not resumed. StateFlow hands the current list to each new collector, so a
                // restart redraws the latest grid.
                viewModel.itemsFlow.collectLatest {
                    dayAdapter.submitList(it)
                }
            }
        }
        lifecycleScope.launch {
            // Errors and loading are shown only while the page is resumed. The error flow has no
            // replay, so errors emitted at other times never reach this collector.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    viewModel.errorFlow.collect {
                        showError(it)
                    }
                }
                launch {
                    viewModel.loadingFlow.collectLatest(::showLoading)
                }
            }
        }
        collectIn(viewModel.eventFlow)
    }
}
