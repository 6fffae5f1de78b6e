/*
 * Binder for a calendar day, with the container type left to the implementer.
 */
package ui.margin;

import com.kizitonwose.calendar.core.CalendarDay;

public interface DayBinder<Container extends ViewWrapper> extends ViewBinder<CalendarDay, Container> {


}
