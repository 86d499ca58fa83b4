/*
 * Reads a rendered target's OpenGL texture back into CPU memory and passes it to a callback as a
 * FramePixelBuffer. On the first present it creates its own EglCore sharing the target's EGL
 * context, with a 1x1 offscreen surface to make that context current. Each present then reads the
 * texture through GLOrientableTextureReader, invokes the callback and releases the context.
 * setFormat and setOrientation only record values and raise flags, which readTextureData applies
 * before the next read; all four public methods synchronize on the instance.
 */
package com.fenriro.sdk.output;

import android.util.Size;

import androidx.annotation.NonNull;

import com.fenriro.sdk.frame.FramePixelBuffer;
import com.fenriro.sdk.frame.FramePixelBufferFormat;
import com.fenriro.sdk.internal.gl.EglCore;
import com.fenriro.sdk.internal.gl.GLOrientableTextureReader;
import com.fenriro.sdk.internal.gl.IOrientable;
import com.fenriro.sdk.internal.gl.OffscreenSurface;
import com.fenriro.sdk.player.IDirectBufferAllocator;
import com.fenriro.sdk.player.Orientation;
import com.fenriro.sdk.player.SimpleDirectBufferAllocator;
import com.fenriro.sdk.player.VerifyCloseable;
import com.fenriro.sdk.render_target.IRenderTargetPresentable;
import com.fenriro.sdk.render_target.OpenGLRenderTarget;
import com.fenriro.sdk.types.PixelFormat;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Renders views into an offscreen {@link FramePixelBuffer}.
 */
public class FrameOutput extends VerifyCloseable implements IOutput, IOrientable {
    private EglCore mEglCore;
    private OffscreenSurface mOffscreenSurface;
    private GLOrientableTextureReader mTextureReader;
    private FramePixelBufferFormat mFormat; // GUARDED_BY("this")
    private Orientation mOrientation; // GUARDED_BY("this")
    private int mWidth; // GUARDED_BY("this")
    private int mHeight; // GUARDED_BY("this")

    private int[] mPlaneOffsets;
    private int[] mPlaneStrides;
    private int[] mPixelStrides;
    private int mMinBufferSiz;

    private boolean mMirroring; // GUARDED_BY("this")
    private boolean mFormatWasChanged; // GUARDED_BY("this")
    private boolean mOrientationWasChanged; // GUARDED_BY("this")

    /** Callback for providing frame data */
    public interface IFramePixelBufferProvider {
        /**
         * Will be called when a frame is ready to get processed.
         * @param output   FrameOutput from which pixel buffer was rendered
         * @param pixelBuffer   pixel buffer with the frame data
         */
        void onFrame(IOutput output, FramePixelBuffer pixelBuffer);
    }

    private final IFramePixelBufferProvider mCallback;
    private boolean mUsedDefaultAllocator;
    @NonNull
    private final IDirectBufferAllocator mAllocator;

    /**
     * Creates a new {@link FramePixelBuffer} output.
     *
     * @param callback callback for providing frame data
     */
    public FrameOutput(@NonNull IFramePixelBufferProvider callback) {
        // The flag is set after delegating because the two-argument constructor sets it to false;
        // close and present then treat the allocator as a SimpleDirectBufferAllocator.
        this(callback, new SimpleDirectBufferAllocator());
        mUsedDefaultAllocator = true;
    }

    public FrameOutput(@NonNull IFramePixelBufferProvider callback, @NonNull IDirectBufferAllocator allocator) {
        super("FrameOutput");
        mCallback = callback;
        // Raising the change flags here makes the first read configure the reader and compute the
        // plane layout.
        setFormat(FramePixelBufferFormat.BPC8_RGBA);
        setOrientation(Orientation.UP, false);
        mAllocator = allocator;
        mUsedDefaultAllocator = false;
    }

    /**
     * Must run with mOffscreenSurface current. Reader settings change only when their flags are
     * set, and the layout arrays are rebuilt only when the size or format changes, so a repeated
     * frame reuses them.
     */
    @SuppressWarnings("SuspiciousNameCombination")
    private FramePixelBuffer readTextureData(int tex, int width, int height) {
        if (mOrientationWasChanged) {
            mTextureReader.setOrientation(mOrientation, mMirroring);
            mOrientationWasChanged = false;
        }
        if (mWidth != width || mHeight != height || mFormatWasChanged) {
            mWidth = width;
            mHeight = height;
            if (mFormat.isI420()) {
                // For I420 there are three planes of one byte per sample, and their sizes, offsets
                // and strides are computed by GLOrientableTextureReader.
                mMinBufferSiz = GLOrientableTextureReader.calculateMinYuvBufferSize(width, height);
                mPlaneOffsets = GLOrientableTextureReader.calculateOffsets(width, height);
                mPlaneStrides = GLOrientableTextureReader.calculateStrides(width);
                mPixelStrides = new int[]{1, 1, 1};
                mTextureReader.setFormat(mFormat.getColorStandard(), mFormat.getColorRange());
            } else if (mFormat.isBpc8()) {
                final PixelFormat format = mFormat.getPixelFormat();
                mMinBufferSiz = GLOrientableTextureReader.calculateMinBufferSize(width, height, mFormat.getPixelFormat());
                mPlaneOffsets = new int[]{0};
                mPlaneStrides = new int[]{GLOrientableTextureReader.calculateStrideForPlane(width, 0)};
                // A single interleaved plane: RGBA uses 4 bytes per pixel, and any other bpc8
                // pixel format uses 3.
                mPixelStrides = new int[]{format == PixelFormat.RGBA ? 4 : 3};
                mTextureReader.setFormat(mFormat.getPixelFormat());
            }
            mFormatWasChanged = false;
        }

        // Every frame requests a new buffer of mMinBufferSiz bytes from the allocator, and the
        // callback receives it in little-endian order.
        final ByteBuffer data = mAllocator.allocateBuffer(mMinBufferSiz);
        data.order(ByteOrder.LITTLE_ENDIAN);
        mTextureReader.readOrientedTextureData(tex, width, height, data);
        // rewind so that the buffer is read from the start
        ((Buffer) data).rewind();
        return new FramePixelBuffer(data, mPlaneOffsets, mPlaneStrides, mPixelStrides, width, height, mFormat);
    }

    @Override
    public synchronized void close() {
        super.close();
        // mEglCore is created only by present, so an output that never presented has no GL state
        // to release.
        if (null == mEglCore) {
            return;
        }
        // The reader's GL objects live in this output's own context, so that context is made
        // current before they are closed.
        mOffscreenSurface.makeCurrent();
        if (null != mTextureReader) {
            mTextureReader.close();
            mTextureReader = null;
        }
        mOffscreenSurface.release();
        mOffscreenSurface = null;
        mEglCore.release();
        mEglCore = null;
        // Only an allocator that this class created is cleared; a caller-supplied allocator is
        // left untouched.
        if (mUsedDefaultAllocator) {
            ((SimpleDirectBufferAllocator)mAllocator).clear();
        }
    }

    /**
     * Reads the rendered target into a {@link FramePixelBuffer} and passes it to the callback.
     *
     * @param target target that should be read
     */
    @Override
    public synchronized void present(IRenderTargetPresentable target) {
        if (mIsClosed) {
            return;
        }
        if (null == mEglCore) {
            // The target must be an OpenGLRenderTarget; sharing its EGL context lets this context
            // sample the target's texture.
            final EglCore glCore = ((OpenGLRenderTarget)target).getContext();
            mEglCore = new EglCore(glCore.getEGLContext(), 2);
            mOffscreenSurface = new OffscreenSurface(mEglCore, 1, 1);
            mOffscreenSurface.makeCurrent();
            mTextureReader = new GLOrientableTextureReader();
        }
        // The context is made current on every call because each present ends by releasing it.
        mOffscreenSurface.makeCurrent();

        final Size srcViewSize = target.getRenderingSize();

        final FramePixelBuffer pixelBuffer = readTextureData(((OpenGLRenderTarget)target).getGlTexture(),
            srcViewSize.getWidth(), srcViewSize.getHeight());

        // The callback runs synchronously while this object's lock is held.
        mCallback.onFrame(this, pixelBuffer);

        // Once the callback returns, the buffer is handed to the default allocator's retainBuffer.
        if (mUsedDefaultAllocator) {
            ((SimpleDirectBufferAllocator)mAllocator).retainBuffer(pixelBuffer.getBuffer());
        }
        if (mEglCore != null) {
            mEglCore.makeNothingCurrent();
        }
    }

    /** {@inheritDoc} */
    @Override
    public synchronized void setOrientation(Orientation orientation, boolean mirroring) {
        // Takes effect on the texture reader at the next read, not here.
        this.mOrientation = orientation;
        this.mMirroring = mirroring;
        mOrientationWasChanged = true;
    }

    /**
     * Sets pixel format of the produced frames, either an I420 or
     * a bpc8 variation.
     *
     * @param format desired frame format
     */
    synchronized public void setFormat(FramePixelBufferFormat format) {
       mFormat = format;
       mFormatWasChanged = true;
    }
}
