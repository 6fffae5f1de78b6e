/*
 * Kinds of result a request can decode to, chosen through the builder's as methods; FILE makes
 * GlideLoader show the result through a file uri.
 */
package com.cyvarix.taoliapp.fx.imageloader;

//根据不同的要求生成不同的资源文件
enum ProductType {
    GIF, DRAWABLE, BITMAP, FILE
}
