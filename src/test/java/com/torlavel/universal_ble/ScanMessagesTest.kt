/*
 * Checks the list encoding of the scan messages. fromList reads fixed indices into typed fields,
 * toList gives back an equal list, and a malformed list fails with the exception raised by its
 * first bad index or cast. The other tests check that equality and hashing follow content, so maps
 * built in a different order and byte arrays built separately still match. The helpers build new
 * lists on each call, so compared values never share an array instance.
 */
package com.torlavel.universal_ble

import org.junit.Assert.*
import org.junit.Test

class ScanMessagesTest {
  /**
   * Nine entries in field order, with the service data entries passed in so a test can reorder or
   * change them.
   */
  private fun scanList(vararg serviceData: Pair<String, ByteArray>) =
    listOf<Any?>("AA:BB", "Sensor", true, -60L, listOf(UniversalManufacturerData(76L, byteArrayOf(4))), mapOf(*serviceData), listOf("180d"), 10L, 10000L)

  private fun filterList(mask: ByteArray) = listOf(listOf("180d"), listOf("Sen"), listOf(ManufacturerDataFilter(76L, byteArrayOf(4), mask)))

  @Test
  fun scanResultReadsItsNineEntriesBackAndRejectsBadLists() {
    val list = scanList("180d" to byteArrayOf(1), "180f" to byteArrayOf(9))
    val result = UniversalBleScanResult.fromList(list)
    assertEquals(UniversalBleScanResult("AA:BB", "Sensor", true, -60L, listOf(UniversalManufacturerData(76L, byteArrayOf(4))),
      mapOf("180d" to byteArrayOf(1), "180f" to byteArrayOf(9)), listOf("180d"), 10L, 10000L), result)
    assertEquals(list, result.toList())
    // With only eight entries, reading the last index fails.
    assertThrows(IndexOutOfBoundsException::class.java) { UniversalBleScanResult.fromList(list.take(8)) }
    // A String where a Long is expected raises ClassCastException; the value is not parsed.
    assertThrows(ClassCastException::class.java) { UniversalBleScanResult.fromList(list.toMutableList().apply { this[3] = "-60" }) }
    // Null in the address slot fails the cast to a non-null type.
    assertThrows(NullPointerException::class.java) { UniversalBleScanResult.fromList(list.toMutableList().apply { this[0] = null }) }
  }

  @Test
  fun scanResultsCompareAndHashByContent() {
    val first = UniversalBleScanResult.fromList(scanList("180d" to byteArrayOf(1), "180f" to byteArrayOf(9)))
    // The same entries are inserted in the opposite order, and the result is expected to be equal
    // with an equal hash.
    val reordered = UniversalBleScanResult.fromList(scanList("180f" to byteArrayOf(9), "180d" to byteArrayOf(1)))
    assertEquals(first, reordered)
    assertEquals(first.hashCode(), reordered.hashCode())
    assertNotEquals(first, UniversalBleScanResult.fromList(scanList("180d" to byteArrayOf(2), "180f" to byteArrayOf(9))))
    assertNotEquals(first, first.copy(manufacturerDataList = listOf(UniversalManufacturerData(76L, byteArrayOf(5)))))
    // The values are the same but one key differs, so the key lookup has to fail.
    assertNotEquals(first, first.copy(serviceData = mapOf("180d" to byteArrayOf(1), "1810" to byteArrayOf(9))))
    assertNotEquals(first, first.copy(services = listOf("180d", "180f")))
  }

  @Test
  fun scanConfigReadsIndexZeroOnlyAndComparesByValue() {
    // The trailing entry is ignored, and toList yields only the index-0 value.
    val config = UniversalScanConfig.fromList(listOf(AndroidOptions(2L), "ignored"))
    assertEquals(listOf(AndroidOptions(2L)), config.toList())
    assertEquals(config, UniversalScanConfig.fromList(listOf(AndroidOptions(2L))))
    assertEquals(config.hashCode(), UniversalScanConfig.fromList(listOf(AndroidOptions(2L))).hashCode())
    assertNull(UniversalScanConfig.fromList(listOf(null)).android)
    assertNotEquals(config, UniversalScanConfig.fromList(listOf(null)))
    assertThrows(IndexOutOfBoundsException::class.java) { UniversalScanConfig.fromList(emptyList()) }
  }

  @Test
  fun scanFilterTakesThreeNonNullListsAndComparesByContent() {
    val list = filterList(byteArrayOf(-1))
    val filter = UniversalScanFilter.fromList(list)
    assertEquals(list, filter.toList())
    assertEquals(filter, UniversalScanFilter.fromList(filterList(byteArrayOf(-1))))
    assertEquals(filter.hashCode(), UniversalScanFilter.fromList(filterList(byteArrayOf(-1))).hashCode())
    assertNotEquals(filter, UniversalScanFilter.fromList(filterList(byteArrayOf(15))))
    // Null in the second slot throws even though the third entry is a valid empty list.
    assertThrows(NullPointerException::class.java) { UniversalScanFilter.fromList(listOf(listOf("180d"), null, listOf<Any>())) }
    assertThrows(IndexOutOfBoundsException::class.java) { UniversalScanFilter.fromList(list.take(2)) }
  }
}
