/*
 * Hosts the sign-up flow: a pager whose pages change only from code, back and skip buttons, and an
 * exit dialog. initData loads the view model and saves the login method from the intent's "method"
 * extra, or an empty string when there is none. onCreate sets the shared app view model's
 * fromReview flag, and onDestroy clears it. Below Android 13, back presses show the exit dialog
 * directly. From 13 on, they go through a callback registered in onCreate.
 */
package io.ixteto.ui.v2.authentication.signup

import android.os.Build
import android.os.Bundle
import activitybase.BaseBindingActivity
import activityext.activityScope
import app.analytics4.LoginEvent as AnalyticsEvent
import app.binding.ProgressPagerBindingBase as ActivitySignUpBinding
import app.ui.dialog.DialogHelper
import app.dialog.NeutralButton
import app.dialog.PositivePalette
import io.ixteto.th.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.signup.state.CollectOnCreatedCoroutine
import app.signup.state.DialogActionHandler
import app.signup.state.SaveLoginMethod
import app.signup.state.SignUpClickListener
import app.signup.state.SignUpStateCollector
import app.signup.state.TabPageChangeListener
import app.onboarding.pager.OnboardingPagerAdapter
import tracking.logEvent

class SignUpActivity : BaseBindingActivity<ActivitySignUpBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * This is created while the activity's fields are set up, before onCreate runs, using the
     * activity's fragment manager and lifecycle.
     */
    val pagerAdapter = OnboardingPagerAdapter(this.supportFragmentManager, this.lifecycle)

    val pageChangeCallback = TabPageChangeListener(this, 0)

    val viewModel: SignUpViewModel by viewModel()

    private val appViewModel get() = appViewModel()

    override fun getLayoutId() = R.layout.activity_sign_up

    override fun initData() {
        viewModel.load()
        viewModel.dispatch(SaveLoginMethod(intent.getStringExtra("method") ?: ""))
    }

    override fun onBindingReady(binding: ActivitySignUpBinding) {
        binding.apply {
            pager.apply {
                // ViewPager2 keeps up to five pages on each side of the current one alive off
                // screen, so their input survives moving between steps.
                offscreenPageLimit = 5
                adapter = pagerAdapter
                // Swiping is off, so only code can move the pager to another step.
                isUserInputEnabled = false
                registerOnPageChangeCallback(pageChangeCallback)
            }

            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(ivBack, 0L, SignUpClickListener(this@SignUpActivity, 0), 3)

            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(tvSkip, 0L, SignUpClickListener(this@SignUpActivity, 1), 3)
        }
    }

    override fun afterViewsReady() {
        activityScope().launch(block = CollectOnCreatedCoroutine(this, null))
    }

    override fun onBackPressed() {
        // From Android 13 on, back presses arrive through the callback registered in onCreate
        if (Build.VERSION.SDK_INT < 33) {
            showExitDialog()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (Build.VERSION.SDK_INT >= 33) {
            androidx.activity.Api33Impl.registerBackCallback(onBackInvokedDispatcher, androidx.appcompat.app.ExitDialogBackCallback(this, 2))
        }
        appViewModel.fromReview = true
    }

    override fun onDestroy() {
        super.onDestroy()
        appViewModel.fromReview = false
    }

    /** Moves the sign-up on as its steps end, and leaves it when it is done or given up. */
    val signUpActivityCollector = SignUpStateCollector(this)

    fun showExitDialog() {
        // The dialog opens only on the first page. On any other page nothing happens, and below
        // Android 13 the back press is still consumed, because onBackPressed returns without
        // calling super.
        if ((binding as ActivitySignUpBinding).pager.currentItem == 0) {
            logEvent(AnalyticsEvent(6))
            DialogHelper.createDialog(
                this,
                getString(R.string.join_popup_title),
                getString(R.string.join_popup_sub_title),
                NeutralButton,
                PositivePalette,
                R.string.join_popup_close_btn,
                R.string.join_popup_continue_btn,
                SignUpClickListener(this, 2),
                DialogActionHandler.DEFAULT,
                false,
                false
            ).show()
        }
    }
}
