/*
 * Holds the views of a weekly attendance layout: a save button, a scrolling content area, a
 * loading placeholder, an included toolbar binding and the attendance view, for subclasses that
 * build it from a mapped layout. The two getters expose the scroll area and the placeholder as the
 * screen's content and loading parts.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.ixteto.util.widget.WeeklyAttendanceView;

public abstract class WeeklyAttendanceBinding
        extends ViewDataBinding {

    public final MaterialButton saveButton;
    public final ScrollView scrollContainer;
    public final ShimmerSourceHolder calendarDay;
    public final ToolbarTitleBinding contentOwner;
    public final WeeklyAttendanceView attendanceView;

    public WeeklyAttendanceBinding(final Object o, final View view, final MaterialButton saveButton, final ScrollView scrollContainer, final
            ShimmerSourceHolder calendarDay, final ToolbarTitleBinding contentOwner, final WeeklyAttendanceView attendanceView) {
        // One observable local field is reserved for the subclass to register.
        super(o, view, 1);
        this.saveButton = saveButton;
        this.scrollContainer = scrollContainer;
        this.calendarDay = calendarDay;
        this.contentOwner = contentOwner;
        this.attendanceView = attendanceView;
    }

    /** The content of the attendance screen that binds this layout. */
    public ScrollView getLayoutContent() {
        return scrollContainer;
    }

    /** The loading layout of the attendance screen that binds this layout. */
    public ShimmerSourceHolder getLayoutLoading() {
        return calendarDay;
    }
}
