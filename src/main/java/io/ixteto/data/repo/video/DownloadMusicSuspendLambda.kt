/*
 * Downloads music via mediaService with the cookie; a null body throws.
 */
package io.ixteto.data.repo.video

import okhttp3.ResponseBody

internal suspend fun VideoSoundRepositoryImpl.downloadMusicSuspendLambda(
	url: String, cookie: String
): ResponseBody = mediaService.downloadMusic(url, cookie).body()!!
