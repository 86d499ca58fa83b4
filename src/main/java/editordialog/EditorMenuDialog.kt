package editordialog

import androidx.fragment.app.DialogFragment

/**
 * The editor's menu dialog, opened by the ShowMenuDialog effect. Nothing in the tree sends that
 * effect or names the dialog's content, so it is a plain dialog fragment.
 */
class EditorMenuDialog : DialogFragment()
