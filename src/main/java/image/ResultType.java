/*
 * Four output forms: GIF, drawable, bitmap and file.
 */
package image;

/**
 * 输出格式
 */
public enum ResultType {
    GIF,
    DRAWABLE,
    BITMAP,
    FILE
}
