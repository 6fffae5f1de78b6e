/*
 * Declares an empty final class with no fields or methods.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.chat;

public final class ChatPlaceholder {
}
