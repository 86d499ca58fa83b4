package com.fenriro.sdk.player;

import android.content.Context;
import android.util.Size;
import android.view.Choreographer;

import androidx.annotation.NonNull;

import com.fenriro.sdk.effect_player.Effect;
import com.fenriro.sdk.effect_player.EffectPlayer;
import com.fenriro.sdk.effect_player.EffectPlayerConfigurationFactory;
import com.fenriro.sdk.effect_player.EffectPlayerFactory;
import com.fenriro.sdk.effect_player.EffectPlayerPlaybackState;
import com.fenriro.sdk.effect_player.FrameProcessor;
import com.fenriro.sdk.effect_player.JsCallback;
import com.fenriro.sdk.input.IInput;
import com.fenriro.sdk.internal.utils.Logger;
import com.fenriro.sdk.manager.FenriroSdkTouchListener;
import com.fenriro.sdk.output.IOutput;
import com.fenriro.sdk.player.render_thread.RenderThread;
import com.fenriro.sdk.render_target.IRenderTarget;
import com.fenriro.sdk.render_target.OpenGLRenderTarget;
import com.fenriro.sdk.scene.RenderBackendType;
import com.fenriro.sdk.types.FrameData;
import com.fenriro.sdk.types.FullImageFormat;
import com.fenriro.sdk.types.Rotation;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Core class for rendering effects.
 */
public class Player extends VerifyCloseable {

    /**
     * Initial size of the effect player surface and render target.
     */
    private static final Size DEFAULT_SIZE = new Size(720, 1280);

    /**
     * Mode of rendering i.e. manual or loop.
     */
    public enum RenderMode {
        /**
         * In this mode new frame will be processed and rendered every {@link Choreographer.FrameCallback#doFrame(long)}.
         */
        LOOP,

        /**
         * In this mode new frame will be processed and rendered only on {@link #render()} call.
         */
        MANUAL;
    }

    /**
     * Effect player used by this player for actual frame processing and rendering.
     */
    private EffectPlayer mEffectPlayer;

    /**
     * Currently attached input. Used for frame acquisition.
     */
    private IInput mInput;

    /**
     * List of outputs to which frames will be rendered.
     */
    private final ArrayList<IOutput> mOutputs = new ArrayList<>();

    /**
     * Current render target.
     */
    private IRenderTarget mRenderTarget;

    /**
     * {@link Choreographer.FrameCallback} that we register for frame callback when in the {@link RenderMode#LOOP} mode.
     */
    private final Drawer mDrawer;

    /**
     * Starts in LOOP, so play() registers the Drawer unless setRenderMode(MANUAL) is called first.
     */
    private RenderMode mRenderMode = RenderMode.LOOP;

    /**
     * With 33 fps the Drawer interval is 1_000_000_000 / 33 = 30_303_030 ns between draws.
     */
    private static final int DEFAULT_FPS = 33;

    public Player() {
        this(DEFAULT_FPS);
    }

    /**
     * The render thread that handles all job.
     */
    private final RenderThread mRenderThread;

    private Effect mCurrentEffect = null;

    /**
     * @param fps target frames per second in {@link RenderMode#LOOP} mode
     */
    public Player(int fps) {
        super("Player");

        // The backend type is set before the effect player is created, so the factory builds it
        // for OpenGL.
        EffectPlayerFactory.setRenderBackendType(RenderBackendType.OPENGL);

        mEffectPlayer =
                Objects.requireNonNull(
                        EffectPlayerFactory.createEffectPlayer(
                                EffectPlayerConfigurationFactory.createEffectPlayerConfiguration(
                                        DEFAULT_SIZE.getWidth(),
                                        DEFAULT_SIZE.getHeight())));

        // The render thread must be started before the Drawer and the render-target task are given
        // its handler.
        mRenderThread = new RenderThread();
        mRenderThread.startAndGetHandler();
        mDrawer = new Drawer(fps, mRenderThread, new PlayerActionRunnable(this, PlayerActionRunnable.DRAW));

        // Blocks until the render target and surface exist on the render thread, so draw() can
        // rely on mRenderTarget being set.
        runOnRenderThreadSync(new PlayerActionRunnable(this, PlayerActionRunnable.CREATE_RENDER_TARGET));
    }

    public static void runPausePlayback(Player player) {
        player.pausePlayback();
    }

    public static Effect runLoadEffect(Player player, String uri) {
        return player.loadEffect(uri);
    }

    public static void runCreateRenderTarget(Player player) {
        player.createRenderTarget();
    }

    public static void drawFrame(Player player) {
        player.draw();
    }

    public static void runStartLoopRendering(Player player) {
        player.startLoopRendering();
    }

    public static Boolean drawFrameResult(Player player) {
        return player.draw();
    }

    public static void runReleaseResources(Player player) {
        player.releaseResources();
    }

    public static void runPlayPlayback(Player player) {
        player.playPlayback();
    }

    /**
     * Set new input for a player. Will detach previously set input.
     *
     * @param input new input, or null to only detach the current one.
     */
    public synchronized void use(IInput input) {
        // The old input is detached before the new one is attached, so at most one input is
        // attached at a time.
        if (mInput != null) {
            mInput.detach();
            mInput = null;
        }
        if (input != null) {
            mInput = input;
            mInput.attach();

            EffectPlayer effectPlayer = mEffectPlayer;
            FrameProcessor frameProcessor = mInput.frameProcessor();
            // An input without a frame processor fails here with a NullPointerException, after it
            // has already been attached.
            Objects.requireNonNull(frameProcessor);
            effectPlayer.setFrameProcessor(frameProcessor);
        }
    }

    /**
     * Sets new input with single output for the player. Will detach old input and remove old output.
     * Pass null input to detach the input.
     * @param input {@link IInput} instance
     * @param output {@link IOutput} instance
     */
    public void use(IInput input, IOutput output) {
        use(input);
        use(output);
    }

    /**
     * Sets new input with multiple outputs for the player. Will detach old input and remove old outputs.
     * Pass null to detach inputs and remove outputs.
     * @param input {@link IInput} instance
     * @param outputs {@link IOutput} instance
     */
    public void use(IInput input, IOutput[] outputs) {
        use(input);
        use(outputs);
    }

    /**
     * Set single output for a player, replacing previous outputs.
     *
     * @param output new output.
     */
    public void use(IOutput output) {
        use(new IOutput[] {output});
    }

    /**
     * Set outputs for a player, replacing previous outputs.
     *
     * @param outputs new outputs, or null to remove all outputs.
     * */
    public synchronized void use(IOutput[] outputs) {
        // Passing null or an empty array leaves no outputs, and draw() then returns false without
        // rendering.
        mOutputs.clear();

        if (outputs != null) {
            for (final IOutput output : outputs) {
                // Duplicate entries in the array are added once, so each output is presented at
                // most once per frame.
                if (!mOutputs.contains(output)) {
                    mOutputs.add(output);
                }
            }
        }
    }

    public static FenriroSdkTouchListener createTouchListener(Context context, Player player) {
        return new FenriroSdkTouchListener(context, player.mEffectPlayer);
    }

    /**
     * Perform all stages required for single frame rendering:
     * <ul>
     *   <i>- Acquiring frame data from input; </i>
     *   <i>- Checks ang reacts on possible frame size change; </i>
     *   <i>- Activate render target and send it to EP; </i>
     *   <i>- Request EP to process frame; </i>
     *   <i>- Pass processed frame from render target to outputs. </i>
     * </ul>
     */
    private synchronized Boolean draw() {
        // Nothing is rendered while playback is not ACTIVE, with no outputs, or with no input;
        // draw() returns false in these cases.
        if ((mEffectPlayer.getPlaybackState() != EffectPlayerPlaybackState.ACTIVE)
                || (mOutputs.size() == 0)
                || (mInput == null)) {
            return false;
        }

        mRenderTarget.activate();

        // Pull a frame
        FrameProcessor frameProcessor = mInput.frameProcessor();
        Objects.requireNonNull(frameProcessor);
        // A null frame means the input has nothing new yet; the frame is skipped and outputs are
        // not presented.
        FrameData frameData = frameProcessor.pop().getFrameData();
        if (frameData == null) {
            return false;
        }

        // The frame time is passed on before drawing so the outputs can stamp the rendered frame.
        mRenderTarget.setFrameTimeNanos(mInput.getFrameTimeNanos());

        // Resize when needed
        resize(frameData.getFullImgFormat());
        // Prep render target to receive current frame
        mRenderTarget.resize();

        // Draw desired effects on it
        if (mEffectPlayer.drawWithExternalFrameData(frameData) < 0) {
            // A negative result from the effect player means the frame failed, and outputs keep
            // their previous content.
            return false;
        }

        // Pass it to all registered outputs to let them render it on their own
        for (final IOutput target : getOutputs()) {
            target.present(mRenderTarget);
        }

        return true;
    }

    private synchronized ArrayList<IOutput> getOutputs() {
        return (ArrayList<IOutput>) mOutputs.clone();
    }

    @Override
    public void close() {
        // The frame callback is removed first so no new draw is posted to a render thread that is
        // about to shut down.
        mDrawer.unregister();

        synchronized (this) {
            if (mInput != null) {
                mInput.detach();
                mInput = null;
            }
        }

        // Resources are released on the render thread and close() waits for it, because the GL
        // objects belong to that thread.
        runOnRenderThreadSync(new PlayerActionRunnable(this, PlayerActionRunnable.RELEASE_RESOURCES));
    }

    private void releaseResources() {
        mOutputs.clear();

        // Order matters: playback stops before the render target and surface are torn down, and
        // the thread is shut down last.
        mEffectPlayer.playbackStop();

        mRenderTarget.destroy();
        mEffectPlayer.surfaceDestroyed();
        mEffectPlayer = null;


        mRenderThread.getHandler().sendShutdown();

        // Marks the object closed so finalize() does not throw.
        super.close();
    }

    public Effect load(String uri) {
        // Loads synchronously on the render thread; returns null if the task failed or the wait
        // was interrupted.
        mCurrentEffect = runOnRenderThreadAndGetResult(() -> runLoadEffect(this, uri));
        return mCurrentEffect;
    }

    public Effect loadAsync(String uri) {
        // Runs on the calling thread rather than the render thread.
        mCurrentEffect = mEffectPlayer.effectManager().loadAsync(uri);
        return mCurrentEffect;
    }

    private Effect loadEffect(String uri) {
        return mEffectPlayer.effectManager().load(uri);
    }

    public void setEffectVolume(float volume) {
        mEffectPlayer.effectManager().setEffectVolume(volume);
    }

    private void createRenderTarget() {
        final Size recordingSize = DEFAULT_SIZE;
        mRenderTarget = new OpenGLRenderTarget(mEffectPlayer, recordingSize);

        mEffectPlayer.surfaceCreated(recordingSize.getWidth(), recordingSize.getHeight());
    }

    public void pause() {
        mDrawer.unregister();
        // The callback is unregistered immediately, while the playback pause is queued to the
        // render thread.
        runOnRenderThread(new PlayerActionRunnable(this, PlayerActionRunnable.PAUSE_PLAYBACK));
    }

    public void play() {
        runOnRenderThread(new PlayerActionRunnable(this, PlayerActionRunnable.PLAY_PLAYBACK));

        // In MANUAL mode only playback resumes; frames come from render().
        if (mRenderMode == RenderMode.LOOP) {
            mDrawer.register();
        }
    }

    private void pausePlayback() {
        mEffectPlayer.playbackPause();
    }

    private void playPlayback() {
        mEffectPlayer.playbackPlay();
    }

    public void evalJs(@NonNull String script, JsCallback callback){
        if(mCurrentEffect != null){
            mCurrentEffect.evalJs(script, callback);
        } else {
            // Scripts sent before load() or loadAsync() are dropped with a log entry and the
            // callback is not invoked.
            Logger.e(mTag,"Can't call evalJs(..) method because the effect hasn't loaded yet.");
        }
    }

    private void startLoopRendering() {
        // Avoids restarting the loop while paused, so switching to LOOP does not undo a pause().
        if (mEffectPlayer.getPlaybackState() != EffectPlayerPlaybackState.PAUSED) {
            mDrawer.register();
        }
    }

    /**
     * Resize render target and resize effect player surface.
     *
     * @param imageFormat format of the current frame.
     */
    private void resize(final FullImageFormat imageFormat) {
        final Rotation orientation = imageFormat.getOrientation();
        // For 90 or 270 degree rotation, width and height are swapped, e.g. a 1280x720 frame at
        // DEG_90 gives a 720x1280 surface.
        final boolean portraitOrientation = (orientation == Rotation.DEG_0) || (orientation == Rotation.DEG_180);
        final int width = portraitOrientation ? imageFormat.getWidth() : imageFormat.getHeight();
        final int height = portraitOrientation ? imageFormat.getHeight() : imageFormat.getWidth();

        // Update effect player surface size and effect size if need
        com.fenriro.sdk.types.Size currentEffectSize = mEffectPlayer.effectManager().effectSize();
        // Surface and effect sizes change only when the size differs, so steady frames avoid a
        // resize on every draw.
        if (currentEffectSize.getWidth() != width || currentEffectSize.getHeight() != height) {
            mEffectPlayer.surfaceChanged(width, height);
            mEffectPlayer.effectManager().setEffectSize(width, height);
        }
    }

    /**
     * Adds runnable to the rendering queue executed on render thread.
     *
     * @param runnable {@link Runnable} to execute.
     */
    private void runOnRenderThread(Runnable runnable) {
        // Run immediately when we are running on render thread (otherwise deadlock will happen in runOnRenderThreadSync).
        if (mRenderThread.getId() == Thread.currentThread().getId()) {
            // Running inline on the render thread keeps a synchronous caller from waiting on a
            // task queued behind itself.
            runnable.run();
        } else {
            mRenderThread.getHandler().sendRunnable(runnable);
        }
    }

    /**
     * Performs callable on render thread and waits for its result.
     *
     * @param callable Task to execute.
     * @param <T>      Type of return object.
     * @return result of execution in {@code T} type, or null if execution failed.
     */
    private <T> T runOnRenderThreadAndGetResult(Callable<T> callable) {
        final FutureTask<T> futureTask = new FutureTask<>(callable);
        runOnRenderThread(futureTask);
        try {
            // Blocks the caller until the render thread has run the task.
            return futureTask.get();
        } catch (ExecutionException | InterruptedException e) {
            Logger.wtf(mTag, e);
        }
        return null;
    }

    /**
     * Adds runnable to rendering queue and perform in synchronously.
     *
     * @param runnable {@link Runnable} to execute.
     */
    private void runOnRenderThreadSync(Runnable runnable) {
        final FutureTask futureTask = new FutureTask(runnable, null);
        runOnRenderThread(futureTask);
        try {
            futureTask.get();
        } catch (ExecutionException | InterruptedException e) {
            Logger.wtf(mTag, e);
        }
    }

    /**
     * Force the processing frame.
     * Possible use case: {@link RenderMode#MANUAL} rendering.
     *
     * @return True if the frame was extracted and processed, otherwise false.
     * @throws RuntimeException if render mode is loop.
     */
    public boolean render() {
        if (mRenderMode != RenderMode.MANUAL) {
            throw new RuntimeException("Cannot render manually in not `MANUAL` render mode.");
        }
        // A null result from a failed task counts as false.
        return Boolean.TRUE.equals(runOnRenderThreadAndGetResult(() -> drawFrameResult(this)));
    }

    /**
     * Set rendering mode. See {@link RenderMode} for details.
     *
     * @param renderMode {@link RenderMode} for using.
     */
    public void setRenderMode(final RenderMode renderMode) {
        // Setting the same mode again does nothing, so the Drawer is not registered twice.
        if (mRenderMode == renderMode) {
            return;
        }

        mRenderMode = renderMode;

        if (mRenderMode == RenderMode.MANUAL) {
            mDrawer.unregister();
        } else if (mRenderMode == RenderMode.LOOP) {
            // Posted to the render thread so the playback state check there is ordered with queued
            // play and pause tasks.
            runOnRenderThread(new PlayerActionRunnable(this, PlayerActionRunnable.START_LOOP_RENDERING));
        }
    }

    /**
     * Adds new output to outputs list.
     *
     * @param output {@link IOutput} to add.
     */
    public synchronized void addOutput(
            @NonNull
                    IOutput output) {
        // Adding an output that is already present has no effect.
        if (!mOutputs.contains(output)) {
            mOutputs.add(output);
        }
    }

    /**
     * Remove output from outputs list.
     *
     * @param output {@link IOutput} to remove.
     */
    public synchronized void removeOutput(
            @NonNull
                    IOutput output) {
        mOutputs.remove(output);
    }

    @NonNull
    public EffectPlayer getEffectPlayer() {
        return mEffectPlayer;
    }

    /**
     * Drawing scheduler. Used to operate with {@link Choreographer.FrameCallback} for rendering in
     * {@link Player.RenderMode#LOOP} mode. This class performs register/unregister {@link Choreographer.FrameCallback} with following effect.
     */
    public static class Drawer implements Choreographer.FrameCallback {

        private final long doFrameInterval;

        private long mLastDoFrameNanos;

        private final Runnable mDrawTask;
        private final RenderThread mRenderThread;

        private Choreographer mChoreographer;

        public Drawer(
                int fps,
                RenderThread renderThread,
                Runnable drawTask) {
            // The fps must not be 0, since that would divide by zero; e.g. 60 fps gives 16_666_666
            // ns.
            doFrameInterval = 1_000_000_000L / fps;
            mRenderThread = renderThread;
            mDrawTask = drawTask;
        }

        @Override
        public void doFrame(long frameTimeNanos) {
            // Check whether the frame interval has passed since the last draw.
            final boolean isEnoughTimePassed =
                    (frameTimeNanos - mLastDoFrameNanos) >= doFrameInterval;

            // Send to render if enough time has passed.
            if (isEnoughTimePassed) {
                // Save last render attempt time
                mLastDoFrameNanos = frameTimeNanos;
                // Only the time of an attempted draw is saved, so skipped vsyncs do not delay the
                // next draw.
                mRenderThread.getHandler().sendDraw(mDrawTask);
            }


            // Register for next doFrame.
            register();
        }

        public synchronized void register() {
            // Choreographer callbacks fire once, so doFrame re-registers to keep the loop running
            // until unregister().
            if (mChoreographer == null) {
                mChoreographer = Choreographer.getInstance();
            }
            mChoreographer.postFrameCallback(this);
        }

        public synchronized void unregister() {
            if (mChoreographer != null) {
                mChoreographer.removeFrameCallback(this);
            }
        }
    }
}
