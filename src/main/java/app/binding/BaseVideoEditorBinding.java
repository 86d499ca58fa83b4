/*
 * Holds the views of a video editor screen: buttons, the effect, filter and header action views, a
 * MotionLayout, a photo editor, a SurfaceView and an included EditorToolsBinding. The constructor
 * fixes every view once. The getters hand out the same objects under the names the editor screen
 * uses, and the MotionLayout is also stored a second time as motionLayout.
 */
package app.binding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;

import io.ixteto.lib.element.PhotoEditorView;
import io.ixteto.lib.element.align.ElementAlignView;
import io.ixteto.ui.ve.editor.action.VEditorHeaderActionView;
import io.ixteto.ui.ve.editor.effect.VEditorEffectActionView;
import io.ixteto.ui.ve.editor.filter.VEditorFilterActionView;

public abstract class BaseVideoEditorBinding extends androidx.databinding.ViewDataBinding {
    public final android.view.View overlayView;
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    public final EditorToolsBinding playerControls;
    public final androidx.appcompat.widget.AppCompatButton saveButton;
    public final ElementAlignView alignView;
    public final androidx.appcompat.widget.AppCompatImageButton undoButton;
    public final VEditorHeaderActionView headerAction;
    public final VEditorEffectActionView effectAction;
    public final ImageView previewImage;
    public final VEditorFilterActionView filterAction;
    public final FrameLayout toolbarLayout;
    public final MotionLayout motionRoot;
    /** The motionRoot view under the name its bindings read. */
    public final MotionLayout motionLayout;
    public final PhotoEditorView photoEditor;
    public final AppCompatImageView cropIcon;
    public final AppCompatImageView rotateIcon;
    public final SurfaceView surface;

    /**
     * Arguments come in layout order and map by position. The first image button is closeButton
     * and the second undoButton, the first AppCompatImageView is cropIcon and the second
     * rotateIcon, and the plain view2 becomes overlayView.
     */
    public BaseVideoEditorBinding(Object obj, android.view.View view, androidx.appcompat.widget.AppCompatImageButton appCompatImageButton, androidx.appcompat.widget.AppCompatButton appCompatButton, androidx.appcompat.widget.AppCompatImageButton appCompatImageButton2, ImageView imageView, FrameLayout frameLayout, VEditorHeaderActionView vEditorHeaderActionView, VEditorEffectActionView vEditorEffectActionView, VEditorFilterActionView vEditorFilterActionView, MotionLayout motionLayout, ElementAlignView elementAlignView, PhotoEditorView photoEditorView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, View view2, SurfaceView surfaceView, EditorToolsBinding editorToolsBinding) {
        // The local field count is 0, so this base reserves no observable slots.
        super(obj, view, 0);
        this.closeButton = appCompatImageButton;
        this.saveButton = appCompatButton;
        this.undoButton = appCompatImageButton2;
        this.previewImage = imageView;
        this.toolbarLayout = frameLayout;
        this.headerAction = vEditorHeaderActionView;
        this.effectAction = vEditorEffectActionView;
        this.filterAction = vEditorFilterActionView;
        this.motionRoot = motionLayout;
        this.motionLayout = this.motionRoot;
        this.alignView = elementAlignView;
        this.photoEditor = photoEditorView;
        this.cropIcon = appCompatImageView;
        this.rotateIcon = appCompatImageView2;
        this.overlayView = view2;
        this.surface = surfaceView;
        // playerControls is a nested binding, not a view, so callers reach its views through that
        // binding's own fields.
        this.playerControls = editorToolsBinding;
    }

    // The views under their ids, as the editor screen and its lambdas read them.

    public SurfaceView getSurfaceView() {
        return surface;
    }

    public MotionLayout getMotionLayout() {
        // getMotionLayout returns motionRoot, which is the same object as the motionLayout field.
        return motionRoot;
    }

    public VEditorHeaderActionView getEditorActionView() {
        // The editor action view is the headerAction view, not the effect or filter action view.
        return headerAction;
    }

    public AppCompatImageView getIvCoverSurface() {
        // The cover surface that callers ask for is the cropIcon image.
        return cropIcon;
    }

    public View getStrokeSurface() {
        // The stroke surface is the plain overlay view passed in as view2.
        return overlayView;
    }
}
