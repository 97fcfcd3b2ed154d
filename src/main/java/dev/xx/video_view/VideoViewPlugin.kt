package dev.xx.video_view

import io.flutter.view.TextureRegistry

/**
 * Release is best-effort; any Exception it throws is swallowed.
 */
fun tryRelease(surfaceProducer: TextureRegistry.SurfaceProducer) {
    try {
        surfaceProducer.release()
    } catch (e: Exception) {
        // Failures during release are ignored.
    }
}
