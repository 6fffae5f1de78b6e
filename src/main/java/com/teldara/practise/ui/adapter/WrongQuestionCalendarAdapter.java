/*
 * Declares a final adapter class that has no fields or methods.
 */
package com.teldara.practise.ui.adapter;

public final class WrongQuestionCalendarAdapter {
}
