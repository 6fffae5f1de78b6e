/*
 * Starts FlutterBoost for the application, handing it a FlutterBoostDelegate built around the
 * given PushNativeRouterDelegate. When the engine is ready, HybridChannel receives it first and
 * the optional callback runs after. Code in the callback can therefore register message and method
 * handlers on that engine.
 */
package com.cyvarix.taoliapp.fx.hybrid;

import android.app.Application;

import androidx.annotation.NonNull;

import com.idlefish.flutterboost.FlutterBoost;
import com.cyvarix.taoliapp.fx.hybrid.boost.FlutterBoostDelegate;
import com.cyvarix.taoliapp.fx.hybrid.boost.PushNativeRouterDelegate;
import com.cyvarix.taoliapp.fx.hybrid.channel.HybridChannel;

import io.flutter.embedding.engine.FlutterEngine;

public class Hybrid {

    public static void initialize(Application application, PushNativeRouterDelegate delegate, InitCallback callback) {
        FlutterBoost.instance().setup(
                application,
                new FlutterBoostDelegate(delegate),
                engine -> {
                    HybridChannel.init(engine);
                    if (callback != null) {
                        callback.onInitialized(engine);
                    }
                });
    }

    public interface InitCallback {
        void onInitialized(@NonNull FlutterEngine engine);
    }
}
