package app.search.pick

/** A size the fee row's autosizing gave one of its titles, in pixels. */
sealed interface TextSizeEvent {
    val size: Float
}

/** The fee title's size. */
data class StatusTextSizeJob(override val size: Float) : TextSizeEvent

/** The remaining time title's size. */
data class LoadHistoryJob(override val size: Float) : TextSizeEvent

/** The vote count title's size. */
data class LoadBannerJob(override val size: Float) : TextSizeEvent
