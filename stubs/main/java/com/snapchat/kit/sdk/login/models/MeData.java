// Stand-in for the Snap Kit SDK (com.snapchat.kit.sdk.login): the signed-in user: id, name and Bitmoji.
package com.snapchat.kit.sdk.login.models;

public class MeData {
    private final String externalId;
    private final String displayName;
    private final BitmojiData bitmojiData;

    public MeData(String externalId, String displayName, BitmojiData bitmojiData) {
        this.externalId = externalId;
        this.displayName = displayName;
        this.bitmojiData = bitmojiData;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public BitmojiData getBitmojiData() {
        return bitmojiData;
    }

    public static class BitmojiData {
        private final String id;
        private final String avatar;
        private final String packsJson;

        public BitmojiData(String id, String avatar, String packsJson) {
            this.id = id;
            this.avatar = avatar;
            this.packsJson = packsJson;
        }

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPacksJson() {
            return packsJson;
        }
    }
}
