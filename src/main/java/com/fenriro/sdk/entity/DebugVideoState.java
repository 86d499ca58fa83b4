package com.fenriro.sdk.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only retention, so these constants are checked by lint but the runtime sees plain ints.
 */
@IntDef({DebugVideoState.STARTED_OK,
        DebugVideoState.START_ERROR,
        DebugVideoState.ALREADY_RECORDING,
        DebugVideoState.DONE_OK,
})
@Retention(RetentionPolicy.SOURCE)
public @interface DebugVideoState {

    /** recording started ok */
    int STARTED_OK = 0;

    /** error. recording failed to start */
    int START_ERROR = 1;

    /** attempt to start when debug video is already recording */
    int ALREADY_RECORDING = 2;

    /** recording started and finished successfully */
    int DONE_OK = 3;
}
