/*
 * Routes a tap on the header's primary button to onPrimaryClick in SAVE_TRANSFORM mode or to
 * onPrimaryAltClick in ACCEPT_REMOVE mode; a null callback makes the tap do nothing.
 */
package io.ixteto.ui.ve.editor.action

import androidx.appcompat.widget.AppCompatImageButton

import kotlin.jvm.internal.Lambda

class HeaderPrimaryClickHandler(
  private val headerActionView: VEditorHeaderActionView
) : Lambda<Unit>(1), Function1<AppCompatImageButton, Unit> {

  override fun invoke(button: AppCompatImageButton) {
    when (headerActionView.mode) {
      HeaderActionMode.SAVE_TRANSFORM -> headerActionView.onPrimaryClick?.invoke()
      HeaderActionMode.ACCEPT_REMOVE -> headerActionView.onPrimaryAltClick?.invoke()
    }
  }
}
