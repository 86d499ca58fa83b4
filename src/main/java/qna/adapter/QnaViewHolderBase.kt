package qna.adapter

import androidx.databinding.ViewDataBinding
import recycler.BaseViewHolder

/**
 * Common base for every view holder this QnA adapter creates.
 */
abstract class QnaViewHolderBase(binding: ViewDataBinding) :
    BaseViewHolder(binding)
