/*
 * A parent fragment implements this to receive the dialog's confirmed shift type.
 */
package app.ralrerex.selecttype

import com.cytafen.pushapp.ui.services.ralrerex.ShiftType

interface ShiftTypeListener {

    fun onIntervalSelected(weekIndex: Int, shiftType: ShiftType)

    fun onDaySelected(date: Long, shiftType: ShiftType)
}
