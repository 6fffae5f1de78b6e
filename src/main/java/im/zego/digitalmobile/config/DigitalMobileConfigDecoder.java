/*
 * Turns a Base64-encoded JSON string into a DigitalMobileConfig and returns null instead of
 * throwing when decoding fails. Decoding, UTF-8 conversion and Gson parsing share one try block.
 * The parsed config must then pass isValid, so any non-null result has passed those checks. Each
 * outcome is logged through the native logger.
 */
package im.zego.digitalmobile.config;

import com.google.gson.Gson;

import im.zego.digitalmobile.h.Base64Decoder;
import im.zego.digitalmobile.jni.DigitalMobileJNI;

import kotlin.text.Charsets;

public class DigitalMobileConfigDecoder {
    public static final String TAG = "DigitalMobileConfigDecoder";

    public static DigitalMobileConfig decode(String data) {
        DigitalMobileJNI.log(1, TAG, "start decode: " + data);
        final DigitalMobileConfig config;
        try {
            byte[] decodeData = Base64Decoder.decode(data);
            String jsonString = new String(decodeData, Charsets.UTF_8);
            Gson gson = new Gson();
            config = gson.fromJson(jsonString, DigitalMobileConfig.class);
            // Gson returns null for empty or whitespace-only JSON text, and that case is treated
            // as a decode failure.
            if (config == null) {
                DigitalMobileJNI.log(2, TAG, "decode error, config empty");
                return null;
            }
        } catch (Exception e) {
            String exceptionMsg = e.getMessage();
            DigitalMobileJNI.log(2, TAG, "decode error, exp: " + exceptionMsg);
            return null;
        }

        // A config that parsed but is incomplete, such as a mobile stream without PackageUrl, is
        // rejected here and logged with its full contents.
        if (!config.isValid()) {
            DigitalMobileJNI.log(2, TAG, "decode error, data is not valid: " + config.string());
            return null;
        }

        DigitalMobileJNI.log(1, TAG, "decode success, config: " + config.string());

        return config;
    }
}
