// Stand-in for the Flutter engine's TextureRegistry, which no registry serves: only the member
// that this project calls. The engine hands in the real one when the plugin runs in an app.
package io.flutter.view

interface TextureRegistry {
    interface SurfaceProducer {
        fun release()
    }
}
