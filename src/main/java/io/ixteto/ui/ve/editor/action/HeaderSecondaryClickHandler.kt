/*
 * Routes a tap on the header's secondary button to onSecondaryClick in SAVE_TRANSFORM mode or to
 * onSecondaryAltClick in ACCEPT_REMOVE mode; a null callback makes the tap do nothing.
 */
package io.ixteto.ui.ve.editor.action

import androidx.appcompat.widget.AppCompatImageButton

import kotlin.jvm.internal.Lambda

class HeaderSecondaryClickHandler(
  private val headerActionView: VEditorHeaderActionView
) : Lambda<Unit>(1), Function1<AppCompatImageButton, Unit> {

  override fun invoke(button: AppCompatImageButton) {
    when (headerActionView.mode) {
      HeaderActionMode.SAVE_TRANSFORM -> headerActionView.onSecondaryClick?.invoke()
      HeaderActionMode.ACCEPT_REMOVE -> headerActionView.onSecondaryAltClick?.invoke()
    }
  }
}
