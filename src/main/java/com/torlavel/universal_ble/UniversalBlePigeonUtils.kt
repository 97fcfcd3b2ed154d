package com.torlavel.universal_ble

/**
 * Value comparison and hashing shared by the messages' equals and hashCode.
 *
 * Plain == compares ByteArray values by reference, so byte arrays, lists and maps are compared
 * and hashed here by content.
 */
object UniversalBlePigeonUtils {
  /**
   * Byte arrays compare by content, lists element by element and maps key by key whatever their
   * order, each deeply; anything else compares by ==.
   *
   * @param a First value, or null.
   * @param b Second value, or null.
   */
  fun deepEquals(a: Any?, b: Any?): Boolean {
    if (a is ByteArray && b is ByteArray) {
      return a.contentEquals(b)
    }
    if (a is List<*> && b is List<*>) {
      return a.size == b.size && a.indices.all { deepEquals(a[it], b[it]) }
    }
    if (a is Map<*, *> && b is Map<*, *>) {
      return a.size == b.size &&
        a.all { (key, value) -> b.containsKey(key) && deepEquals(value, b[key]) }
    }
    return a == b
  }

  /**
   * Hashes alike whatever deepEquals calls equal: byte arrays by content, lists in order, maps
   * independently of their order, anything else by hashCode, and null as 0.
   *
   * @param value Value to hash, or null.
   */
  fun deepHash(value: Any?): Int =
    when (value) {
      is ByteArray -> value.contentHashCode()
      is List<*> -> value.fold(1) { result, element -> 31 * result + deepHash(element) }
      is Map<*, *> -> value.entries.sumOf { (key, element) -> deepHash(key) xor deepHash(element) }
      else -> value?.hashCode() ?: 0
    }
}
