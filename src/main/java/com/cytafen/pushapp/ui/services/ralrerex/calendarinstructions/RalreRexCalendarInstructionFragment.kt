/*
 * Plain screen that only inflates the calendar instruction layout for RalreRex.
 */
package com.cytafen.pushapp.ui.services.ralrerex.calendarinstructions

import androidx.fragment.app.Fragment
import com.cytafen.pushapp.R

class RalreRexCalendarInstructionFragment : Fragment(R.layout.fragment_shift_plan_calendar_instruction)
