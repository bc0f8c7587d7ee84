/*
 * Shows the result of an overtime calculation for the four values passed as navigation arguments.
 * The arguments go to OvertimeCalculatorSummaryViewModel.loadSummary; its resultView data is
 * formatted into hour and euro texts, and its result LiveData opens an info dialog. Three buttons
 * leave the screen: one triggers the shared EventViewModel before going back, one goes back
 * directly, and one opens the agency search.
 */
package com.cytafen.pushapp.ui.services.overtimecalc.summary

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.overtime.EventViewModel
import app.overtime2.OvertimeCalculatorSummaryArgs
import app.overtime2.OvertimeCalculatorSummaryNavDirections
import app.overtime2.OvertimeCalculatorSummaryViewModel
import app.ui.binding.OvertimeCalculatorSummaryBinding
import app.ui.summary.OvertimeSummaryListener
import app.ui.summary.SummaryDialog
import app.usecases.OvertimeSummaryData
import com.cytafen.pushapp.R
import app.utils.viewBinding
import java.util.Locale

class OvertimeCalculatorSummaryFragment : Fragment(R.layout.fragment_overtime_calculator_summary),
    OvertimeSummaryListener {

    private val binding by viewBinding(OvertimeCalculatorSummaryBinding::bind)
    private val sharedViewModel: EventViewModel by activityViewModels()
    private val viewModel: OvertimeCalculatorSummaryViewModel by viewModels()
    private val args: OvertimeCalculatorSummaryArgs by navArgs()

    /**
     * One decimal place with the default locale's separator, e.g. 7.56 becomes "7.6", or "7,6" in
     * a German locale.
     */
    private val hoursFormat = java.text.DecimalFormat("0.0")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        observeViewModel()
        // The arguments are passed by position in this order, which differs from the order the
        // calculator screen names them in when it navigates here: actual hours, timesheet hours,
        // weekly hours, then payment.
        viewModel.loadSummary(
            args.hoursWeeklyActual,
            args.hoursToTimesheet,
            args.hoursWeekly,
            args.payment
        )
    }

    private fun setupClickListeners() {
        binding.closeButton.setOnClickListener(::onResetClicked)
        binding.editValuesButton.setOnClickListener(::onBackClicked)
        // The online-member button opens the agency search.
        binding.becomeOnlineMemberButton.setOnClickListener(::onBecomeMemberClicked)
    }

    private fun observeViewModel() {
        viewModel.result.observe(viewLifecycleOwner, ::onInfoRequested)
        viewModel.resultView.observe(viewLifecycleOwner, ::bindSummary)
    }

    private fun onInfoRequested(@Suppress("UNUSED_PARAMETER") v: Any?) {
        showInfoDialog()
    }

    private fun bindSummary(data: OvertimeSummaryData) {
        // Bind the formatted hours without payment
        binding.hoursWithoutPaymentText.text = getString(
            R.string.fragment_overtime_calculator_summary_hours_without_payment,
            data.hoursWithoutPayment.formattedHours,
        )

        // Bind the formatted hours per week
        binding.hoursPerWeekValue.text = getString(
            R.string.fragment_overtime_calculator_summary_value_hours_per_week,
            data.hoursPerWeek.formattedHours,
        )

        // Bind the monetary values using NumberFormat
        binding.lossPerDayValue.text = java.text.NumberFormat.getCurrencyInstance(Locale.GERMANY)
            .format(data.lossPerDay)
        // Every amount uses German currency format regardless of the device locale, e.g. 12.5
        // becomes "12,50 €".
        binding.lossPerMonthValue.text = java.text.NumberFormat.getCurrencyInstance(Locale.GERMANY)
            .format(data.lossPerMonth)
        binding.lossPerYearValue.text = java.text.NumberFormat.getCurrencyInstance(Locale.GERMANY)
            .format(data.lossPerYear)

        binding.paymentLittleValue.text = java.text.NumberFormat.getCurrencyInstance(Locale.GERMANY)
            .format(data.paymentLittle)
        binding.paymentNormalValue.text = java.text.NumberFormat.getCurrencyInstance(Locale.GERMANY)
            .format(data.paymentNormal)
    }

    private fun onResetClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        resetAndNavigateBack()
    }

    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        findNavController().navigateUp()
    }

    private fun onBecomeMemberClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        navigateToAgencySearch()
    }

    private fun resetAndNavigateBack() {
        // The calculator screen observes liveEvent on this same activity-scoped EventViewModel and
        // clears its inputs in response.
        sharedViewModel.triggerEvent()
        findNavController().navigateUp()
    }

    private fun navigateToAgencySearch() {
        findNavController().navigate(
            OvertimeCalculatorSummaryNavDirections.toAgencySearchFragment()
        )
    }

    /**
     * Any formatting exception falls back to "0.0" instead of propagating out of bindSummary.
     */
    private val Double.formattedHours: String
        get() = kotlin
            .runCatching { hoursFormat.format(this) }
            .getOrDefault("0.0")

    private fun showInfoDialog() {
        SummaryDialog.show(childFragmentManager)
    }

    /**
     * Unlike the close button, this returns without triggering the shared event, so the calculator
     * is not asked to reset its entered values.
     */
    override fun onClose() {
        findNavController().navigateUp()
    }
}
