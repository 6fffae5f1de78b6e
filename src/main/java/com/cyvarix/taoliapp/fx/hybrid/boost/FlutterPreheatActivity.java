/*
 * Starts a transparent FlutterBoost activity at the "/default" route that closes itself as soon as
 * its window is attached. The intent keeps the cached engine alive after the activity finishes,
 * and onCreate clears the window background.
 */
package com.cyvarix.taoliapp.fx.hybrid.boost;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

public class FlutterPreheatActivity extends FlutterBoostActivity {

    public static void launch(Activity activity) {
        FlutterBoostActivity.CachedEngineIntentBuilder intentBuilder =
                new FlutterBoostActivity.CachedEngineIntentBuilder(FlutterPreheatActivity.class)
                        .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent)
                        .destroyEngineWithActivity(false)
                        .url("/default");
        activity.startActivity(intentBuilder.build(activity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Finishing after the superclass call ends the activity right after it first reaches the
        // screen.
        finish();
    }
}
