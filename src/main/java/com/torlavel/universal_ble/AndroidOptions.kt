package com.torlavel.universal_ble

/**
 * Android-specific scan options.
 *
 * @param scanMode Android scan mode, or null for the platform default.
 */
data class AndroidOptions (
  val scanMode: Long? = null
)
