/*
 * Row holder for a LinearTextBinding. Each bind hides llEmpty and schedules
 * IntroduceObserver(this, 13) on the main looper 500 ms later. The click on label calls into the
 * holder through f_2(this, 10).
 */
package app.ui.contracts

import android.os.Handler
import android.os.Looper
import app.binding.LinearTextBinding
import app.runnable.IntroduceObserver

class SendMessageViewHolder(
    binding: LinearTextBinding,
    val onClickSendDirectMessage: () -> Unit
) : BaseViewHolder(binding) {

    var handler: Handler? = null

    val itemBinding: LinearTextBinding = binding

    /** The row's binding in its own type (IntroduceObserver 13 reads its empty-state view). */
    override val binding: LinearTextBinding get() = itemBinding

    override fun bind(item: ScreenEvent) {
        com.bumptech.glide.ViewHelpers.invisible(itemBinding.llEmpty)
        // Clearing the old handler first means that binding twice within 500 ms leaves only the
        // newest post pending.
        handler?.removeCallbacksAndMessages(null)
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed(IntroduceObserver(this, 13), 500)
    }

    override fun initListeners() {
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(itemBinding.label, 0L, androidx.fragment.app.f_2(this, 10), 3)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
