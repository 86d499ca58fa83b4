/*
 * Maps province entities to picker data and sends the whole list to the view model as one
 * ProvinceListEffect.
 */
package region

import io.ixteto.core.data.model.ProvinceEntity
import region.picker.ProvinceData

internal class ProvinceMapper(
    private val viewModel: RegionSelectionViewModel,
    private val provinces: List<ProvinceEntity>,
    private val langCode: String,
) {
    fun map() {
        val provinceList = provinces.map { province ->
            ProvinceData(
                id = province.geoId.toString(),
                geoId = province.geoId,
                provinceName = if (langCode == "ko") {
                    // For "ko", an empty Korean name falls back to English; every other language
                    // code uses the English name directly.
                    province.provinceNameKo.ifEmpty { province.provinceNameEn }
                } else {
                    province.provinceNameEn
                }
            )
        }
        viewModel.sendEffect(ProvinceListEffect(provinceList))
    }
}
