/*
 * Checks that DownloadRalreRexDto.fromRalreRex turns a shift plan into calendar events, one per
 * run of consecutive days with the same shift.
 */
package com.cytafen.pushapp.api.model

import com.cytafen.pushapp.ui.services.ralrerex.ShiftType
import org.junit.Assert.assertEquals
import org.junit.Test
import ralrerex.RalreRex

class DownloadRalreRexDtoTest {

    @Test
    fun `each run of equal shift days becomes one event that repeats with the plan`() {
        val day = 24 * 60 * 60 * 1000L
        val monday = 1_704_067_200_000L // 2024-01-01T00:00Z
        val plan = RalreRex.createFrom(monday)
            .setShiftAt(0, ShiftType.EARLY).setShiftAt(1, ShiftType.EARLY)
            .setShiftAt(3, ShiftType.NIGHT)
            .setShiftAt(6, ShiftType.LATE)

        // Only EARLY has a name in the map, so the other shifts are titled by their enum names.
        // Days 0 and 1 merge into one event that ends at the start of day 2. Days 3 and 6 each
        // stand alone and end one day later.
        val dto = DownloadRalreRexDto.fromRalreRex(plan, 3, mapOf(ShiftType.EARLY to "Früh"))

        assertEquals(1_711_929_600_000L, dto.endDate) // 2024-04-01T00:00Z
        assertEquals(
            listOf(
                DownloadRalreRexDto.Event("1", "$monday", "${monday + 2 * day}", "Früh"),
                DownloadRalreRexDto.Event("1", "${monday + 3 * day}", "${monday + 4 * day}", "NIGHT"),
                DownloadRalreRexDto.Event("1", "${monday + 6 * day}", "${monday + 7 * day}", "LATE")
            ),
            dto.events
        )
    }
}
