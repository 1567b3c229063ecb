// Stand-in for the Flutter embedding (not served here): where the Dart app bundle would be.
package io.flutter.embedding.engine.loader;

public class FlutterLoader {
    public String findAppBundlePath() {
        return "flutter_assets";
    }
}
