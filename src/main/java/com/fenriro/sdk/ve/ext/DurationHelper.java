/*
 * Keeps each video window's playback duration, keyed by window index, and converts between a
 * position on the whole timeline and a window-plus-offset pair. setVideoRanges fills the table and
 * ensureWindowDuration changes one entry; both refresh the cached total used to clamp positions.
 */
package com.fenriro.sdk.ve.ext;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import com.fenriro.sdk.core.ext.CoreTimeUtils;
import com.fenriro.sdk.ve.domain.TimeBundle;
import com.fenriro.sdk.ve.domain.VideoRecordRange;
import com.fenriro.sdk.ve.render.GLEffectsDrawer;

import java.util.List;

/**
 * Used to provide duration specific logic.
 */
public class DurationHelper implements GLEffectsDrawer.TotalPositionProvider {

    /**
     * Sum over window indices 0 to size minus one, recomputed after each change to mDurations.
     */
    private int mTotalDuration;
    private final SparseIntArray mDurations = new SparseIntArray();

    /**
     * Sums the windows before targetWindow, absent ones counting as zero: with durations 1000 and
     * 2000, window 2 gives 3000. Negative targets give 0.
     */
    public int calculateDurationTillWindow(int targetWindow) {
        if (targetWindow < 0) {
            return 0;
        }
        int currentDuration = 0;
        for (int i = 0; i < targetWindow; i++) {
            currentDuration += mDurations.get(i);
        }
        return currentDuration;
    }

    public void ensureWindowDuration(int window, int duration) {
        int storedDuration = mDurations.get(window, 0);
        // Only a changed value triggers the full recomputation of the total.
        if (storedDuration != duration) {
            mDurations.put(window, duration);
            mTotalDuration = calculateDurationTillWindow(mDurations.size());
        }
    }

    public double getDurationSecForWindow(int window) {
        return CoreTimeUtils.milli2sec(mDurations.get(window));
    }

    public int getPositionMsFromTimeBundle(@NonNull TimeBundle timeBundle) {
        int time = timeBundle.getTime();
        int duration = calculateDurationTillWindow(timeBundle.getWindow());
        return time + duration;
    }

    /**
     * Calculates specific window and time in it according to total duration.
     */
    @NonNull
    public TimeBundle getTimeBundleFromTotalPosition(int totalPositionMs) {
        final int visibleWindowIndex;
        final int timeMs;
        // Zero, negative or empty cases map to the start of window 0.
        if (totalPositionMs <= 0 || mDurations.size() == 0) {
            visibleWindowIndex = 0;
            timeMs = 0;
        } else if (totalPositionMs <= mTotalDuration) {
            int rangeStartPosition = 0;
            int rangeEndPosition;
            int timeInWindow = 0;
            int windowIndex = 0;
            for (int i = 0; i < mDurations.size(); i++) {
                int key = mDurations.keyAt(i);
                rangeEndPosition = rangeStartPosition + mDurations.get(key);
                // The <= keeps a position exactly on a boundary at the end of the earlier window:
                // with 1000 and 2000, 1000 gives window 0 time 1000, and 1500 gives window 1 time
                // 500.
                if (totalPositionMs <= rangeEndPosition) {
                    windowIndex = i;
                    timeInWindow = totalPositionMs - rangeStartPosition;
                    break;
                }
                rangeStartPosition = rangeEndPosition;
            }
            visibleWindowIndex = windowIndex;
            timeMs = timeInWindow;
        } else {
            // Positions past the total clamp to the end of the last window, so 3500 with 1000 and
            // 2000 gives window 1 time 2000.
            visibleWindowIndex = mDurations.size() - 1;
            int key = mDurations.keyAt(visibleWindowIndex);
            timeMs = mDurations.get(key);
        }
        return new TimeBundle(visibleWindowIndex, timeMs);
    }

    @Override
    public int getTotalPositionFromWindowPosition(int windowIndex, int positionInWindow) {
        return calculateDurationTillWindow(windowIndex) + positionInWindow;
    }

    /**
     * Replaces all windows; list order becomes the window index and each duration is truncated to
     * int milliseconds.
     */
    public void setVideoRanges(@NonNull List<VideoRecordRange> videoRanges) {
        mDurations.clear();
        for (int i = 0; i < videoRanges.size(); i++) {
            VideoRecordRange range = videoRanges.get(i);
            int trimDuration = (int) range.providePlaybackDurationMs();
            mDurations.put(i, trimDuration);
        }
        mTotalDuration = calculateDurationTillWindow(mDurations.size());
    }

    public int getTotalDuration() {
        return mTotalDuration;
    }
}
