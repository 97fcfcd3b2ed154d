package com.torlavel.universal_ble

/**
 * Manufacturer data criterion of a scan filter.
 *
 * @param companyIdentifier Company identifier to match.
 * @param data Bytes to match, or null for any.
 * @param mask Mask applied to data, or null for all bits.
 */
data class ManufacturerDataFilter (
  val companyIdentifier: Long,
  val data: ByteArray? = null,
  val mask: ByteArray? = null
)
{
  override fun equals(other: Any?): Boolean {
    if (other == null || other.javaClass != javaClass) {
      return false
    }
    if (this === other) {
      return true
    }
    val otherFilter = other as ManufacturerDataFilter
    return UniversalBlePigeonUtils.deepEquals(companyIdentifier, otherFilter.companyIdentifier) &&
      UniversalBlePigeonUtils.deepEquals(data, otherFilter.data) &&
      UniversalBlePigeonUtils.deepEquals(mask, otherFilter.mask)
  }

  override fun hashCode(): Int {
    var result = javaClass.hashCode()
    result = 31 * result + UniversalBlePigeonUtils.deepHash(companyIdentifier)
    result = 31 * result + UniversalBlePigeonUtils.deepHash(data)
    result = 31 * result + UniversalBlePigeonUtils.deepHash(mask)
    return result
  }
}
