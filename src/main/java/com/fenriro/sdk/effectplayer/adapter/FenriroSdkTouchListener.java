/*
 * Passes touches on a View to an EditorInputManager. onTouch turns each MotionEvent into
 * TouchParams keyed by pointer id via event2Touch, then calls the manager's began, ended, moved or
 * cancelled callback by masked action. The map handed over is one static instance, refilled on
 * every event, so a manager must not keep it across calls.
 */
package com.fenriro.sdk.effectplayer.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.fenriro.sdk.core.EditorInputManager;
import com.fenriro.sdk.core.params.TouchParams;

import java.util.HashMap;

/**
 * This is a bridge between Android input system and Fenriro SDK. It passes touch down/up/move
 * events to Fenriro SDK which knows what to do with them.
 */
public class FenriroSdkTouchListener implements View.OnTouchListener {

    private final EditorInputManager inputManager;

    private static HashMap<Long, TouchParams> map = new HashMap<>(1);

    public FenriroSdkTouchListener(EditorInputManager inputManager) {
        this.inputManager = inputManager;
    }

    /**
     * Converts Android MotionEvent to a map of Fenriro SDK's TouchParams keyed by pointer id,
     * with coordinates normalized to the [-1, 1] range
     */
    private static HashMap<Long, TouchParams> event2Touch(final View view, MotionEvent event) {
        int ind = event.getActionMasked();
        int lo = 0;
        int hi;

        // Move reports all active pointers; other actions send only the pointer at the action
        // index, e.g. just the new finger on pointer-down.
        if (ind == MotionEvent.ACTION_MOVE) {
            hi = event.getPointerCount();
        } else {
            lo = event.getActionIndex();
            hi = lo + 1;
        }

        map.clear();

        for (int i = lo; i < hi; ++i) {
            // Scales pixels to [-1, 1] with y flipped: in a 1080x1920 view, (270, 480) gives x =
            // -1 + 2*270/1080 = -0.5 and y = -1 + 2*1440/1920 = 0.5.
            final float x = -1f + 2f * event.getX(i) / (float) view.getWidth();
            final float y = -1f + 2f * ((float) view.getHeight() - event.getY(i)) / (float) view.getHeight();
            final long finger = event.getPointerId(i);

            TouchParams touchParams = new TouchParams(x, y, finger);

            map.put(finger, touchParams);
        }

        return map;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Without a manager, events are consumed and dropped.
        if (inputManager == null) {
            return true;
        }
        HashMap<Long, TouchParams> map = event2Touch(view, motionEvent);

        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                inputManager.onTouchesBegan(map);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                inputManager.onTouchesEnded(map);
                return true;
            case MotionEvent.ACTION_MOVE:
                inputManager.onTouchesMoved(map);
                return true;
            case MotionEvent.ACTION_CANCEL:
                inputManager.onTouchesCancelled(map);
                return true;
        }

        // Other actions go unconsumed.
        return false;
    }
}
