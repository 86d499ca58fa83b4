package app.brisano

import com.google.android.exoplayer2.ui.StyledPlayerView

/** Asks for the preview player of the video, shown in [playerView]. */
data class PreparePlayerAction(val playerView: StyledPlayerView)
