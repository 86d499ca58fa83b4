/*
 * A code screen over a FanCOtpViewModel, which is started in initData. onBindingReady wires the
 * toolbar's back, resend and copy buttons to OtpClickListener kinds 0, 1 and 2 through
 * setOnSingleClickListener. afterViewsReady launches the created and resumed collectors in
 * separate coroutines of the lifecycle scope.
 */
package io.ixteto.ui.v2.settings.otp.fanc

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.actions.AuthHost
import io.ixteto.th.R
import kotlinx.coroutines.launch
import app.binding.ToolbarHostBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import otp.FanCOtpViewModel
import otp.OtpClickListener
import otp.createdLifecycleJob
import otp.resumedLifecycleJob

class FanCOTPActivity : AuthHost() {
    /** The screen's binding: the toolbar host with the included code layout. */
    override val binding: ToolbarHostBinding get() = super.binding as ToolbarHostBinding


    companion object {
        const val DEFAULT_INDEX = 0
    }

    val viewModel: FanCOtpViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.activity_fanc_otp

    override fun initData() {
        viewModel.start()
    }

    override fun onBindingReady(binding: ViewDataBinding) {
        (binding as ToolbarHostBinding).toolbarBinding.run {
            // All three buttons get the same 0L and 3 arguments; only the listener kind differs.
            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(
                btnBack,
                0L,
                OtpClickListener(this@FanCOTPActivity, 0),
                3
            )
            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(
                btnResend,
                0L,
                OtpClickListener(this@FanCOTPActivity, 1),
                3
            )
            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(
                btnCopy,
                0L,
                OtpClickListener(this@FanCOTPActivity, 2),
                3
            )
        }
    }

    /** The code and its countdown, collected while the screen is created. */
    suspend fun collectWhenCreated() = createdLifecycleJob()

    /** Errors and effects, collected while the screen is resumed. */
    suspend fun collectWhenResumed() = resumedLifecycleJob()

    override fun afterViewsReady() {
        // Two launches let both collectors run at once.
        lifecycleScope.launch { collectWhenCreated() }
        lifecycleScope.launch { collectWhenResumed() }
    }

}
