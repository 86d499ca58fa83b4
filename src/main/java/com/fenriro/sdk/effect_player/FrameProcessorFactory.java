/*
 * Creates FrameProcessor instances of three kinds, photo, realtime and video, each by passing the
 * caller's ProcessorConfiguration to the matching FrameProcessor CppProxy factory; only the
 * realtime kind also takes a RealtimeProcessorMode.
 */
package com.fenriro.sdk.effect_player;

/** Use FrameProcessor's CppProxy */
public abstract class FrameProcessorFactory {

    public static FrameProcessor createPhotoProcessor(ProcessorConfiguration processorConfiguration) {
        return FrameProcessor.CppProxy.createPhotoProcessor(processorConfiguration);
    }

    public static FrameProcessor createRealtimeProcessor(RealtimeProcessorMode processorType, ProcessorConfiguration processorConfiguration) {
        return FrameProcessor.CppProxy.createRealtimeProcessor(processorType, processorConfiguration);
    }

    public static FrameProcessor createVideoProcessor(ProcessorConfiguration processorConfiguration) {
        return FrameProcessor.CppProxy.createVideoProcessor(processorConfiguration);
    }
}
