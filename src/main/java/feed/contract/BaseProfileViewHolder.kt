/*
 * Abstract base shared by the profile list's data-bound view holders.
 */
package feed.contract

import androidx.databinding.ViewDataBinding

import recycler.BaseViewHolder

abstract class BaseProfileViewHolder(binding: ViewDataBinding) : BaseViewHolder(binding)
