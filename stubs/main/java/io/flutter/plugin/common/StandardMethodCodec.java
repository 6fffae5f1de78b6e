// Stand-in for the Flutter embedding (io.flutter): the standard method call encoding.
package io.flutter.plugin.common;

public class StandardMethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();
}
