/*
 * Drives the maintenance screen: initData sends GetInfo to the Koin-provided view model, and the
 * quit button ends the task's activities with finishAffinity. afterViewsReady starts
 * MaintenanceLifecycleLauncher in a coroutine and then calls start on the view model.
 */
package io.ixteto.ui.activities.maintenance

import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.setOnSingleClickListener
import app.maintenance.GetInfo
import app.maintenance.MaintenanceLifecycleLauncher
import app.maintenance.MaintenanceViewModel
import activitybase.BaseBindingActivity
import io.ixteto.th.R
import kotlinx.coroutines.launch
import app.binding.ButtonTextBinding3 as ButtonTextBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class MaintenanceActivity : BaseBindingActivity<ButtonTextBinding>() {

    val presenter: MaintenanceViewModel by viewModel()

    /** The view model under the name the collectors read. */
    val viewModel: MaintenanceViewModel get() = presenter

    override fun getLayoutId() = R.layout.layout_maintenance

    override fun initData() {
        presenter.sendIntent(GetInfo.INSTANCE)
    }

    override fun initViews() {}

    override fun onBindingReady(binding: ButtonTextBinding) {
        binding.btnQuit.setOnSingleClickListener { finishAffinity() }
    }

    override fun afterViewsReady() {
        // launch returns at once, so presenter.start() below runs without waiting for the
        // launcher, and lifecycleScope cancels the coroutine when the activity is destroyed.
        lifecycleScope.launch {
            MaintenanceLifecycleLauncher(this@MaintenanceActivity)()
        }
        presenter.start()
    }
}
