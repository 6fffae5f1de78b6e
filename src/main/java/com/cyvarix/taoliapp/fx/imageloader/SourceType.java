/*
 * Kinds of image source; each builder load overload records one so the loader can cast the source
 * object back.
 */
package com.cyvarix.taoliapp.fx.imageloader;

enum SourceType {
    URI, FILE, STRING, DRAWABLE, RES_ID, BITMAP, BYTE_ARRAY
}
