// Stand-in for the Flutter embedding (io.flutter): whether a Flutter view is see-through.
package io.flutter.embedding.android;

public enum TransparencyMode {
    opaque, transparent
}
