/*
 * Handles clicks on the help settings screen as a one-argument function whose branch is fixed by
 * the type given at construction. Type 0 navigates up. Types 1 and 2 log an event and open the FAQ
 * or Q&A screen. Types 3 to 5, and any other value, log an event and open a web page whose query
 * ends with the cached language, read through the fragment's view model settings repository. Each
 * branch casts the click argument to a view type, so the handler must be attached to a view of the
 * matching kind.
 */
package help

import caching.prefs.getCachingLanguage
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.api.request.ProfileEvent
import analytics.RequestEvent
import caching.prefs.CachingPreferencesImpl
import com.bumptech.glide.NavigationHelpers
import support.navigateUp
import io.ixteto.ui.fragments.setting.help.HelpSettingFragment
import io.ixteto.ui.v2.webview.model.WebViewTitle
import lz.f0_2

/**
 * The type is read on every click. Any value outside 0 to 5, negatives included, falls through to
 * the advertisement page.
 */
class HelpSettingClickHandler(
    private val fragment: HelpSettingFragment, private val type: Int
) : (Any?) -> Unit {

    /**
     * p1 is the clicked view. From branch 1 onward it must be an AppCompatTextView, or the cast
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val view = p1 as View
                with(fragment) { navigateUp() }
            }

            1 -> {
                val view = p1 as AppCompatTextView
                with(fragment) {
                    // The profile id for the event is read from the fragment's user repository at
                    // click time, not when the handler is built.
                    f0_2.trackEvent(ProfileEvent(getUserRepository().authLocalRepository.cachingProfileId, 5))
                    NavigationHelpers.openFaq(this, null)
                }
            }

            2 -> {
                val view = p1 as AppCompatTextView
                with(fragment) {
                    f0_2.trackEvent(RequestEvent(getUserRepository().authLocalRepository.cachingProfileId, 21))
                    NavigationHelpers.openQna(this)
                }
            }

            3 -> {
                val view = p1 as AppCompatTextView
                with(fragment) {
                    f0_2.trackEvent(ProfileEvent(getUserRepository().authLocalRepository.cachingProfileId, 7))
                    // settingRepo is declared as SettingLocalRepository, so this cast throws if
                    // the view model holds any other implementation. The language string is
                    // appended unchanged as the value of the final lang parameter.
                    val cachingPreferencesImpl = viewModel.settingRepo as CachingPreferencesImpl
                    NavigationHelpers.openWebView(this,
                                "https://www.company.example/policy?theme=dark&lang=" +
                                cachingPreferencesImpl.getCachingLanguage()
                            , WebViewTitle.PrivacyPolicy)
                }
            }

            4 -> {
                val view = p1 as AppCompatTextView
                with(fragment) {
                    f0_2.trackEvent(ProfileEvent(getUserRepository().authLocalRepository.cachingProfileId, 8))
                    // This follows the same pattern as the privacy branch, with the cast done
                    // inline and a different event code and page title.
                    NavigationHelpers.openWebView(
                        this,
                        "https://www.company.example/terms?theme=dark&lang=" +
                        (viewModel.settingRepo as CachingPreferencesImpl).getCachingLanguage(),
                        WebViewTitle.TermsOfService
                    )
                }
            }

            5 -> {
                val view = p1 as AppCompatTextView
                with(fragment) {
                    f0_2.trackEvent(ProfileEvent(getUserRepository().authLocalRepository.cachingProfileId, 6))
                    // Only the page path, event code and WebViewTitle differ from the two branches
                    // above.
                    NavigationHelpers.openWebView(
                        this,
                        "https://www.company.example/community-guideline?theme=dark&lang=" +
                            (viewModel.settingRepo as CachingPreferencesImpl).getCachingLanguage(),
                        WebViewTitle.CommunityGuidelines
                    )
                }
            }

            else -> {
                // This branch serves type 6 and every other value the earlier branches did not
                // match.
                val view = p1 as AppCompatTextView
                with(fragment) {
                    f0_2.trackEvent(ProfileEvent(getUserRepository().authLocalRepository.cachingProfileId, 3))
                    NavigationHelpers.openWebView(
                        this,
                        "https://www.company.example/advertisement?theme=dark&lang=" +
                            (viewModel.settingRepo as CachingPreferencesImpl).getCachingLanguage(),
                        WebViewTitle.Advertisement
                    )
                }
            }
        }
    }

}
