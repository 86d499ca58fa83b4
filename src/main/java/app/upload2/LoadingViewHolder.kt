package app.upload2

import androidx.databinding.ViewDataBinding
import qna.adapter.QnaViewHolderBase
import recycler.ListItem

class LoadingViewHolder(binding: ViewDataBinding) : QnaViewHolderBase<UploadItem>(binding)  {
    /**
     * Nothing to bind, so any item is accepted without a cast.
     */
    override fun bind(item: ListItem) {
        // The loading placeholder has nothing to bind
    }
}
