package com.fenriro.sdk.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.fenriro.sdk.camera.Facing;
import com.fenriro.sdk.effect_player.EffectManager;
import com.fenriro.sdk.effect_player.EffectPlayer;
import com.fenriro.sdk.entity.ContentRatioParams;
import com.fenriro.sdk.entity.RecordedVideoInfo;
import com.fenriro.sdk.input.CameraDevice;
import com.fenriro.sdk.input.CameraDeviceConfigurator;
import com.fenriro.sdk.input.CameraInput;
import com.fenriro.sdk.output.SurfaceOutput;
import com.fenriro.sdk.output.VideoOutput;
import com.fenriro.sdk.player.Player;
import com.fenriro.sdk.utils.ContextProvider;
import com.fenriro.sdk.video.RecordingState;

import java.io.File;

/**
 * The camera screen's manager: the camera (CameraDevice on CameraX) feeds the effect player, which
 * draws to the attached surface and to the video recorder; the owner hears of it through an
 * {@link IEventCallback}. The torch is the camera device's and is only remembered here.
 */
public class FenriroSdkManager {
    private static String sResourcesBase = "";

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Player mPlayer;
    private final VideoOutput mVideoOutput = new VideoOutput();
    private CameraDevice mCameraDevice;
    private SurfaceOutput mSurfaceOutput;
    private IEventCallback mCallback;
    private Facing mFacing = Facing.FRONT;
    private boolean mFlashlightEnabled;
    private String mRecordingPath;
    private long mRecordingStartedAt;
    private float mRecordingSpeed = 1f;

    /**
     * Keeps the folder, under the app's files, of the effects' resources, and the context that the SDK's helpers read
     * (ContextProvider: the assets of the text editor's fonts); the token is the native SDK's.
     */
    public static void initialize(@NonNull Context context, @NonNull String token, @NonNull String resourcesBase) {
        sResourcesBase = resourcesBase;
        ContextProvider.setContext(context);
    }

    public static void deinitialize() {
        sResourcesBase = "";
    }

    @NonNull
    public static String getResourcesBase() {
        return sResourcesBase;
    }

    public FenriroSdkManager(@NonNull Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mPlayer = new Player();
        mVideoOutput.setRecordingStateChangedListener(this::onRecordingStateChanged);
        mPlayer.addOutput(mVideoOutput);
    }

    public void setCallback(@Nullable IEventCallback callback) {
        mCallback = callback;
    }

    @Nullable
    public EffectPlayer getEffectPlayer() {
        return mPlayer.getEffectPlayer();
    }

    @Nullable
    public EffectManager getEffectManager() {
        return mPlayer.getEffectPlayer().effectManager();
    }

    public void attachSurface(@NonNull SurfaceView surfaceView) {
        releaseSurface();
        mSurfaceOutput = new SurfaceOutput(surfaceView.getHolder());
        mPlayer.addOutput(mSurfaceOutput);
        mPlayer.play();
    }

    public void releaseSurface() {
        if (mSurfaceOutput != null) {
            mPlayer.removeOutput(mSurfaceOutput);
            mSurfaceOutput.close();
            mSurfaceOutput = null;
        }
    }

    public void openCamera() {
        try {
            if (mCameraDevice == null) {
                mCameraDevice = new CameraDevice(mContext, ProcessLifecycleOwner.get());
                mPlayer.use(new CameraInput(mCameraDevice));
            }
            applyFacing();
            mCameraDevice.start();
            if (mCallback != null) {
                mCallback.onCameraStatus(true);
            }
        } catch (RuntimeException e) {
            if (mCallback != null) {
                mCallback.onCameraOpenError(e);
            }
        }
    }

    public void closeCamera() {
        if (mCameraDevice != null) {
            mCameraDevice.stop();
            if (mCallback != null) {
                mCallback.onCameraStatus(false);
            }
        }
    }

    /** The mirroring follows the facing in the camera device itself. */
    public void setCameraFacing(@NonNull Facing facing, boolean mirrored) {
        mFacing = facing;
        applyFacing();
    }

    @NonNull
    public Facing getCameraFacing() {
        return mFacing;
    }

    public void setFlashlightEnabled(boolean enabled) {
        mFlashlightEnabled = enabled;
    }

    public boolean isFlashlightEnabled() {
        return mFlashlightEnabled;
    }

    /** Records what the player draws into the file at path, at the given playback speed. */
    public void startVideoRecording(@NonNull String path, boolean recordAudio, @Nullable ContentRatioParams params, float speed) {
        mRecordingPath = path;
        mRecordingSpeed = speed;
        mVideoOutput.recordAudioFromMicrophone(recordAudio);
        mVideoOutput.startRecording(new File(path));
    }

    public void stopVideoRecording() {
        mVideoOutput.stopRecording();
    }

    /** A still from the camera, handed on as a bitmap through onScreenshotReady. */
    public void takePhoto(@Nullable ContentRatioParams params) {
        if (mCameraDevice == null) {
            return;
        }
        mCameraDevice.takePhoto(provider -> {
            Bitmap bitmap = provider.getImageProxy().toBitmap();
            if (mCallback != null) {
                mCallback.onScreenshotReady(bitmap);
            }
        }, error -> {
            if (mCallback != null) {
                mCallback.onCameraOpenError(error);
            }
        });
    }

    private void applyFacing() {
        if (mCameraDevice != null) {
            CameraDeviceConfigurator configurator = mCameraDevice.getConfigurator();
            configurator.setLens(mFacing == Facing.FRONT
                    ? CameraDeviceConfigurator.LensSelector.FRONT
                    : CameraDeviceConfigurator.LensSelector.BACK);
            configurator.commit();
        }
    }

    private void onRecordingStateChanged(RecordingState state) {
        // The owner hears of it on the main thread (ActionRunnable action 0, with the state's ordinal).
        mMainHandler.post(new ActionRunnable(state.ordinal(), 0, this));
    }

    /** A recording state posted to the main thread ([RecordingState]'s ordinal): the owner hears of it. */
    public static void applyPostedValue(FenriroSdkManager manager, int value) {
        IEventCallback callback = manager.mCallback;
        if (callback == null) {
            return;
        }
        RecordingState state = RecordingState.values()[value];
        if (state == RecordingState.IN_PROGRESS) {
            manager.mRecordingStartedAt = SystemClock.elapsedRealtime();
            callback.onVideoRecordingStatusChange(true);
        } else if (state == RecordingState.STOPPED) {
            long length = (long) ((SystemClock.elapsedRealtime() - manager.mRecordingStartedAt) / manager.mRecordingSpeed);
            callback.onVideoRecordingStatusChange(false);
            callback.onVideoRecordingFinished(new RecordedVideoInfo(length, manager.mRecordingPath));
        }
    }
}
