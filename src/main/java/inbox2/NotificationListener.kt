package inbox2

import android.content.Intent
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PageTriggerScrollListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.actions.AuthHost
import bundles.bundleFrom
import app.lifecycle.repeatOnState
import app.launch.launchTask
import app.notification.ItemCallback
import app.notification.NotificationCallback
import app.notification.PersonalNotificationAdapter
import app.prefs2.AuthLocalRepoImpl
import app.profile.ProfileTask
import app.scopes.ownerScope
import app.tasks.runTask
import com.bumptech.glide.setOnSingleClickListener
import followrequest.RequestAction
import followrequest.Refresh
import kotlinx.coroutines.flow.Flow
import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel
import notification.CreatorApprovalDialog
import notification.CreatorRejectDialog

/**
 * Base inbox screen. Subclasses supply the view model and the three views.
 */
abstract class NotificationListener : AuthHost(), ItemCallback, NotificationCallback {

    /**
     * Helpers are created on first access, never during construction.
     */
    private val presenter by lazy(ListenerLazyValues(this, 2))
    @JvmField
    val lifecycleHelper = lazy(SharedLazyValue)
    @JvmField
    val effectHandler = lazy(ListenerLazyValues(this, 1))
    private val itemHelper by lazy(ListenerLazyValues(this, 0))
    val navigator by lazy(ListenerLazyValues(this, 4))

    abstract fun getViewModel(): BaseInboxViewModel

    abstract fun getRecyclerView(): RecyclerView
    abstract fun getBackButton(): AppCompatImageButton
    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout

    val viewModel: BaseInboxViewModel @JvmName("viewModelValue") get() = getViewModel()
    val recyclerView: RecyclerView @JvmName("recyclerViewValue") get() = getRecyclerView()
    val actionButton: AppCompatImageButton @JvmName("actionButtonValue") get() = getBackButton()
    val refreshLayout: SwipeRefreshLayout @JvmName("refreshLayoutValue") get() = getSwipeRefreshLayout()

    /** The list's adapter, bound by the subclasses' layouts. */
    val listAdapter get() = itemHelper as ConcatAdapter

    /** The subclasses add their own click listeners here; initViews calls it. */
    open fun setupClickListeners() {}

    override fun initViews() {
        actionButton.setOnSingleClickListener { launchWriteOptions() }
        recyclerView.addOnScrollListener(PageTriggerScrollListener(this, 4))
        // The spinner is stopped later by the HideRefresh effect, not here.
        refreshLayout.setOnRefreshListener { resetAutoLoad() }
        setupClickListeners()
    }

    /**
     * Final, so subclasses cannot replace the initial load.
     */
    final override fun initData() {
        viewModel.loadData()
    }

    override fun afterViewsReady() {
        // Effects are collected for the whole owner scope, even when the screen is not resumed.
        ownerScope.launchTask {
            EffectStateObserver(this@NotificationListener)()
        }
        // The inbox list goes to the adapter while the screen exists (LifecycleCollector, from CREATED).
        ownerScope.launchTask {
            LifecycleCollector(this@NotificationListener)(this)
        }
        ownerScope.launchTask {
            // Collection restarts each time the screen reaches RESUMED and is cancelled when it
            // leaves, so spinner updates pause in the background.
            repeatOnState(Lifecycle.State.RESUMED) {
                LoadingStateObserver(this@NotificationListener)()
            }
        }
        streamMessage(viewModel.messageFlow)
        // Covers the launching intent. onNewIntent covers later ones.
        handleIntent(intent)
    }

    /** Pull to refresh: the inbox is loaded again from its first page. */
    fun resetAutoLoad() = viewModel.sendIntent(Refresh.INSTANCE)

    /** The back button. */
    fun launchWriteOptions() = onBackPressedDispatcher.onBackPressed()

    fun streamMessage(messages: Flow<*>) = handleStreamMessage(messages)

    fun getCachingProfileId() {
        // Requires authLocalRepo to be an AuthLocalRepoImpl, or the cast throws.
        runTask(ProfileTask((viewModel.authLocalRepo as AuthLocalRepoImpl).getCachingProfileId(), 27))
    }

    /** A tapped row is reported ("notifications_check") before it opens; the rows name it so. */
    fun onItemClicked() = getCachingProfileId()
    fun notifyClicked() = getCachingProfileId()
    fun onNotificationClick() = getCachingProfileId()

    /** The rows' follow, accept and refuse buttons send their intents to the view model here. */
    val actions: NotificationListener get() = this

    fun dispatch(action: RequestAction) = viewModel.sendIntent(action)

    /**
     * The presenter must be a PersonalNotificationAdapter, or the cast throws.
     */
    fun getPresenter() = presenter as PersonalNotificationAdapter

    /** The page trigger and the rows' adapter, as the page count step (DispatchRunnable 23) reads them. */
    val pagination: Lazy<Any> get() = lazyOf(navigator)

    fun listAdapter(): PersonalNotificationAdapter = getPresenter()

    companion object {
        /** Read by the list collector (ListCollectJob) when the page's rows are handed on. */
        const val DEFAULT_POSITION = 0
    }

    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Both extras are required; if either is missing nothing is shown. Any result other than
     * "success" opens the reject dialog. isCreator is true only for "creator_result".
     */
    fun handleIntent(intent: Intent?) {
        if (intent == null) return
        val type = intent.getStringExtra("DeeplinkAlarmType") ?: return
        val result = intent.getStringExtra("DeeplinkAlarmResult") ?: return
        val isCreator = type == "creator_result"
        if (result == "success") {
            val dialog = CreatorApprovalDialog()
            dialog.arguments = bundleFrom("IsCreatorKey" to isCreator)
            // The class simple name is used as the fragment tag.
            dialog.show(supportFragmentManager, CreatorApprovalDialog::class.simpleName)
        } else {
            val dialog = CreatorRejectDialog()
            dialog.arguments = bundleFrom("IsCreatorKey" to isCreator)
            dialog.show(supportFragmentManager, CreatorRejectDialog::class.simpleName)
        }
    }
}
