/*
 * Wraps process launch failures, such as FFprobe's IOException, with a message and cause.
 */
package com.fenriro.sdk.ve.processing

class FFmpegException(
    errorMessage: String,
    errorCause: Throwable?,
) : Exception(errorMessage, errorCause)
