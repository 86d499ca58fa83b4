/*
 * Wires the eight rows of an account settings screen to click handlers. Each row builds a new
 * AccountSettingAction from this fragment and a fixed index from 0 to 7, then calls it with the
 * clicked view. All the listeners are set in onDataReady on views of the binding, so that binding
 * must already exist by then. The screen name is exposed both as a property and through
 * currentScreenName.
 */
package io.ixteto.ui.fragments.setting.account

import app.account.settings.AccountSettingAction
import app.binding.ProfileBinding
import app.main.ui.BaseBindingFragment
import io.ixteto.core.data.model.ScreenName
import io.ixteto.th.R

class AccountSettingFragment : BaseBindingFragment<ProfileBinding>() {

    override val screenName = ScreenName.SETTING_ACCOUNT


    override fun getLayoutId(): Int = R.layout.fragment_setting_account

    override fun onDataReady() {

        // Each row runs its kind of AccountSettingAction: dateText edits the profile and countText
        // opens the sensitive-content setting.
        binding.dateText.onDebouncedClick { view ->
            AccountSettingAction(this, 0)(view)

        }

        binding.pointText.onDebouncedClick { view ->
            AccountSettingAction(this, 1)(view)

        }

        binding.nameText.onDebouncedClick { view ->
            AccountSettingAction(this, 2)(view)
        }

        binding.levelText.onDebouncedClick { view ->
            AccountSettingAction(this, 3)(view)
        }

        binding.rankText.onDebouncedClick { view ->
            AccountSettingAction(this, 4)(view)

        }

        // The avatar image uses the same pattern as the text rows, with index 5. No action object
        // is cached: a fresh one is built on every click.
        binding.avatarImage.onDebouncedClick { view ->
            AccountSettingAction(this, 5)(view)

        }

        binding.statusText.onDebouncedClick { view ->
            AccountSettingAction(this, 6)(view)

        }

        binding.countText.onDebouncedClick { view ->
            AccountSettingAction(this, 7)(view)
        }
    }


    /**
     * Returns the screenName property itself, so the two values cannot drift apart.
     */
    override fun currentScreenName(): ScreenName = screenName

    override fun shouldRetainOnDestroy(): Boolean =
        false

}
