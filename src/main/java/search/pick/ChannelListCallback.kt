package search.pick

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The holder of a fixed row with nothing to bind (the pick guide's notices). */
class ChannelListCallback(view: View) : RecyclerView.ViewHolder(view)
