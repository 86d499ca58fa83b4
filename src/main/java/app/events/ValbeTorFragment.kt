package app.events

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.binding.HistoryListBinding
import app.main.ui.BaseBindingFragment
import app.prefs2.AuthLocalRepo
import app.prefs2.AuthLocalRepoImpl
import io.ValbeTorAdapter
import io.ixteto.th.R
import io.ixteto.ui.v2.search.tab.pick.detail.vm.PickDetailViewModel
import kotlinx.coroutines.launch
import timber.log.Timber
import org.koin.android.ext.android.get

/**
 * The pick detail screen's history page (fragment_pick_history): the past picks in a list that
 * pages on, with a pull to refresh and, when empty, the empty text. Its values come from
 * PickDetailDependencyProvider; the view model is the pick detail activity's.
 */
class ValbeTorFragment : BaseBindingFragment<HistoryListBinding>() {

    val pickDetailViewModel: PickDetailViewModel by lazy { PickDetailDependencyProvider(this, 4)() as PickDetailViewModel }

    /** The history rows' adapter. */
    val hostViewModel: ValbeTorAdapter by lazy { PickDetailDependencyProvider(this, 1)() as ValbeTorAdapter }

    /** The loading row shown after the history while the next page loads. */
    val listHelper: Lazy<Any> = lazy(AdapterFactory)

    /** The page trigger that asks for the next page near the end of the list. */
    val refreshHelper: Lazy<Any> = lazy(PickDetailDependencyProvider(this, 3))

    private val listAdapter: Lazy<Any> = lazy(PickDetailDependencyProvider(this, 0))

    override fun getLayoutId(): Int = R.layout.fragment_pick_history

    override fun setupViewModel(savedInstanceState: Bundle?) {
        super.setupViewModel(savedInstanceState)
        binding.list.adapter = listAdapter.value as ConcatAdapter
        binding.refreshLayout.setOnRefreshListener { PickDetailDependencyProvider(this, 2)() }
    }

    override fun observeFlows() {
        super.observeFlows()
        viewLifecycleOwner.lifecycleScope.launch { DetailLifecycleCollector(this@ValbeTorFragment) }
    }

    /** The list shows when there is history, the empty text otherwise. */
    fun setHistoryVisible(visible: Boolean) {
        binding.list.visibility = if (visible) View.VISIBLE else View.GONE
        binding.emptyText.visibility = if (visible) View.GONE else View.VISIBLE
    }

    /** Scrolls to the row and highlights it for a moment. */
    suspend fun scrollToPosition(position: Int) = ScrollToPositionJob(this, position)

    /** The signed-in user's stored session (profile id). */
    fun userSession(): AuthLocalRepoImpl = get<AuthLocalRepo>() as AuthLocalRepoImpl

    /** Notes a tap on a history row (its position and an optional label) in the app's log. */
    fun logAction(index: Int, label: String?) {
        Timber.tag("pick_history").d("row $index ${label.orEmpty()}")
    }
}
