// Stand-in for AndroidX Media3 (androidx.media3.exoplayer.upstream): the buffer memory of a player.
package androidx.media3.exoplayer.upstream;

public final class DefaultAllocator {
    private final int individualAllocationSize;

    public DefaultAllocator(boolean trimOnReset, int individualAllocationSize, int initialAllocationCount) {
        this.individualAllocationSize = individualAllocationSize;
    }
}
