// Does the Flutter host's part: hands the plugins' code what Flutter would and prints the results.
import androidx.media3.common.text.Cue
import com.torlavel.universal_ble.*
import dev.xx.video_view.SubtitleViewUtils
import dev.xx.video_view.tryRelease
import io.flutter.view.TextureRegistry
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Runs under Robolectric so that the Android framework classes used by the Cue and subtitle code
 * are available on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class Example {
    // Byte arrays by content, the BLE messages field by field.
    private fun show(value: Any?): String = when {
        // A ByteArray's toString shows only its identity, so its contents are printed instead.
        value is ByteArray -> value.contentToString()
        value is List<*> -> value.joinToString(prefix = "[", postfix = "]") { show(it) }
        value is Map<*, *> -> value.entries.joinToString(prefix = "{", postfix = "}") { "${it.key}=${show(it.value)}" }
        // Classes from the universal_ble package are printed through reflection over their
        // non-static fields, recursing into each value, so nested byte arrays show their contents;
        // for example AndroidOptions(2L) prints as AndroidOptions(scanMode=2).
        value?.javaClass?.packageName == "com.torlavel.universal_ble" -> value.javaClass.declaredFields
            .filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) }
            .joinToString(prefix = "${value.javaClass.simpleName}(", postfix = ")") { it.isAccessible = true; "${it.name}=${show(it.get(value))}" }
        else -> value.toString()
    }

    /**
     * The nine entries are in the order UniversalBleScanResult.fromList reads them, and only the
     * service data bytes change between calls.
     */
    private fun scanList(serviceBytes: ByteArray) = listOf("AA:BB:CC:DD:EE:FF", "Heart rate", false, -58L,
        listOf(UniversalManufacturerData(76L, byteArrayOf(2, 21))), mapOf("180d" to serviceBytes), listOf("180d"), 1765900L, 1765900000L)

    @Test
    fun run() {
        // Each raw list is paired with the fromList that decodes it, including a config list with
        // a surplus entry and a config list holding only null.
        for ((list, fromList) in listOf<Pair<List<Any?>, (List<Any?>) -> Any>>(
                scanList(byteArrayOf(0, 72)) to UniversalBleScanResult::fromList,
                listOf(AndroidOptions(2L), "extra") to UniversalScanConfig::fromList, listOf(null) to UniversalScanConfig::fromList,
                listOf(listOf("180d"), listOf("Heart"), listOf(ManufacturerDataFilter(76L, byteArrayOf(2), byteArrayOf(-1)))) to UniversalScanFilter::fromList)) {
            val message = fromList(list)
            // toList is looked up by reflection because the pair's function type returns only Any.
            println("${show(list)}\n  fromList: ${show(message)}\n  toList: ${show(message.javaClass.getMethod("toList").invoke(message))}")
        }
        // All three results come from freshly built lists, so first and copy share no array
        // instance, and their equality can only come from comparing content.
        val (first, copy, other) = listOf(72, 72, 73).map { UniversalBleScanResult.fromList(scanList(byteArrayOf(0, it.toByte()))) }
        println("Separate lists: equal ${first == copy}, hashes ${first.hashCode()} ${copy.hashCode()}; service data [0, 73]: equal ${first == other}")

        // The same builder is reused, and each pass overwrites its line and anchor before build.
        val vertical = Cue.Builder().setText("subtitle").setVerticalType(Cue.VERTICAL_TYPE_RL).setPosition(0.5f)
        for ((line, type, anchor) in listOf(Triple(0.2f, Cue.LINE_TYPE_FRACTION, Cue.ANCHOR_TYPE_START), Triple(3f, Cue.LINE_TYPE_NUMBER, Cue.ANCHOR_TYPE_END))) {
            val flipped = SubtitleViewUtils.repositionVerticalCue(vertical.setLine(line, type).setLineAnchor(anchor).build())
            println("Cue line $line (type $type) anchor $anchor -> line ${flipped.line} anchor ${flipped.lineAnchor}, position ${flipped.position}")
        }
        for ((type, size) in listOf(Cue.TEXT_SIZE_TYPE_FRACTIONAL to 0.05f, Cue.TEXT_SIZE_TYPE_FRACTIONAL_IGNORE_PADDING to 0.05f, Cue.TEXT_SIZE_TYPE_ABSOLUTE to 24f)) {
            // Going by SubtitleViewUtilsTest, these sizes resolve to 40 (0.05 × padded 800), 50
            // (0.05 × full 1000) and 24.
            println("Text size type $type, size $size, height 1000, padded 800: ${SubtitleViewUtils.resolveTextSize(type, size, 1000, 800)}")
        }
        for (fails in listOf(false, true)) {
            tryRelease(object : TextureRegistry.SurfaceProducer {
                override fun release() = if (fails) throw IllegalStateException("gone") else println("released")
            })
            println("tryRelease returned, release ${if (fails) "threw" else "ran"}")
        }
    }
}
