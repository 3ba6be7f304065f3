// Stand-ins for Navigation 3 scene types (NavEntry, Scene, SinglePaneScene, the app's scene strategy and its onBack).
package unnamed

// Metadata key that asks for the strategy's scene.
internal const val SCENE_METADATA_KEY = "scene"

class NavEntry(val contentKey: Any?, val metadata: Map<String, *>)

interface Scene

data class SinglePaneScene(val key: Any?, val entry: NavEntry, val previousEntries: List<*>) : Scene

// The scene built by the app's strategy.
data class StrategyScene(val key: Any?, val previousEntries: List<*>, val entry: NavEntry, val onBack: OnBack) : Scene

// The app's SceneStrategy (inlined by R8; only its type is left).
class AppSceneStrategy

// The strategy scope's onBack callback.
class OnBack

// A scene overlay: the app shows none, so there is nothing to hand it to.
fun onOverlayScene() = Unit
