/*
 * Hosts the account-deletion screen. A SettingsViewModel from Koin is started in setupViewModel.
 * An OnboardingPagerAdapter, built lazily from the context, is attached to the binding in
 * onBindingReady. observeFlows fills pages through subscribePages within repeatOnCreated and
 * handles process states within repeatOnResumed. It also passes viewModel.events to
 * subscribeEvents.
 */
package io.ixteto.ui.fragments.setting.account.delete

import android.os.Bundle
import app.binding.BindingBase
import app.deleteaccount.SettingsViewModel
import app.main.ui.BaseBindingFragment
import app.ui2.OnboardingPagerAdapter
import io.ixteto.core.data.model.ScreenName
import io.ixteto.th.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeleteFragment : BaseBindingFragment<BindingBase>() {
    val viewModel: SettingsViewModel by viewModel()
    /**
     * Lazy so that requireContext runs only on first access, after the fragment is attached;
     * called any earlier, it would throw.
     */
    val adapter: OnboardingPagerAdapter by lazy {
        OnboardingPagerAdapter(requireContext())
    }
    override val screenName = ScreenName.SETTING_DELETE_PROFILE



    override fun getLayoutId(): Int = R.layout.fragment_setting_delete


    override fun onDataReady() {
        // The toolbar's back button leaves the delete screen.
        binding.button.onDebouncedClick {
            navigateUp()
        }
    }


    /**
     * The binding parameter shadows the fragment's binding property, so the adapter is set on the
     * instance passed in.
     */
    override fun onBindingReady(binding: BindingBase) {
        // The cached nickname is read but not used yet.
        val nickname = this.viewModel.authLocalRepo.getCachingMyProfile()?.nickname
        binding.adapter = adapter

    }

    override fun currentScreenName(): ScreenName = screenName

    override fun shouldRetainOnDestroy(): Boolean =
        false

    override fun setupViewModel(savedInstanceState: Bundle?) {
        super.setupViewModel(savedInstanceState)
        // super runs first so the base class finishes its own setup before the view model starts.
        this.viewModel.start()
    }

    override fun observeFlows() {
        super.observeFlows()

        repeatOnCreated {
            subscribePages()

        }

        repeatOnResumed {

            subscribeProcess {
                handler(it)
            }

        }

        subscribeEvents(this.viewModel.events)
    }


}
