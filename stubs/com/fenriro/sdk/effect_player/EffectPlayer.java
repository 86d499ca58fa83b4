// Stand-in for the AR SDK's native effect player com.fenriro.sdk.effect_player.EffectPlayer (library
// "fenriro"), which the tree does not hold. A renderer is not rebuilt: the player draws nothing,
// has no effect manager or input manager (null), hands back no pixels, and only keeps its playback state.
package com.fenriro.sdk.effect_player;

import androidx.annotation.Nullable;

import com.fenriro.sdk.scene.RenderBackendType;
import com.fenriro.sdk.types.Data;
import com.fenriro.sdk.types.FrameData;
import com.fenriro.sdk.types.FullImageData;
import com.fenriro.sdk.types.PixelFormat;

public interface EffectPlayer {

    @Nullable
    EffectManager effectManager();

    @Nullable
    InputManager getInputManager();

    void setMaxFaces(int maxFaces);

    void setRenderConsistencyMode(ConsistencyMode mode);

    void surfaceCreated(int width, int height);

    void surfaceChanged(int width, int height);

    void surfaceDestroyed();

    long draw();

    void captureBlit(int width, int height);

    void pushFrame(FullImageData fullImageData);

    void pushFrameWithNumber(FullImageData fullImageData, long frameNumber);

    Data processImage(FullImageData fullImageData, PixelFormat outputPixelFormat);

    void setExternalCameraTexture(int texture, int width, int height);

    void setUseExtCamTex(boolean useExtCamTex);

    void playbackPlay();

    void playbackPause();

    void playbackStop();

    EffectPlayerPlaybackState getPlaybackState();

    void setFrameProcessor(FrameProcessor frameProcessor);

    long drawWithExternalFrameData(FrameData frameData);

    void addEffectInfoListener(EffectInfoListener listener);

    final class CppProxy implements EffectPlayer {
        private static RenderBackendType sRenderBackendType = RenderBackendType.OPENGL;
        private EffectPlayerPlaybackState mPlaybackState = EffectPlayerPlaybackState.PAUSED;

        private CppProxy() {
        }

        public static EffectPlayer create(EffectPlayerConfiguration configuration) {
            return new CppProxy();
        }

        public static void setRenderBackend(RenderBackendType renderBackendType) {
            sRenderBackendType = renderBackendType;
        }

        public static RenderBackendType getCurrentRenderBackendType() {
            return sRenderBackendType;
        }

        @Override public EffectManager effectManager() { return null; }
        @Override public InputManager getInputManager() { return null; }
        @Override public void setMaxFaces(int maxFaces) { }
        @Override public void setRenderConsistencyMode(ConsistencyMode mode) { }
        @Override public void surfaceCreated(int width, int height) { }
        @Override public void surfaceChanged(int width, int height) { }
        @Override public void surfaceDestroyed() { }
        @Override public long draw() { return -1; }
        @Override public void captureBlit(int width, int height) { }
        @Override public void pushFrame(FullImageData fullImageData) { }
        @Override public void pushFrameWithNumber(FullImageData fullImageData, long frameNumber) { }
        @Override public Data processImage(FullImageData fullImageData, PixelFormat outputPixelFormat) { return new Data(null); }
        @Override public void setExternalCameraTexture(int texture, int width, int height) { }
        @Override public void setUseExtCamTex(boolean useExtCamTex) { }
        @Override public void playbackPlay() { mPlaybackState = EffectPlayerPlaybackState.ACTIVE; }
        @Override public void playbackPause() { mPlaybackState = EffectPlayerPlaybackState.PAUSED; }
        @Override public void playbackStop() { mPlaybackState = EffectPlayerPlaybackState.PAUSED; }
        @Override public EffectPlayerPlaybackState getPlaybackState() { return mPlaybackState; }
        @Override public void setFrameProcessor(FrameProcessor frameProcessor) { }
        @Override public long drawWithExternalFrameData(FrameData frameData) { return -1; }
        // No effect is ever loaded here, so no effect info is reported.
        @Override public void addEffectInfoListener(EffectInfoListener listener) { }
    }
}
