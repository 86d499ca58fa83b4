package com.fenriro.sdk.ffmpeg;

public final class R {
    private R() {
    }
}
