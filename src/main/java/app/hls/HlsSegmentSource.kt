package app.hls

import android.net.Uri
import com.google.android.exoplayer2.offline.SegmentDownloader
import com.google.android.exoplayer2.offline.SegmentDownloader.Segment as f_2
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist as j_2
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.Segment as g_2
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist as m_2
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist as n_2
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.util.UriUtil
import com.google.android.exoplayer2.MediaItem
import java.util.concurrent.Executor

class HlsSegmentSource(mediaItem: MediaItem, cacheDataSourceFactory: com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory) : SegmentDownloader<n_2>(
    mediaItem,
    HlsPlaylistParser(),
    cacheDataSourceFactory,
    Executor { it.run() }
) {

    // Collects every playlist and at most the first two segments of each media playlist.
    override fun getSegments(
        dataSource: DataSource,
        manifest: n_2,
        removing: Boolean
    ): ArrayList<f_2> {
        val n = manifest
        val playlistUrls = ArrayList<DataSpec>()
        // A multivariant manifest lists several media playlists, and each of them is walked.
        if (n is m_2) {
            val urls = n.mediaPlaylistUrls
            for (i in urls.indices) {
                playlistUrls.add(getCompressibleDataSpec(urls[i]))
            }
        } else {
            playlistUrls.add(getCompressibleDataSpec(Uri.parse(n.baseUri)))
        }

        val urls = ArrayList<f_2>()
        val previousUrls = HashSet<Uri>()
        for (i in playlistUrls.indices) {
            val playlistUrlDataSpec = playlistUrls[i]
            urls.add(f_2(0, playlistUrlDataSpec))
            val mediaPlaylist = getManifest(dataSource, playlistUrlDataSpec, removing) as j_2
            val segments = mediaPlaylist.segments
            var previousInitializationSegment: g_2? = null
            // The end index is at most 1, so only the first two segments are taken. An empty
            // playlist gives -1, so the loop body never runs.
            val end = Math.min(segments.size - 1, 1)
            for (j in 0..end) {
                val segment = segments[j]
                val initializationSegment = segment.initializationSegment
                // An initialization segment shared by consecutive segments is added only once.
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
            playlist: j_2,
            segment: g_2,
            previousUris: HashSet<Uri>,
            out: ArrayList<f_2>
        ) {
            val baseUri = playlist.baseUri
            // The start time is the playlist start plus the segment offset, for example 1000 + 500
            // = 1500 us.
            val startTimeUs = playlist.startTimeUs + segment.relativeStartTimeUs

            val encryptionKeyUri = segment.fullSegmentEncryptionKeyUri
            if (encryptionKeyUri != null) {
                val keyUri = UriUtil.resolveToUri(baseUri, encryptionKeyUri)
                // A key URI already seen is not added again, while segment URIs are always added.
                if (previousUris.add(keyUri)) {
                    out.add(f_2(startTimeUs, DataSpec.Builder().setUri(keyUri).setFlags(DataSpec.FLAG_ALLOW_GZIP).build()))
                }
            }

            val segmentUri = UriUtil.resolveToUri(baseUri, segment.url)
            // The spec is limited to the segment's own byte range inside the resolved URI.
            val segmentDataSpec = DataSpec(segmentUri, segment.byteRangeOffset, segment.byteRangeLength)
            out.add(f_2(startTimeUs, segmentDataSpec))
        }
    }
}
