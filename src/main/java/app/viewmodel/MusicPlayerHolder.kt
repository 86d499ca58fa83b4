package app.viewmodel

import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

/** The media source factory the music controller builds its previews' HLS sources with. */
@Suppress("FunctionName")
fun MusicPlayerHolder(): HlsMediaSource.Factory = HlsMediaSource.Factory(DefaultHttpDataSource.Factory())
