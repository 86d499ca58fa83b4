package app.ui.state

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.f_2
import app.binding.ButtonTextBinding

/**
 * Click wiring runs once per holder, at creation, not on every bind.
 */
class CameraButtonHolder(
    adapter: ProfileAdapter,
    val binding: ButtonTextBinding,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        f_2.V(binding.btnShowCamera, 0L, { adapter.callback.onClickCamera() }, 3)
    }
}
