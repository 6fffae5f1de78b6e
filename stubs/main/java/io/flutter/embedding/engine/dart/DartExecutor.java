// Stand-in for the Flutter embedding (io.flutter): runs Dart code; there is none here, so nothing answers its channels.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor implements BinaryMessenger {
}
