/*
 * Binder for a weekday entry, with the container type left to the implementer.
 */
package ui.margin;

import com.kizitonwose.calendar.core.WeekDay;

public interface WeekDayBinder<Container extends ViewWrapper> extends ViewBinder<WeekDay, Container> {


}
