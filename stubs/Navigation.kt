// Stand-ins for Navigation 3 scene types (NavEntry, Scene, SinglePaneScene, the app's scene strategy and its onBack).
package unnamed

// Metadata key that asks for the strategy's scene; z3.w forwards here.
internal const val SCENE_METADATA_KEY = "scene"

// NavEntry: b contentKey, c metadata.
class n51(val b: Any?, val c: Map<String, *>)

// Scene.
interface yp1

// SinglePaneScene.
data class ox1(val key: Any?, val entry: n51, val previousEntries: List<*>) : yp1

// The scene built by the app's strategy.
data class yj(val key: Any?, val previousEntries: List<*>, val entry: n51, val onBack: q) : yp1

// The app's SceneStrategy (inlined by R8; only its type is left).
class zj

// The strategy scope's onBack callback.
class q
