/*
 * Acts as a click listener for one row of the account settings screen, with the row chosen by kind
 * when the object is built. invoke handles the back action itself and passes every other kind to
 * handleClick. handleClick records an analytics event for most rows, then follows a navigation
 * action or starts a settings activity. The activity branches call requireContext, which throws if
 * the fragment is detached.
 */
package app.account.settings

import android.content.Intent
import androidx.appcompat.widget.AppCompatTextView
import analytics.AnalyticsRequest
import app.api.request.ProfileEvent
import androidx.navigation.ActionOnlyNavDirections
import app.prefs2.AuthLocalRepoImpl
import app.support.navigate
import app.support.navigateBack
import app.view.effects.ActionDispatcher
import io.ixteto.th.R
import io.ixteto.ui.fragments.setting.account.AccountSettingFragment
import io.ixteto.ui.v2.editprofile.main.EditProfileMainActivity
import io.ixteto.ui.v2.settings.privacy.SettingPrivacyActivity
import io.ixteto.ui.v2.settings.sensitive.SensitiveSettingActivity
import lz.f0_2

class AccountSettingAction(
    private val fragment: AccountSettingFragment,
    private val kind: Int // 0=edit profile, 1=language, 2=block list, 3=delete account, 4=auth OTP, 5=back, 6=privacy, else=sensitive settings
) : (Any?) -> Unit {

    /**
     * Inside with(fragment), accountViewModel, requireContext, navigate and startActivityForResult
     * all resolve on the fragment. Kind 5 never reaches here because invoke intercepts it, so any
     * other unlisted kind, negatives included, falls to the sensitive settings branch.
     */
    private fun handleClick(it: AppCompatTextView) {
        with(fragment) {
            when (kind) {
                0 -> {
                    f0_2.trackEvent(
                        ProfileEvent(
                            accountViewModel().existingAccountId(),
                            16,
                        )
                    )
                    val ctx = requireContext()
                    val intent = Intent(ctx, EditProfileMainActivity::class.java)
                    ActionDispatcher.PREPARE_INTENT.invoke(intent)
                    ActionDispatcher.DECORATE_INTENT.invoke(intent)
                    // A negative request code means no result is delivered back to the fragment.
                    // The three activity branches all run PREPARE_INTENT and then DECORATE_INTENT
                    // before this launch.
                    startActivityForResult(intent, -1, null)
                }
                1 -> {
                    f0_2.trackEvent(
                        ProfileEvent(
                            accountViewModel().existingAccountId(),
                            accountViewModel().isFetcher(),
                            9,
                        )
                    )
                    navigate(ActionOnlyNavDirections(R.id.action_from_account_to_language))
                }
                2 -> {
                    f0_2.trackEvent(
                        AnalyticsRequest(
                            accountViewModel().existingAccountId(),
                            18,
                        )
                    )
                    navigate(ActionOnlyNavDirections(R.id.actionFromAccountToBlock))
                }
                // Unlike the other navigation rows, the delete row records no event first.
                3 -> {
                    navigate(ActionOnlyNavDirections(R.id.action_from_account_to_delete))
                }
                4 -> {
                    f0_2.trackEvent(
                        ProfileEvent(
                            accountViewModel().existingAccountId(),
                            12,
                        )
                    )
                    navigate(ActionOnlyNavDirections(R.id.actionFromAccountToAuthOtp))
                }
                6 -> {
                    val existingAccountId = accountViewModel().existingAccountId()
                    // The cast requires authLocalRepo to be an AuthLocalRepoImpl, or it throws
                    // ClassCastException. A missing cached profile or a null isPublic counts as
                    // public, and the event carries the negation: a cached false sends true, and a
                    // missing profile sends false.
                    val currentPublic = (accountViewModel().authLocalRepo as AuthLocalRepoImpl).getCachingMyProfile()?.isPublic ?: true
                    f0_2.trackEvent(
                        ProfileEvent(
                            existingAccountId,
                            !currentPublic,
                            15,
                        )
                    )
                    val ctx = requireContext()
                    val intent = Intent(ctx, SettingPrivacyActivity::class.java)
                    ActionDispatcher.PREPARE_INTENT.invoke(intent)
                    ActionDispatcher.DECORATE_INTENT.invoke(intent)
                    startActivityForResult(intent, -1, null)
                }
                else -> {
                    val ctx = requireContext()
                    val intent = Intent(ctx, SensitiveSettingActivity::class.java)
                    ActionDispatcher.PREPARE_INTENT.invoke(intent)
                    ActionDispatcher.DECORATE_INTENT.invoke(intent)
                    startActivityForResult(intent, -1, null)
                }
            }
        }
    }

    /**
     * p1 is ignored for the back action. For every other kind it is cast to AppCompatTextView, so
     * a null or a different type throws.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            5 -> // Back button
                fragment.navigateBack()
            else -> // All other actions receive AppCompatTextView
                handleClick(p1 as AppCompatTextView)
        }
    }
}
