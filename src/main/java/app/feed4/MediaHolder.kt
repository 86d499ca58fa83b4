package app.feed4

import androidx.databinding.ViewDataBinding
import recycler.BaseViewHolder

/**
 * Common base so the picker adapter can return any of its holders.
 */
abstract class MediaHolder : BaseViewHolder {
    constructor(binding: ViewDataBinding) : super(binding)

    /** The picker's holders set their tap listener here, once the adapter has made the row. */
    open fun setupClickListener() {}

    override fun setupListeners() = setupClickListener()
}
