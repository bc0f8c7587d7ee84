/*
 * Shows a repeating shift plan as a calendar where each day is styled by its place in the cycle,
 * with buttons to edit, export and open help screens. onViewCreated observes the activity-scoped
 * RalreRexViewModel before asking it to load. Each emitted plan, or a current-week plan when null,
 * resets the calendar's start date and replaces all day decorators. Export requires shifts and a
 * network connection first, then a logged-in user.
 */
package com.cytafen.pushapp.ui.services.ralrerex

import android.content.Context
import android.os.Bundle
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.cytafen.pushapp.R
import com.google.android.material.snackbar.Snackbar
import app.ui.binding.FragmentRalreRexBinding
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import dialogs.ConfirmDialogFragment
import ui.ralrerex.export.ExportRalreRexDialogFragment
import app.ui.intOrNull
import app.ui.showSnackbar
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit
import ralrerex.RalreRex
import ralrerex.ui.RalreRexFragmentDirections
import ralrerex.ui.RalreRexViewModel
import app.utils.NetworkChecker
import app.utils.viewBinding
import ui.BaseFragment
import kotlin.math.abs

class RalreRexFragment :
    BaseFragment(R.layout.fragment_shift_plan, menu = R.menu.login_logout_menu) {

    companion object {
        /**
         * Captured once when the class loads and used by showCalendar; showStartDate looks up the
         * system zone again on each call.
         */
        private val zone = ZoneId.systemDefault()
    }

    private val viewModel: RalreRexViewModel by activityViewModels()
    private val binding: FragmentRalreRexBinding by viewBinding(FragmentRalreRexBinding::bind)

    private fun onExportClick() {
        // Having no shifts and being offline both lead to the same no-plan snackbar. Login is
        // checked only once both pass, and a logged-out user gets a dialog that can request a
        // token.
        if (viewModel.hasShifts() && NetworkChecker.isOnline(requireActivity().applicationContext)) {
            if (baseViewModel.loggedInLiveData.value == true) {
                ExportRalreRexDialogFragment.show(childFragmentManager)
            } else {
                showLoginRequiredDialog()
            }
        } else {
            showNoRalreRexSnackbar()
        }
    }

    // Marks the days whose position in the repeating shift cycle matches shiftType.
    private inner class ShiftDecorator(
        private val context: Context,
        private val shiftType: ShiftType,
        private val ralreRexStartDate: LocalDate,
        private val shifts: List<ShiftType>
    ) : DayViewDecorator {
        override fun shouldDecorate(day: CalendarDay): Boolean {
            // Signed whole-day count from the plan start to the shown day, for example -1 for the
            // day before.
            val difference = ChronoUnit.DAYS.between(ralreRexStartDate, day.date)
            // A null from intOrNull leaves the day undecorated; otherwise the inner return exits
            // shouldDecorate directly. With a 3-day cycle, offset 4 gives index 1, and offset -4
            // also gives index 1 because of abs.
            return difference.intOrNull?.let { daysDiff ->
                return shifts[abs(daysDiff) % shifts.size] == shiftType
            } ?: false
        }

        override fun decorate(view: DayViewFacade?) {
            ContextCompat.getDrawable(context, shiftType.drawableRes)?.also { drawable ->
                view?.setBackgroundDrawable(drawable)
            }

            // Only non-FREE shifts get the CalendarDayShift text style; FREE days keep just the
            // background.
            if (shiftType != ShiftType.FREE) {
                view?.addSpan(
                    TextAppearanceSpan(
                        context,
                        R.style.CalendarDayShift
                    )
                )
            }
        }
    }

    private fun showCalendar(plan: RalreRex) {
        // Old decorators are dropped first; otherwise each new plan would stack decorators from
        // earlier plans on the same days.
        binding.ralreRexCalendar.removeDecorators()
        val ralreRexStartLocalDate = Instant.ofEpochMilli(plan.startDate).atZone(zone).toLocalDate()

        // One decorator per shift type, so a day is painted by the decorator whose type sits at
        // its cycle index.
        ShiftType.values().forEach { shiftType ->
            binding.ralreRexCalendar.addDecorator(
                ShiftDecorator(
                    requireContext(),
                    shiftType,
                    ralreRexStartLocalDate,
                    plan.shiftDays
                )
            )
        }
    }

    private fun showStartDate(time: Long) {
        val startDate = Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate().let { CalendarDay.from(it) }
        // Days before the plan start cannot be selected, and the calendar opens on the start
        // date's page.
        binding.ralreRexCalendar.state().edit().setMinimumDate(startDate).commit()
        binding.ralreRexCalendar.setCurrentDate(startDate)
    }

    private fun showPlan(plan: RalreRex?) {
        // Without a plan, a current-week plan from RalreRex.createCurrentWeek is shown instead.
        val invalidatedPlan = plan ?: RalreRex.createCurrentWeek()
        showStartDate(invalidatedPlan.startDate)
        showCalendar(invalidatedPlan)
    }

    private fun setupClicks() {
        binding.editBtn.setOnClickListener {
            findNavController().navigate(
                RalreRexFragmentDirections.toEditRalreRex()
            )
        }

        binding.ralreRexBottom.guidebookButton.setOnClickListener {
            findNavController().navigate(
                RalreRexFragmentDirections.toGuidebook()
            )
        }

        binding.ralreRexBottom.instructionButton.setOnClickListener {
            findNavController().navigate(
                RalreRexFragmentDirections.toCalendarInstructions()
            )
        }

        binding.exportBtn.setOnClickListener {
            onExportClick()
        }
    }

    private fun observeRalreRex() {
        viewModel.ralreRex.observe(viewLifecycleOwner) { ralreRex ->
            showPlan(ralreRex)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeRalreRex()
        setupClicks()
        // Loading is requested after the observer is attached. Because the view model is shared
        // with the activity, an already loaded plan is also delivered as soon as observation
        // starts.
        viewModel.loadRalreRex()
    }

    private fun showLoginRequiredDialog() {
        ConfirmDialogFragment.show(
            childFragmentManager,
            getString(R.string.dialog_login_required_title),
            getString(R.string.dialog_login_required_message),
            getString(R.string.dialog_login_cancel),
            getString(R.string.dialog_login_to_logout),
            onSubmit = {
                baseViewModel.onTokenRequest()
            }
        )
    }

    private fun showNoRalreRexSnackbar() {
        // Anchored to nav_view so the snackbar appears above the bottom navigation rather than
        // over it.
        showSnackbar(R.string.fragment_shift_plan_no_shift_plan, Snackbar.LENGTH_LONG, anchorViewId = R.id.nav_view)
    }
}
