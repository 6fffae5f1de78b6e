// Stand-in for the TikTok open SDK (com.bytedance.sdk.open.tiktok.share): what to share to TikTok.
package com.bytedance.sdk.open.tiktok.share;

import java.util.ArrayList;
import java.util.List;

public class ShareRequest {
    public enum MediaType {
        IMAGE, VIDEO
    }

    private final List<String> hashTags;
    private final MediaType mediaType;
    private final List<String> mediaPaths;

    private ShareRequest(Builder builder) {
        hashTags = builder.hashTags;
        mediaType = builder.mediaType;
        mediaPaths = builder.mediaPaths;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private List<String> hashTags = new ArrayList<>();
        private MediaType mediaType = MediaType.IMAGE;
        private List<String> mediaPaths = new ArrayList<>();

        public Builder hashTags(List<String> hashTags) {
            this.hashTags = new ArrayList<>(hashTags);
            return this;
        }

        public Builder mediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public Builder mediaPaths(List<String> mediaPaths) {
            this.mediaPaths = new ArrayList<>(mediaPaths);
            return this;
        }

        public ShareRequest build() {
            return new ShareRequest(this);
        }
    }
}
