/*
 * Seven accepted image input kinds, from URI and file through to byte array.
 */
package image;

public enum SourceType {
    URI,
    FILE,
    STRING,
    DRAWABLE,
    RES_ID,
    BITMAP,
    BYTE_ARRAY
}
