/*
 * Binds the video editor screen. The constructor maps nineteen slots: the MotionLayout root in
 * slot 0, the image button in slot 1 that is read back as undoButton, and the rest from viewIdMap.
 * It passes them to BaseVideoEditorBinding and builds the included tools bar through
 * bindToolsView. The one bound update is the flag on that button. executeBindings applies it when
 * either dirty bit is set, and invalidateAll sets bit 0b10 so the first pass applies it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.lib.element.PhotoEditorView;
import io.ixteto.lib.element.align.ElementAlignView;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import io.ixteto.ui.ve.editor.action.VEditorHeaderActionView;
import io.ixteto.ui.ve.editor.effect.VEditorEffectActionView;
import io.ixteto.ui.ve.editor.filter.VEditorFilterActionView;
import adapters.ViewBindingAdapters;
import views.ViewLookup;

public final class VideoEditorBinding extends BaseVideoEditorBinding {
    // The base's views under the names this binding reads them by.
    public final AppCompatImageButton imageButton;

    /**
     * Slots 2 to 18 are found by id. Slots 0 and 1 are the tagged views whose tags the constructor
     * clears.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolsView, 2);
        viewIdMap.put(R.id.background, 3);
        viewIdMap.put(R.id.surfaceView, 4);
        viewIdMap.put(R.id.elementEditorView, 5);
        viewIdMap.put(R.id.elementAlignView, 6);
        viewIdMap.put(R.id.ivCoverSurface, 7);
        viewIdMap.put(R.id.strokeSurface, 8);
        viewIdMap.put(R.id.btnBack, 9);
        viewIdMap.put(R.id.bottomView, 10);
        viewIdMap.put(R.id.space, 11);
        viewIdMap.put(R.id.deleteView, 12);
        viewIdMap.put(R.id.deleteIcon, 13);
        viewIdMap.put(R.id.btnNext, 14);
        viewIdMap.put(R.id.editorActionView, 15);
        viewIdMap.put(R.id.editorFilterActionView, 16);
        viewIdMap.put(R.id.editorEffectActionView, 17);
        viewIdMap.put(R.id.ivPlayOnMotion, 18);
    }
    public long dirtyFlags = -1;

    public VideoEditorBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 19, null, viewIdMap));
    }

    private VideoEditorBinding(View root, Object[] bindings) {
        super(null, root, (AppCompatImageButton) bindings[9],
            (AppCompatButton) bindings[14],
            (AppCompatImageButton) bindings[1],
            (ImageView) bindings[13],
            (FrameLayout) bindings[12],
            (VEditorHeaderActionView) bindings[15],
            (VEditorEffectActionView) bindings[17],
            (VEditorFilterActionView) bindings[16],
            (MotionLayout) bindings[0],
            (ElementAlignView) bindings[6],
            (PhotoEditorView) bindings[5],
            (AppCompatImageView) bindings[7],
            (AppCompatImageView) bindings[18],
            (View) bindings[8],
            (SurfaceView) bindings[4],
            bindToolsView(bindings[2]));
        // This is assigned from the base's field after super returns, and before the setTag call
        // that uses it.
        this.imageButton = undoButton;
        imageButton.setTag(null);
        motionLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Binds the included tools layout; a missing required child view fails with its resource name.
    private static EditorToolsBinding bindToolsView(Object toolsView) {
        // A null slot yields a null tools binding instead of an exception.
        if (toolsView == null) {
            return null;
        }
        View toolsRoot = (View) toolsView;
        // id always holds the child being looked up, so when a lookup returns null the exception
        // names that child. Example: if btnEffect and btnFilter are found but btnMusic is null, id
        // is R.id.btnMusic and the message ends with its resource name. Later children are not
        // looked up.
        int id = R.id.btnEffect;
        AppCompatImageButton btnEffect = (AppCompatImageButton) ViewLookup.findChildViewById(toolsRoot, R.id.btnEffect);
        if (btnEffect != null) {
            id = R.id.btnFilter;
            AppCompatImageButton btnFilter = (AppCompatImageButton) ViewLookup.findChildViewById(toolsRoot, R.id.btnFilter);
            if (btnFilter != null) {
                id = R.id.btnMusic;
                CustomShapeableImageView btnMusic = (CustomShapeableImageView) ViewLookup.findChildViewById(toolsRoot,
                        R.id.btnMusic);
                if (btnMusic != null) {
                    id = R.id.btnSticker;
                    AppCompatImageButton btnSticker = (AppCompatImageButton) ViewLookup.findChildViewById(toolsRoot,
                            R.id.btnSticker);
                    if (btnSticker != null) {
                        id = R.id.btnText;
                        AppCompatImageButton btnText = (AppCompatImageButton) ViewLookup.findChildViewById(toolsRoot,
                                R.id.btnText);
                        if (btnText != null) {
                            id = R.id.btnTrim;
                            AppCompatImageButton btnTrim = (AppCompatImageButton) ViewLookup.findChildViewById(toolsRoot,
                                    R.id.btnTrim);
                            if (btnTrim != null) {
                                // All six children were found. The root is cast to
                                // LinearLayoutCompat, which throws ClassCastException if the
                                // included root is another type.
                                return new EditorToolsBinding((LinearLayoutCompat) toolsRoot, btnEffect, btnFilter,
                                        btnMusic, btnSticker, btnText, btnTrim);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = toolsRoot.getResources().getResourceName(id);
        // bindToolsView runs while the super call's arguments are evaluated, so this exception
        // aborts construction before the base constructor runs.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // safeUnbox of a null Boolean gives false, and the other branch is also false. So
        // validateChanged is always false, and setFlag always receives false.
        boolean validateChanged = (dirtyFlags & 0b11) != 0 ? ViewDataBinding.safeUnbox((Boolean) null) : false;
        if ((dirtyFlags & 0b11) != 0) {
            ViewBindingAdapters.setFlag(imageButton, validateChanged);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only 0b10. The 0b11 mask in executeBindings includes it, so the first pass runs
            // setFlag.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
