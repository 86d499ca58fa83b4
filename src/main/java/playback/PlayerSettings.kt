package playback

import com.google.android.exoplayer2.upstream.cache.Cache

/** What a feed video player (app.player.VideoPlayer) is built with: the disk video cache it plays through. */
class PlayerSettings(val cache: Cache)
