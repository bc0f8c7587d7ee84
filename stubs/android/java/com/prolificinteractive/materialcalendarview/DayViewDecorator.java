// Stand-in for material-calendarview 2.x (ThreeTen API), which no registry here serves: decides which days get
// which decoration.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {

    /** Whether this decorator applies to the given day. */
    boolean shouldDecorate(CalendarDay day);

    /** Sets the decoration on the facade of each day that {@link #shouldDecorate} accepted. */
    void decorate(DayViewFacade view);
}
