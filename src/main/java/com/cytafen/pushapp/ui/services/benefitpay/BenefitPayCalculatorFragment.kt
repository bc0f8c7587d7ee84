/*
 * Lets the user enter an amount, asks PayCalculatorViewModel to compute a benefit table from it,
 * and shows the results in a layout with two alternating sections: input and description.
 * Calculation is started either by the IME Done action or by the calculate button. Both paths pass
 * through calculate(), which checks for empty input and then switches sections. Results come back
 * through three LiveData streams that are observed for the lifetime of the view. The
 * descriptionVisible field keeps the section choice across view recreation. onViewCreated wires
 * spans, input, visibility, listeners and observers, in that order.
 */
package com.cytafen.pushapp.ui.services.benefitpay

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import ui.BaseFragment
import com.cytafen.pushapp.R
import app.ui.binding.BenefitPayCalculatorBinding
import app.ui.hideKeyboard
import app.ui.toggleKeyboardFromFragment
import app.salary.BenefitPayNavigation
import app.salary.PayCalculatorViewModel
import app.salary.SalaryTable
import app.utils.commaFilter
import app.utils.dotFilter
import app.utils.viewBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

class BenefitPayCalculatorFragment : BaseFragment(R.layout.fragment_benefit_pay_calculator) {

    /**
     * Scoped to this fragment through viewModels(), so it survives configuration changes. Its
     * LiveData hands the last values back to the new view's observers.
     */
    private val viewModel: PayCalculatorViewModel by viewModels()
    /**
     * Mirrors whether the description section is showing. It is written only by toggleSections and
     * read in onViewCreated, so a recreated view reopens the same section. It starts false, so the
     * first view shows the input section.
     */
    private var descriptionVisible = false

    private val binding by viewBinding(BenefitPayCalculatorBinding::bind)

    companion object {
        // Pattern "#,###" prints no fraction digits and groups with '.', so 1234567 becomes
        // "1.234.567". It is handed to calculateSalaryTiers together with the raw input text.
        private val amountFormat = DecimalFormat("#,###", DecimalFormatSymbols(Locale.GERMANY).apply {
            decimalSeparator = ','
            groupingSeparator = '.'
        })

    }


    /**
     * Only IME_ACTION_DONE runs calculate(). Returning true marks the action as handled, and
     * calculate() manages the keyboard itself. Any other action returns false and falls through to
     * default handling.
     */
    private fun handleEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            calculate()
            true // Consume the event
        } else {
            false // Allow default handling
        }
    }

    /**
     * Shown when calculate() finds the field empty. Pressing OK toggles the keyboard again through
     * onEmptyInputDialogOk.
     */
    private fun showEmptyInputDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.fragment_strike_pay_calculator_dialog_empty_imput_error_title))
            .setMessage(getString(R.string.fragment_strike_pay_calculator_empty_imput_error))
            .setPositiveButton(android.R.string.ok) { _, _ -> onEmptyInputDialogOk() }
            .show()
    }

    private fun onEmptyInputDialogOk() {
        toggleKeyboardFromFragment()
    }

    /**
     * Flips each container independently. They stay opposite only because updateVisibility first
     * sets them that way. descriptionVisible is then re-read from the real visibility instead of
     * being negated.
     */
    private fun toggleSections(){
        binding.descriptionContainer.visibility = if (binding.descriptionContainer.visibility == VISIBLE) GONE else VISIBLE
        binding.inputContainer.visibility = if (binding.inputContainer.visibility == VISIBLE) GONE else VISIBLE
        descriptionVisible = binding.descriptionContainer.visibility == VISIBLE
    }

    /**
     * On empty text no calculation runs and the sections stay unchanged. Otherwise the keyboard is
     * hidden, the view model is asked to compute, and the view switches to the description
     * section, where the observed results appear.
     */
    private fun calculate() {
        if (binding.calcInput.text.toString().isEmpty()) {
            showEmptyInputDialog()
            toggleKeyboardFromFragment()
        } else {
            hideKeyboard()
            viewModel.calculateSalaryTiers(binding.calcInput.text.toString(), amountFormat)
            toggleSections()
        }
    }

    /**
     * Used by the change button to flip sections, for example back from the description to the
     * input.
     */
    private fun toggleSectionsAndHideKeyboard() {
        toggleSections()
        toggleKeyboardFromFragment()
    }

    /**
     * Makes characters start until end of fullText clickable; each click toggles target between
     * VISIBLE and GONE. For example, 41 to 48 marks seven characters. LinkMovementMethod is needed
     * for the TextView to route touches to the span. Offsets outside the text length make setSpan
     * throw IndexOutOfBoundsException.
     */
    private fun setLinkSpan(
        fullText: String,
        start: Int,
        end: Int,
        textView: TextView,
        target: TextView,
    ) {
        val spannable = SpannableString(fullText)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                target.visibility = if (target.visibility == VISIBLE) GONE else VISIBLE
            }
        }

        spannable.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannable
    }

    /**
     * Same span setup as setLinkSpan, but a click navigates to the given NavDirections through
     * this fragment's NavController.
     */
    private fun setNavigationSpan(
        fullText: String,
        start: Int,
        end: Int,
        textView: TextView,
        navigation: NavDirections
    ){
        val spannable = SpannableString(fullText)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                findNavController().navigate(navigation)
            }
        }

        spannable.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannable
    }

    /**
     * Sets both containers explicitly instead of toggling, which sets up the opposite states that
     * toggleSections relies on. When the input section is shown, the keyboard is toggled for the
     * field.
     */
    private fun updateVisibility(descriptionVisible: Boolean){
        if(!descriptionVisible) toggleKeyboardFromFragment()
        binding.descriptionContainer.visibility = if(descriptionVisible) VISIBLE else GONE
        binding.inputContainer.visibility = if(descriptionVisible) GONE else VISIBLE
    }

    /**
     * Clears the field and hides the results. It changes neither the current section nor the view
     * model's stored values.
     */
    private fun resetInput(){
        binding.calcInput.setText("")
        binding.resultContainer.visibility = GONE
    }

    /**
     * Writes each table value's default string form followed by "€", with no locale grouping. This
     * differs from the currency formatting used in showTotalAmount. It runs on every emission of
     * result.
     */
    @SuppressLint("SetTextI18n")
    private fun showResult(salaryTable: SalaryTable) {
        binding.resultContainer.visibility = VISIBLE
        binding.week3MonthsTv.text = "${salaryTable.week3Months}€"
        binding.week12MonthsTv.text = "${salaryTable.week12Months}€"
        binding.week60MonthsTv.text = "${salaryTable.week60Months}€"
        binding.month3MonthsTv.text = "${salaryTable.month3Months}€"
        binding.month12MonthsTv.text = "${salaryTable.month12Months}€"
        binding.month60MonthsTv.text = "${salaryTable.month60Months}€"
        binding.leisureInjuryHospitalPayTv.text = "${salaryTable.leisureInjuryHospitalPay}€"
        binding.leisureInjuryDisabilityCompensationTv.text = "${salaryTable.leisureInjuryDisabilityCompensation}€"
        binding.leisureInjuryDeathCompensationPayTv.text = "${salaryTable.leisureInjuryDeathCompensationPay}€"
        binding.memberDeathSupport12MonthsTv.text = "${salaryTable.memberDeathSupport12Months}€"
        binding.memberDeathSupport36MonthsTv.text = "${salaryTable.memberDeathSupport36Months}€"
        binding.memberDeathSupport60MonthsTv.text = "${salaryTable.memberDeathSupport60Months}€"
        binding.memberDeathSupport120MonthsTv.text = "${salaryTable.memberDeathSupport120Months}€"
        binding.memberDeathSupport240MonthsTv.text = "${salaryTable.memberDeathSupport240Months}€"
        binding.memberCompanionDeathSupport12MonthsTv.text = "${salaryTable.memberCompanionDeathSupport12Months}€"
        binding.memberCompanionDeathSupport36MonthsTv.text = "${salaryTable.memberCompanionDeathSupport36Months}€"
        binding.memberCompanionDeathSupport60MonthsTv.text = "${salaryTable.memberCompanionDeathSupport60Months}€"
        binding.memberCompanionDeathSupport120MonthsTv.text = "${salaryTable.memberCompanionDeathSupport120Months}€"
        binding.memberCompanionDeathSupport240MonthsTv.text = "${salaryTable.memberCompanionDeathSupport240Months}€"
    }

    /**
     * Each listener ignores its View argument and forwards to the matching action.
     */
    private fun setClickListeners() {
        binding.calcButton.setOnClickListener { onCalculateClick(it) }
        binding.resetButton.setOnClickListener { onResetClick(it) }
        binding.changeButton.setOnClickListener { onDetailsClick(it) }
    }

    private fun onCalculateClick(view: View) {
        calculate()
    }

    private fun onResetClick(view: View) {
        resetInput()
    }

    private fun onDetailsClick(view: View) {
        toggleSectionsAndHideKeyboard()
    }

    /**
     * Bound to viewLifecycleOwner, so the observers stop when the view is destroyed and never
     * touch a released binding. On re-observation the latest values are delivered again.
     */
    private fun observeViewModel() {
        viewModel.parsedValue.observe(viewLifecycleOwner, ::showDescriptionAmount)
        viewModel.onePercentSalary.observe(viewLifecycleOwner, ::showTotalAmount)
        viewModel.result.observe(viewLifecycleOwner, ::showResult)
    }

    /**
     * German currency formatting, so 1234.5 is shown as "1.234,50 €".
     */
    private fun showTotalAmount(result: Double) {
        binding.onePercentSalaryTv.text = NumberFormat.getCurrencyInstance(Locale.GERMANY).format(result)
    }

    /**
     * Formats the value as German currency and inserts it into the description string resource as
     * its format argument.
     */
    private fun showDescriptionAmount(result: Double) {
        val formatted =
            NumberFormat.getCurrencyInstance(Locale.GERMANY).format(result)
        binding.descriptionTv.text = getString(
            R.string.fragment_benefit_pay_calculator_result_description,
            formatted
        )
    }

    /**
     * setupInput runs before updateVisibility so the field already has focus when the keyboard is
     * toggled for the input section. Observers come last, once every view they fill is configured.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickableTexts()
        setupInput()
        updateVisibility(descriptionVisible)
        setClickListeners()

        observeViewModel()
    }

    /**
     * Done on the soft keyboard routes through handleEditorAction.
     */
    private fun setupInput() {
        binding.calcInput.setOnEditorActionListener(TextView.OnEditorActionListener { view, actionId, event ->
            handleEditorAction(view, actionId, event)
        })

        // Filters run in array order, so dotFilter (digits, one separator) sees each edit before
        // commaFilter (at most one comma).
        binding.calcInput.filters = arrayOf(dotFilter, commaFilter)

        // Focus must be on the field for the keyboard toggles elsewhere to target it.
        binding.calcInput.requestFocus()
    }

    /**
     * The start and end offsets are fixed character positions inside each string resource. For
     * example, 5 to 26 covers 21 characters of the statute subtitle. Editing or translating those
     * strings shifts the clickable ranges, and a string shorter than its end offset makes setSpan
     * throw.
     */
    private fun setupClickableTexts() {
        // Statute Link
        setNavigationSpan(
            getString(R.string.fragment_strike_pay_calculator_result_subtitle),
            5, 26,
            binding.statuteTv,
            BenefitPayNavigation.openUrl("/satzung")
        )

        // Result info link
        setNavigationSpan(
            getString(R.string.fragment_benefit_pay_calculator_result_info),
            105, 126,
            binding.resultInfoTv,
            BenefitPayNavigation.toAgencySearch()
        )

        // Strike Pay Week
        setLinkSpan(
            getString(R.string.fragment_benefit_pay_calculator_result_week_title), 41, 48,
            binding.strikePayWeekTitleTv, binding.strikePayWeekInfoTv
        )

        // Strike Pay Month
        setLinkSpan(
            getString(R.string.fragment_benefit_pay_calculator_result_month_title), 42, 49,
            binding.strikePayMonthTitleTv, binding.strikePayMonthInfoTv
        )

        // Leisure Time Insurance
        setLinkSpan(
            getString(R.string.fragment_benefit_pay_calculator_leisure_time_insurance_title), 33, 40,
            binding.leisureTimeInsuranceTitleTv, binding.leisureTimeInsuranceInfoTv
        )

        // Member Death Support
        setLinkSpan(
            getString(R.string.fragment_benefit_pay_calculator_member_death_support_title), 71, 78,
            binding.memberDeathSupportTitleTv, binding.memberDeathSupportInfoTv
        )

        // Member Companion Death Support
        setLinkSpan(
            getString(R.string.fragment_benefit_pay_calculator_member_companion_death_support_title), 65, 72,
            binding.memberCompanionDeathSupportTitleTv, binding.memberCompanionDeathSupportInfoTv
        )
    }

    /**
     * Keeps the soft keyboard from staying open after the fragment is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        hideKeyboard()
    }
}
