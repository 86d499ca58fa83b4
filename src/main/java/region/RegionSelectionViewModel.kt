package region

import app.region.CountryListUseCase
import app.region.ProvinceListUseCase
import app.region.RegionUseCase
import app.util2.launchCoroutine
import app.viewmodel.BaseViewModel
import caching.prefs.SettingLocalRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import region.picker.CountryData
import kotlinx.coroutines.flow.asStateFlow

class RegionSelectionViewModel constructor(
    val getCountryListUseCase: CountryListUseCase,
    val getProvinceListUseCase: ProvinceListUseCase,
    val setRegionUseCase: RegionUseCase,
    val settingLocalRepo: SettingLocalRepository,
) : BaseViewModel<RegionIntent>(0) {

    /** Whether the region list shows its loading indicator while a request runs. */
    val loading = MutableStateFlow(false)

    fun showLoading() {
        loading.value = true
    }

    fun hideLoading() {
        loading.value = false
    }

    /** The save step's names for the loading indicator and a failed request. */
    override fun load() = showLoading()

    fun loaded() = hideLoading()

    fun error(error: Throwable) = showError(error)

    /** Shows a failed request to the user. */
    fun showError(error: Throwable?) {
        if (error != null) handleException(error)
    }

    /**
     * Null until a region is chosen, and SetRegionIntent does nothing while it is null.
     */
    val regionState = MutableStateFlow<Triple<String, String, Int>?>(null)
    val selectedRegion = regionState.asStateFlow()

    /** The region screen's name for starting the view model (it asks for the country list once). */
    fun initialize() = start()

    override fun onStart() {
        // Opening the screen always asks for the country list first.
        sendIntent(GetCountryListIntent.INSTANCE)
    }

    override suspend fun processIntent(intent: RegionIntent) {
        when (intent) {
            SetRegionIntent.INSTANCE -> {
                // With no selection the intent is dropped and no error is reported.
                regionState.value?.let { selected ->
                    launchCoroutine {
                        setSelectedRegion(this@RegionSelectionViewModel, selected)
                    }
                }
            }

            // Every such intent starts a new load, so repeated intents run concurrent loads.
            GetCountryListIntent.INSTANCE -> {
                launchCoroutine {
                    loadInitialCountryList(this@RegionSelectionViewModel)
                }
            }

            is GetProvinceListIntent -> {
                val countryCode = intent.countryCode
                val geoId = intent.countryGeoId
                launchCoroutine {
                    loadProvinceList(this@RegionSelectionViewModel, countryCode, geoId)
                }
            }
        }
    }

    // The region screen's (RegionSelectionFragment) names: the country list as its state, and the
    // view model's effects as its events.

    /** The mapped country list, once loaded. */
    val countryList = MutableStateFlow<List<CountryData>>(emptyList())

    val state: Flow<RegionListState> get() = countryList.map { RegionListState(it) }

    val events get() = effectFlow
}

/** The region screen's name for the intent that saves the chosen region. */
val SaveSelectedRegion: SetRegionIntent get() = SetRegionIntent.INSTANCE

/** What the region screen shows: the countries to choose from. */
data class RegionListState(val countries: List<CountryData>)
