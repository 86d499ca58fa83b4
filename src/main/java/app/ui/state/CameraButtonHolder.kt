/*
 * Holds the empty-profile button row, whose camera button forwards single clicks to the owning
 * adapter's callback onClickCamera.
 */
package app.ui.state

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.ViewHelpers
import app.binding.ButtonTextBinding

class CameraButtonHolder(
    adapter: ProfileAdapter,
    val binding: ButtonTextBinding,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        ViewHelpers.setOnSingleClickListener(binding.btnShowCamera, 0L, { adapter.callback.onClickCamera() }, 3)
    }
}
