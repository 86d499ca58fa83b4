package base

/** A selection list row (adapter.BaseViewHolder). */
typealias SelectionItemHolderBase<T> = adapter.BaseViewHolder<T>
