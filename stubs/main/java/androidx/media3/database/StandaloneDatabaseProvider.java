// Stand-in for AndroidX Media3 (androidx.media3.database): the database of the media cache's index (none is kept here).
package androidx.media3.database;

import android.content.Context;

public class StandaloneDatabaseProvider {
    public StandaloneDatabaseProvider(Context context) {
    }
}
