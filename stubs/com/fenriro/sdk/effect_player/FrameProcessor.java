// Stand-in for the AR SDK's native binding com.fenriro.sdk.effect_player.FrameProcessor (library "fenriro"), which the tree does not
// hold: a factory that makes an inert handle; nothing is processed or drawn.
package com.fenriro.sdk.effect_player;

public interface FrameProcessor {

    final class CppProxy implements FrameProcessor {
        private CppProxy() {
        }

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
