/*
 * Common base that PointHistoryViewHolder extends, over BaseViewHolder for DataContent.
 */
package app.points2

import androidx.databinding.ViewDataBinding

import pointitem.DataContent

import adapter.BaseViewHolder

abstract class PointHolderBase(binding: ViewDataBinding) : BaseViewHolder<DataContent>(binding)
