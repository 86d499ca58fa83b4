package bottomsheet;

import android.content.res.Resources;

import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback;

import ui.sheet.BottomSheetCallbackAdapter;

public final class LayoutMetrics {
    public final boolean expanded;
    public final BottomSheetCallback listener;
    public final int peekHeight;
    public final int maxHeight;

    /** The sheets' usual size (SheetConfig()): every argument at its default, see below. */
    public LayoutMetrics() {
        this(0f, null, 15);
    }

    /**
     * Bit 1 gives a 0.7 ratio and bit 8 drops the listener. maxHeight is full screen only with bit
     * 2 and otherwise 0.
     */
    public LayoutMetrics(float ratio, BottomSheetCallbackAdapter listener, int defaults) {
        // Each bit of defaults selects the default value of one argument.
        float heightRatio = (defaults & 1) != 0 ? 0.7f : ratio;
        float maxRatio = (defaults & 2) != 0 ? 1.0f : 0.0f;
        boolean expanded2 = (defaults & 4) != 0;
        BottomSheetCallbackAdapter sheetListener = (defaults & 8) != 0 ? null : listener;
        this.expanded = expanded2;
        this.listener = sheetListener;
        float screenHeight = (float) Resources.getSystem().getDisplayMetrics().heightPixels;
        // Uses the system display height. On a 2000px screen at ratio 0.7, peekHeight is 1400. The
        // int cast truncates, so 2001px also gives 1400.
        this.peekHeight = (int) (heightRatio * screenHeight);
        this.maxHeight = (int) (screenHeight * maxRatio);
    }
}
