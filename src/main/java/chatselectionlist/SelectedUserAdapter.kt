package chatselectionlist

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.search4.OnSelectUser
import app.search4.SearchViewModel
import io.ixteto.core.data.model.Profile

/** The users chosen on the chat user-selection screen, by nickname; tapping one unchooses it. */
class SelectedUserAdapter(private val viewModel: SearchViewModel) :
    ListAdapter<Profile, SelectedUserAdapter.Holder>(SameProfile) {

    class Holder(val view: TextView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val profile = getItem(position)
        holder.view.text = profile.nickname
        holder.view.setOnClickListener { viewModel.onEvent(OnSelectUser(profile)) }
    }

    private object SameProfile : DiffUtil.ItemCallback<Profile>() {
        override fun areItemsTheSame(oldItem: Profile, newItem: Profile) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Profile, newItem: Profile) = oldItem == newItem
    }
}
