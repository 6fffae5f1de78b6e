/*
 * Declares an empty final class holding no state or behavior.
 */
package com.cyvarix.taoliapp.wordbook.main;

public final class WordbookMainHolder {
}
