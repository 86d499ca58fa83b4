/*
 * Wraps a layout whose root is one TextView: inflate builds the view from item_camera_duration and
 * hands it to bind, which stores that same TextView as both the root and textView.
 */
package io.ixteto.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ixteto.th.R;

/**
 * One row of the camera's recording-limit picker (item_camera_duration): the limit's text.
 */
public final class ItemCameraDurationBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textView;

    private ItemCameraDurationBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCameraDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that only the branch below attaches it; when attachToParent is
        // true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.item_camera_duration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCameraDurationBinding bind(@NonNull View rootView) {
        // Assumes the layout's root is the TextView itself; any other root throws
        // ClassCastException.
        TextView textView = (TextView) rootView;
        return new ItemCameraDurationBinding(textView, textView);
    }
}
