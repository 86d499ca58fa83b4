// Stand-in for the AR SDK's offscreen rendering thread (com.fenriro.sdk.offscreen.OffscreenPlayerThread),
// which the tree does not hold. A renderer is not rebuilt: the thread takes the handler's messages and
// processes no image; frames it is given are released (closed) at once.
package com.fenriro.sdk.offscreen;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.Image;
import android.os.Handler;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenriro.sdk.core.threads.BaseWorkThread;
import com.fenriro.sdk.effect_player.EffectPlayer;
import com.fenriro.sdk.effect_player.JsCallback;
import com.fenriro.sdk.types.FullImageData;

import java.nio.ByteBuffer;

public class OffscreenPlayerThread extends BaseWorkThread<OffscreenPlayerHandler> {

    public OffscreenPlayerThread(@NonNull Context context, @NonNull EffectPlayer effectPlayer, @NonNull Size size,
                                 @NonNull OffscreenSimpleConfig config) {
        super("OffscreenPlayerThread");
    }

    public OffscreenPlayerThread(@NonNull Context context, @NonNull OffscreenEffectPlayerConfig config,
                                 @NonNull String resourcePath) {
        super("OffscreenPlayerThread");
    }

    @NonNull
    @Override
    public OffscreenPlayerHandler constructHandler() {
        return new OffscreenPlayerHandler(this);
    }

    public static void deliverImageResult(ImageProcessedListener listener, int width, int height, OEPImageFormat format,
                                          long timestamp, ImageOrientation orientation, ByteBuffer buffer) {
    }

    public static void deliverImageData(ImageProcessedListener listener, int width, int height, OEPImageFormat format,
                                        long timestamp, ImageOrientation orientation, ByteBuffer buffer) {
    }

    public void handleLoadEffect(String path) {
    }

    public void handleLoadEffect(String path, boolean refresh) {
    }

    public void handleUnloadEffect() {
    }

    public void handleSetSurface(SurfaceTexture surfaceTexture) {
    }

    public void handleImageProcess(@NonNull Image image, ImageOrientation orientation, OEPImageFormat outputImageFormat,
                                   long timestamp) {
        image.close();
    }

    public void handleFullImageData(@NonNull FullImageData data, @Nullable ReleaseCallback releaseCallback,
                                    OEPImageFormat outputImageFormat, long timestamp) {
        if (releaseCallback != null) {
            releaseCallback.onRelease();
        }
    }

    public void handleCallJsMethod(String method, String params) {
    }

    public void handleEvalJs(String script, JsCallback callback) {
    }

    public void handlePlaybackPlay() {
    }

    public void handlePlaybackPause() {
    }

    public void handlePlaybackStop() {
    }

    public void enableAudio(boolean enable) {
    }

    public void handleSetListener(ImageProcessedListener listener, Handler handler) {
    }
}
