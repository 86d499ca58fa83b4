package app.diff

/** The list differ as the candidate and banner adapters name it (their kind of [ItemDiffCallback]). */
typealias UniqueIdProvider = ItemDiffCallback
