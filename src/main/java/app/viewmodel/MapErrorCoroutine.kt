/*
 * Turns a failure into exactly one UI error event and sends it to the ViewModel's eventChannel, so
 * the screen decides how to show it. The exception type is checked first: ResponseException is
 * split further by its numeric error code, FirebaseException by its auth subtype, CustomException
 * supplies its own string resource, and anything else falls to a generic message. Unmatched
 * response codes, every FirebaseException and any other throwable are reported to CrashReporter
 * before the event goes out. run suspends, so it must be called from a coroutine.
 */
package app.viewmodel

import app.crashlytics.CrashReporter
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuthActionCodeException
import com.google.firebase.auth.FirebaseAuthEmailException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthMultiFactorException
import com.google.firebase.auth.FirebaseAuthRecentLoginRequiredException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseAuthWebException
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import io.ixteto.core.data.exception.CustomException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.th.R
import me.ApiErrorBanner
import me.ApiErrorDialog
import me.ApiErrorToast
import me.ApiErrorWithTitle
import me.FirebaseAuthError
import me.UnknownApiError

/**
 * The MapErrorCoroutine class maps a throwable to an error event and sends it to the event channel.
 *
 * @param viewModel The ViewModel instance.
 * @param cause The exception cause of the error.<br>
 *
 * Usage:
 *      MapErrorCoroutine(viewModel, cause).run()
 */
class MapErrorCoroutine constructor(private val viewModel: BaseViewModel<*>, private val cause: Throwable) {
    suspend fun run() {
        // Every branch yields an event, so run always sends exactly one.
        val event = when (cause) {
            is ResponseException -> {
                // errorCode is text; a missing or non-numeric code gives null, which no numbered
                // branch matches, so it lands in the else branch below. Example: errorCode "abc"
                // gives code null.
                val code = cause.errorCode?.toIntOrNull()
                // The code chooses the presentation: dialogs, banners, toasts and titled errors
                // each carry the code and the server's errorMessage along with string resources.
                when (code) {
                    404 -> {
                        ApiErrorDialog(code, cause.errorMessage, messageResId = R.string.please_check_your_internet_connection)
                    }
                    // These codes, and 19 further down, all give the same dialog with the common
                    // error message.
                    400, 403, 405, 415, 500, 503, 9 -> {
                        ApiErrorDialog(code, cause.errorMessage, messageResId = R.string.common_error_message)
                    }
                    1, 4 -> {
                        // Here both a title and a message resource are passed, where most branches
                        // pass only messageResId.
                        ApiErrorDialog(code, cause.errorMessage, R.string.critical_error_title, R.string.critical_error_message)
                    }
                    2 -> {
                        ApiErrorDialog(code, cause.errorMessage, messageResId = R.string.invalid_field_error)
                    }
                    11 -> {
                        ApiErrorBanner(code, cause.errorMessage, R.string.critical_error_title, R.string.critical_error_message)
                    }
                    13 -> {
                        ApiErrorBanner(code, cause.errorMessage, messageResId = R.string.kakao_error_message_13)
                    }
                    19 -> {
                        ApiErrorDialog(code, cause.errorMessage, messageResId = R.string.common_error_message)
                    }
                    101 -> {
                        ApiErrorToast(code, cause.errorMessage, R.string.critical_error_title, R.string.critical_error_message)
                    }
                    202 -> {
                        ApiErrorToast(code, cause.errorMessage, messageResId = R.string.error_message_202)
                    }
                    203 -> {
                        ApiErrorToast(code, cause.errorMessage, messageResId = R.string.error_request_pin_before_expired)
                    }
                    301 -> {
                        ApiErrorToast(code, cause.errorMessage, messageResId = R.string.error_message_301)
                    }
                    302 -> {
                        ApiErrorToast(code, cause.errorMessage, messageResId = R.string.error_message_302)
                    }
                    303 -> {
                        ApiErrorToast(code, cause.errorMessage, messageResId = R.string.edit_profile_nickname_period_rule)
                    }
                    304 -> {
                        ApiErrorToast(code, cause.errorMessage, messageResId = R.string.error_09)
                    }
                    305 -> {
                        ApiErrorToast(code, cause.errorMessage, messageResId = R.string.error_message_305)
                    }
                    801 -> {
                        ApiErrorToast(code, cause.errorMessage, messageResId = R.string.error_message_801)
                    }
                    1001 -> {
                        ApiErrorWithTitle(code, cause.errorMessage, messageResId = R.string.error_message_1001)
                    }
                    1002 -> {
                        ApiErrorWithTitle(code, cause.errorMessage, R.string.error_message_1002_title, R.string.error_message_1002_body)
                    }
                    2001 -> {
                        ApiErrorWithTitle(code, cause.errorMessage, messageResId = R.string.error_message_2001)
                    }
                    2002 -> {
                        ApiErrorWithTitle(code, cause.errorMessage, messageResId = R.string.error_message_2002)
                    }
                    4001 -> {
                        ApiErrorWithTitle(code, cause.errorMessage, messageResId = R.string.error_message_4001)
                    }
                    4002 -> {
                        ApiErrorWithTitle(code, cause.errorMessage, messageResId = R.string.error_message_4002)
                    }
                    5001 -> {
                        ApiErrorWithTitle(code, cause.errorMessage, messageResId = R.string.error_message_5001)
                    }
                    5002 -> {
                        ApiErrorWithTitle(code, cause.errorMessage, messageResId = R.string.error_message_5002)
                    }
                    5003 -> {
                        ApiErrorWithTitle(code, cause.errorMessage, messageResId = R.string.error_message_5003)
                    }

                    else -> {
                        // Unmatched codes, including a null code, are reported with the code and
                        // server message, and the same text becomes the event's message. Example:
                        // code 7 records "fromResponseException: code: 7, message: ..." and shows
                        // error_09.
                        val errorMessage = cause.errorMessage
                        val issue = "fromResponseException: code: $code, message: $errorMessage"
                        CrashReporter.recordMessage("ApiErrorIssue", issue)
                        UnknownApiError(message = issue, messageResId = R.string.error_09)
                    }
                }
            }

            is FirebaseException -> {
                // Every FirebaseException is recorded before its subtype is checked, so the auth
                // cases below are all reported too.
                CrashReporter.recordError("FirebaseErrorIssue", cause)
                // Every subtype other than user collision, including unknown ones, ends in the
                // same firebase_auth_error event.
                when (cause) {
                    is FirebaseAuthActionCodeException,
                    is FirebaseAuthEmailException,
                    is FirebaseAuthInvalidCredentialsException,
                    is FirebaseAuthInvalidUserException,
                    is FirebaseAuthMultiFactorException,
                    is FirebaseAuthRecentLoginRequiredException -> {
                        FirebaseAuthError(messageResId = R.string.firebase_auth_error)
                    }
                    is FirebaseAuthUserCollisionException -> {
                        // Starts false so that a failure reading the current user leaves the flag
                        // false.
                        var isNotAnonymous = false
                        runCatching {
                            // A null currentUser gives null != true, so with nobody signed in the
                            // flag is true; it is false only for an anonymous user or when this
                            // lookup throws.
                            isNotAnonymous = Firebase.auth.currentUser?.isAnonymous != true
                        }
                        FirebaseAuthError(messageResId = R.string.already_used_email, isNotAnonymous = isNotAnonymous)
                    }
                    is FirebaseAuthWebException -> {
                        FirebaseAuthError(messageResId = R.string.firebase_auth_error)
                    }

                    else -> {
                        FirebaseAuthError(messageResId = R.string.firebase_auth_error)
                    }
                }
            }

            is CustomException -> {
                // CustomException is not reported; its own msgResId is shown as is.
                UnknownApiError(messageResId = cause.msgResId)
            }

            else -> {
                // Any other throwable is reported with its stack and shown with the generic
                // error_09 message.
                CrashReporter.recordError("ApiErrorIssue", cause)
                UnknownApiError(messageResId = R.string.error_09)
            }
        }
        // send suspends while the channel has no room, so run returns only after the event is
        // handed over.
        viewModel.eventChannel.send(event)
    }
}
