/*
 * Runs the weekly mission screen. It starts WeeklyStatsViewModel, picks the title by whether the
 * user is a to-be-celeb, and requests mission data with GetMissionData. Clicks on the two missions
 * go to the view model, which answers with intents on launchIntent. Those intents are started
 * through an activity-result launcher, whose results go to ActivityResultHandler.
 */
package io.ixteto.ui.fragments.main.benefits.mission

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.setOnSingleClickListener as setOnSingleClick
import app.binding.BaseMissionBinding
import app.main.ui.BaseBindingFragment
import fragmentext.viewLifecycleScope
import io.ixteto.th.R
import kotlinx.coroutines.launch
import ui.mission.MissionLifecycleCollector
import ui.mission.WeeklyStatsViewModel
import app.events.request.GetMissionData
import app.ui.ActivityResultHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewext.setTextRes

class MissionFragment : BaseBindingFragment<BaseMissionBinding>() {
    val viewModel: WeeklyStatsViewModel by viewModel()

    /**
     * Registered at construction, because registerForActivityResult must be called before the
     * fragment is created; the launcher is only used later, by the launchIntent collector.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 2))

    /** The screen's view model, for its activity-result callback. */
    fun requireViewModel() = viewModel

    override fun onSetupArguments() {
        viewModel.start()
    }

    override fun setupViewModel(savedInstanceState: Bundle?) {
        super.setupViewModel(savedInstanceState)
        val hasPendingUpdate = userInfo.isTobeCeleb()

        binding.apply {
            // A to-be-celeb user gets the celeb mission title, and anyone else gets the level-one
            // title.
            textTitle.setTextRes(if (hasPendingUpdate) R.string.to_be_celeb_mission_title
                    else R.string.benefits_mission_title_wte_lv1)

           // The same flag is also stored on the binding for the layout's own expressions.
           this.hasPendingUpdate = hasPendingUpdate
        }
        // Mission data is requested after the title is set, each time setupViewModel runs.
        viewModel.sendIntent(GetMissionData.instance)

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mission
    }

    override fun shouldHandleBackPress(): Boolean {
        return false
    }

    override fun shouldRetainOnDestroy(): Boolean {
        return false
    }


    override fun onDataReady() {
        binding.apply {
            footerModel.btnBack.setOnSingleClick { requireActivity().finish() }
            missionOne.bottomActionClick = { viewModel.onMissionOneClick() }
            missionTwo.bottomActionClick = { viewModel.onMissionTwoClick() }
        }
    }

    override fun observeFlows() {
        super.observeFlows()

        viewLifecycleScope.launch {
            viewModel.launchIntent.collect { activityResultLauncher.launch(it) }
        }

        viewLifecycleScope.launch { MissionLifecycleCollector(this@MissionFragment).collect() }
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
