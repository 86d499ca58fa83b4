/*
 * Marker type shared by the region intents GetCountryListIntent and SetRegionIntent; it declares
 * no members.
 */
package region;

public interface RegionIntent {
}
