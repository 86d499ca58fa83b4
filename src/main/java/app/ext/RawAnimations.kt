package app.ext

import android.widget.ImageView
import androidx.annotation.RawRes
import com.bumptech.glide.Glide

/** Shows the raw animation resource in the image (Glide plays animated images; a still one just shows). */
fun ImageView.playRawAnimation(@RawRes resId: Int) {
    Glide.with(this).load(resId).into(this)
}
