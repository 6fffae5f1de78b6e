// Stand-in for FlutterBoost (com.idlefish.flutterboost.containers): a fragment that shows a Flutter page (empty here).
package com.idlefish.flutterboost.containers;

import android.os.Bundle;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.TransparencyMode;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class FlutterBoostFragment extends FlutterFragment {

    public static class CachedEngineFragmentBuilder {
        private final Class<? extends FlutterBoostFragment> fragmentClass;
        private TransparencyMode transparencyMode = TransparencyMode.opaque;
        private boolean destroyEngineWithFragment;
        private String url = "";
        private Map<String, Object> urlParams = new HashMap<>();

        public CachedEngineFragmentBuilder(Class<? extends FlutterBoostFragment> fragmentClass) {
            this.fragmentClass = fragmentClass;
        }

        public CachedEngineFragmentBuilder transparencyMode(TransparencyMode mode) {
            transparencyMode = mode;
            return this;
        }

        public CachedEngineFragmentBuilder destroyEngineWithFragment(boolean destroy) {
            destroyEngineWithFragment = destroy;
            return this;
        }

        public CachedEngineFragmentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public CachedEngineFragmentBuilder urlParams(Map<String, Object> params) {
            urlParams = params;
            return this;
        }

        /** A new fragment of the given class with the page url and its params in its arguments. */
        @SuppressWarnings("unchecked")
        public <T extends FlutterBoostFragment> T build() {
            try {
                T fragment = (T) fragmentClass.getDeclaredConstructor().newInstance();
                Bundle args = new Bundle();
                args.putString("url", url);
                args.putSerializable("url_param", (Serializable) new HashMap<>(urlParams));
                args.putString("transparency_mode", transparencyMode.name());
                args.putBoolean("destroy_engine_with_fragment", destroyEngineWithFragment);
                // The arguments name no cached engine, unlike FlutterBoost, whose builder also
                // adds the id of its shared engine.
                fragment.setArguments(args);
                return fragment;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not instantiate FlutterBoostFragment subclass (" + fragmentClass.getName() + ")", e);
            }
        }
    }
}
