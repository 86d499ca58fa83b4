/*
 * Reads the theme's material calendar style once, in the constructor, and keeps the result in
 * eight fields. Seven fields hold ItemStyle objects, each built from a resource id at a fixed
 * attribute index. The eighth is a Paint whose color is the default color of a ColorStateList read
 * at index 6. The TypedArray is recycled only after every read.
 */
package android.support.v4.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import app.bundle.Types;

import calendar.ItemStyle;

import com.google.android.material.datepicker.r_2;

import io.ixteto.th.R;

import styles.Styleable;

import support.CoroutineSupport;

public final class d_2 {
    public final Object a;
    public final Object g;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object h;

    public d_2(Context context) {
        // The style to read is resolved through CoroutineSupport.resolveAttribute, which receives
        // the calendar style attribute and the canonical name of r_2. Its result is the style that
        // Styleable.calendarAttrs is read against.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(CoroutineSupport.resolveAttribute(R.attr.materialCalendarStyle, context, r_2.class.getCanonicalName()), Styleable.calendarAttrs);
        // getResourceId falls back to 0 when the attribute is unset, and that 0 is passed on to
        // ItemStyle.create unchanged.
        this.a = ItemStyle.create(obtainStyledAttributes.getResourceId(3, 0), context);
        this.g = ItemStyle.create(obtainStyledAttributes.getResourceId(1, 0), context);
        this.b = ItemStyle.create(obtainStyledAttributes.getResourceId(2, 0), context);
        this.c = ItemStyle.create(obtainStyledAttributes.getResourceId(4, 0), context);
        ColorStateList colorStateList = Types.getColorStateList(context, obtainStyledAttributes, 6);
        this.d = ItemStyle.create(obtainStyledAttributes.getResourceId(8, 0), context);
        this.e = ItemStyle.create(obtainStyledAttributes.getResourceId(7, 0), context);
        this.f = ItemStyle.create(obtainStyledAttributes.getResourceId(9, 0), context);
        Paint paint = new Paint();
        this.h = paint;
        // Only the default color is kept, so any state-dependent colors in the list are dropped
        // from the Paint.
        paint.setColor(colorStateList.getDefaultColor());
        // Recycling has to follow the last read, because a recycled TypedArray must not be used
        // again.
        obtainStyledAttributes.recycle();
    }
}
