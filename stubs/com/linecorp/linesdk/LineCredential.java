package com.linecorp.linesdk;

/** Stand-in for the LINE SDK's LineCredential (see auth/LineLoginApi): the token of a login. */
public final class LineCredential {
    private final LineAccessToken accessToken;

    public LineCredential(LineAccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public LineAccessToken getAccessToken() {
        return accessToken;
    }
}
