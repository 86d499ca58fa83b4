/*
 * Base for the profile editing screens: it handles back navigation, focuses a first field with the
 * keyboard shown, shows messages in a custom snackbar and supplies view models from Koin.
 * onBindingReady runs the intent and binding hooks; onPostCreate starts the view model, runs the
 * remaining hooks in a fixed order and then waits for the first non-null profile before calling
 * onProfileReady. While the screen is resumed, observeData collects loading state, effects and
 * messages. It reads them from a ProfileEditViewModel when getViewModel returns one, and from the
 * base view model's flows otherwise.
 */
package app.profile

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.BaseActivity
import app.dialog.NegativeButton
import app.dialog.NeutralButton
import com.bumptech.glide.ViewHelpers
import org.koin.android.ext.android.getKoinScope
import app.crashlytics.CrashReporter
import app.ui.dialog.DialogHelper as DialogManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import io.ixteto.th.R
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.runnable.IntroduceObserver
import app.profile3.PersonalProfileViewModel as LoginViewModel
import org.koin.core.qualifier.named
import org.koin.android.ext.android.getKoin
import com.google.android.material.snackbar.Snackbar
import androidx.databinding.ViewDataBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import q9.CoroutineLauncher
import app.viewmodel.BaseViewModel

/**
 * B is the screen's binding type, and E is the effect type that handleEffect receives through an
 * unchecked cast.
 */
abstract class ProfileActivity<B : ViewDataBinding, E> : BaseActivity() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    val scopeId by lazy { "PERSONAL_PROFILE_SCOPE_ID" }
    /**
     * Looks up the shared view model under the scopeId qualifier. If that throws, the error is
     * recorded, finishing is requested, and an unqualified lookup in the same scope supplies the
     * value.
     */
    val profileViewModel by lazy {
        try {
            val qualifier = named(scopeId)
            this.getKoinScope().get<LoginViewModel>(qualifier, null) as LoginViewModel
        } catch (e: Exception) {
            CrashReporter.recordError("GetPersonalProfileVMIssue", e)
            // finish only schedules closing, so the fallback lookup below still runs.
            finish()
            this.getKoinScope().get<LoginViewModel>(null, null) as LoginViewModel
        }
    }
    val snackBar by lazy {
        // Needs the binding to be set, so the first read of snackBar must come after binding
        // setup.
        val anchor = binding.root
        val snackBar = Snackbar.make(anchor, "", -2)
        val snackBarLayout = snackBar.view as android.view.ViewGroup
        val params = snackBarLayout.layoutParams as FrameLayout.LayoutParams
        // Clearing the default content leaves the inflated text view as child 0, which is where
        // showMessage writes the text.
        snackBarLayout.removeAllViews()
        params.gravity = Gravity.BOTTOM
        // Because the property is lazy, the extra margin is added only once.
        params.bottomMargin += CoroutineLauncher.getDimensionPixel(R.dimen.dp16, this)
        snackBarLayout.layoutParams = params
        snackBarLayout.background = null
        val layout = LayoutInflater.from(this).inflate(R.layout.layout_snack_bar_default, null) as AppCompatTextView
        snackBarLayout.addView(layout)
        snackBar.setAnimationMode(0)
        snackBar
    }
    val toolbarHolder by lazy { IntroduceObserver(this, 18) }

    /** The message bar, as its hide step (IntroduceObserver 18, three seconds after a message) names it. */
    val sheetController get() = snackBar

    /**
     * When non-null, this view acts as a back button.
     */
    abstract fun getContentView(): View?
    abstract fun getViewModel(): BaseViewModel<*>
    abstract fun handleEffect(effect: E)

    override fun setupListeners() {
        // Back gestures show the confirm dialog instead of closing the screen, and the content
        // view's click goes through the same dispatcher.
        onBackPressedDispatcher.addCallback { showGoBackDialog() }
        getContentView()?.let { view ->
            ViewHelpers.setOnSingleClickListener(view, 0L, { _: View -> onBackPressedDispatcher.onBackPressed() }, 3)
        }
    }

    /**
     * Final, so no profile screen can enable the bottom navigation.
     */
    final override fun isBottomNavEnabled(): Boolean = false

    override fun refreshData() {
        getViewModel().refresh()
    }

    /**
     * Links the activity's Koin scope to the shared profile scope when that scope exists, so
     * lookups from the activity can resolve its definitions. Any failure closes the screen.
     */
    final override fun handleDeepLink() {
        kotlin.runCatching {
            getKoin().getScopeOrNull(scopeId)?.let {
                getActivityScope().linkTo(it)
            }
        }.onFailure {
            finish()
        }
    }

    override fun observeData() {
        lifecycleScope.launch {
            // The three collectors start on each resume and are cancelled when the screen leaves
            // RESUMED. awaitAll runs them side by side.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                listOf(
                    async { collectLoadingState() },
                    async { collectEffects() },
                    async { collectShowMessage() }
                ).awaitAll()
            }
        }
        // Unlike the collectors above, this runs outside repeatOnLifecycle, so it keeps collecting
        // while the screen is paused.
        observeMessages(getProfileViewModel().messages)
    }

    /**
     * Without an edit view model the flow is empty and completes at once, so no loading state is
     * shown.
     */
    private suspend fun collectLoadingState() = (editViewModel()?.loadingFlow ?: emptyFlow()).collect { showLoading(it) }

    @Suppress("UNCHECKED_CAST")
    private suspend fun collectEffects() = (editViewModel()?.effects ?: getViewModel().effectFlow).collect { handleEffect(it as E) }

    /**
     * Null events from the base view model's flow are dropped before showMessage.
     */
    private suspend fun collectShowMessage() = (editViewModel()?.messages ?: getViewModel().eventFlow.filterNotNull()).collectLatest { showMessage(it) }

    /**
     * Final; subclasses choose the focused field through getEditText.
     */
    final override fun initViews(savedInstanceState: Bundle?) {
        getEditText()?.let { editText ->
            editText.requestFocus()
            // Shows the soft keyboard (ime inset type 8) for the focused field
            WindowCompat.getInsetsController(window, editText).show(WindowInsetsCompat.Type.ime())
        }
    }

    @JvmName("requireProfileViewModel") // the profileViewModel property's getter holds getProfileViewModel
    fun getProfileViewModel(): LoginViewModel = profileViewModel

    open fun getEditText(): EditText? = null

    /**
     * The screen closes only through the finish callback handed to the dialog. Overriding this
     * also changes what the back gesture and the content-view click do.
     */
    open fun showGoBackDialog() {
        DialogManager.create(
            this,
            getString(R.string.profile_edit_select_go_back_title),
            getString(R.string.profile_edit_select_go_back_content),
            NeutralButton,
            NegativeButton,
            R.string.profile_thumbnail_cancel_popup_left_btn,
            R.string.profile_thumbnail_cancel_popup_right_btn,
            null,
            { finish() },
            false,
            false
        ).show()
    }

    /**
     * Called at most once per onPostCreate, after the first non-null profile arrives.
     */
    open fun onProfileReady() {}

    /**
     * Hiding the soft keyboard from the field is done only when a subclass supplies one; otherwise nothing
     * happens.
     */
    fun hideKeyboard() {
        // Flags 0 requests an ordinary hide.
        getEditText()?.let { editText ->
            getSystemService(InputMethodManager::class.java).hideSoftInputFromWindow(editText.windowToken, 0)
        }
    }

    // The steps that the editing screens override, and what ProfileActivity does for them.

    private fun editViewModel(): ProfileEditViewModel<*, *>? = getViewModel() as? ProfileEditViewModel<*, *>

    /**
     * Renamed on the JVM because the binding property's getter already takes the name getBinding.
     */
    @JvmName("getScreenBinding")
    fun getBinding(): B = binding

    /** The screen's binding under its own type (the screens' collectors read it so). */
    @Suppress("UNCHECKED_CAST")
    override val binding: B get() = super.binding as B

    /** Typing past a field's limit: the text was cut back, the cursor goes to its end. */
    fun onLengthExceeded() {
        // Setting the selection to the text length puts the cursor after the last character.
        getEditText()?.let { it.setSelection(it.length()) }
    }

    /**
     * These hooks are empty by default. onBindingReady and onPostCreate call them in a fixed
     * order.
     */
    open fun initIntentData() {}

    open fun configureBinding(binding: ViewDataBinding) {}

    open fun initBinding(binding: B) {}

    open fun onBind() {}

    open fun observeViewModel() {}

    open fun observeEffects() {}

    open fun observeFlows() {}

    open fun dispatchInitialAction() {}

    @Suppress("UNCHECKED_CAST")
    override fun onBindingReady(binding: ViewDataBinding) {
        // Intent data is read first so the binding hooks can use it.
        initIntentData()
        configureBinding(binding)
        initBinding(binding as B)
        // AuthHost calls bindViewModel next.
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The view model is started before any subclass hook runs or observes it.
        getViewModel().start()
        onBind()
        observeViewModel()
        observeEffects()
        observeFlows()
        dispatchInitialAction()
        // The fields are filled once the personal profile is there.
        lifecycleScope.launch {
            // first suspends until a non-null profile appears, then stops collecting. If the
            // screen is destroyed first, the wait is cancelled and onProfileReady never runs.
            getProfileViewModel().profileFlow.filterNotNull().first()
            onProfileReady()
        }
    }

    /** Shows each message of [messages] over the screen. */
    fun observeMessages(messages: Flow<Any?>) {
        lifecycleScope.launch {
            messages.collect { message -> if (message != null) showMessage(message) }
        }
    }

    /** Shows [message] (a string resource id or a text) in the screen's snackbar. */
    fun showMessage(message: Any) {
        // An Int is read as a string resource id; any other object is shown through its toString.
        val text = if (message is Int) getString(message) else message.toString()
        ((snackBar.view as android.view.ViewGroup).getChildAt(0) as AppCompatTextView).text = text
        // A duration of 3000 ms replaces the length given at creation, so each message hides on
        // its own.
        snackBar.setDuration(3000).show()
    }

    /** The screens' view models come from Koin (ViewModelProvider(this)[...] creates them with it). */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            // Resolution uses only the requested class, with no qualifier or parameters.
            override fun <T : ViewModel> create(modelClass: Class<T>): T = getKoin().get(modelClass.kotlin)
        }
}
