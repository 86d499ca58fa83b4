// Stand-in for the AR SDK's com.fenriro.sdk.encoding.sync.IEncoderSync, which the tree does not hold:
// the sync between the audio and video encoders; the code calls none of its members.
package com.fenriro.sdk.encoding.sync;

public interface IEncoderSync {
}
