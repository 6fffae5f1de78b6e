package app.crypto;

import app.text.TextCharsets;

public class CryptHasher {

    public static String cryptText(String plaintext) {
        String salt = null;
        return cryptTextWithSalt(plaintext, salt);
    }

    public static String cryptTextWithSalt(String plaintext, String salt) {
        // A null plaintext throws NullPointerException before any hashing.
        return cryptBytesWithSalt(plaintext.getBytes(TextCharsets.DEFAULT), salt);
    }

    public static String cryptBytes(byte[] clearBytes) {
        String salt = null;
        return cryptBytesWithSalt(clearBytes, salt);
    }

    public static String cryptBytesWithSalt(byte[] clearBytes, String salt) {
        // Prefixes are checked in order: null uses the default, $6$ SHA-512, $5$ SHA-256, $1$ MD5.
        // Any other salt goes to DesCrypt.
        if (null == salt) {
            return CryptSha.cryptDefault(clearBytes);
        }

        else if (salt.startsWith("$6$")) {
	 	   return CryptSha.sha512Crypt(clearBytes, salt);
		}

        else if (salt.startsWith("$5$")) {
	        return CryptSha.sha256Crypt(clearBytes, salt);
		}

        else if (salt.startsWith("$1$")) {
		    return Md5Crypt.md5Crypt(clearBytes, salt);
		}

        else {
		    return DesCrypt.crypt(clearBytes, salt);
		}
    }
}
