package bridge

/** What FastingApp starts the Flutter engine with: the Dart entry point's arguments and the plug-in bridge. */
object FlutterConfig {
    val dartArgs: List<String> = emptyList()
    val bridge: Any? = null
}
