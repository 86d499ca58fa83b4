/*
 * Recycler adapter for upload hashtag suggestions that picks a row layout per item and a view
 * holder per binding type.
 */
package app.upload2

import androidx.databinding.ViewDataBinding
import app.binding.StringPairBinding
import app.upload3.UploadActionHandler
import io.ixteto.th.R
import recycler.BaseAdapter
import recycler.BaseViewHolder

class HashTagAdapter(
    private val onClickHashTagItem: UploadActionHandler
) : BaseAdapter() {

    override fun getItemViewType(position: Int): Int {
        // A null item yields view type 0; the when needs no else because HashTagData and
        // LoadingData must cover every UploadItem subtype.
        val hashtag = getItemOrNull(position) as UploadItem?  ?: return 0
        return when(hashtag){
            is HashTagData -> R.layout.item_upload_hashtag
            is LoadingData -> R.layout.item_upload_hashtag_loading
        }
    }

    override fun createViewHolder(binding: ViewDataBinding): BaseViewHolder {
        // Any binding other than StringPairBinding, the loading row's included, gets a
        // LoadingViewHolder.
        return  when(binding){
            is StringPairBinding -> HashTagViewHolder(binding, onClickHashTagItem)
            else -> LoadingViewHolder(binding)
        }
    }
}
