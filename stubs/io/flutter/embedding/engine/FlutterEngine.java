// Stand-in for the Flutter embedding (not served here): an engine with no Dart VM; its executor only routes
// messages between the channels registered on it. As the embedding does, it opens the platform channels
// (flutter.platform) on its executor.
package io.flutter.embedding.engine;

import android.content.Context;

import flutter.platform.AccessibilityChannel;
import flutter.platform.DeferredComponentChannel;
import flutter.platform.LocalizationChannel;
import flutter.platform.MouseCursorChannel;
import flutter.platform.PlatformChannel;
import flutter.platform.RestorationChannel;
import flutter.platform.SpellCheckChannel;
import flutter.platform.TextInputChannel;
import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngine(Context context) {
        new AccessibilityChannel(dartExecutor);
        new DeferredComponentChannel(dartExecutor);
        new LocalizationChannel(dartExecutor);
        new MouseCursorChannel(dartExecutor);
        new PlatformChannel(dartExecutor);
        new RestorationChannel(dartExecutor);
        new SpellCheckChannel(dartExecutor);
        new TextInputChannel(dartExecutor);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
