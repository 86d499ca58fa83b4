@file:JvmName("DraftManagerKt")

package com.fenriro.sdk.core.data

/**
 * @return true if `this`[DraftManager] is a store for editable [Draft]
 * */
val DraftManager.isCurrentDraftInEdit get() = current.value.parent != null
