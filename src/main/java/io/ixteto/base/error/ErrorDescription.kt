package io.ixteto.base.error

/** A failure of a request that a view model reports to its screen. */
enum class ErrorDescription {
    SEND_OTP_FAILED,
    BLOCK_USER_FAILED,
    UNBLOCK_USER_FAILED,
    UPDATE_PRIVATE_PROFILE_FAILED,
    UPDATE_PROFILE_NICKNAME_FAILED,
    ACCEPT_FOLLOW_FAILED,
    REFUSE_FOLLOW_FAILED,
    MUSIC_FILE_NOT_FOUND;

    /** The failure as an exception, for the view model's exception handler. */
    val throwable: Throwable get() = IllegalStateException(name)
}
