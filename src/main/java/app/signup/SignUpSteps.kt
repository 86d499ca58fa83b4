package app.signup

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.analytics4.LoginEvent
import app.signup.state.SaveNickname
import app.viewmodel.ScreenViewModel
import com.bumptech.glide.setOnSingleClickListener
import io.ixteto.ui.v2.webview.model.WebViewTitle

/** A terms check box of the nickname step (see ToggleCheckListener). */
typealias TermsCheckedListener = ToggleCheckListener

/** A tap on the nickname step (see ClickHandler). */
typealias TermsClickAction = ClickHandler

/** The sign-up steps' analytics events, sent when the user leaves a step. */
enum class SignUpEvent(val eventName: String) {
    BIRTH_CLOSE("join_birth_close"),
    GENDER_CLOSE("join_gender_close"),
}

fun loginEvent(event: SignUpEvent) = lz.f0_2.trackEvent(LoginEvent(arrayOf(0), event.eventName))

fun View.clickListener(action: (View) -> Unit) = setOnSingleClickListener(action = action)

/** The app's settings, which give the language that the terms pages are shown in. */
fun SignUpNicknameFragment.localeSettings(): ScreenViewModel = getScreenViewModel()

fun ScreenViewModel.languageCode(): String = getCachingLanguage()

/** Opens the web page [url] with the title [title]. */
fun moveWebViewActivity(fragment: SignUpNicknameFragment, url: String, title: WebViewTitle) = fragment.openWebView(url, title)

/** Text typed on a sign-up step (R8 grouped the watchers, [kind] picks the field). 4: the nickname. */
class IndexedTextWatcher(private val fragment: SignUpNicknameFragment, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.dispatch(SaveNickname(s?.toString().orEmpty()))
    }
}

fun View.hide() {
    visibility = View.GONE
}

/** The typed nickname's error message for its string id. */
fun SignUpNicknameFragment.getNicknameText(messageRes: Int): String = getString(messageRes)
