package com.fenriro.sdk.internal.camera;

import androidx.annotation.NonNull;

import com.fenriro.sdk.types.FullImageData;

/**
 * Callbacks for camera lifecycle changes, capture results and recording state.
 */
public interface CameraListener {

	/**
	 * Voked when camera succesfully opened or closed
	 * @param opened true - when open, false - when close
	 */
	void onCameraStatus(boolean opened);
	
	/**
	 * Invoked when camera had some error upon it's open
	 * @param exception opening error
	 */
	void onCameraOpenError(Throwable exception);
	
	/**
	 * Invoked when high resolution image captured.
	 * @param fullImgData container with high resolution image data
	 */
	void onHighResPhoto(@NonNull final FullImageData fullImgData);

	/**
	 * The method is called when video recording is started or stopped
	 * @param recording - true if the recording is in progress
	 */
	void onRecordingChanged(boolean recording);

}
