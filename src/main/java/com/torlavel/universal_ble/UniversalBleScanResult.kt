package com.torlavel.universal_ble

/**
 * A single BLE device returned during a scan.
 *
 * @param deviceId Device identifier.
 * @param name Device name, or null when none is known.
 * @param isPaired Whether the device is paired, or null when unknown.
 * @param rssi Received signal strength, or null when unavailable.
 * @param manufacturerDataList Manufacturer-specific advertisement data.
 * @param serviceData Map of service UUID to advertised bytes.
 * @param services Advertised service UUIDs.
 * @param timestamp Timestamp of the scan result, or null when unavailable.
 * @param timestampMicroseconds Timestamp of the scan result in microseconds, or null when unavailable.
 */
data class UniversalBleScanResult (
  val deviceId: String,
  val name: String? = null,
  val isPaired: Boolean? = null,
  val rssi: Long? = null,
  val manufacturerDataList: List<UniversalManufacturerData>? = null,
  val serviceData: Map<String, ByteArray>? = null,
  val services: List<String>? = null,
  val timestamp: Long? = null,
  val timestampMicroseconds: Long? = null
)
{
  companion object {
    /**
     * Index order must match toList. A list shorter than nine entries or a value of the wrong type
     * throws, and index 0 must be a non-null String.
     */
    fun fromList(pigeonVar_list: List<Any?>): UniversalBleScanResult {
      val deviceId = pigeonVar_list[0] as String
      val name = pigeonVar_list[1] as String?
      val isPaired = pigeonVar_list[2] as Boolean?
      val rssi = pigeonVar_list[3] as Long?
      val manufacturerDataList = pigeonVar_list[4] as List<UniversalManufacturerData>?
      val serviceData = pigeonVar_list[5] as Map<String, ByteArray>?
      val services = pigeonVar_list[6] as List<String>?
      val timestamp = pigeonVar_list[7] as Long?
      val timestampMicroseconds = pigeonVar_list[8] as Long?
      return UniversalBleScanResult(deviceId, name, isPaired, rssi, manufacturerDataList, serviceData, services, timestamp, timestampMicroseconds)
    }
  }
  /**
   * Position is the wire format, so reordering or inserting a field here needs the same change in
   * fromList.
   */
  fun toList(): List<Any?> {
    return listOf(
      deviceId,
      name,
      isPaired,
      rssi,
      manufacturerDataList,
      serviceData,
      services,
      timestamp,
      timestampMicroseconds,
    )
  }
  /**
   * Replaces the data-class equals so that every field goes through deepEquals. Plain == would
   * compare the serviceData ByteArray values by reference.
   */
  override fun equals(other: Any?): Boolean {
    if (other == null || other.javaClass != javaClass) {
      return false
    }
    if (this === other) {
      return true
    }
    val otherResult = other as UniversalBleScanResult
    return UniversalBlePigeonUtils.deepEquals(deviceId, otherResult.deviceId) &&
      UniversalBlePigeonUtils.deepEquals(name, otherResult.name) &&
      UniversalBlePigeonUtils.deepEquals(isPaired, otherResult.isPaired) &&
      UniversalBlePigeonUtils.deepEquals(rssi, otherResult.rssi) &&
      UniversalBlePigeonUtils.deepEquals(manufacturerDataList, otherResult.manufacturerDataList) &&
      UniversalBlePigeonUtils.deepEquals(serviceData, otherResult.serviceData) &&
      UniversalBlePigeonUtils.deepEquals(services, otherResult.services) &&
      UniversalBlePigeonUtils.deepEquals(timestamp, otherResult.timestamp) &&
      UniversalBlePigeonUtils.deepEquals(timestampMicroseconds, otherResult.timestampMicroseconds)
  }

  /**
   * Must agree with equals: every field compared there is hashed here the same way. Int arithmetic
   * wraps silently on overflow.
   */
  override fun hashCode(): Int {
    var result = javaClass.hashCode()
    result = 31 * result + UniversalBlePigeonUtils.deepHash(deviceId)
    result = 31 * result + UniversalBlePigeonUtils.deepHash(name)
    result = 31 * result + UniversalBlePigeonUtils.deepHash(isPaired)
    result = 31 * result + UniversalBlePigeonUtils.deepHash(rssi)
    result = 31 * result + UniversalBlePigeonUtils.deepHash(manufacturerDataList)
    result = 31 * result + UniversalBlePigeonUtils.deepHash(serviceData)
    result = 31 * result + UniversalBlePigeonUtils.deepHash(services)
    result = 31 * result + UniversalBlePigeonUtils.deepHash(timestamp)
    result = 31 * result + UniversalBlePigeonUtils.deepHash(timestampMicroseconds)
    return result
  }
}
