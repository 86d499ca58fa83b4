package app.trimming

import io.ixteto.data.model.VideoRatio as MediaRatio

// The gallery trimming screen's names for its intents to VideoPlayerViewModel.

typealias VideoRatio = MediaRatio

/** Done: the trimmed range's frames are read and the clip is handed back. */
val Done get() = LoadMetaVideoFrames.INSTANCE

val Rotate get() = RotateVideo.INSTANCE

/** Opens or closes the ratio choices. */
val ToggleRatio get() = ChangeRatioSelection.INSTANCE

fun SetRatio(ratio: MediaRatio) = ChangeVideoRatio(ratio.widthRatio, ratio.heightRatio)

val MediaRatio.CREATOR.DefaultRatio get() = MediaRatio(9, 16)

val MediaRatio.CREATOR.Ratio16to9 get() = MediaRatio(16, 9)

val MediaRatio.CREATOR.Ratio4to5 get() = MediaRatio(4, 5)

val MediaRatio.CREATOR.Ratio4to3 get() = MediaRatio(4, 3)
