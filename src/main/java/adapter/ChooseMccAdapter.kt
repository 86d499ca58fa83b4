/*
 * Lists countries in a ListAdapter that diffs each submitted list by DIFF and rebinds only the
 * changed rows. Each bind fills the row's data binding and sets a click that turns that row's
 * country into JSON through the shared config's adapter.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.LabelPairBinding
import app.view.effects.ConfigHolder
import country.mcc.CountryMCC
import io.ixteto.th.R

/**
 * The country picker's rows (item_choose_mcc): each country's name and calling code; a tap hands
 * [onClick] the country as JSON (the form the picker's result carries).
 */
class ChooseMccAdapter(private val onClick: (String) -> Unit) :
    ListAdapter<CountryMCC, ChooseMccAdapter.CountryHolder>(DIFF) {

    class CountryHolder(val binding: LabelPairBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryHolder =
        CountryHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_choose_mcc, parent, false))

    override fun onBindViewHolder(holder: CountryHolder, position: Int) {
        val country = getItem(position)
        holder.binding.text = country.countryName
        /**
         * The calling code gets a leading plus, e.g. an mcc of 44 shows as +44.
         */
        holder.binding.label = "+" + country.mcc
        /**
         * Invalidating and then executing the pending bindings puts this country's values on the
         * recycled row's views before it is drawn.
         */
        holder.binding.invalidateAll()
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener {
            onClick(ConfigHolder.builtConfig.adapter(CountryMCC::class.java).toJson(country))
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<CountryMCC>() {
            // Rows are matched by country code, so a country whose other fields change is rebound
            // in place.
            override fun areItemsTheSame(oldItem: CountryMCC, newItem: CountryMCC) = oldItem.countryCode == newItem.countryCode
            override fun areContentsTheSame(oldItem: CountryMCC, newItem: CountryMCC) = oldItem == newItem
        }
    }
}
