/*
 * Holds the views of a text style panel, with its state fields: four image buttons, an edit field,
 * two lists, a vertical seek bar and a text view. It declares the setters that subclasses
 * implement to push adapters and state into those views. Only requestRebind and getInputText have
 * bodies; the first makes the framework's rebind scheduling callable from outside the class, and
 * the second returns countView under another name.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import app.textstyle.TextFontAdapter;
import io.ixteto.util.widget.VerticalSeekBar;

public abstract class ColorPickerBaseBinding extends ViewDataBinding {
    public final AppCompatImageButton firstButton;
    public final AppCompatImageButton secondButton;
    public final AppCompatImageButton thirdButton;
    public final AppCompatImageButton fourthButton;
    public final AppCompatEditText searchField;
    public final RecyclerView listView;
    public final RecyclerView gridView;
    public final VerticalSeekBar volumeBar;
    public final AppCompatTextView countView;

    /**
     * The three ints read 0 and the four Booleans read null until a subclass writes them; null is
     * an unset state separate from false.
     */
    public int spanCount;
    public int columnCount;
    public int position;
    public Boolean loading;
    public Boolean expanded;
    public Boolean checkable;
    public Boolean empty;

    /**
     * Both hold RecyclerView adapters and are never assigned here, so they read null until
     * something sets them.
     */
    public Adapter primaryLayoutManager;
    public Adapter secondaryLayoutManager;

    abstract public void setAdapter(TextFontAdapter adapter);
    abstract public void setSpanCount(int spanCount);
    abstract public void setExpanded(Boolean expanded);
    abstract public void reset();
    abstract public void refresh();
    abstract public void setLoading(Boolean loading);

    public ColorPickerBaseBinding(Object component, View view,
                                     AppCompatImageButton firstButton,
                                     AppCompatImageButton secondButton,
                                     AppCompatImageButton thirdButton,
                                     AppCompatImageButton fourthButton,
                                     AppCompatEditText searchField,
                                     RecyclerView listView,
                                     RecyclerView gridView,
                                     VerticalSeekBar volumeBar,
                                     AppCompatTextView countView) {
        super(component, view, 0);

        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.searchField = searchField;
        this.listView = listView;
        this.gridView = gridView;
        this.volumeBar = volumeBar;
        this.countView = countView;
    }

    public abstract void setShowTitle(Boolean showTitle);

    public abstract void setMaxProgress();

    public abstract void setGravity(int pos);

    public abstract void setProgress();

    public abstract void setColorValue(TextFontAdapter adapter);

    public abstract void setEnabledState(Boolean disabled);

    /** Public for the text editor's collectors, which rebind after setting a variable. */
    @Override
    public void requestRebind() {
        // ViewDataBinding declares requestRebind as protected; this override only widens access,
        // and it schedules a pending pass rather than running executeBindings on the spot.
        super.requestRebind();
    }

    /** The text editor's preview, which shows the text as it is typed (the typing watcher's name). */
    public AppCompatTextView getInputText() {
        return countView;
    }
}
