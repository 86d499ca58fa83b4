package io.ixteto.core.data.model.response

/**
 * Body of auth/v1/profiles/unread-message-count: whether the profile has unread chat messages.
 */
data class CheckUnreadMessageResponse(val isExist: Boolean?)
