/*
 * Listens to the picker's motion layout. Each completed transition dispatches the resulting state
 * to the view model. Each time a transition starts, the couple view is made visible only if the
 * transition begins from the start state.
 */
package gallery.picker

import io.ixteto.th.R
import n0.MotionTransitionListener
import app.binding.CoupleAlertBindingBase
import app.viewmodel.dispatch
import gallery.picker.ChangeMotionState as CreatorsAction

class TransitionHandler(
    private val fragment: GalleryPickerFragment,
    private val binding: CoupleAlertBindingBase
) : MotionTransitionListener {

    /**
     * Progress updates are ignored.
     */
    override fun onTransitionChange(
        progress: Float
    ) = Unit

    override fun onTransitionCompleted(
        currentId: Int
    ) {
        fragment.viewModel.dispatch(CreatorsAction(binding.motionLayout.currentState))
    }

    override fun onTransitionStarted() {
        fragment.binding.setCoupleVisible(
            binding.motionLayout.currentState == R.id.start
        )
    }
}
