/*
 * Binder for a calendar month, with the container type left to the implementer.
 */
package ui.margin;

import com.kizitonwose.calendar.core.CalendarMonth;

public interface MonthBinder<Container extends ViewWrapper> extends ViewBinder<CalendarMonth, Container> {


}
