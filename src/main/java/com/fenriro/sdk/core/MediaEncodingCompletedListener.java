/*
 * Callback reporting the encoded file, its duration in milliseconds, and any error.
 */
package com.fenriro.sdk.core;

import androidx.annotation.NonNull;

import java.io.File;

public interface MediaEncodingCompletedListener {
    void onMediaEncodingCompleted(@NonNull File targetFile, long durationMs, Throwable error);
}
