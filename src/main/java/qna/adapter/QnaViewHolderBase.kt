/*
 * Generic base that the Q&A list's view holders extend; it adds nothing to BaseViewHolder.
 */
package qna.adapter

import androidx.databinding.ViewDataBinding
import adapter.BaseViewHolder

abstract class QnaViewHolderBase<T>(binding: ViewDataBinding) :
    BaseViewHolder<T>(binding)
