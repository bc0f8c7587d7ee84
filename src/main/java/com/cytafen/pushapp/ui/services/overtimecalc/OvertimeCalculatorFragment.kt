/*
 * Collects four numeric inputs for an overtime calculation, validates them and passes their parsed
 * values to the summary screen. Each text change is pushed into OvertimeCalculatorViewModel, and
 * each of its four input LiveData values then calls updateSubmitEnabled. The submitEnabled value
 * in turn switches the summary button on or off. A click checks the fields in a fixed order and
 * either warns about the first one that fails or navigates with all four values. A reset event
 * from the activity-scoped EventViewModel clears both the view model and the text fields.
 */
package com.cytafen.pushapp.ui.services.overtimecalc

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.overtime.EventViewModel
import app.overtime.OvertimeCalculatorFragmentDirections
import app.overtime.OvertimeCalculatorViewModel
import app.ui.binding.OvertimeCalculatorBinding
import app.ui.showSnackbarFormatted
import com.cytafen.pushapp.R
import app.utils.commaFilter
import app.utils.dotFilter
import app.utils.viewBinding

class OvertimeCalculatorFragment : Fragment(R.layout.fragment_overtime_calculator) {
    private val binding by viewBinding(OvertimeCalculatorBinding::bind)
    /**
     * Scoped to the activity, so it is the same instance the summary screen gets, which lets that
     * screen ask this one to clear its inputs.
     */
    private val sharedViewModel: EventViewModel by activityViewModels()
    private val viewModel: OvertimeCalculatorViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupInputFields()
        setupListeners()
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again by the next onViewCreated.
     */
    private fun observeViewModel() = with(viewModel) {
        getWeeklyHours().observe(viewLifecycleOwner, ::onWeeklyHoursChanged)
        getWeeklyHoursActual().observe(viewLifecycleOwner, ::onActualHoursChanged)
        getHoursToTimesheet().observe(viewLifecycleOwner, ::onTimeSheetHoursChanged)
        getPayment().observe(viewLifecycleOwner, ::onPaymentChanged)
        submitEnabled.observe(viewLifecycleOwner, ::setCalculateEnabled)

        sharedViewModel.liveEvent.observe(viewLifecycleOwner, ::onResetRequested)
    }

    private fun setupInputFields() {
        // Digits with one decimal separator are allowed here, while the payment field below also
        // rejects a second comma.
        binding.weeklyHours.filters = arrayOf(dotFilter)
        // A null Editable is passed on as an empty string, so the view model always receives text,
        // never null.
        binding.weeklyHours.doAfterTextChanged { viewModel.setWeeklyHours(it?.toString() ?: "") }

        binding.weeklyHoursActual.filters = arrayOf(dotFilter)
        binding.weeklyHoursActual.doAfterTextChanged { viewModel.setWeeklyHoursActual(it?.toString() ?: "") }

        binding.hoursToTimeSheet.filters = arrayOf(dotFilter)
        binding.hoursToTimeSheet.doAfterTextChanged { viewModel.setHoursToTimesheet(it?.toString() ?: "") }

        // Filters run in array order, so commaFilter sees the input before dotFilter does.
        binding.payment.filters = arrayOf(commaFilter, dotFilter)
        binding.payment.doAfterTextChanged { viewModel.setPayment(it?.toString() ?: "") }
    }

    /**
     * The new text is not used here; every input change, in this and the three handlers below,
     * just makes the view model recompute whether the summary button is enabled.
     */
    private fun onWeeklyHoursChanged(@Suppress("UNUSED_PARAMETER") value: String) {
        viewModel.updateSubmitEnabled()
    }

    private fun onActualHoursChanged(@Suppress("UNUSED_PARAMETER") value: String) {
        viewModel.updateSubmitEnabled()
    }

    private fun onTimeSheetHoursChanged(@Suppress("UNUSED_PARAMETER") value: String) {
        viewModel.updateSubmitEnabled()
    }

    private fun onPaymentChanged(@Suppress("UNUSED_PARAMETER") value: String) {
        viewModel.updateSubmitEnabled()
    }

    private fun setCalculateEnabled(isEnabled: Boolean) {
        binding.toSummaryButton.isEnabled = isEnabled
    }

    private fun setupListeners() {
        binding.toSummaryButton.setOnClickListener(::onCalculateClicked)
    }

    private fun onCalculateClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        calculateAndNavigate()
    }

    private fun calculateAndNavigate() {
        when {
            // Only the first failing field is reported, checked in the order weekly, actual,
            // timesheet, payment; a LiveData with no value yet shows as an empty string in the
            // warning.
            !viewModel.hasWeeklyHours() -> showFormatWarning(viewModel.getWeeklyHours().value.orEmpty())
            !viewModel.hasWeeklyHoursActual() -> showFormatWarning(viewModel.getWeeklyHoursActual().value.orEmpty())
            !viewModel.hasHoursToTimesheet() -> showFormatWarning(viewModel.getHoursToTimesheet().value.orEmpty())
            !viewModel.hasPayment() -> showFormatWarning(viewModel.getPayment().value.orEmpty())

            else -> findNavController().navigate(
                OvertimeCalculatorFragmentDirections.create(
                    hoursWeekly = viewModel.getWeeklyHoursValue(),
                    hoursWeeklyActual = viewModel.getWeeklyHoursActualValue(),
                    hoursToTimesheet = viewModel.getHoursToTimesheetValue(),
                    payment = viewModel.getPaymentValue(),
                )
            )
        }
    }

    private fun showFormatWarning(input: String) {
        showSnackbarFormatted(R.string.fragment_overtime_calculator_format_warning, input)
    }

    private fun onResetRequested(@Suppress("UNUSED_PARAMETER") v: Any?) {
        resetInputs()
    }

    private fun resetInputs() {
        // Clearing each field afterwards fires its doAfterTextChanged listener, so the view model
        // also receives an empty string for every field after clearInputs.
        viewModel.clearInputs()
        binding.weeklyHours.text.clear()
        binding.weeklyHoursActual.text.clear()
        binding.hoursToTimeSheet.text.clear()
        binding.payment.text.clear()
    }
}
