/*
 * Carries three required filter lists (service UUIDs, name prefixes, manufacturer data filters)
 * and maps them to and from a positional list. fromList reads indices 0 to 2 in the order toList
 * writes them, so reordering either side breaks the round trip. Equality compares each field
 * through UniversalBlePigeonUtils.
 */
package com.torlavel.universal_ble

/**
 * Filter criteria for BLE scans.
 *
 * @param withServices Service UUIDs to filter by.
 * @param withNamePrefix Name prefixes to filter by.
 * @param withManufacturerData Manufacturer data filters.
 */
 data class UniversalScanFilter (
  val withServices: List<String>,
  val withNamePrefix: List<String>,
  val withManufacturerData: List<ManufacturerDataFilter>,

)
{
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): UniversalScanFilter {
      // These casts are to non-null types, so a null entry throws. Element types are not checked
      // here because of generic erasure.
      val withServices = pigeonVar_list[0] as List<String>
      val withNamePrefix = pigeonVar_list[1] as List<String>
      val withManufacturerData = pigeonVar_list[2] as List<ManufacturerDataFilter>
      return UniversalScanFilter(withServices, withNamePrefix, withManufacturerData)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      withServices,
      withNamePrefix,
      withManufacturerData,
    )
  }
  override fun equals(other: Any?): Boolean {
    if (other == null || other.javaClass != javaClass) {
      return false
    }
    if (this === other) {
      return true
    }
    val otherFilter = other as UniversalScanFilter
    return UniversalBlePigeonUtils.deepEquals(withServices, otherFilter.withServices) &&
      UniversalBlePigeonUtils.deepEquals(withNamePrefix, otherFilter.withNamePrefix) &&
      UniversalBlePigeonUtils.deepEquals(withManufacturerData, otherFilter.withManufacturerData)
  }

  override fun hashCode(): Int {
    // Starts from the class hash, then folds in each field as 31 * result + hash, so field order
    // affects the value.
    var result = javaClass.hashCode()
    result = 31 * result + UniversalBlePigeonUtils.deepHash(withServices)
    result = 31 * result + UniversalBlePigeonUtils.deepHash(withNamePrefix)
    result = 31 * result + UniversalBlePigeonUtils.deepHash(withManufacturerData)
    return result
  }
}
