/*
 * Lists countries and provides a fast-scroll index over them. A tapped country becomes the
 * selected one and shows its provinces through one shared ProvinceAdapter. getSections records
 * where each distinct initial first appears and maps every fixed index letter to one of those
 * starts. getPositionForSection reads that map, so getSections must run first.
 * RegionCountryViewHolder reads and updates the selected position on each tap.
 */
package region.picker

import android.widget.SectionIndexer
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.BaseChatListBinding
import io.ixteto.th.R
import recycler.BaseAdapter
import recycler.BaseViewHolder as ItemViewHolder
import recycler.ListItem
import strings.initialOf

class CountryAdapter(
    val languageCode: String,
    val onCountryClick: (CountryData) -> Unit,
    val onRegionClick: (ProvinceData) -> Unit
) : BaseAdapter(), SectionIndexer{
    /**
     * The region screen's form: the index of the device's language, and a tap on a country (or on
     * one of its provinces) chooses it as (country code, name, geo id).
     */
    constructor(onRegionSelected: (Triple<String, String, Int>) -> Unit) : this(
        java.util.Locale.getDefault().language,
        { country -> onRegionSelected(Triple(country.countryCode, country.countryName, country.geoId)) },
        { province -> onRegionSelected(Triple("", province.provinceName, province.geoId)) },
    )

    companion object{
        // Fallback used when a letter has no map entry, and the section reported for every
        // position.
        const val INITIAL_INDEX = 0
    }
    // Index letters: Korean initial consonants or the Latin alphabet
    private val letters by lazy {
        if (languageCode == "ko") "\u1100\u1102\u1103\u1105\u1106\u1107\u1109\u110b\u110c\u110e\u110f\u1110\u1111\u1112" else "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
    }
    /**
     * Maps a letter's index in letters to an index in sectionStartPositions; each getSections call
     * rebuilds it.
     */
    private var sectionIndexMap = hashMapOf<Int, Int>()
    /**
     * List positions where each distinct initial first appears, in list order.
     */
    private val sectionStartPositions = arrayListOf<Int>()
    val regionAdapter by lazy { ProvinceAdapter {
        onRegionClick(it)
    } }
    /**
     * Stays -1 until a country is tapped.
     */
    var selectedCountryPosition = -1
    var lastPosition = -1
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        (holder as RegionCountryViewHolder).bind(currentList[position] as CountryData)
    }

    fun onBind(holder: ItemViewHolder, position: Int) {
        (holder as RegionCountryViewHolder).bind(currentList[position] as CountryData)
    }

    override fun getLayoutId(position: Int) = R.layout.item_region_country

    override fun createViewHolder(binding: ViewDataBinding) = RegionCountryViewHolder(this, binding as BaseChatListBinding)

    override fun getPositionForSection(sectionIndex: Int) = sectionStartPositions[sectionIndexMap[sectionIndex] ?: INITIAL_INDEX]

    /**
     * Always reports section 0, whatever the position.
     */
    override fun getSectionForPosition(position: Int) = INITIAL_INDEX

    override fun getSections(): Array<out Any?> {
        sectionStartPositions.clear()
        val sections = arrayListOf<String>()
        currentList.forEachIndexed { index, item ->
            val title =  (item as CountryData).countryName.initialOf()
            if (!sections.contains(title)) {
                sections.add(title)
                sectionStartPositions.add(index)
            }
        }
        val sectionList = letters.map { it.toString() }
        val map = hashMapOf<Int, Int>()
        // Letters without countries point to the last section found before them
        var j = 0
        for (i in sectionList.indices) {
            if (sections.contains(sectionList[i])) {
                j = sections.indexOf(sectionList[i])
            }
            map[i] = j
        }
        sectionIndexMap = map
        // Returns every letter, not only those present, so the index always shows the full set.
        return sectionList.toTypedArray()
    }
}
