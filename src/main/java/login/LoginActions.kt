package login

import android.content.Intent

/** What the login screens send to login.LoginViewModel. */
interface AuthAction

/** The name the view model gives its actions. */
typealias LoginAction = AuthAction

/** What the login view model tells its screens: where the account goes next. */
interface AccountAction

/** Sent once the login screen's views are bound; the view model needs nothing from it. */
class LoginInitEvent : AuthAction

typealias KaKaoCredentialRequest = GetKaKaoCredential

typealias LineCredentialRequest = GetLINECredential

typealias FacebookCredentialRequest = GetFacebookCredential

/** A provider's credential to sign in with, named so where a screen sends it. */
typealias CredentialSignInRequest = LinkCredential

/** The phone login screen's check whether the signed-in phone number has an account. */
typealias PhoneUserCheck = CheckUserExist

/** No account is found for the sign-in: the user signs up with this method. */
typealias UserNotFound = CreateAccount

/** The app's language, which the providers' sign-in pages are shown in. */
fun app.viewmodel.ScreenViewModel.languageTag(): String = getCachingLanguage()
