/*
 * Binder for a calendar week, with the container type left to the implementer.
 */
package ui.margin;

import com.kizitonwose.calendar.core.Week;

public interface WeekBinder<Container extends ViewWrapper> extends ViewBinder<Week, Container> {


}
