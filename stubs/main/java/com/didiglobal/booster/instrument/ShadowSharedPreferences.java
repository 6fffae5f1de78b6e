// Stand-in for Booster's instrument (com.didiglobal.booster.instrument): the SharedPreferences its build plugin swaps in; here the platform's own.
package com.didiglobal.booster.instrument;

import android.content.Context;
import android.content.SharedPreferences;

public final class ShadowSharedPreferences {
    private ShadowSharedPreferences() {
    }

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
