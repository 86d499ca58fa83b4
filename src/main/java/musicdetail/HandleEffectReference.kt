/*
 * Wraps the view model's handleEffect as a serializable no-argument function value.
 */
package musicdetail

import java.io.Serializable

class HandleEffectReference(
    private val viewModel: MusicDetailViewModel
) : Function0<Unit>, Serializable {

    override operator fun invoke() {
        viewModel.handleEffect()
    }
}
