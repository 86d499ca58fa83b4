/*
 * Adapter for the inquiry list that picks a row layout from each item's type and builds the
 * matching view holder. QnaItem rows get an AdminAnswerViewHolder that holds the listener and
 * query. Any other item gets an empty-state holder. Both values are handed over when a holder is
 * built, so set them before rows are created.
 */
package qna.adapter

import adminreply.AdminAnswerViewHolder
import androidx.databinding.ViewDataBinding
import app.binding.QnaBindingBase
import common.CommonCallback
import common.EmptyQnaItem
import common.QnaItem
import io.ixteto.th.R
import listener.QnaListener
import recycler.BaseAdapter
import recycler.BaseViewHolder
import io.ixteto.ui.fragments.setting.help.qna.QnaFragment
import qna.ClickQnaData

class QnaAdapter() : BaseAdapter() {

    var query: String? = null

    var listener: QnaListener? = null

    /** The inquiry list of [fragment]: a tap on a row opens or closes its answer. */
    constructor(fragment: QnaFragment) : this() {
        listener = QnaListener { fragment.viewModel.sendIntent(ClickQnaData(it)) }
    }

    override fun getItemViewType(position: Int): Int {
        // A null item or an unknown type maps to view type 0.
        val item = getItem(position) as CommonCallback? ?: return 0
        return when(item) {
            is QnaItem -> R.layout.recycler_item_qna
            is EmptyQnaItem -> R.layout.recycler_item_qna_empty
            else -> 0
        }
    }

    override fun onCreateViewHolder(binding: ViewDataBinding): BaseViewHolder {
        // The current query string goes to the holder as it is now, so reassigning query later
        // does not change holders already built.
        return when (binding) {
            is QnaBindingBase -> AdminAnswerViewHolder(binding, listener, query)
            else -> QnaEmptyViewHolder(binding)
        }
    }
}
