/*
 * Abstract holder for a layout with an image view and a RecyclerView, plus an adapter field for
 * subclasses to bind. It declares no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding extends androidx.databinding.ViewDataBinding {
	public final AppCompatImageView imageView;

	public final RecyclerView recyclerView;

	public androidx.recyclerview.widget.RecyclerView.Adapter adapter;
	public ImageListBinding(Object bindingComponent, View view, AppCompatImageView imageView, RecyclerView recyclerView) {
		super(bindingComponent, view, 0);
		this.imageView = imageView;
		this.recyclerView = recyclerView;
	}

}
