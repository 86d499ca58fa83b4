/*
 * Feeds decoded video frames, given either as an external GL texture or as a YUV byte buffer, into
 * an EditorEffectPlayer and draws the mask effect it renders into a caller's framebuffer. Each
 * setExtTexturePicture or setYUVPicture call updates the player's surface size and rotation from
 * the frame's display size, then stores the frame as a FullImageDataParams. The next render call
 * pushes that stored frame and asks the player to draw. For rotated input, render then draws the
 * intermediate rotated buffer back through a rotation matrix. Texture input is first drawn at a
 * reduced size and converted to YUV into a reused direct buffer, while applyEffect and
 * unloadEffect manage the loaded effect and release frees the player and GL objects.
 */
package com.fenriro.sdk.ve.render;

import android.net.Uri;
import android.opengl.GLES20;
import android.util.Size;

import androidx.annotation.NonNull;

import com.fenriro.sdk.core.AspectRatio;
import com.fenriro.sdk.core.EditorEffectPlayer;
import com.fenriro.sdk.core.MediaSizeResolver;
import com.fenriro.sdk.core.VideoResolution;
import com.fenriro.sdk.core.effects.VisualMaskEffectDrawable;
import com.fenriro.sdk.core.gl.BnBGLUtils;
import com.fenriro.sdk.core.gl.RenderBuffer;
import com.fenriro.sdk.core.gl.draw.GLDrawTextureRGB;
import com.fenriro.sdk.core.params.CameraOrientation;
import com.fenriro.sdk.core.params.ConsistencyMode;
import com.fenriro.sdk.core.params.FullImageDataParams;
import com.fenriro.sdk.ve.media.DecodeParams;
import com.fenriro.sdk.ve.media.MediaMatrix;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.HashSet;
import java.util.Set;

/**
 * Object for applying Mask effect on video
 * SDK is used to render mask
 *
 * @see EditorEffectPlayer for access to SDK and more details
 */
public class MaskOnVideoRenderer implements IMaskRenderer {

    private static final String TAG = "MaskOnVideoRenderer";
    /**
     * Used only by the constructor to size the player surface before any frame has reported its
     * real aspect ratio.
     */
    private static final AspectRatio DEFAULT_ASPECT = new AspectRatio(9 / 16f);

    /**
     * Target size for rendering mask
     */
    @NonNull
    private Size mDrawSize;

    /**
     * Size of intermediate buffer that holds frame given from decoder
     * mRotatedDrawSize has width and height swapped in case input frame was rotated by 90 or 270 degree
     */
    @NonNull
    private Size mRotatedDrawSize;

    /**
     * Framebuffer object for drawing rotated frame
     */
    @NonNull
    private RenderBuffer mRotatedRenderBuffer;

    /**
     * Input frame rotation in degree [0; 360)
     */
    private int mRotation = 0;

    /**
     * Matrix of transformation when frame should be rotated
     */
    private final float[] mTextureMatrix = new float[16];

    /**
     * Sdk player for rendering mask
     */
    private EditorEffectPlayer mPlayer;

    /**
     * Draws the rotated intermediate texture onto the target framebuffer in render; it is used
     * only when rotation is not zero.
     */
    private final GLDrawTextureRGB mTextureDrawer = new GLDrawTextureRGB(false);

    /**
     * Last texture id and size handed to the player; initializeTexIfNeeded compares against these
     * so that setExternalCameraTexture is called again only when one of them changes.
     */
    private int mEffectPlayerExtTex = 0;
    private int mEffectPlayerExtTexWidth = 0;
    private int mEffectPlayerExtTexHeight = 0;
    /**
     * Mirrors the mode last sent through setUseExtCamTex, so the player is told only when input
     * switches between texture and YUV.
     */
    private boolean mUseEffectPlayerTex = false;

    /**
     * Uri of the effect last applied while a player existed; applyEffect skips a repeat of it, and
     * unloadEffect sets it to Uri.EMPTY so the same effect can be applied again.
     */
    private Uri mUri;
    /**
     * Upper bound on the shorter side used when sizing the render surface in
     * updateRenderTransformation.
     */
    private int mDrawResolution;
    @NonNull
    private final MediaSizeResolver mSizeResolver;
    @NonNull
    private final ConsistencyMode mConsistencyMode;
    /**
     * Paths whose loading has finished at least once, so the loading-start notice is sent only the
     * first time a path is loaded.
     */
    private final Set<String> mLoadedEffects = new HashSet<>();

    /**
     * Most recent frame prepared by setExtTexturePicture or setYUVPicture; render pushes it on
     * every call, so the same frame is pushed again if no new one arrives.
     */
    private FullImageDataParams mFullImageData;
    private GLDrawTextureRGB mDrawExt;
    /**
     * Offscreen target, converter and plane slices for texture input, all sized from mSdkPushSize
     * and rebuilt together in initializeTexIfNeeded.
     */
    private RenderBuffer mPushRenderBuffer;
    private Size mSdkPushSize;
    private YUVConverter mYuvConverter;
    private ByteBuffer mSDKPushData;
    private ByteBuffer mPlaneY;
    private ByteBuffer mPlaneV;
    private ByteBuffer mPlaneU;
    /**
     * Frames passed since the external texture id or size last changed; it drives the readiness
     * result of setExtTexturePicture.
     */
    private long mPassedTexFrames = 0;
    private OnEffectLoadingListener mEffectLoadingListener = null;

    /**
     * Sizes the player surface from the desired height at a 9:16 aspect, with one buffer serving
     * both sizes since no rotation is known yet; later frames resize it through
     * updateRenderTransformation.
     */
    public MaskOnVideoRenderer(@NonNull EditorEffectPlayer player, @NonNull MediaSizeResolver sizeResolver, int desiredHeight, @NonNull ConsistencyMode consistencyMode) {
        mDrawResolution = desiredHeight;
        mSizeResolver = sizeResolver;
        mDrawSize = mSizeResolver.resolveSize(mDrawResolution, DEFAULT_ASPECT);

        mRotatedDrawSize = mDrawSize;
        mRotatedRenderBuffer = RenderBuffer.prepareFrameBuffer(mRotatedDrawSize);
        mConsistencyMode = consistencyMode;

        try {
            mPlayer = player;
            mPlayer.setRenderConsistencyMode(mConsistencyMode);
            mPlayer.surfaceCreated(mDrawSize.getWidth(), mDrawSize.getHeight());
            mPlayer.setEffectSize(mDrawSize.getWidth(), mDrawSize.getHeight());
        } catch (Exception e) {
            // Sdk player could not take the draw size
            mDrawSize.toString();
        }

        BnBGLUtils.checkGlError("Mask Renderer Create");

    }

    /**
     * Returns a view starting at offset whose limit is capacity bytes, and rewinds the source so
     * its position is left at zero. For example, offset 103680 and capacity 25920 over a
     * 155520-byte buffer gives a view of bytes 103680 to 129599.
     */
    @NonNull
    private ByteBuffer getBufferSlice(@NonNull ByteBuffer bb, int offset, int capacity) {
        ((Buffer) bb).position(offset);
        ByteBuffer slice = bb.slice();
        ((Buffer) bb).rewind();
        ((Buffer) slice).limit(capacity);
        return slice;
    }

    @NonNull
    private CameraOrientation getOrientation(@NonNull DecodeParams params) {
        int rotationInternal = params.getRotationInternal();
        // Any rotation other than 90, 180 or 270 is treated as no rotation.
        switch (rotationInternal) {
            default:
            case 0:
                return CameraOrientation.DEG_0;
            case 90:
                return CameraOrientation.DEG_90;
            case 180:
                return CameraOrientation.DEG_180;
            case 270:
                return CameraOrientation.DEG_270;
        }
    }

    /**
     * See {@link EditorEffectPlayer#setExternalCameraTexture(int textureId, int textureWidth,
     * int textureHeight)}
     */
    private void initializeTexIfNeeded(int texId, int width, int height) {
        if (mDrawExt == null) {
            mDrawExt = new GLDrawTextureRGB(true);
        }
        // The push size depends only on the frame's aspect ratio at a fixed VGA240 target, so the
        // buffers are rebuilt only on the first call or when that aspect changes.
        Size sdkPushSize = mSizeResolver.resolveSize(VideoResolution.Exact.VGA240, new AspectRatio((double) width / height));
        if (mPushRenderBuffer == null || !sdkPushSize.equals(mSdkPushSize)) {
            mSdkPushSize = sdkPushSize;
            if (mPushRenderBuffer != null) {
                mPushRenderBuffer.release();
            }
            mPushRenderBuffer = RenderBuffer.prepareFrameBuffer(mSdkPushSize.getWidth(), mSdkPushSize.getHeight(), false);
            if (mYuvConverter != null) {
                mYuvConverter.release();
            }
            mYuvConverter = new YUVConverter(mSdkPushSize.getWidth(), mSdkPushSize.getHeight());
            int w = mSdkPushSize.getWidth();
            int h = mSdkPushSize.getHeight();
            // Rounds the width up to a multiple of eight, so 426 becomes 432. The buffer then
            // holds a full Y plane plus two quarter-size chroma planes, 432 * 240 * 3 / 2 = 155520
            // bytes for a frame 240 high.
            int alignedWidth = (w + 7) & ~7;
            mSDKPushData = ByteBuffer.allocateDirect(alignedWidth * 3 * h / 2);
            // The Y slice covers alignedWidth * h bytes, matching the row stride, and the U plane
            // starts right after it.
            int planeSize = alignedWidth * h;
            mPlaneY = getBufferSlice(mSDKPushData, 0, planeSize);
            int uOffset = alignedWidth * h;
            int chromaSize = planeSize / 4;
            mPlaneU = getBufferSlice(mSDKPushData, uOffset, chromaSize);
            // uOffset / 4 equals one chroma plane, so V starts right after U; in the example, U
            // begins at 103680 and V at 129600.
            mPlaneV = getBufferSlice(mSDKPushData, uOffset + uOffset / 4, chromaSize);
        }
        boolean textureChanged = width != mEffectPlayerExtTexWidth || height != mEffectPlayerExtTexHeight;
        // A new texture id or size resets the frame count, making the next setExtTexturePicture
        // report not ready.
        if (mPlayer != null && (texId != mEffectPlayerExtTex || textureChanged)) {
            mEffectPlayerExtTex = texId;
            mPassedTexFrames = 0;
            mEffectPlayerExtTexWidth = width;
            mEffectPlayerExtTexHeight = height;
            mPlayer.setExternalCameraTexture(mEffectPlayerExtTex, mEffectPlayerExtTexWidth, mEffectPlayerExtTexHeight);
        }
    }

    /**
     * Records the path before notifying, so it counts as loaded even when no listener is set.
     */
    private void sendEffectLoaded(String effectUri) {
        mLoadedEffects.add(effectUri);
        if (mEffectLoadingListener != null) {
            mEffectLoadingListener.onEffectLoaded(effectUri);
        }
    }

    private void sendEffectLoadingStart(String effectUri) {
        if (mEffectLoadingListener != null) {
            mEffectLoadingListener.onEffectLoadingStart(effectUri);
        }
    }

    /**
     * See {@link EditorEffectPlayer#setUseExtCamTex(boolean use)}
     */
    private void setUseExtEffectPlayerTex(boolean b) {
        if (mUseEffectPlayerTex != b && mPlayer != null) {
            mPlayer.setUseExtCamTex(b);
            mUseEffectPlayerTex = b;
        }
    }

    private void updateRenderTransformation(int width, int height, int rotation) {
        if (mPlayer == null) {
            return;
        }
        // The shorter frame side caps the size, so a frame smaller than mDrawResolution is not
        // upscaled; a 1920x1080 frame with resolution 720 uses 720.
        int size = Math.min(mDrawResolution, Math.min(width, height));
        Size drawSize = mSizeResolver.resolveSize(size, new AspectRatio((double) width / height));
        Size rotatedDrawSize;
        // For 90 or 270 degrees the player renders into a buffer with swapped sides; if the
        // resolver returns 1280x720, the rotated buffer is 720x1280.
        if (rotation == 90 || rotation == 270) {
            rotatedDrawSize = new Size(drawSize.getHeight(), drawSize.getWidth());
        } else {
            rotatedDrawSize = drawSize;
        }
        // GL buffers and the player surface are recreated only when the rotation or either size
        // differs from the current one, so steady frames skip this work.
        if (rotation != mRotation || !rotatedDrawSize.equals(mRotatedDrawSize) || !drawSize.equals(mDrawSize)) {
            mDrawSize = drawSize;
            mRotatedDrawSize = rotatedDrawSize;
            mRotation = rotation;

            mRotatedRenderBuffer.release();
            mRotatedRenderBuffer = RenderBuffer.prepareFrameBuffer(mRotatedDrawSize);
            // Rotates by the inverse angle so that drawing the rotated buffer in render turns the
            // effect output back to display orientation.
            MediaMatrix.calculateCenterRotateTextureMatrix(mTextureMatrix, 360 - mRotation);

            mPlayer.surfaceChanged(mRotatedDrawSize.getWidth(), mRotatedDrawSize.getHeight());
            mPlayer.setEffectSize(mRotatedDrawSize.getWidth(), mRotatedDrawSize.getHeight());
        }
    }

    @Override
    public void applyEffect(@NonNull VisualMaskEffectDrawable effect) {
        Uri uri = effect.getEffectUri();
        EditorEffectPlayer player = mPlayer;
        // A null uri or the currently applied one is ignored.
        if (uri == null || uri.equals(mUri)) {
            return;
        }
        String path = uri.toString();
        if (player != null) {
            // In synchronous mode loadEffect runs on every new apply, with start and loaded
            // notices sent around it only the first time a path is loaded.
            if (mConsistencyMode == ConsistencyMode.SYNCHRONOUS) {
                if (!mLoadedEffects.contains(path)) {
                    sendEffectLoadingStart(path);
                    player.loadEffect(path);
                    sendEffectLoaded(path);
                } else {
                    player.loadEffect(path);
                }
            } else {
                if (!mLoadedEffects.contains(path)) {
                    sendEffectLoadingStart(path);
                }
                // In asynchronous mode the loaded notice comes from the player's callback with the
                // uri it reports, and is sent on every completion.
                player.loadEffectAsync(path, loadedUri -> sendEffectLoaded(loadedUri));
            }

            // Stop interactive content and music of the effect
            player.invokeAction("hideInteractive()");
            player.invokeAction("stopMusic()");

            // mUri is updated only after playback starts, and only when a player exists.
            player.playbackPlay();
            mUri = uri;
        }
    }

    @Override
    public void release() {
        // Playback is stopped only when an effect was applied.
        if (mUri != null && mPlayer != null) {
            mPlayer.playbackStop();
        }
        if (mPlayer != null) {
            mPlayer.surfaceDestroyed();
            mPlayer.destroy();
            // Clearing mPlayer turns later player-guarded calls into no-ops.
            mPlayer = null;
        }

        if (mDrawExt != null) {
            mDrawExt.release();
        }
        mRotatedRenderBuffer.release();
        mTextureDrawer.release();
        if (mPushRenderBuffer != null) {
            mPushRenderBuffer.release();
        }
        if (mYuvConverter != null) {
            mYuvConverter.release();
            mYuvConverter = null;
        }
        mLoadedEffects.clear();
        mEffectLoadingListener = null;
    }

    @Override
    public void render(int cameraTexture, int frameBufferId, FloatBuffer rotation, float scaleX, float scaleY) {
        // Does nothing until a frame has been prepared by setExtTexturePicture or setYUVPicture.
        if (mPlayer != null && mFullImageData != null) {
            mPlayer.pushFrame(mFullImageData);

            //Just query SDK to render effects for pushed frame
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mRotation == 0 ? frameBufferId : mRotatedRenderBuffer.getFrameBufferId());
            GLES20.glViewport(0, 0, mRotatedDrawSize.getWidth(), mRotatedDrawSize.getHeight());
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            while (true) {
                long drewFrameId = mPlayer.draw();
                //"-1" means no frame was drawn yet, so ask again
                if (drewFrameId != -1) {
                    break;
                }
            }

            //Draw the rotated result onto the target framebuffer
            GLES20.glDisable(GLES20.GL_BLEND);
            BnBGLUtils.setupBlend();
            // This second pass runs only for rotated input: it draws the intermediate texture
            // through mTextureMatrix at mDrawSize into the caller's framebuffer.
            if (mRotation != 0) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
                GLES20.glViewport(0, 0, mDrawSize.getWidth(), mDrawSize.getHeight());
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                mTextureDrawer.draw(true, mRotatedRenderBuffer.getTextureId(), BnBGLUtils.getIdentityMatrix(), mTextureMatrix);
            }
        }
    }

    @Override
    public boolean setExtTexturePicture(int texId, @NonNull DecodeParams params) {
        //Make sure EditorEffectPlayer is configured for accepting external texture
        initializeTexIfNeeded(texId, params.getDisplayWidth(), params.getDisplayHeight());
        setUseExtEffectPlayerTex(true);
        // Order matters here: initializeTexIfNeeded creates mDrawExt, mPushRenderBuffer and
        // mYuvConverter used below, and the transformation must be current before the next render.
        updateRenderTransformation(params.getDisplayWidth(), params.getDisplayHeight(), params.getRotationInternal());

        //Render incoming texId onto a temporary framebuffer
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mPushRenderBuffer.getFrameBufferId());
        GLES20.glViewport(0, 0, mSdkPushSize.getWidth(), mSdkPushSize.getHeight());
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        mDrawExt.draw(texId);
        //And pull pixels from temporary framebuffer to mSDKPushData that gets passed to EditorEffectPlayer

        ((Buffer) mSDKPushData).rewind();
        // Converts the RGB push texture into the Y, U and V planes of mSDKPushData; the rewinds
        // leave the buffer at position zero both before and after.
        mYuvConverter.convert(mPushRenderBuffer.getTextureId(), mSDKPushData, BnBGLUtils.getIdentityMatrix(),
                              BnBGLUtils.getIdentityMatrix());
        ((Buffer) mSDKPushData).rewind();
        int w = mSdkPushSize.getWidth();
        // Uses the same rounding as initializeTexIfNeeded, so the row stride passed for all three
        // planes matches the buffer layout.
        w = (w + 7) & ~7;
        CameraOrientation orientation = getOrientation(params);
        mFullImageData = new FullImageDataParams(mSdkPushSize.getWidth(), mSdkPushSize.getHeight(), mPlaneY, mPlaneU,
                                                 mPlaneV, w, w, w, 1, 1,
                                                 1, orientation, false, 0, 35);
        // Right after a texture change the count becomes 1 and false is returned; the following
        // frame returns true.
        mPassedTexFrames++;
        // The first frame after the texture changed is reported as not ready
        return mPassedTexFrames > 1;
    }

    @Override
    public void setYUVPicture(@NonNull ByteBuffer buffer, @NonNull DecodeParams params) {
        setUseExtEffectPlayerTex(false);
        updateRenderTransformation(params.getDisplayWidth(), params.getDisplayHeight(), params.getRotationInternal());
        // Strides come from the decoder's container width, which may be larger than the display
        // width passed as the frame size.
        int strideY = params.getContainerWidth();
        int strideU = params.getContainerWidth();
        int strideV = params.getContainerWidth();
        // A 1920x1088 container gives a Y plane of 2088960 bytes.
        int yPlaneLength = params.getContainerWidth() * params.getContainerHeight();

        CameraOrientation orientation = getOrientation(params);
        ByteBuffer uBuffer;
        ByteBuffer vBuffer;

        // 19 is the planar YUV420 color format
        if (params.getColorFormat() == 19) {
            ((Buffer) buffer).position(yPlaneLength);
            // In the planar layout U follows Y and V follows U, each a quarter of Y: in the
            // example, U starts at 2088960 and V at 2611200, and both chroma strides are halved to
            // 960.
            uBuffer = buffer.slice();
            ((Buffer) buffer).position(yPlaneLength * 5 / 4);
            vBuffer = buffer.slice();
            strideU = strideU / 2;
            strideV = strideU;
            // The Y buffer is rewound to position zero after slicing, so it starts at the Y plane.
            mFullImageData =
                    new FullImageDataParams(params.getDisplayWidth(), params.getDisplayHeight(), (ByteBuffer) ((Buffer) buffer).rewind(), uBuffer, vBuffer,
                                            strideY, strideU, strideV, 1, 1,
                                            1, orientation, false, 0, 35);
        } else {
            ((Buffer) buffer).position(yPlaneLength);
            // Otherwise U and V are interleaved after Y, so V starts one byte after U, the
            // full-width strides are kept, and 2 is passed where the planar branch passes 1 for
            // the U and V arguments.
            uBuffer = buffer.slice();
            ((Buffer) buffer).position(yPlaneLength + 1);
            vBuffer = buffer.slice();

            mFullImageData =
                    new FullImageDataParams(params.getDisplayWidth(), params.getDisplayHeight(), (ByteBuffer) ((Buffer) buffer).rewind(), uBuffer, vBuffer,
                                            strideY, strideU, strideV, 1, 2,
                                            2, orientation, false, 0, 35);
        }
    }

    @Override
    public void unloadEffect() {
        if (mPlayer != null) {
            mPlayer.unloadEffect();
            // Uri.EMPTY differs from any effect uri, so applying the previous effect again reloads
            // it.
            mUri = Uri.EMPTY;
        }
    }

    @NonNull
    @Override
    public Size getDrawSize() {
        return mDrawSize;
    }

    @Override
    public void setDrawResolution(int height) {
        // Only stored; it takes effect when the next frame passes through
        // updateRenderTransformation and the computed size changes.
        mDrawResolution = height;
    }

    @Override
    public void setEffectLoadingListener(@NonNull OnEffectLoadingListener listener) {
        mEffectLoadingListener = listener;
    }
}
