/*
 * Builds the help screen. Seven views each get a single-click listener through
 * ViewHelpers.setOnSingleClickListener. Each listener carries a HelpSettingClickHandler for this
 * fragment with its own index from 0 to 6. The view model is started in onSetupArguments. In
 * observeFlows, a HelpFragmentLauncher for this fragment runs as a suspend block on the scope
 * inside repeatOnCreated, and viewModel.events is passed to subscribeEvents.
 */
package io.ixteto.ui.fragments.setting.help

import app.binding.BaseHelpCenterBinding
import app.main.ui.BaseBindingFragment
import help.HelpSettingViewModel
import help.HelpSettingClickHandler
import com.bumptech.glide.ViewHelpers
import io.ixteto.core.data.model.ScreenName
import io.ixteto.th.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class HelpSettingFragment : BaseBindingFragment<BaseHelpCenterBinding>() {
    val viewModel: HelpSettingViewModel by viewModel()
    override val screenName = ScreenName.SETTING_HELP


    override fun getLayoutId(): Int = R.layout.fragment_setting_help


    override fun onDataReady() {
        // Each row opens its page through HelpSettingClickHandler: 0 back, 1 FAQ, 2 inquiries,
        // 3 privacy policy, 4 terms, 5 community guidelines, 6 advertisement.
        binding.apply {
            // Every call passes 0L and 3 as the second and fourth arguments. Only the view and the
            // handler index change from row to row.
            ViewHelpers.setOnSingleClickListener(iconView, 0L, HelpSettingClickHandler(this@HelpSettingFragment, 0), 3)
            ViewHelpers.setOnSingleClickListener(followingView, 0L, HelpSettingClickHandler(this@HelpSettingFragment, 1), 3)
            ViewHelpers.setOnSingleClickListener(sharesView, 0L, HelpSettingClickHandler(this@HelpSettingFragment, 2), 3)
            ViewHelpers.setOnSingleClickListener(likesView, 0L, HelpSettingClickHandler(this@HelpSettingFragment, 3), 3)
            ViewHelpers.setOnSingleClickListener(commentsView, 0L, HelpSettingClickHandler(this@HelpSettingFragment, 4), 3)
            ViewHelpers.setOnSingleClickListener(followersView, 0L, HelpSettingClickHandler(this@HelpSettingFragment, 5), 3)
            ViewHelpers.setOnSingleClickListener(postsView, 0L, HelpSettingClickHandler(this@HelpSettingFragment, 6), 3)
        }
    }


    override fun shouldRetainOnDestroy(): Boolean =
        false

    /**
     * start runs in onSetupArguments, not in setupViewModel as on the other settings screens.
     */
    override fun onSetupArguments() {
        this.viewModel.start()
    }


    override fun observeFlows() {
        super.observeFlows()

        // The launcher is cast to a suspend CoroutineScope function and invoked with the scope
        // that repeatOnCreated provides. If the launcher does not implement that function type,
        // the cast throws ClassCastException at runtime.
        repeatOnCreated {
            (help.HelpFragmentLauncher(this@HelpSettingFragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
        }


        // subscribeEvents sits outside repeatOnCreated, so it is not tied to that block's
        // repetition.
        subscribeEvents(this.viewModel.events)
    }


}
