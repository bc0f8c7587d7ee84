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
import com.cytafen.pushapp.utils.decimalFilter
import com.cytafen.pushapp.utils.numberFilter
import com.cytafen.pushapp.utils.viewBinding

class OvertimeCalculatorFragment : Fragment(R.layout.fragment_overtime_calculator) {
    private val binding by viewBinding(OvertimeCalculatorBinding::bind)
    private val sharedViewModel: EventViewModel by activityViewModels()
    private val viewModel: OvertimeCalculatorViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupInputFields()
        setupListeners()
    }

    private fun observeViewModel() = with(viewModel) {
        weeklyHours.observe(viewLifecycleOwner, ::onWeeklyHoursChanged)
        weeklyHoursActual.observe(viewLifecycleOwner, ::onActualHoursChanged)
        hoursToTimesheet.observe(viewLifecycleOwner, ::onTimeSheetHoursChanged)
        payment.observe(viewLifecycleOwner, ::onPaymentChanged)
        // The button state comes only from the view model, so it stays correct after a
        // configuration change.
        submitEnabled.observe(viewLifecycleOwner, ::setCalculateEnabled)

        // A reset event from the summary screen clears this form; the observer is tied to the view
        // lifecycle, so it only acts while the view exists.
        sharedViewModel.event.observe(viewLifecycleOwner, ::onResetRequested)
    }

    private fun setupInputFields() {
        // Only integer input is allowed here, while the payment field below also accepts a decimal
        // separator.
        binding.weeklyHours.filters = arrayOf(numberFilter())
        // Every edit is pushed to the view model; a null Editable is sent as an empty string, so
        // the view model always receives a non-null value.
        binding.weeklyHours.doAfterTextChanged { viewModel.setWeeklyHours(it?.toString() ?: "") }

        binding.weeklyHoursActual.filters = arrayOf(numberFilter())
        binding.weeklyHoursActual.doAfterTextChanged { viewModel.setWeeklyHoursActual(it?.toString() ?: "") }

        binding.hoursToTimeSheet.filters = arrayOf(numberFilter())
        binding.hoursToTimeSheet.doAfterTextChanged { viewModel.setHoursToTimesheet(it?.toString() ?: "") }

        // Filters run in array order, so decimalFilter sees the input before numberFilter does.
        binding.payment.filters = arrayOf(decimalFilter(), numberFilter())
        binding.payment.doAfterTextChanged { viewModel.setPayment(it?.toString() ?: "") }
    }

    /**
     * The value is ignored; any change to any field triggers a re-check of whether calculation is
     * allowed.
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

    /**
     * Fields are checked in on-screen order and only the first invalid one is reported, with its
     * raw text shown in the warning.
     */
    private fun calculateAndNavigate() {
        when {
            // A missing value is shown as an empty string instead of null.
            !viewModel.hasWeeklyHours() -> showFormatWarning(viewModel.weeklyHours.value.orEmpty())
            !viewModel.hasWeeklyHoursActual() -> showFormatWarning(viewModel.weeklyHoursActual.value.orEmpty())
            !viewModel.hasHoursToTimesheet() -> showFormatWarning(viewModel.hoursToTimesheet.value.orEmpty())
            !viewModel.hasPayment() -> showFormatWarning(viewModel.payment.value.orEmpty())

            else -> findNavController().navigate(
                OvertimeCalculatorFragmentDirections.actionToSummary(
                    weeklyHours = viewModel.weeklyHoursValue,
                    weeklyHoursActual = viewModel.weeklyHoursActualValue,
                    hoursToTimesheet = viewModel.hoursToTimesheetValue,
                    payment = viewModel.paymentValue,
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

    /**
     * The view model is cleared before the fields. Clearing each field fires its text watcher,
     * which sends an empty value back to the view model anyway.
     */
    private fun resetInputs() {
        viewModel.clearInputs()
        binding.weeklyHours.text.clear()
        binding.weeklyHoursActual.text.clear()
        binding.hoursToTimeSheet.text.clear()
        binding.payment.text.clear()
    }
}
