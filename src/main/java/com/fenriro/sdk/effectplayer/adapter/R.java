package com.fenriro.sdk.effectplayer.adapter;

public final class R {
    private R() {}
}
