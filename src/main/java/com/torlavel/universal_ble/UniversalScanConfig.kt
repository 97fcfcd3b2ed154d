/*
 * Holds optional Android scan options and turns them into and out of a one-element list. Equality
 * and hashing go through UniversalBlePigeonUtils.
 */
package com.torlavel.universal_ble

/**
 * Scan configuration.
 *
 * @param android Android-specific scan options.
 */
 data class UniversalScanConfig (
  val android: AndroidOptions? = null

)
{
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): UniversalScanConfig {
      // Index 0 mirrors toList. An empty list throws IndexOutOfBoundsException, and a value that
      // is not AndroidOptions throws ClassCastException.
      val android = pigeonVar_list[0] as AndroidOptions?
      return UniversalScanConfig(android)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      android,
    )
  }
  override fun equals(other: Any?): Boolean {
    if (other == null || other.javaClass != javaClass) {
      return false
    }
    if (this === other) {
      return true
    }
    val otherConfig = other as UniversalScanConfig
    return UniversalBlePigeonUtils.deepEquals(android, otherConfig.android)
  }

  override fun hashCode(): Int {
    var result = javaClass.hashCode()
    result = 31 * result + UniversalBlePigeonUtils.deepHash(android)
    return result
  }
}
