package com.fenriro.renderer;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * VideoTextureProvider class provides internal Video texture into Fenriro native Surface
 */
@Keep
public class VideoTextureProvider {
    /**
     * ArrayList of VideoTextureProvider objects. Allows to check all objects in renderer state
     */
    private static final ArrayList<VideoTextureProvider> allTextures = new ArrayList<>();
    /**
     * wrapping Surface object over SurfaceTexture
     */
    private Surface surface = null;
    /**
     * internal stored SurfaceTexture object
     */
    private SurfaceTexture surfaceTexture = null;
    /**
     * True once a frame has been latched into the texture
     */
    private boolean isValid = false;
    /**
     * True if a new frame is available
     */
    private boolean isAvailable = false;


    /**
     * Forwards the frame-available callback to the given provider.
     */
    public static void forwardFrameAvailable(VideoTextureProvider object, SurfaceTexture st) {
        // Runs the provider's private handler on whatever thread SurfaceTexture delivers the
        // callback; that thread can differ from the one calling update.
        object.onFrameAvailable(st);
    }

    /**
     * Method to check that all internal surfaces are valid.
     *
     * @return True if all Surfaces are valid, False otherwise
     */
    public static boolean checkValidAll() {
        ArrayList<VideoTextureProvider> textures = allTextures;
        synchronized (textures) {
            int tSize = textures.size();
            boolean valid = true;
            for (int i = 0; i < tSize; i++) {
                // Reads the shared list, not the local copy, but both are the same object and the
                // lock is held. An empty list yields true.
                valid &= allTextures.get(i).isValid;
            }

            return valid;
        }
    }

    /**
     * Set Surface Available flag
     *
     * @param st SurfaceTexture object
     */
    private synchronized void onFrameAvailable(SurfaceTexture st) {
        // Set under the instance lock, so a frame signalled during update is recorded after the
        // flag is cleared there.
        isAvailable = true;
    }

    /**
     * Create Surface Texture using origin SurfaceTexture object
     *
     * @param texture OpenGL texture reference
     * @return Surface object for attach to Fenriro renderer
     */
    public synchronized Surface createSurfaceTexture(int texture) {
        // The SurfaceTexture binds to the given GL texture name, so this call belongs on the
        // thread whose GL context owns that texture.
        surfaceTexture = new SurfaceTexture(texture);
        surface = new Surface(surfaceTexture);
        surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            public void onFrameAvailable(SurfaceTexture st) {
                VideoTextureProvider.forwardFrameAvailable(VideoTextureProvider.this, st);
            }
        });

        // Registered only after the listener is set. Calling this twice on one instance adds it
        // twice and replaces the earlier Surface without releasing it.
        synchronized (allTextures) {
            allTextures.add(this);
        }

        return surface;
    }

    /**
     * Check is Surface ready to render
     *
     * @return True of False if SurfaceTexture or Surface is available
     */
    public synchronized boolean isReadyOnGPU() {
        // True after the first latched frame even with no new frame pending, so a consumer can
        // keep drawing the last image.
        return isValid || isAvailable;
    }

    /**
     * Dispose internal objects using synchronization
     */
    public synchronized void removeSurfaceTexture() {
        synchronized (allTextures) {
            // Removes one occurrence only. Flags are left as they are, so isReadyOnGPU can still
            // return true afterwards.
            allTextures.remove(this);
        }

        if (surfaceTexture != null) {
            surface.release();
            surfaceTexture.release();
        }
    }

    /**
     * Update internal SurfaceTexture object
     */
    public synchronized void update() {
        if (isAvailable) {
            // updateTexImage must run on the GL thread that owns the texture. Clearing the flag
            // only after latching keeps a failed call from losing the pending frame.
            surfaceTexture.updateTexImage();
            isAvailable = false;
            isValid = true;
        }
    }
}
