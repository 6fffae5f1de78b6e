// Stand-in for AndroidX Media3 (androidx.media3.datasource): where media bytes come from; sources are made by factories (nothing reads here).
package androidx.media3.datasource;

public interface DataSource {
    interface Factory {
        DataSource createDataSource();
    }
}
