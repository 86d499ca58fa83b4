package me

import app.errors.AppError

/*
 * The errors a view model sends its screen, by how the screen shows them: the server's error
 * [code] and [message] when the server gave them, a title and the message to show.
 */

class ApiErrorDialog(val code: Int? = null, val message: String? = null, titleResId: Int? = null, messageResId: Int) :
    AppError(titleResId, messageResId)

class ApiErrorBanner(val code: Int? = null, val message: String? = null, titleResId: Int? = null, messageResId: Int) :
    AppError(titleResId, messageResId)

class ApiErrorToast(val code: Int? = null, val message: String? = null, titleResId: Int? = null, messageResId: Int) :
    AppError(titleResId, messageResId)

class ApiErrorWithTitle(val code: Int? = null, val message: String? = null, titleResId: Int? = null, messageResId: Int) :
    AppError(titleResId, messageResId)

class UnknownApiError(val message: String? = null, messageResId: Int) : AppError(null, messageResId)

/** A sign-in failure; [isNotAnonymous] when the account in use is already a full one. */
class FirebaseAuthError(messageResId: Int, val isNotAnonymous: Boolean = false) : AppError(null, messageResId)
