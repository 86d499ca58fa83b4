package app.main.ui

import androidx.databinding.ViewDataBinding
import org.koin.androidx.scope.fragmentScope

abstract class BaseScopeFragment<B : ViewDataBinding> : BaseBindingFragment<B>(),
    org.koin.android.scope.AndroidScopeComponent {
    /**
     * Created on first call to t() and then reused for the fragment's lifetime.
     */
    private val koinScopeLazy = fragmentScope()

    override fun onCloseScope() {
        // No-op by default
        onScopeClosed()
    }

    final override val scope: org.koin.core.scope.Scope get() = koinScopeLazy.value as org.koin.core.scope.Scope

    // The list screens' hooks under their names (the other profile screen, the profile tabs), run
    // from the base's setup order: the layout, the arguments, the binding once inflated, the list
    // and its listeners once the content is ready, and the screen's own collectors last.

    /** The screen's layout; getLayoutId hands it on. */
    open val layoutResId: Int get() = 0

    override fun getLayoutId(): Int = layoutResId

    /** Reads the screen's arguments; true when they are enough to load the screen. */
    open fun readArguments(): Boolean = true

    override fun onSetupArguments() {
        readArguments()
    }

    /** Sets the screen's variables (its adapter) on the binding once it is inflated. */
    open fun bindBinding(binding: B) {}

    override fun onBindingReady(binding: B) {
        super.onBindingReady(binding)
        bindBinding(binding)
    }

    open fun setupRecyclerView() {}

    open fun setupListeners() {}

    override fun onContentReady() {
        super.onContentReady()
        setupRecyclerView()
        setupListeners()
    }

    /** Starts the screen's own collectors, after the base's. */
    open fun onFragmentReady() {}

    /** Starts collecting the screen's view model (the profile tabs' name), before onFragmentReady. */
    open fun observeData() {}

    override fun onDataReady() {
        super.onDataReady()
        observeData()
        onFragmentReady()
    }

    /** Whether the screen shows its own toolbar (the profile tabs sit under their parent's). */
    open val hasToolbar: Boolean get() = true

    /** Creates and links the screen's session scope; runs once the fragment is created. */
    open fun onCreateScope() {}

    override fun onPrepare() {
        super.onPrepare()
        onCreateScope()
    }

    /** Runs when the screen's scope is closed. */
    open fun onScopeClosed() {}

    /** The screen's page was selected in the pager that hosts it. */
    open fun onPageSelected(page: Int) {}

    /** A back press the screen handles itself (true when it did). */
    open fun onBackPressed(): Boolean = false
}
