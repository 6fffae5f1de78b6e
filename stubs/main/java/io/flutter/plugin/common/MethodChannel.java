// Stand-in for the Flutter embedding (io.flutter): a named channel of method calls to and from Dart. No Dart code runs here: calls to Dart come back "not implemented".
package io.flutter.plugin.common;

public class MethodChannel {
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    private final String name;
    private MethodCallHandler handler;

    public MethodChannel(BinaryMessenger messenger, String name, StandardMethodCodec codec) {
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        if (callback != null) {
            callback.notImplemented();
        }
    }
}
