package app.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads [url] into the view with Glide, showing [placeholder] while it loads and when it fails. */
fun ImageView.loadImage(url: String?, placeholder: Drawable?) {
    Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(this)
}

/** The picture the view shows now, or null when it shows none. */
fun ImageView.getCurrentDrawable(): Drawable? = drawable
