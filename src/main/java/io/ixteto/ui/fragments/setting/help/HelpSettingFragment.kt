package io.ixteto.ui.fragments.setting.help

import app.binding.BaseHelpCenterBinding
import app.main.ui.BaseBindingFragment
import help.HelpSettingViewModel
import io.ixteto.core.data.model.ScreenName
import io.ixteto.th.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class HelpSettingFragment : BaseBindingFragment<BaseHelpCenterBinding>() {
    val viewModel: HelpSettingViewModel by viewModel()
    private val screenName = ScreenName.SETTING_HELP


    override fun getLayoutId(): Int = R.layout.fragment_setting_help


    override fun onDataReady() {
        // Back goes through the view model rather than navigateUp, unlike the other settings
        // screens.
        binding.btnBack.onSafeClick {
            this.viewModel.gotoBack()
        }


        // Targets follow the DebugFragment navigator names, not the view names. For example,
        // commentsView opens the FCM token screen and postsView the debug API screen.
        binding.followingView.onDebouncedClick {
            navigateTo(DebugFragmentNavigatorToFollowingUserFragment())
        }

        binding.sharesView.onDebouncedClick {
            navigateTo(DebugFragmentNavigatorToUserPostsFragment())
        }

        binding.likesView.onDebouncedClick {
            navigateTo(DebugFragmentNavigatorToCommentCollectedFragment())
        }

        binding.commentsView.onDebouncedClick {
            navigateTo(DebugFragmentNavigatorToFCMTokenFunction())
        }

        binding.followersView.onDebouncedClick {
            navigateTo(DebugFragmentNavigatorToFollowersFragment())
        }

        binding.postsView.onDebouncedClick {
            navigateTo(DebugFragmentNavigatorToDebugApiFragment())
        }

    }

    override fun getScreenName(): ScreenName = screenName

    override fun shouldRetainOnDestroy(): Boolean =
        false

    /**
     * The view model is started at argument setup, not in setupViewModel as on the other settings
     * screens.
     */
    override fun onSetupArguments() {
        this.viewModel.start()
    }


    override fun observeFlows() {
        super.observeFlows()

        repeatOnCreated {

        }


        // Only events are observed. This screen has no list or process collectors.
        subscribeEvents(this.viewModel.events)
    }


}
