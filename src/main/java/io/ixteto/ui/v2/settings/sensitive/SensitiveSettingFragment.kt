/*
 * Shows the sensitive-content feed option as a radio group. When data is ready, it checks the
 * button that matches the cached profile's feedViewOption. After that, a change to a different
 * button navigates to the edit screen with that button's id and shares the back button as a
 * transition element. Back pops this fragment's navigation stack first.
 */
package io.ixteto.ui.v2.settings.sensitive

import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController

import app.prefs2.AuthLocalRepoImpl

import com.bumptech.glide.setOnSingleClickListener

import app.binding.RadioGroupBinding

import app.main.ui.BaseBindingFragment

import io.ixteto.th.R

import org.koin.androidx.viewmodel.ext.android.getViewModel

import app.postfeed.PostFeedViewModel

class SensitiveSettingFragment : BaseBindingFragment<RadioGroupBinding>() {
    val settingViewModel: PostFeedViewModel by lazy { getViewModel() }

    /** The system back goes to the navigation host, and from the first page to the activity, which closes. */
    override fun shouldHandleBackPress(): Boolean = false

    override fun onSetupArguments() {
        settingViewModel.initialize()
    }

    override fun getLayoutId(): Int = R.layout.fragment_sensitive_setting
    override fun onDataReady() {
        binding!!.run {
            btnBack.setOnSingleClickListener {
                // The first page of its activity's graph has no page under it: Back closes the activity.
                if (!findNavController().popBackStack()) requireActivity().finish()
            }

            // Throws if authLocalRepo is not an AuthLocalRepoImpl; a null cached profile is
            // allowed.
            val profile = (settingViewModel.authLocalRepo as AuthLocalRepoImpl).cachingMyProfile
            // A null profile or any unlisted value falls back to radioAsk.
            when (profile?.feedViewOption) {
                "SHOW" -> radioShow
                "HIDE" -> radioHide
                "ASK" -> radioAsk
                else -> radioAsk
            }.isChecked = true

            // This is read after the initial check and before the listener exists, so the starting
            // selection never navigates and repeat reports of the same id are skipped.
            var checkedId = radioGroup.checkedRadioButtonId
            radioGroup.setOnCheckedChangeListener { _, id ->
                if (checkedId == id)
                    return@setOnCheckedChangeListener
                checkedId = id
                findNavController().navigate(SensitiveSettingFragmentDirections.settingSensitiveToEditSensitive(id), FragmentNavigatorExtras(btnBack to btnBack.transitionName))
            }
        }
    }
}
