package com.fenriro.sdk.ve.media

/**
 * Config for video decoder with [MediaDecoder].
 */
sealed class DecoderOutputConfig
