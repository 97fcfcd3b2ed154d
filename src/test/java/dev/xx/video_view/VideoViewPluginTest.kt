/*
 * Checks that tryRelease calls release and does not let an exception escape: the counter reaches 2
 * only if the second call, which throws, still returns.
 */
package dev.xx.video_view

import io.flutter.view.TextureRegistry
import org.junit.Assert.assertEquals
import org.junit.Test

class VideoViewPluginTest {
    @Test
    fun tryReleaseReleasesAndSwallowsAnException() {
        var releases = 0
        for (fails in listOf(false, true)) {
            tryRelease(object : TextureRegistry.SurfaceProducer {
                override fun release() {
                    releases++
                    if (fails) throw IllegalStateException("already released")
                }
            })
        }
        assertEquals(2, releases)
    }
}
