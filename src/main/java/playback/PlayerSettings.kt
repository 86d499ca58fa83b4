package playback

import com.google.android.exoplayer2.upstream.cache.Cache

/** What a video player is built on: the disk cache that played videos are kept in. */
class PlayerSettings(val cache: Cache)
