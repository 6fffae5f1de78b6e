/*
 * Holds the stream configuration of one digital human, filled by Gson from decoded JSON whose keys
 * match these capitalised field names. getFitStream chooses the stream to use, preferring one
 * tagged mobile, and caches the choice. isValid checks that the ID and the chosen stream carry the
 * required fields, and string renders everything for logs. The decoder calls isValid before it
 * returns a config.
 */
package im.zego.digitalmobile.config;

public class DigitalMobileConfig {
    /**
     * One entry of the Streams array; ConfigId tags the target platform and is compared against
     * the two constants below.
     */
    public static class Stream {
        public String RoomId;

        public String StreamId;
        public String EncodeCode;
        public String PackageUrl;

        public String ConfigId;

        public String string() {
            return "Stream{" +
                    "RoomId='" + RoomId + '\'' +
                    ", StreamId='" + StreamId + '\'' +
                    ", EncodeCode='" + EncodeCode + '\'' +
                    ", PackageUrl='" + PackageUrl + '\'' +
                    ", ConfigId='" + ConfigId + '\'' +
                    '}';
        }
    }

    /**
     * Compared with ConfigId through equals, so matching is case-sensitive and a null ConfigId
     * never matches.
     */
    public static final String STREAM_CONFIG_ID_WEB = "web";
    public static final String STREAM_CONFIG_ID_MOBILE = "mobile";

    public String DigitalHumanId = "";

    public Stream[] Streams;

    /**
     * Set by the first getFitStream call that finds streams and returned unchanged afterwards,
     * even if Streams is later replaced.
     */
    private Stream mFitStream;

    /**
     * @brief 返回最适配当前设备的流信息
     */
    public Stream getFitStream() {
        if (mFitStream != null) {
            return mFitStream;
        }

        // A null or empty Streams yields null and leaves the cache unset, so a later call checks
        // again.
        if (Streams == null || Streams.length == 0) {
            return null;
        }

        Stream targetStream = null;

        // Scans in order and stops at the first mobile stream; with Streams [web, mobile, mobile]
        // the element at index 1 is chosen.
        for (Stream stream : Streams) {
            if (STREAM_CONFIG_ID_MOBILE.equals(stream.ConfigId)) {
                // 优先使用 mobile 流
                targetStream = stream;
                break;
            }
        }

        // Without any mobile stream the first element is used; for example [web, desktop] picks
        // web.
        if (targetStream == null) {
            mFitStream = Streams[0];
        } else {
            mFitStream = targetStream;
        }

        return mFitStream;
    }

    public boolean isValid() {
        // Only null is rejected, so an empty DigitalHumanId still passes; the field starts as the
        // empty string unless the JSON sets it.
        if (DigitalHumanId == null) {
            return false;
        }

        Stream stream = getFitStream();

        if (stream == null) {
            return false;
        }

        if (stream.RoomId == null || stream.StreamId == null) {
            return false;
        }

        // Only a mobile stream needs a non-empty PackageUrl; a web or other stream passes with
        // RoomId and StreamId alone.
        if (STREAM_CONFIG_ID_MOBILE.equals(stream.ConfigId)) {
            // 移动端必须提供 PackageUrl
            if (stream.PackageUrl == null || stream.PackageUrl.isEmpty()) {
                return false;
            }
        }

        return true;
    }

    public String string() {
        StringBuilder builder = new StringBuilder();
        builder.append("DigitalMobileConfig{");
        builder.append("DigitalHumanId='").append(DigitalHumanId).append('\'');

        // Each stream is appended with its index, as in ", Streams[0]=Stream{...}"; with no
        // streams only the ID is printed.
        if (Streams != null && Streams.length > 0) {
            for (int i = 0; i < Streams.length; ++i) {
                Stream stream = Streams[i];
                builder.append(", Streams[").append(i).append("]=");
                builder.append(stream.string());
            }
        }

        builder.append("}");

        return builder.toString();
    }
}
