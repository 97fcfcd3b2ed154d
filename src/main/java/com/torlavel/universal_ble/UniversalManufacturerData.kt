/*
 * Holds one manufacturer's advertisement bytes and compares and hashes them through
 * UniversalBlePigeonUtils, because a data class would compare a ByteArray field by reference.
 */
package com.torlavel.universal_ble

/**
 * Manufacturer-specific advertisement data.
 *
 * @param companyIdentifier Company identifier of the manufacturer.
 * @param data Manufacturer-specific bytes.
 */
data class UniversalManufacturerData (
  val companyIdentifier: Long,
  val data: ByteArray
)
{
  override fun equals(other: Any?): Boolean {
    // Requires the exact same class, so an instance of a subclass is never equal.
    if (other == null || other.javaClass != javaClass) {
      return false
    }
    if (this === other) {
      return true
    }
    val otherData = other as UniversalManufacturerData
    return UniversalBlePigeonUtils.deepEquals(companyIdentifier, otherData.companyIdentifier) &&
      UniversalBlePigeonUtils.deepEquals(data, otherData.data)
  }

  override fun hashCode(): Int {
    var result = javaClass.hashCode()
    result = 31 * result + UniversalBlePigeonUtils.deepHash(companyIdentifier)
    // contentHashCode keeps the hash in step with the contentEquals comparison made in equals.
    result = 31 * result + UniversalBlePigeonUtils.deepHash(data)
    return result
  }
}
