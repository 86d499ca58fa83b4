// Stand-in for the chat SDK's TokenDataSource (com.sendbird.android.internal.handler; the SDK is served by no
// registry): where a change log sync gets its token, or the time to start from when there is none.
package com.sendbird.android.internal.handler;

public interface TokenDataSource {
    String getToken();

    Long getDefaultTimestamp();

    void invalidateToken();
}
