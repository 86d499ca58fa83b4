package app.hls

import android.net.Uri
import c8.g_2
import c8.j_2
import c8.m_2
import c8.n_2
import c8.p_2
import v7.b_2
import v7.f_2
import v7.h_2
import com.google.android.exoplayer2.MediaItem

class HlsSegmentSource(mediaItem: MediaItem, cacheDataSourceFactory: com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory) : h_2(
    mediaItem,
    p_2(),
    cacheDataSourceFactory,
    l.a_2(7)
) {

    // Collects every playlist and at most the first two segments of each media playlist.
    override fun g(
        dataSource: u8.g_2,
        manifest: b_2
    ): ArrayList<f_2> {
        val n = manifest as n_2
        val playlistUrls = ArrayList<t8.p_2>()
        // A multivariant manifest lists several media playlists, and each of them is walked.
        if (n is m_2) {
            val urls = n.d
            for (i in urls.indices) {
                playlistUrls.add(e(urls[i]))
            }
        } else {
            playlistUrls.add(e(Uri.parse(n.a)))
        }

        val urls = ArrayList<f_2>()
        val previousUrls = HashSet<Uri>()
        for (i in playlistUrls.indices) {
            val playlistUrlDataSpec = playlistUrls[i]
            urls.add(f_2(0, playlistUrlDataSpec))
            val mediaPlaylist = f(dataSource, playlistUrlDataSpec) as j_2
            val segments = mediaPlaylist.r
            var previousInitializationSegment: g_2? = null
            // The end index is at most 1, so only the first two segments are taken. An empty
            // playlist gives -1, so the loop body never runs.
            val end = Math.min(segments.size - 1, 1)
            for (j in 0..end) {
                val segment = segments[j]
                val initializationSegment = segment.b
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
            val baseUri = playlist.a
            // The start time is the playlist start plus the segment offset, for example 1000 + 500
            // = 1500 us.
            val startTimeUs = playlist.h + segment.e

            val encryptionKeyUri = segment.x
            if (encryptionKeyUri != null) {
                val keyUri = com.bumptech.glide.f_2.c0(baseUri, encryptionKeyUri)
                // A key URI already seen is not added again, while segment URIs are always added.
                if (previousUris.add(keyUri)) {
                    out.add(f_2(startTimeUs, e(keyUri)))
                }
            }

            val segmentUri = com.bumptech.glide.f_2.c0(baseUri, segment.a)
            // The spec is limited to the segment's own byte range inside the resolved URI.
            val segmentDataSpec = t8.p_2(segmentUri, segment.U, segment.V)
            out.add(f_2(startTimeUs, segmentDataSpec))
        }
    }
}
