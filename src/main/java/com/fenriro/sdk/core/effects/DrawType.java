package com.fenriro.sdk.core.effects;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Data type of the component that is applied to a video or photo. All further implementations must
 * have a unique description.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DrawType {
    /**
     * Static color filter
     */
    int COLOR = 0;

    /**
     * Effect (visual)
     */
    int VISUAL = 1;

    /**
     * Gif
     */
    int GIF = 2;

    /**
     * Special effect based on the relative time
     */
    int TIME = 3;

    /**
     * Mask
     */
    int MASK = 4;

    /**
     * Static watermark
     */
    int WATERMARK = 5;

    /**
     * Static blur filter
     */
    int BLUR = 6;

    /**
     * Converted plain text
     */
    int TEXT = 7;

    /**
     * Special effect between two videos
     */
    int TRANSITION = 8;

    /**
     * Custom effect
     */
    int CUSTOM = 9;

    /**
     * Captions
     */
    int CAPTIONS = 10;
}
