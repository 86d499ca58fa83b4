/*
 * Creates, copies, deletes and selects drafts, and exposes all drafts and the current one as state
 * flows; copy and delete default to the current draft.
 */
package com.fenriro.sdk.core.data

import kotlinx.coroutines.flow.StateFlow

interface DraftManager : StorageProviderFactory {

    fun addNewDraft(): Draft

    fun copy(draft: Draft = current.value, overwriteCover: Boolean = false): Draft

    fun delete(draft: Draft = current.value)

    val allDrafts: StateFlow<List<Draft?>>

    val current: StateFlow<Draft>

    fun resetPreviousDraft()

    fun setCurrentDraft(
        draft: Draft,
        asEdit: Boolean = false,
        notifyListeners: Boolean = true
    )

    fun update(draft: Draft)
}
