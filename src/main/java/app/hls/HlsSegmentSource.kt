/*
 * Lists what to download for an HLS item: each media playlist, plus only its first two segments
 * with their init segments and encryption keys. getSegments builds a DataSpec for each media
 * playlist, fetches and parses it with getManifest, and addSegmentUris resolves each segment and
 * key URI against the playlist's base URI. The Executor passed to the superclass runs each task
 * inline on the calling thread. One URI set is shared across all playlists, so a key used by
 * several playlists is listed once.
 */
package app.hls

import android.net.Uri
import com.google.android.exoplayer2.offline.SegmentDownloader
import com.google.android.exoplayer2.offline.SegmentDownloader.Segment
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.util.UriUtil
import com.google.android.exoplayer2.MediaItem
import java.util.concurrent.Executor

class HlsSegmentSource(mediaItem: MediaItem, cacheDataSourceFactory: com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory) : SegmentDownloader<HlsPlaylist>(
    mediaItem,
    HlsPlaylistParser(),
    cacheDataSourceFactory,
    Executor { it.run() }
) {

    // Collects every playlist and at most the first two segments of each media playlist.
    override fun getSegments(
        dataSource: DataSource,
        manifest: HlsPlaylist,
        removing: Boolean
    ): ArrayList<Segment> {
        val n = manifest
        val playlistUrls = ArrayList<DataSpec>()
        // A multivariant playlist yields one DataSpec per listed media playlist URL; a plain media
        // playlist is fetched again from its own baseUri.
        if (n is HlsMultivariantPlaylist) {
            val urls = n.mediaPlaylistUrls
            for (i in urls.indices) {
                playlistUrls.add(getCompressibleDataSpec(urls[i]))
            }
        } else {
            playlistUrls.add(getCompressibleDataSpec(Uri.parse(n.baseUri)))
        }

        val urls = ArrayList<Segment>()
        val previousUrls = HashSet<Uri>()
        for (i in playlistUrls.indices) {
            val playlistUrlDataSpec = playlistUrls[i]
            // The playlist file itself is listed too, at start time 0, ahead of its segments.
            urls.add(Segment(0, playlistUrlDataSpec))
            // The cast relies on every URL here pointing at a media playlist; removing is passed
            // straight through to getManifest.
            val mediaPlaylist = getManifest(dataSource, playlistUrlDataSpec, removing) as HlsMediaPlaylist
            val segments = mediaPlaylist.segments
            var previousInitializationSegment: HlsMediaPlaylist.Segment? = null
            // Caps the loop at index 1: 5 segments give end 1 (two segments), 1 segment gives 0,
            // and an empty list gives -1, so 0..-1 runs no iterations.
            val end = Math.min(segments.size - 1, 1)
            for (j in 0..end) {
                val segment = segments[j]
                val initializationSegment = segment.initializationSegment
                // An init segment is added only when it differs, by equals, from the previous one,
                // so two segments sharing one init segment add it once.
                if (initializationSegment != null && initializationSegment != previousInitializationSegment) {
                    previousInitializationSegment = initializationSegment

                    addSegmentUris(
                        mediaPlaylist,
                        initializationSegment,
                        previousUrls,
                        urls
                    )
                }
                addSegmentUris(mediaPlaylist, segment, previousUrls, urls)
            }
        }
        return urls
    }


    companion object {

        private fun addSegmentUris(
            playlist: HlsMediaPlaylist,
            segment: HlsMediaPlaylist.Segment,
            previousUris: HashSet<Uri>,
            out: ArrayList<Segment>
        ) {
            val baseUri = playlist.baseUri
            // Start times are absolute: a playlist start of 10000000 plus a relative start of
            // 4000000 gives 14000000 µs.
            val startTimeUs = playlist.startTimeUs + segment.relativeStartTimeUs

            val encryptionKeyUri = segment.fullSegmentEncryptionKeyUri
            if (encryptionKeyUri != null) {
                val keyUri = UriUtil.resolveToUri(baseUri, encryptionKeyUri)
                // previousUris is shared across playlists, and HashSet.add returns false for a
                // repeat, so each resolved key URI produces one Segment.
                if (previousUris.add(keyUri)) {
                    // Key requests allow gzip; the media segment DataSpec below sets no flags.
                    out.add(Segment(startTimeUs, DataSpec.Builder().setUri(keyUri).setFlags(DataSpec.FLAG_ALLOW_GZIP).build()))
                }
            }

            val segmentUri = UriUtil.resolveToUri(baseUri, segment.url)
            // Offset and length come straight from the segment, so byte ranges of one file become
            // separate DataSpecs; segment URIs are not deduplicated.
            val segmentDataSpec = DataSpec(segmentUri, segment.byteRangeOffset, segment.byteRangeLength)
            out.add(Segment(startTimeUs, segmentDataSpec))
        }
    }
}
