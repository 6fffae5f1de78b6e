// Stand-in for AndroidX Media3 (androidx.media3.datasource): reads local files.
package androidx.media3.datasource;

public final class FileDataSource implements DataSource {
    public static final class Factory implements DataSource.Factory {
        @Override
        public DataSource createDataSource() {
            return new FileDataSource();
        }
    }
}
