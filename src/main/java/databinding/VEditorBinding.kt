package databinding

import app.binding.BaseVideoEditorBinding
import app.binding.ViewVeEditorEffectActionViewBinding

/** The editor screen's binding (layout of VEditorActivity). */
typealias VEditorBinding = BaseVideoEditorBinding

/** The binding of the editor's indicator view: the effect panel's. */
typealias IndicatorLayoutBinding = ViewVeEditorEffectActionViewBinding
