/*
 * Shows one progress row while loading is set and none otherwise. Each row is a freshly inflated
 * progress layout wrapped in BackPressTarget, and binding leaves it unchanged.
 */
package app.diff

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressBinding

class ProfileLoadingAdapter : RecyclerView.Adapter<BackPressTarget>() {

    var loading = false
    override fun getItemCount(): Int {
        return if (loading) 1 else 0
    }

    override fun onBindViewHolder(holder: BackPressTarget, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackPressTarget {
        val binding = ProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BackPressTarget(binding.root)
    }
}
