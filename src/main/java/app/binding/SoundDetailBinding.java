/*
 * Abstract holder for a layout with a back button, a title, cover and icon images, a list, a range
 * slider, a stroke slider and four labels. It also keeps state fields for a list adapter, a Sound,
 * a position and a favorite flag. Subclasses supply the three abstract setters.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import io.ixteto.core.data.model.Sound;
import io.ixteto.ui.customview.CustomShapeableImageView;
import io.ixteto.util.customview.slider.SliderRangeView;
import io.ixteto.util.customview.slider.SliderStrokeView;

public abstract class SoundDetailBinding extends androidx.databinding.ViewDataBinding {
	public abstract void setListAdapter(androidx.recyclerview.widget.RecyclerView.Adapter listAdapter);
	public abstract void setFavorite(Boolean favorite);
	/**
	 * position is a primitive int, so it cannot be null, unlike the Boolean favorite.
	 */
	public abstract void setPosition(int position);
	public final AppCompatImageButton backButton;

	public final AppCompatTextView titleView;

	public final CustomShapeableImageView coverImage;

	public final AppCompatImageView iconImage;

	public final RecyclerView listView;

	public final SliderRangeView rangeSlider;

	public final AppCompatTextView startLabel;

	public final AppCompatTextView endLabel;

	public final AppCompatTextView minLabel;

	public final AppCompatTextView maxLabel;

	public final SliderStrokeView strokeSlider;

	/**
	 * Mutable, unlike the final view fields, so it can change after construction.
	 */
	public androidx.recyclerview.widget.RecyclerView.Adapter adapter;

	public Sound sound;

	public int position;

	/**
	 * Boxed, so it may be null as well as true or false.
	 */
	public Boolean favorite;
	public SoundDetailBinding(Object bindingComponent, View view, AppCompatImageButton backButton, AppCompatTextView titleView, CustomShapeableImageView coverImage, AppCompatImageView iconImage, RecyclerView listView, SliderRangeView rangeSlider, AppCompatTextView startLabel, AppCompatTextView endLabel, AppCompatTextView minLabel, AppCompatTextView maxLabel, SliderStrokeView strokeSlider) {
		// Declares no observable local fields to ViewDataBinding.
		super(bindingComponent, view, 0);
		this.backButton = backButton;
		this.titleView = titleView;
		this.coverImage = coverImage;
		this.iconImage = iconImage;
		this.listView = listView;
		this.rangeSlider = rangeSlider;
		this.startLabel = startLabel;
		this.endLabel = endLabel;
		this.minLabel = minLabel;
		this.maxLabel = maxLabel;
		this.strokeSlider = strokeSlider;
	}

}
