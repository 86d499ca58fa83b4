package app.diff

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The holder of a list's loading row (ProfileLoadingAdapter), which shows only its view. */
class BackPressTarget(view: View) : RecyclerView.ViewHolder(view)
