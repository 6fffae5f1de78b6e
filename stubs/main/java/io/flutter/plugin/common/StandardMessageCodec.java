// Stand-in for the Flutter embedding (io.flutter): the standard message encoding.
package io.flutter.plugin.common;

public class StandardMessageCodec {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
