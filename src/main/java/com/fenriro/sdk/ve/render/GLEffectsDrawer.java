/*
 * Runs each video frame through a chain of timed GL effects and draws the result onto a caller's
 * framebuffer. setEffects turns the timed effect descriptions into GLTimedEffect objects, reusing
 * EffectRenderer instances cached by key. Three entry points, drawExternalTexture, drawOnBuffers
 * and drawTexture, first write the source frame into mBuffers[0]; the first two route it through
 * the mask renderer when a type 4 effect is active at that time. drawInternal then picks the
 * effects active at the frame's TimeBundle, passes the image through one offscreen RenderBuffer
 * per effect, blends overlay types on top, and draws the last buffer into the given framebuffer
 * and viewport. Every draw issues GLES20 calls, so the GL context that created these buffers must
 * be current.
 */
package com.fenriro.sdk.ve.render;

import android.opengl.GLES20;
import android.util.Size;

import androidx.annotation.NonNull;

import com.fenriro.sdk.core.Intensive;
import com.fenriro.sdk.core.effects.EffectRenderer;
import com.fenriro.sdk.core.effects.VisualEffectDrawable;
import com.fenriro.sdk.core.effects.VisualMaskEffectDrawable;
import com.fenriro.sdk.core.gl.BnBGLUtils;
import com.fenriro.sdk.core.gl.GlViewport;
import com.fenriro.sdk.core.gl.RenderBuffer;
import com.fenriro.sdk.core.gl.draw.GLDrawTextureRGB;
import com.fenriro.sdk.core.gl.draw.GLDrawTextureYUV;
import com.fenriro.sdk.core.media.ReleasableObject;
import com.fenriro.sdk.ve.domain.TimeBundle;
import com.fenriro.sdk.ve.effects.BaseTimedEffect;
import com.fenriro.sdk.ve.effects.TypedTimedEffect;
import com.fenriro.sdk.ve.effects.VisualTimedEffect;
import com.fenriro.sdk.ve.gl.GLTimedEffect;
import com.fenriro.sdk.ve.gl.GlDrawVideoFrame;
import com.fenriro.sdk.ve.media.DecodeParams;

import io.ixteto.data.repo.auth.SlideShowPositionProvider;

import java.nio.ByteBuffer;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * GLEffectsDrawer allow to render number:{@link EffectRenderer} with timings.
 * Class creates number:{@link GLTimedEffect} from number:{@link VisualTimedEffect}.
 * At the end of the chain GLEffectsDrawer allows to render on number:{@link RenderBuffer},
 * also provides render to SurfaceViews, etc
 */
public class GLEffectsDrawer implements ReleasableObject {
    private static final String TAG = GLEffectsDrawer.class.getSimpleName();
    /**
     * Reserved cache key for the mask renderer; clearCache and release both skip this entry, so
     * this class never releases that renderer.
     */
    private static final String MASK_SHADER_KEY = "MASK_SHADER_KEY";

    /**
     * Renderers keyed by the drawable's cache key. GLTimedEffects built from drawables with equal
     * keys share one renderer, and an entry survives setEffects while any new effect still uses
     * its key.
     */
    private final Map<String, EffectRenderer> mShaderCache = new HashMap<>();

    /**
     * Drawer-sized offscreen buffers. Index 0 holds the source frame and index i+1 holds the
     * output of the i-th chained effect, so the list grows to the longest chain seen and never
     * shrinks before release.
     */
    private final List<RenderBuffer> mBuffers = new ArrayList<>();
    /**
     * Per-frame scratch lists, cleared at the start of drawInternal and refilled, so no lists are
     * allocated per frame.
     */
    private final List<GLTimedEffect> mCurrentTimeEffects = new ArrayList<>();
    private final List<GLTimedEffect> mCurrentTimeEffectsAutoCut = new ArrayList<>();
    private final List<GLTimedEffect> mCurrentDrawEffects = new ArrayList<>();

    /**
     * Converts (window, time) pairs into total positions, which getTimeFromStart compares to get
     * an effect's elapsed time.
     */
    private final TotalPositionProvider mPositionHelper;
    /**
     * Filled by setEffects. Entries of this list are filtered by type before drawing, while those
     * of mDrawEffectsAutoCut are all drawn in their own order.
     */
    private final List<GLTimedEffect> mDrawEffects;
    private final List<GLTimedEffect> mDrawEffectsAutoCut;

    private final int mWidth;
    private final int mHeight;

    /**
     * Buffers keyed by size, used for the mask renderer's output and for YUV conversion at display
     * size; created lazily by getRenderBufferFor and freed only in release.
     */
    @NonNull
    private final Map<Size, RenderBuffer> mSDKBuffers;

    private final GLDrawTextureRGB mDefaultDrawer;
    private final GlDrawVideoFrame mExternalVideoFrameDrawer;
    private final GlDrawVideoFrame mDefaultVideoFrameDrawer;
    private final GLDrawTextureYUV mYUVDrawer;
    /**
     * Null for drawers built by getEffectsDrawerForSlideShow. Only the mask branches of the draw
     * methods use it, and they run only when a type 4 effect is active.
     */
    private final IMaskRenderer mSDKRenderer;

    private ErrorListener mErrorListener;
    /**
     * Gates types 2, 7 and 10 in the overlay pass of drawInternal; type 5 is drawn whatever this
     * holds.
     */
    private boolean mDrawObjects;

    private GLEffectsDrawer(@NonNull TotalPositionProvider positionHelper,
                          List<VisualTimedEffect> effects,
                          List<VisualTimedEffect> effectsAutocut,
                          int width,
                          int height,
                          IMaskRenderer renderer,
                          boolean needDrawObjects) {
        mPositionHelper = positionHelper;

        mDrawEffects = new ArrayList<>();
        mDrawEffectsAutoCut = new ArrayList<>();
        mWidth = width;
        mHeight = height;
        // Buffer 0 is created up front because every draw method writes the source frame into it
        // before calling drawInternal.
        mBuffers.add(RenderBuffer.prepareFrameBuffer(width, height));
        mSDKBuffers = new HashMap<>();

        mDefaultDrawer = new GLDrawTextureRGB(false);
        mExternalVideoFrameDrawer = new GlDrawVideoFrame(true, width, height);
        mDefaultVideoFrameDrawer = new GlDrawVideoFrame(false, width, height);
        mYUVDrawer = new GLDrawTextureYUV();

        // set mask renderer
        mSDKRenderer = renderer;
        // Storing the renderer under the reserved key keeps clearCache from treating it as stale;
        // for the slideshow factory the stored value is null.
        mShaderCache.put(MASK_SHADER_KEY, renderer);

        mDrawObjects = needDrawObjects;
        // With a null effects list the drawer starts with nothing to draw; otherwise both lists go
        // straight to setEffects.
        if (effects != null) {
            setEffects(effects, effectsAutocut);
        }
    }

    /**
     * Returns position unchanged when window is 0 and throws InvalidParameterException otherwise;
     * for example (0, 1500) gives 1500, while (1, 1500) throws.
     */
    public static int requireZeroWindow(int window, int position) {
        return requireZeroWindowPosition(window, position);
    }

    // Slide shows have a single window, so the total position is the position itself
    private static int requireZeroWindowPosition(int window, int position) {
        if (window != 0) {
            throw new InvalidParameterException("window should be equal 0");
        }
        return position;
    }

    /**
     * Appends one GLTimedEffect per input effect, in input order, reusing a cached renderer when
     * the drawable's key is already present. A new renderer is created at the drawer's width and
     * height and cached before use. When creation throws IllegalArgumentException the error
     * listener, if set, gets the effect's UUID. After that or an IllegalStateException the effect
     * is skipped, so drawEffects can end up shorter than effects.
     */
    private void addVisualTimedEffectToDrawEffects(List<VisualTimedEffect> effects,
                                                   List<GLTimedEffect> drawEffects) {
        for (VisualTimedEffect effect : effects) {
            VisualEffectDrawable effectDrawable = effect.getDrawable();
            String cacheKey = effectDrawable.getCacheKey();

            EffectRenderer shader = mShaderCache.get(cacheKey);
            if (shader == null) {
                try {
                    shader = effectDrawable.createEffectRenderer(new Size(mWidth, mHeight));
                    mShaderCache.put(cacheKey, shader);
                } catch (IllegalArgumentException e) {
                    if (mErrorListener != null) {
                        mErrorListener.onError(effect.provideUuid());
                    } else {
                        shader = null;
                    }
                } catch (IllegalStateException ignore) {
                }
            }

            if (shader != null) {
                drawEffects.add(
                        new GLTimedEffect(
                                effectDrawable,
                                shader,
                                effect,
                                effectDrawable.getRenderParamsProvider()
                        )
                );
            }
        }
    }

    /**
     * Releases and removes every cached renderer whose key is not used by actualEffects, except
     * the mask renderer. setEffects passes both lists together, so keys used by either list are kept.
     */
    private void clearCache(@NonNull List<VisualTimedEffect> actualEffects) {
        // let's prepare set of keys of effects which have to be in cache
        final HashSet<String> alivedEffectKeys = new HashSet<>();
        for (final VisualTimedEffect effect : actualEffects) {
            final VisualEffectDrawable drawable = effect.getDrawable();
            final String key = drawable.getCacheKey();

            alivedEffectKeys.add(key);
        }

        // Keys are gathered here and removed after the loop, because removing from a HashMap while
        // iterating its entrySet with for-each throws ConcurrentModificationException.
        final HashSet<String> trashKeys = new HashSet<>();

        // we have to remove trash effects from internal cache
        for (Map.Entry<String, EffectRenderer> entry : mShaderCache.entrySet()) {
            final String cacheKey = entry.getKey();
            final EffectRenderer effectRenderer = entry.getValue();

            if (cacheKey.equals(MASK_SHADER_KEY)) continue;
            if (alivedEffectKeys.contains(cacheKey)) continue;

            // we have found an EffectRenderer which is trash
            // actual effect doesn't exist, so we can rid off it
            trashKeys.add(cacheKey);
            // setEffects clears both GLTimedEffect lists before calling this, so no listed effect
            // still points at a renderer released here.
            effectRenderer.release();
        }

        for (String key : trashKeys) {
            mShaderCache.remove(key);
        }
    }

    /**
     * Applies the effects active at timeBundle to previousBuffer's texture, then draws the final
     * texture into defaultFrameBuffer. Each chained effect reads the prior buffer's texture and
     * writes into mBuffers[i+1], so the output is the last buffer written, or the input buffer
     * itself when nothing is active.
     */
    private void drawInternal(float playerProgress,
                              @NonNull TimeBundle timeBundle,
                              @NonNull GlViewport viewport,
                              @NonNull RenderBuffer previousBuffer,
                              int defaultFrameBuffer,
                              boolean flipVertical) {

        mCurrentTimeEffects.clear();
        mCurrentTimeEffectsAutoCut.clear();
        mCurrentDrawEffects.clear();

        // fill up filtered lists of GLTimedEffect
        for (int i = 0; i < mDrawEffects.size(); ++i) {
            GLTimedEffect effect = mDrawEffects.get(i);
            if (effect.isIncludesIn(timeBundle)) {
                mCurrentTimeEffects.add(effect);
            }
        }

        for (int i = 0; i < mDrawEffectsAutoCut.size(); ++i) {
            GLTimedEffect effect = mDrawEffectsAutoCut.get(i);
            if (effect.isIncludesIn(timeBundle)) {
                mCurrentTimeEffectsAutoCut.add(effect);
            }
        }


        RenderBuffer targetBuffer;
        // With no active effect the chain is skipped and previousBuffer, the source frame, is
        // drawn straight to the target framebuffer.
        if (mCurrentTimeEffects.size() > 0 || mCurrentTimeEffectsAutoCut.size() > 0) {
            boolean oneLutDrawn = false;
            boolean scratchApplied = false;
            boolean distortionApplied = false;

            // keep only the last effect of types 1, 0 and 9, and every effect of types 6 and 8
            for (int i = mCurrentTimeEffects.size() - 1; i >= 0; i--) {
                GLTimedEffect effect = mCurrentTimeEffects.get(i);
                if (effect.getType() == 1) {
                    if (!oneLutDrawn) {
                        mCurrentDrawEffects.add(0, effect);
                        oneLutDrawn = true;
                    }
                }
                if (effect.getType() == 0) {
                    if (!scratchApplied) {
                        mCurrentDrawEffects.add(0, effect);
                        scratchApplied = true;
                    }
                }
                if (effect.getType() == 9) {
                    if (!distortionApplied) {
                        mCurrentDrawEffects.add(0, effect);
                        distortionApplied = true;
                    }
                }
                if (effect.getType() == 6) {
                    mCurrentDrawEffects.add(0, effect);
                }

                if (effect.getType() == 8) {
                    mCurrentDrawEffects.add(0, effect);
                }
            }
            // Prepended in reverse, so every active autocut effect runs first, in its own list
            // order, ahead of the filtered main effects.
            for (int i = mCurrentTimeEffectsAutoCut.size() - 1; i >= 0; i--) {
                GLTimedEffect effect = mCurrentTimeEffectsAutoCut.get(i);
                mCurrentDrawEffects.add(0, effect);
            }
            // draw
            for (int i = 0, mCurrentDrawEffectSize = mCurrentDrawEffects.size(); i < mCurrentDrawEffectSize; i++) {
                GLTimedEffect effect = mCurrentDrawEffects.get(i);
                // Starting at position 1 keeps mBuffers[0], which holds the source frame, from
                // being overwritten; getBufferByPos creates missing buffers on demand.
                targetBuffer = getBufferByPos(i + 1);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, targetBuffer.getFrameBufferId());
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                // Elapsed time is divided by 1000 before render, so 2500 becomes 2.5.
                int startTime = getTimeFromStart(effect, timeBundle);
                effect.render(previousBuffer.getTextureId(), targetBuffer.getFrameBufferId(), startTime / 1000f, playerProgress);
                previousBuffer = targetBuffer;
            }
            // draw objects without effect
            GLES20.glEnable(GLES20.GL_BLEND);
            for (int i = 0; i < mCurrentTimeEffects.size(); ++i) {
                GLTimedEffect effect = mCurrentTimeEffects.get(i);
                if ((mDrawObjects && (effect.getType() == 2 || effect.getType() == 7 || effect.getType() == 10)) || effect.getType() == 5) {
                    effect.render(0, 0, 0, playerProgress);
                }
            }
            GLES20.glDisable(GLES20.GL_BLEND);
        }
        // Runs whether or not effects were active: bind the caller's framebuffer, apply its
        // viewport, clear it, then draw previousBuffer with flipVertical passed to the drawer.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, defaultFrameBuffer);
        viewport.setGLViewport();
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        BnBGLUtils.checkGlErrorNoException("DRAW INTERNAL CLEAR");
        mDefaultDrawer.draw(flipVertical, previousBuffer.getTextureId());
    }

    @NonNull
    private RenderBuffer getBufferByPos(int pos) {
        while (mBuffers.size() <= pos) {
            mBuffers.add(RenderBuffer.prepareFrameBuffer(mWidth, mHeight));
        }
        return mBuffers.get(pos);
    }

    /**
     * Only drawers built here carry a mask renderer, which the draw methods need for active type 4
     * effects.
     */
    public static GLEffectsDrawer getEffectsDrawer(@NonNull IMaskRenderer renderer,
                                                   @NonNull TotalPositionProvider positionHelper,
                                                   List<VisualTimedEffect> visualTimedEffectList,
                                                   List<VisualTimedEffect> visualTimedEffectListAutoCut,
                                                   int width, int height, boolean needDrawObjects) {
        return new GLEffectsDrawer(positionHelper,
                visualTimedEffectList,
                visualTimedEffectListAutoCut,
                width, height, renderer, needDrawObjects);
    }

    /**
     * Passes a null mask renderer, so onSurfaceDestroyed and setEffectLoadingListener do nothing,
     * and starts with object drawing off.
     */
    public static GLEffectsDrawer getEffectsDrawerForSlideShow(List<VisualTimedEffect> visualTimedEffectList, List<VisualTimedEffect> visualTimedEffectListAutoCut, int width, int height) {
        return new GLEffectsDrawer(
                new SlideShowPositionProvider(),
                visualTimedEffectList,
                visualTimedEffectListAutoCut,
                width, height, null, false);
    }

    /**
     * returns cached instance of RenderBuffer for specified size, creates new if there is no such key
     *
     * @return instance of RenderBuffer
     */
    private RenderBuffer getRenderBufferFor(@NonNull Size size) {
        // Sizes are compared by equality, so each distinct width and height pair gets exactly one
        // buffer.
        if (!mSDKBuffers.containsKey(size)) {
            RenderBuffer renderBufferToPut = RenderBuffer.prepareFrameBuffer(size);
            mSDKBuffers.put(size, renderBufferToPut);
        }
        return mSDKBuffers.get(size);
    }

    /**
     * returns instance of RenderBuffer which suits to the current resolution of mask renderer
     */
    private RenderBuffer getSdkBufferForCurrentFrame() {
        return getRenderBufferFor(mSDKRenderer.getDrawSize());
    }

    /**
     * Both the effect's start and the frame are converted to total positions and subtracted,
     * clamped at 0 for frames before the start. With start 1000, frame 3500 gives 2500 and frame
     * 800 gives 0.
     */
    private int getTimeFromStart(@NonNull BaseTimedEffect currentEffect, TimeBundle framePositionWindow) {
        int currentEffectStartWindowTotalPosition = mPositionHelper.getTotalPositionFromWindowPosition(currentEffect.getStartWindow(), currentEffect.getStartTime());
        int currentFrameTotalPosition = mPositionHelper.getTotalPositionFromWindowPosition(framePositionWindow.getWindow(), framePositionWindow.getTime());
        return Math.max(currentFrameTotalPosition - currentEffectStartWindowTotalPosition, 0);
    }

    /**
     * Hands the texture to the mask renderer and renders the mask effect into the buffer matching
     * the renderer's current draw size. When setExtTexturePicture returns false, the pass still
     * renders, then the whole step repeats recursively until the renderer accepts the texture. The
     * buffer is looked up again on each pass, so the one returned follows the draw size at the
     * accepting pass.
     */
    private RenderBuffer renderMask(float playerProgress, int incomeTexture, @NonNull GLTimedEffect maskEffect, @NonNull DecodeParams decodeParams, @NonNull TimeBundle framePositionWindow) {
        RenderBuffer resultBuffer;
        boolean texNeedsToBeLoaded = !mSDKRenderer.setExtTexturePicture(incomeTexture, decodeParams);
        resultBuffer = getSdkBufferForCurrentFrame();
        int startTime = getTimeFromStart(maskEffect, framePositionWindow);
        maskEffect.render(0, resultBuffer.getFrameBufferId(), startTime / 1000f, playerProgress);
        BnBGLUtils.checkGlErrorNoException("DRAW");
        // make recursive call
        return texNeedsToBeLoaded ?
                renderMask(playerProgress, incomeTexture, maskEffect, decodeParams, framePositionWindow)
                :
                resultBuffer;
    }

    /**
     * Draw external texture using timings and current maskEffect
     *
     * @param externalVideoFrame           external texture
     * @param timeBundle                   position of the current frame
     * @param viewport                     {@link GlViewport}
     * @param decodeParams                 {@link DecodeParams}
     * @param renderTargetFrameBufferIndex framebuffer to draw the result into
     */
    public void drawExternalTexture(float playerProgress, int externalVideoFrame,
                                    @NonNull TimeBundle timeBundle,
                                    @NonNull GlViewport viewport,
                                    @NonNull DecodeParams decodeParams,
                                    int renderTargetFrameBufferIndex,
                                    boolean flipBuffer) {

        // handle mask only in end of the chain
        GLTimedEffect maskEffect = null;
        // Scanning from the end selects the last-listed type 4 effect active now, so at most one
        // mask is applied per frame.
        for (int i = mDrawEffects.size() - 1; i >= 0; i--) {
            GLTimedEffect effect = mDrawEffects.get(i);
            if (effect.isIncludesIn(timeBundle) && effect.getType() == 4) {
                maskEffect = effect;
                break;
            }
        }

        // The source frame lands in mBuffers[0], which drawInternal then uses as its input.
        RenderBuffer targetBuffer = mBuffers.get(0);

        if (maskEffect != null) {
            // The cast requires a type 4 effect's drawable to be a VisualMaskEffectDrawable; any
            // other drawable throws ClassCastException here.
            mSDKRenderer.applyEffect((VisualMaskEffectDrawable) maskEffect.getDrawable());
            RenderBuffer temp = renderMask(playerProgress, externalVideoFrame, maskEffect, decodeParams, timeBundle);
            mDefaultVideoFrameDrawer.draw(temp.getTextureId(), targetBuffer.getFrameBufferId(), false, decodeParams);
        } else {
            mExternalVideoFrameDrawer.draw(externalVideoFrame, targetBuffer.getFrameBufferId(), true, decodeParams);
        }
        drawInternal(playerProgress, timeBundle, viewport, targetBuffer, renderTargetFrameBufferIndex, flipBuffer);

    }

    /**
     * Render the decoded frame with the current effects
     */
    public void drawOnBuffers(float playerProgress
            , @NonNull DecodeParams decodeParams
            , @NonNull int[] textures
            , @NonNull ByteBuffer byteBuffer
            , @NonNull TimeBundle timeBundle
            , @NonNull GlViewport viewport
            , int renderTargetFrameBufferIndex
            , boolean flipBuffer) {

        // handle mask only in end of the chain
        GLTimedEffect maskEffect = null;
        // The same last-active type 4 lookup as in drawExternalTexture.
        for (int i = mDrawEffects.size() - 1; i >= 0; i--) {
            GLTimedEffect effect = mDrawEffects.get(i);
            if (effect.isIncludesIn(timeBundle) && effect.getType() == 4) {
                maskEffect = effect;
                break;
            }
        }

        RenderBuffer renderingBuffer = mBuffers.get(0);

        if (maskEffect != null) {
            // applying maskEffect
            mSDKRenderer.applyEffect((VisualMaskEffectDrawable) maskEffect.getDrawable());
            // insert frame contents to mask renderer
            mSDKRenderer.setYUVPicture(byteBuffer, decodeParams);
            // rendering mask on outputSDKTexture
            RenderBuffer outputSDKBuffer = getSdkBufferForCurrentFrame();
            // Unlike renderMask, this path hands the YUV picture over once and renders once, with
            // no retry on the result.
            int startTime = getTimeFromStart(maskEffect, timeBundle);
            maskEffect.render(0, outputSDKBuffer.getFrameBufferId(), startTime / 1000f, playerProgress);
            mDefaultVideoFrameDrawer.draw(outputSDKBuffer.getTextureId(), renderingBuffer.getFrameBufferId(), false, decodeParams);
        } else {
            // byteBuffer is read only on the mask path and textures only here. The YUV textures
            // are drawn into a buffer at the decoder's display size, with the viewport set to that
            // size, and that buffer is then drawn into mBuffers[0].
            RenderBuffer buffer = getRenderBufferFor(decodeParams.getDisplaySize());
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, buffer.getFrameBufferId());
            GLES20.glViewport(0, 0, decodeParams.getDisplayWidth(), decodeParams.getDisplayHeight());
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            mYUVDrawer.draw(decodeParams.getColorFormat(), false,
                    textures,
                    BnBGLUtils.getIdentityMatrix(),
                    BnBGLUtils.getIdentityMatrix()
            );

            mDefaultVideoFrameDrawer.draw(buffer.getTextureId(), renderingBuffer.getFrameBufferId(), true, decodeParams);
        }
        drawInternal(playerProgress, timeBundle, viewport, renderingBuffer, renderTargetFrameBufferIndex, flipBuffer);
    }

    /**
     * Draws an existing texture into mBuffers[0] at the drawer's full size using the given texture
     * and vertex matrices, then runs drawInternal. No mask lookup happens here, and drawInternal
     * neither chains nor overlays type 4, so such effects are not drawn on this path.
     */
    public void drawTexture(float playerProgress, int textureId, @NonNull TimeBundle timeBundle, @NonNull GlViewport viewport, @NonNull float[] textureMatrix, @NonNull float[] vertexesMatrix, int renderTargetFrameBufferIndex, boolean flipBuffer) {

        RenderBuffer previousBuffer = mBuffers.get(0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, previousBuffer.getFrameBufferId());
        GLES20.glViewport(0, 0, mWidth, mHeight);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        mDefaultDrawer.draw(true, textureId, textureMatrix, vertexesMatrix);

        drawInternal(playerProgress, timeBundle, viewport, previousBuffer, renderTargetFrameBufferIndex, flipBuffer);

    }

    /**
     * The next frame with an active type 4 effect calls applyEffect again, since both mask paths
     * apply the effect on each frame.
     */
    public void onSurfaceDestroyed() {
        if (mSDKRenderer != null) {
            mSDKRenderer.unloadEffect();
        }
    }

    /**
     * Frees every cached renderer except the mask renderer, all offscreen and size-keyed buffers,
     * and the four drawers. The effect lists and cache entries are kept, so no draw method may run
     * after this.
     */
    @Override
    public void release() {
        mErrorListener = null;

        for (Map.Entry<String, EffectRenderer> entry : mShaderCache.entrySet()) {
            if (!entry.getKey().equals(MASK_SHADER_KEY)) {
                entry.getValue().release();
            }
        }

        for (RenderBuffer temp : mBuffers) {
            temp.release();
        }

        mExternalVideoFrameDrawer.release();
        mDefaultVideoFrameDrawer.release();
        mYUVDrawer.release();
        mDefaultDrawer.release();

        for (RenderBuffer temp : mSDKBuffers.values()) {
            temp.release();
        }
    }

    /**
     * Does nothing for drawers without a mask renderer.
     */
    public void setEffectLoadingListener(OnEffectLoadingListener loadingListener) {
        if (mSDKRenderer != null) {
            mSDKRenderer.setEffectLoadingListener(loadingListener);
        }
    }

    /**
     * Update effects in renderer
     */
    public void setEffects(@NonNull List<VisualTimedEffect> effects, @NonNull List<VisualTimedEffect> actualEffectsAutoCut) {
        // Order matters: the old lists are cleared, renderers unused by either new list are
        // released, and then the new effects are built so surviving keys reuse their cached
        // renderers.
        mDrawEffects.clear();
        mDrawEffectsAutoCut.clear();

        List<VisualTimedEffect> allEffects = new ArrayList<>(effects);
        allEffects.addAll(actualEffectsAutoCut);
        clearCache(allEffects);

        addVisualTimedEffectToDrawEffects(effects, mDrawEffects);
        addVisualTimedEffectToDrawEffects(actualEffectsAutoCut, mDrawEffectsAutoCut);
    }

    /**
     * Set intensity of the first LUT effect in renderer
     *
     * @param value LUT intensity
     */
    public void setLutIntensity(float value) {
        // Only the first type 0 effect in mDrawEffects is changed; autocut effects are not
        // searched, and the renderer must implement Intensive or the cast throws. Renderers are
        // shared by key, so other effects with the same key see the new intensity too.
        for (GLTimedEffect effect : mDrawEffects) {
            if (effect.getType() == 0) {
                ((Intensive) effect.getRenderer()).setIntensity(value);
                break;
            }
        }
    }

    public void setEnableDrawObjects(boolean enableDrawObjects) {
        // Read by drawInternal, so it applies from the next drawn frame.
        mDrawObjects = enableDrawObjects;
    }

    /**
     * Total position for a slideshow, which plays as one window: the offset itself.
     */
    public static int a(int playerWindow, int timeOffset) {
        // playerWindow is not checked here, unlike requireZeroWindow, which throws for any window
        // other than 0.
        return timeOffset;
    }

    public interface TotalPositionProvider {

        /**
         * Get the total position where @window starts and get the offset of @time
         */
        int getTotalPositionFromWindowPosition(int playerWindow, int timeOffset);

    }

    /**
     * Renderer creation happens in setEffects and in the constructor, so only failures after this
     * call reach the listener.
     */
    public void setErrorListener(ErrorListener errorListener) {
        mErrorListener = errorListener;
    }

    /**
     * Told the UUID of an effect whose renderer creation threw IllegalArgumentException; that
     * effect is left out of drawing.
     */
    public interface ErrorListener {
        void onError(@NonNull UUID uuid);
    }
}
