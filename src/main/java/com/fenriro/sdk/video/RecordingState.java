package com.fenriro.sdk.video;

/**
 * The video recording state enumeration
 */
public enum RecordingState {

	/**
	 * The video is recording.
	 */
	IN_PROGRESS,

	/**
	 * The video recording on pause state.
	 */
	PAUSED,

	/**
	 * The video is not recording.
	 */
	STOPPED
}
