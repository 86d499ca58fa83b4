/*
 * Shows an OTP screen backed by an OtpViewModel from Koin, which initData initializes. Back
 * finishes the activity, while resend and copy each pass the click to an OtpClickHandler built
 * with this activity and the codes 1 and 2. Once the views are ready, one coroutine runs
 * OtpLifecycleCollector whenever the activity is at least CREATED. Another collects the view
 * model's event flow while RESUMED and passes each event to OtpFlowCollector.
 */
package io.ixteto.ui.v2.settings.otp.tv

import activity.BaseBindingActivity

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.bumptech.glide.setOnSingleClickListener

import app.binding.BaseSettingBinding as ActivityTvOtpBinding

import io.ixteto.th.R

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.otp.OtpViewModel
import app.otp.OtpClickHandler
import app.otp.OtpFlowCollector
import app.otp.OtpLifecycleCollector
import kotlinx.coroutines.CoroutineScope

class TVOTPActivity : BaseBindingActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    val viewModel: OtpViewModel by viewModel()

    /** The screen's binding: the code layout's host (the click handler and the Java collectors read it). */
    override val binding: ActivityTvOtpBinding get() = super.binding as ActivityTvOtpBinding

    /** The same view model, under the name the screen's collectors and click handler use. */
    val otpViewModel: OtpViewModel get() = viewModel

    override fun getLayoutId(): Int = R.layout.activity_tv_otp

    override fun initData() {
        viewModel.initialize()
    }

    override fun onBindingReady(binding: ViewDataBinding) {
        // The cast throws ClassCastException if the layout inflates a binding of another type.
        val otpBinding = binding as ActivityTvOtpBinding

        with(otpBinding.content) {
            btnBack.setOnSingleClickListener { finish() }
            btnResend.setOnSingleClickListener(action = OtpClickHandler(this@TVOTPActivity, 1))
            btnCopy.setOnSingleClickListener(action = OtpClickHandler(this@TVOTPActivity, 2))
        }
    }

    override fun afterViewsReady() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                (OtpLifecycleCollector(this@TVOTPActivity, null) as suspend CoroutineScope.() -> Unit)(this)
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // repeatOnLifecycle cancels this collection on pause and starts a new one on each
                // resume.
                viewModel.event.collect { (OtpFlowCollector(this@TVOTPActivity, null) as suspend (Any?) -> Unit)(it) }
            }
        }
    }
}
