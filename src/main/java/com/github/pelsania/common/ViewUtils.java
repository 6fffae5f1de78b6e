/*
 * Finds views by id with an unchecked cast, and caches lookups per root view in a SparseArray kept
 * in the root's tag.
 */
package com.github.pelsania.common;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;

public class ViewUtils {
    public static <T extends View> T findActivityView(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    public static <T extends View> T findChildView(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    /**
     * The root's tag must be unused or already this cache; entries are not removed here, and a
     * null result is looked up again next time.
     */
    public static <T extends View> T findCachedView(View root, int id) {
        SparseArray<View> cache = (SparseArray<View>) root.getTag();
        if (null == cache) {
            cache = new SparseArray<>();
            root.setTag(cache);
        }

        View view = cache.get(id);
        if (null == view) {
            view = root.findViewById(id);
            cache.put(id, view);
        }
        return (T) view;
    }
}
