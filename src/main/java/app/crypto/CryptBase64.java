/*
 * Turns bytes, and random draws, into text over a 64-character alphabet of dot, slash, digits and
 * letters, six bits per character.
 */
package app.crypto;

import java.security.SecureRandom;

public class CryptBase64 {

  public static final String ALPHABET =
    "./0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" ; 

  /** Appends {@code encodedLength} characters for the 24 bits of the three bytes, lowest six bits first. */
  public static void encodeChunk(byte clearChunk1, 
                                 byte clearChunk2, 
                                 byte clearChunk3, 
				 int encodedLength,
				 StringBuilder out) 
  {
    // Each shift is masked so the sign extension of a negative byte cannot leak into higher bits:
    // byte 0x80 shifted left 16 is negative, and the mask leaves 0x800000.
    int chunk = clearChunk1 << 16 & 0x00ffffff;
    chunk |= clearChunk2 << 8 & 0xffff;
    chunk |= clearChunk3 & 0xff;

    // Four characters cover all 24 bits; a smaller count leaves the high bits unwritten.
    while (encodedLength-- > 0) {
      int value = chunk & 0x3f;
      char encodedChar = ALPHABET.charAt(value);
      out.append(encodedChar);

      chunk >>= 6;
    }
  }

  public static String randomString(int len) {    
    StringBuilder b = new StringBuilder();
    SecureRandom r = new SecureRandom();

    // Each of the len characters is drawn independently from SecureRandom; a len of zero or less
    // yields an empty string.
    for(int i=1; i<=len; i++) {
      b.append(ALPHABET.charAt(r.nextInt(ALPHABET.length())));
    }

    return b.toString();
  }

}
