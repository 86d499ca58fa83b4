/*
 * Holds a lookup array, sized to the number of UploadAccessType constants, whose slots map to
 * small case numbers for switching over the enum.
 */
package app.ui.upload;

import io.ixteto.ui.ve.upload.thumbnail.model.UploadAccessType;

// Switch lookup table for UploadAccessType
public abstract class UploadAccessTypeSwitchMap {
    public static final int[] $SwitchMap$io$ixteto$ui$ve$upload$thumbnail$model$UploadAccessType;

    static {
        int[] is = new int[UploadAccessType.values().length];
        // A missing enum field at run time leaves the slot at zero instead of failing class
        // initialization.
        try {
            UploadAccessType type = UploadAccessType.ALL;
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            UploadAccessType type = UploadAccessType.ALL;
            is[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$ixteto$ui$ve$upload$thumbnail$model$UploadAccessType = is;
    }
}
