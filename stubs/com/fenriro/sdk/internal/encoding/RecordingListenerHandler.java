// Stand-in for the AR SDK's com.fenriro.sdk.internal.encoding.RecordingListenerHandler, which the tree does not hold:
// the handler that hands recording events to a RecordingListener; the code calls none of its members.
package com.fenriro.sdk.internal.encoding;

public interface RecordingListenerHandler {
}
