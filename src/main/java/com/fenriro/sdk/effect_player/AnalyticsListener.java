/*
 * Single-method callback interface that receives each analytics event as a non-null string.
 */
package com.fenriro.sdk.effect_player;

import androidx.annotation.NonNull;

public interface AnalyticsListener {
    void onAnalyticsEvent(@NonNull String event);
}
