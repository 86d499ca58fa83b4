package io.ixteto.ui.ve.editor.action

/** Which pair of callbacks the editor header's buttons fire: the filter panel's or the effect panel's. */
enum class HeaderActionMode { SAVE_TRANSFORM, ACCEPT_REMOVE }
