package com.fenriro.sdk.ve.data.autocut

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Intermediate entry point for all possible interactions with music tracks produced by autocut.
 */
interface AutoCutMusicHelper {
    suspend fun loadMusicTracks()

    fun deleteCurrentTrack()
    fun getAutoCutMusicResult(): Flow<AutoCutLoadingState>
    fun getDownloadingState(): StateFlow<DownloadState>
    /**
     * The download runs in the caller's scope, so cancelling that scope ends it too.
     */
    fun downloadTrack(scope: CoroutineScope, trackUrl: String, trackName: String)
    fun cancelTrackDownloading(): Unit
    suspend fun clearLoadedMusicTracks(): Unit
}
