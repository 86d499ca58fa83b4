package extensions

import android.content.Intent
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide

/** Opens the activity [T], with the extras that [extras] puts into its intent. */
inline fun <reified T> Fragment.launchActivity(extras: Intent.() -> Unit = {}) {
    startActivity(Intent(requireContext(), T::class.java).apply(extras))
}

/** Loads [url] into the view, showing [placeholder] until it arrives and when it fails. */
fun ImageView.loadImage(url: String?, placeholder: Drawable?) {
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
}

fun LifecycleOwner.lifecycleCoroutineScope(): LifecycleCoroutineScope = lifecycleScope
