package com.fenriro.sdk.playback;

public final class R {
    private R() {
    }
}
