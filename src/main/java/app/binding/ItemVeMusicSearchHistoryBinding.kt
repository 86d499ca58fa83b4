package app.binding

/** The binding of a search history row (layout item_ve_music_search_history). */
typealias ItemVeMusicSearchHistoryBinding = DeletableImageItemBinding
