/*
 * A callback through which a debug video recording reports its outcome.
 */
package com.fenriro.sdk.entity;

import androidx.annotation.NonNull;

public interface DebugVideoCallbackListener {
    void onDebugVideoDone(@NonNull DebugVideoCallbackInfo info);
}
