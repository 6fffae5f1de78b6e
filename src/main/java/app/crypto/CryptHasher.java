/*
 * Produces crypt(3)-style password hashes with Apache Commons Codec, choosing the algorithm from
 * the salt prefix; text is hashed as its UTF-8 bytes, and the string and no-salt overloads all
 * funnel into cryptBytesWithSalt.
 */
package app.crypto;

import org.apache.commons.codec.digest.Md5Crypt;
import org.apache.commons.codec.digest.Sha2Crypt;
import org.apache.commons.codec.digest.UnixCrypt;

import java.nio.charset.StandardCharsets;

public class CryptHasher {

    public static String cryptText(String plaintext) {
        String salt = null;
        return cryptTextWithSalt(plaintext, salt);
    }

    public static String cryptTextWithSalt(String plaintext, String salt) {
        return cryptBytesWithSalt(plaintext.getBytes(StandardCharsets.UTF_8), salt);
    }

    public static String cryptBytes(byte[] clearBytes) {
        String salt = null;
        return cryptBytesWithSalt(clearBytes, salt);
    }

    public static String cryptBytesWithSalt(byte[] clearBytes, String salt) {
        // A null salt means SHA-512 crypt with a salt the library generates at random, so two
        // calls on the same input give different results.
        if (null == salt) {
            return Sha2Crypt.sha512Crypt(clearBytes);
        }

        else if (salt.startsWith("$6$")) {
	 	   return Sha2Crypt.sha512Crypt(clearBytes, salt);
		}

        else if (salt.startsWith("$5$")) {
	        return Sha2Crypt.sha256Crypt(clearBytes, salt);
		}

        else if (salt.startsWith("$1$")) {
		    return Md5Crypt.md5Crypt(clearBytes, salt);
		}

        else {
		    // Any other salt, including one with no dollar prefix, goes to traditional UnixCrypt.
		    return UnixCrypt.crypt(clearBytes, salt);
		}
    }
}
