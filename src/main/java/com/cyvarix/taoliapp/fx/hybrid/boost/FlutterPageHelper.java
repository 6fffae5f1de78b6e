/*
 * Opens Flutter pages through FlutterBoost and builds FlutterBoost fragments. The shorter
 * overloads fill in an empty ArrayMap of arguments and a request code of 0. They all end in the
 * four-argument pushFlutterPage, which builds the route options and asks FlutterBoost to open
 * them.
 */
package com.cyvarix.taoliapp.fx.hybrid.boost;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.idlefish.flutterboost.containers.FlutterBoostFragment;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.TransparencyMode;

import java.util.Map;

public class FlutterPageHelper {
    public static void pushFlutterPage(@NonNull String pageName) {
        pushFlutterPage(pageName, new ArrayMap<>());
    }

    public static void pushFlutterPage(@NonNull String pageName, int requestCode) {
        pushFlutterPage(pageName, new ArrayMap<>(), requestCode);
    }

    public static void pushFlutterPage(@NonNull String pageName, @NonNull Map<String, Object> arguments) {
        pushFlutterPage(pageName, arguments, 0);
    }

    public static void pushFlutterPage(@NonNull String pageName, @NonNull Map<String, Object> arguments,
                                       int requestCode) {
        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                .pageName(pageName)
                .arguments(arguments)
                .requestCode(requestCode)
                .build();
        FlutterBoost.instance().open(options);
    }

    public static FlutterFragment createFragment(String url) {
        return createFragment(url, new ArrayMap<>());
    }

    /**
     * The fragment draws with a transparent background, and the builder is told to destroy the
     * engine along with the fragment. urlParams go to the page as its parameters.
     */
    public static FlutterFragment createFragment(String url, Map<String, Object> urlParams) {
        return new FlutterBoostFragment.CachedEngineFragmentBuilder(FlutterBoostFragment.class)
                .transparencyMode(TransparencyMode.transparent)
                .destroyEngineWithFragment(true)
                .url(url)
                .urlParams(urlParams)
                .build();
    }
}
