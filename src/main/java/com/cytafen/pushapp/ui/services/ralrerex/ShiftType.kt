/*
 * Maps the five shift kinds, early through night plus a free day, to resource ids: drawableRes for
 * the calendar day tile's background and titleRes for its label.
 */
package com.cytafen.pushapp.ui.services.ralrerex

import com.cytafen.pushapp.R

// Shift types with their calendar tile background and title
enum class ShiftType(val drawableRes: Int, val titleRes: Int) {
    EARLY(
        R.drawable.background_calendar_day_tile_shift_early,
        R.string.shift_title_early
    ),
    MID(
        R.drawable.background_calendar_day_tile_shift_mid,
        R.string.shift_title_mid
    ),
    LATE(
        R.drawable.background_calendar_day_tile_shift_late,
        R.string.shift_title_late
    ),
    NIGHT(
        R.drawable.background_calendar_day_tile_shift_night,
        R.string.shift_title_night
    ),
    /**
     * FREE stands for a day without a shift and has its own tile look.
     */
    FREE(
        R.drawable.background_calendar_day_tile_shift_free,
        R.string.shift_title_free
    )
}
