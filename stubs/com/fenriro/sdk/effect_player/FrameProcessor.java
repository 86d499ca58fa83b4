// Stand-in for the AR SDK's native binding com.fenriro.sdk.effect_player.FrameProcessor (library "fenriro"), which the tree does not
// hold: a factory that makes an inert processor; frames pushed to it are dropped.
package com.fenriro.sdk.effect_player;

import com.fenriro.sdk.types.FrameData;

public interface FrameProcessor {
    void push(FrameData frameData);

    /** The next processed frame; the stand-in processes none, so its frame data is null. */
    Result pop();

    final class Result {
        private final FrameData mFrameData;

        Result(FrameData frameData) {
            mFrameData = frameData;
        }

        public FrameData getFrameData() {
            return mFrameData;
        }
    }

    final class CppProxy implements FrameProcessor {
        private CppProxy() {
        }

        @Override public void push(FrameData frameData) { }
        @Override public Result pop() { return new Result(null); }

        public static FrameProcessor createPhotoProcessor(ProcessorConfiguration configuration) {
            return new CppProxy();
        }

        public static FrameProcessor createRealtimeProcessor(RealtimeProcessorMode mode, ProcessorConfiguration configuration) {
            return new CppProxy();
        }

        public static FrameProcessor createVideoProcessor(ProcessorConfiguration configuration) {
            return new CppProxy();
        }
    }
}
