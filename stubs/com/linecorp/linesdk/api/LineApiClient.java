package com.linecorp.linesdk.api;

/**
 * Stand-in for the LINE SDK's LineApiClient (see LineApiClientBuilder): no LINE session exists
 * here, so logging out has nothing to end.
 */
public class LineApiClient {
    private final String channelId;

    LineApiClient(String channelId) {
        this.channelId = channelId;
    }

    public void logout() {
    }
}
