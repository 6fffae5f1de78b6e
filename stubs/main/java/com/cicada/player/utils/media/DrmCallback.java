// Stand-in for the Cicada player utils (com.cicada.player.utils.media) of the Aliyun player: DRM license requests.
package com.cicada.player.utils.media;

public interface DrmCallback {
    byte[] requestProvision(String url, byte[] data);

    byte[] requestKey(String url, byte[] data);
}
