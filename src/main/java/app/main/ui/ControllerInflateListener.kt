/*
 * When the controller's stub inflates, stores the binding the stub proxy already made as the
 * fragment's _binding, then runs onBindingReady on it.
 */
package app.main.ui

import android.view.View
import android.view.ViewStub
import androidx.viewbinding.ViewBinding

class ControllerInflateListener<B : ViewBinding>(
    private val controller: BaseControllerFragment<B>,
) : ViewStub.OnInflateListener {
    override fun onInflate(
        stub: ViewStub?,
        inflated: View?
    ) {
        controller._binding = controller._tempBinding.viewStub.binding as B

        with(controller) {
            controller._binding.onBindingReady()
        }
    }
}
