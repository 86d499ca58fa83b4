package com.fenriro.sdk.internal.utils;

import android.content.Context;
import android.view.OrientationEventListener;

import androidx.annotation.NonNull;

import com.fenriro.sdk.effect_player.CameraOrientation;
import com.fenriro.sdk.types.FullImageData;

public final class OrientationHelper {
    private static final String TAG = "OrientationHelper";
    private static final int ORIENTATION_PORTRAIT_NORMAL = 0;
    private static final int ORIENTATION_PORTRAIT_INVERTED = 180;
    private static final int ORIENTATION_LANDSCAPE_NORMAL = 90;
    private static final int ORIENTATION_LANDSCAPE_INVERTED = 270;
    /**
     * The creator is fixed at class load, so every static getOrientation* call goes through
     * DefaultOrientationCreator.
     */
    private static final OrientationCreator ORIENTATION_CREATOR = new DefaultOrientationCreator();

    private static OrientationHelper instance;
    /**
     * This is always one of 0, 90, 180 or 270, and stays 0 until the listener is enabled and
     * reports a reading inside a band.
     */
    private int mCurrentOrientationAngle = 0;
    @NonNull
    private final OrientationEventListener mOrientationEventListener;
    private boolean isOrientationListenerStarted = false;

    /**
     * Returns the shared OrientationHelper that tracks device orientation on the fly,
     * creating it on first call.
     */
    public static OrientationHelper getInstance(@NonNull Context context) {
        // Lazy creation with no locking. The first caller's Context is kept by the listener for
        // the lifetime of the instance, and later contexts are ignored.
        if (instance == null) {
            instance = new OrientationHelper(context);
        }
        return instance;
    }

    /**
     * <p/>
     * Creates Orientation class using amount of degrees between two angles and using the
     * mirrored value.
     * This method maps data to {@link CameraOrientation} class.
     *
     * @param fromAngle - angle from which rotation will be calculated
     * @param toAngle   - angle to which rotation will be calculated.
     * @param mirrored  - determines if image is mirrored
     * @return - {@link FullImageData.Orientation} built from the given angles
     */
    public static FullImageData.Orientation getOrientation(final int fromAngle, final int toAngle,
                                                           final boolean mirrored) {
        // The face orientation is derived from both angles, but only fromAngle sets the frame
        // rotation.
        final int faceOrientation = getFaceOrientation(fromAngle, toAngle, mirrored);
        return ORIENTATION_CREATOR.getOrientation(fromAngle, faceOrientation, mirrored);
    }

    /**
     * Helper method to compute the face orientation value
     *
     * @param fromAngle - starting angle
     * @param toAngle   - ending angle
     * @param mirrored  - whether image is mirrored
     * @return face_orientation value
     */
    public static int getFaceOrientation(final int fromAngle, final int toAngle,
                                         final boolean mirrored) {
        // if device was rotated between 90 and 270 deg, face_orientation is 90 or -90 deg depending on rotation direction and mirroring flag
        if (fromAngle == ORIENTATION_LANDSCAPE_NORMAL || fromAngle == ORIENTATION_LANDSCAPE_INVERTED) {
            // Landscape to landscape, including the same angle, yields ±90. Example: from 90 to
            // 270, not mirrored: (-1)(-1)(-90) = -90; the mirrored case gives +90.
            if (toAngle == ORIENTATION_LANDSCAPE_NORMAL || toAngle == ORIENTATION_LANDSCAPE_INVERTED) {
                // landscape normal = 90, landscape inverted = 270
                //device rotation: between 90 and 270
                return (mirrored ? 1 : -1) * (fromAngle == ORIENTATION_LANDSCAPE_INVERTED ? 1 : -1) * (toAngle == ORIENTATION_LANDSCAPE_NORMAL ? ORIENTATION_LANDSCAPE_NORMAL : -ORIENTATION_LANDSCAPE_NORMAL); // 90 or -90 depending on rotation direction
            } else if (toAngle == ORIENTATION_PORTRAIT_INVERTED && fromAngle == ORIENTATION_LANDSCAPE_INVERTED) {
                //device rotation: 270 to 180
                return ORIENTATION_PORTRAIT_INVERTED;
            } else if (toAngle == ORIENTATION_PORTRAIT_NORMAL && fromAngle == ORIENTATION_LANDSCAPE_NORMAL) {
                //device rotation: 90 to 0
                return ORIENTATION_PORTRAIT_INVERTED;
            } else {
                //device rotation: 90 to 180 or 270 to 0, or unsupported target angle
                return 0;
            }
        } else if (fromAngle == ORIENTATION_PORTRAIT_INVERTED || fromAngle == ORIENTATION_PORTRAIT_NORMAL) {
            // Portrait to portrait uses the opposite mirroring sign from the landscape branch.
            // Example: from 0 to 0, not mirrored: (1)(1)(90) = 90; from 0 to 180 gives -90.
            if (toAngle == ORIENTATION_PORTRAIT_INVERTED || toAngle == ORIENTATION_PORTRAIT_NORMAL) {
                // 0 or 180
                //device rotation: between 0 and 180
                return (mirrored ? -1 : 1) * (fromAngle == ORIENTATION_PORTRAIT_NORMAL ? 1 : -1) * (toAngle == ORIENTATION_PORTRAIT_NORMAL ? ORIENTATION_LANDSCAPE_NORMAL : -ORIENTATION_LANDSCAPE_NORMAL); // 90 or -90 depending on rotation direction
            } else if (toAngle == ORIENTATION_LANDSCAPE_NORMAL && fromAngle == ORIENTATION_PORTRAIT_INVERTED) {
                //device rotation: 180 to 90
                return ORIENTATION_PORTRAIT_INVERTED;
            } else if (toAngle == ORIENTATION_LANDSCAPE_INVERTED && fromAngle == ORIENTATION_PORTRAIT_NORMAL) {
                //device rotation: 0 to 270
                return ORIENTATION_PORTRAIT_INVERTED;
            } else {
                //device rotation: 0 to 90 or 180 to 270, or unsupported target angle
                return 0;
            }
        } else {
            // unsupported from angle
            return 0;
        }
    }

    /**
     * Creates Orientation class using the device, camera and sensor orientations and the
     * mirrored value.
     * This method maps data to {@link CameraOrientation} class.
     *
     * @param deviceOrientation - device orientation obtained via {@link OrientationEventListener},
     *                          {@link android.view.Display} and other things
     * @param cameraOrientation - camera orientation obtained via {@link android.hardware.Camera.CameraInfo}
     *                          or {@link android.hardware.camera2.CameraCharacteristics}
     * @param sensorOrientation - sensor/display orientation obtained via {@link android.view.Display}
     * @param isFrontCamera     - is active camera "Front-facing" (i.e. {@link android.hardware.Camera.CameraInfo#facing})
     * @param mirrored          - determines if image is mirrored
     * @return - {@link FullImageData.Orientation} built from the given orientations
     */
    public static FullImageData.Orientation getOrientationByCamera(final int deviceOrientation,
                                                                   final int cameraOrientation,
                                                                   final int sensorOrientation,
                                                                   final boolean isFrontCamera,
                                                                   boolean mirrored) {
        final int faceOrientation = getFaceOrientationByCamera(deviceOrientation, cameraOrientation, sensorOrientation, isFrontCamera, mirrored);
        // The device orientation alone picks the frame rotation; the camera and sensor angles only
        // affect the face orientation.
        return ORIENTATION_CREATOR.getOrientation(deviceOrientation, faceOrientation, mirrored);
    }

    /**
     * Helper method to compute the face orientation value from camera data
     *
     * @param deviceOrientation - device orientation obtained from {@link android.view.OrientationEventListener}
     * @param cameraOrientation - camera orientation obtained via {@link android.hardware.Camera.CameraInfo#orientation}
     *                          or {@link android.hardware.camera2.CameraCharacteristics}
     * @param sensorOrientation - sensor/display orientation obtained via {@link android.view.Display}
     * @param isFrontCamera     - is active camera "Front-facing" (i.e. {@link android.hardware.Camera.CameraInfo#facing})
     * @param mirrored          - whether image is mirrored
     */
    public static int getFaceOrientationByCamera(final int deviceOrientation,
                                                 final int cameraOrientation,
                                                 final int sensorOrientation,
                                                 final boolean isFrontCamera,
                                                 final boolean mirrored) {
        // for rear camera the cameraOrientation value is inverted,
        // for front camera it is used as is
        // "cameraOrientation" has 360 degrees range
        final int angle = isFrontCamera ? cameraOrientation : 360 - cameraOrientation;

        // Java's % keeps the sign of the left operand, so the result lies in -359..359 and is not
        // normalised to 0..359. Example: front camera, cameraOrientation 270, sensor 0, device 90
        // gives (0 - 90 + 270) % 360 = 180.
        int orientation = (sensorOrientation - deviceOrientation + angle) % 360;

        /**
         * when orientation is 90 or 270 and the image is not mirrored
         * the value is inverted
         * */
        if (!mirrored && orientation % 180 != 0) {
            orientation *= -1;
        }
        return orientation;
    }

    /**
     * Builds {@link FullImageData.Orientation} for the default {@link OrientationCreator}
     */
    public static FullImageData.Orientation newOrientation(final int newDegrees,
                                                           final int faceOrientation,
                                                           final boolean mirrored) {
        // This is the public entry point used by DefaultOrientationCreator so the creator can
        // reach the private resolver.
        return resolveOrientation(newDegrees, faceOrientation, mirrored);
    }

    private static FullImageData.Orientation resolveOrientation(final int newDegrees,
                                                                final int faceOrientation,
                                                                final boolean mirrored) {
        final CameraOrientation cameraOrientation;
        // Any value other than 90, 180 or 270, including negative or unnormalised angles, falls to
        // DEG_0. Both ternary branches pick the same constant, so mirrored reaches the result only
        // through the Orientation constructor.
        switch (newDegrees) {
            case 0:
            default:
                cameraOrientation =
                        mirrored ? CameraOrientation.DEG_0 : CameraOrientation.DEG_0;
                break;
            case 90:
                cameraOrientation =
                        mirrored ? CameraOrientation.DEG_90 : CameraOrientation.DEG_90;
                break;
            case 180:
                cameraOrientation =
                        mirrored ? CameraOrientation.DEG_180 : CameraOrientation.DEG_180;
                break;
            case 270:
                cameraOrientation =
                        mirrored ? CameraOrientation.DEG_270 : CameraOrientation.DEG_270;
                break;
        }
        return new FullImageData.Orientation(cameraOrientation, mirrored, faceOrientation);
    }

    private OrientationHelper(@NonNull final Context context) {
        mOrientationEventListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(final int orientation) {
                // The bands leave 20-degree gaps (35-55, 125-145, 215-235, 305-325) where the
                // previous angle is kept, so small wobbles near a boundary do not flip it.
                // OrientationEventListener reports -1 when the device is flat; that reading is
                // ignored and the previous angle is kept.
                if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                    return;
                }
                if ((orientation < 35) || (orientation >= 325)) {
                    // Change the screen orientation to portrait.
                    mCurrentOrientationAngle = ORIENTATION_PORTRAIT_NORMAL;
                } else if ((orientation >= 235) && (orientation < 305)) {
                    // Change the screen orientation to landscape
                    mCurrentOrientationAngle = ORIENTATION_LANDSCAPE_NORMAL;
                } else if ((orientation >= 145) && (orientation < 215)) {
                    // Change the screen orientation to portrait (reverse).
                    mCurrentOrientationAngle = ORIENTATION_PORTRAIT_INVERTED;
                } else if ((orientation >= 55) && (orientation < 125)) {
                    // Change the screen orientation to landscape (reverse).
                    mCurrentOrientationAngle = ORIENTATION_LANDSCAPE_INVERTED;
                }
            }
        };
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // The listener is disabled after super.finalize(), so sensor callbacks stop when the
        // singleton is collected.
        mOrientationEventListener.disable();
    }

    /**
     * Returns device angle
     */
    public int getDeviceOrientationAngle() {
        // This returns the last band-mapped angle, not the raw sensor value. It stays stale while
        // updates are stopped.
        return mCurrentOrientationAngle;
    }

    /**
     * Starts device orientation change listening
     */
    public void startDeviceOrientationUpdates() {
        // The angle is updated only between this call and stopDeviceOrientationUpdates(). Calling
        // enable again while already started has no extra effect here beyond re-setting the flag.
        mOrientationEventListener.enable();
        isOrientationListenerStarted = true;
    }

    /**
     * Stops device orientation change listening
     */
    public void stopDeviceOrientationUpdates() {
        mOrientationEventListener.disable();
        isOrientationListenerStarted = false;
    }

    @FunctionalInterface
    public interface OrientationCreator {
        /**
         * This maps a frame rotation in degrees, a face orientation and a mirroring flag to the
         * FullImageData orientation passed on with image data.
         */
        FullImageData.Orientation getOrientation(int degrees, int faceOrientation, boolean mirrored);
    }
}
