package io.ixteto.ui.ve.editor.action

import android.content.Context
import android.util.AttributeSet
import app.binding.PanelBinding
import com.bumptech.glide.setOnSingleClickListener
import io.ixteto.th.R
import ui.binding.BindingFrameLayout

/**
 * The editor's header over the filter and effect panels: a close button (primary), a done button
 * (secondary) and the panel's title. [setTitle] picks the panel, and with it the [mode] whose
 * callbacks the two buttons fire: the filter panel's (save or transform) or the effect panel's
 * (accept or remove).
 */
class VEditorHeaderActionView(
    context: Context,
    attrs: AttributeSet?
) : BindingFrameLayout<PanelBinding>(context, attrs, 0) {

    enum class ActionTitle { DEFAULT, FILTER, EFFECT }

    override val layoutResourceId: Int
        get() = R.layout.view_ve_editor_header_action

    /** A field, as the editor's back handler reads it. */
    @JvmField
    var actionTitle: ActionTitle = ActionTitle.DEFAULT

    var mode: HeaderActionMode = HeaderActionMode.SAVE_TRANSFORM
        private set

    var onPrimaryClick: (() -> Any?)? = null
    var onSecondaryClick: (() -> Any?)? = null
    var onPrimaryAltClick: (() -> Any?)? = null
    var onSecondaryAltClick: (() -> Any?)? = null

    /** The editor's names for the four callbacks: closing and applying the filter and the effect panel. */
    var onTextClicked: (() -> Any?)?
        get() = onPrimaryClick
        set(value) {
            onPrimaryClick = value
        }

    var onVolumeClicked: (() -> Any?)?
        get() = onSecondaryClick
        set(value) {
            onSecondaryClick = value
        }

    var onEffectClicked: (() -> Any?)?
        get() = onPrimaryAltClick
        set(value) {
            onPrimaryAltClick = value
        }

    var onRemoveMusicClicked: (() -> Any?)?
        get() = onSecondaryAltClick
        set(value) {
            onSecondaryAltClick = value
        }

    init {
        if (!isInEditMode) {
            binding.primaryButton.setOnSingleClickListener { HeaderPrimaryClickHandler(this).invoke(binding.primaryButton) }
            binding.secondaryButton.setOnSingleClickListener { HeaderSecondaryClickHandler(this).invoke(binding.secondaryButton) }
        }
    }

    fun setTitle(title: ActionTitle) {
        actionTitle = title
        mode = if (title == ActionTitle.EFFECT) HeaderActionMode.ACCEPT_REMOVE else HeaderActionMode.SAVE_TRANSFORM
        binding.titleView.setText(
            when (title) {
                ActionTitle.FILTER -> R.string.ve_editor_title_filter
                ActionTitle.EFFECT -> R.string.ve_editor_title_effect
                ActionTitle.DEFAULT -> R.string.ve_editor_title_default
            }
        )
    }
}
