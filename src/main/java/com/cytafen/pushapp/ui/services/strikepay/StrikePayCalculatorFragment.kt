/*
 * Lets the user enter a salary figure, has PayCalculatorViewModel compute strike pay tiers from
 * it, and shows the results. Input arrives through the Done key or the calculate button.
 * calculate() passes the raw text and a German-style integer format to the view model, then swaps
 * the input panel for a description panel. Three LiveData streams from the view model fill the
 * description text, the one-percent amount and the result table. descriptionVisible records which
 * panel is showing, so onViewCreated can restore the same one when the view is rebuilt.
 */
package com.cytafen.pushapp.ui.services.strikepay

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.cytafen.pushapp.R
import app.ui.binding.FragmentStrikePayCalcBinding
import app.ui.hideKeyboard
import app.ui.toggleKeyboardFromFragment
import app.salary.StrikePayLinks
import app.salary.SalaryTable
import app.salary.PayCalculatorViewModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import ui.BaseFragment
import app.utils.digitsInputFilter
import app.utils.lengthInputFilter
import app.utils.viewBinding

class StrikePayCalculatorFragment : BaseFragment(R.layout.fragment_strike_pay_calculator) {
    private val viewModel by viewModels<PayCalculatorViewModel>()
    private val binding by viewBinding(FragmentStrikePayCalcBinding::bind)

    /**
     * Because this lives on the fragment rather than the view, it keeps its value when the view is
     * destroyed and recreated. onViewCreated reads it to pick the visible container.
     */
    private var descriptionVisible: Boolean = false

    /**
     * Flips each container on its own. They stay mutually exclusive only because onViewCreated
     * always sets them to opposite states. Example: description GONE and input VISIBLE becomes
     * description VISIBLE and input GONE, and descriptionVisible becomes true.
     */
    private fun toggleDescriptionVisibility() {
        binding.strikePayDescriptionContainer.visibility =
            if (binding.strikePayDescriptionContainer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.strikePayInputContainer.visibility =
            if (binding.strikePayInputContainer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        descriptionVisible = binding.strikePayDescriptionContainer.visibility == View.VISIBLE
    }

    /**
     * start and end are character offsets into textString. SpannableString.setSpan throws
     * IndexOutOfBoundsException if end is past the string's length or start is after end.
     */
    private fun setClickableLink(
        textString: String,
        start: Int,
        end: Int,
        view: TextView,
        action: NavDirections
    ) {
        val spannableString = SpannableString(textString)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                findNavController().navigate(action)
            }
        }
        // The span covers start up to but not including end, so 5 and 26 make 21 characters
        // tappable.
        spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, the TextView would not dispatch taps to the ClickableSpan.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.text = spannableString
    }

    private fun calculate() {
        // Only empty text is rejected here. Any other text is passed unchanged, together with
        // integerFormat, for the view model to parse.
        if (binding.strikePayCalcInput.text.toString().isNotEmpty()) {
            hideKeyboard()
            viewModel.calculateSalaryTiers(
                binding.strikePayCalcInput.text.toString(),
                integerFormat
            )
            // Switches from the input panel to the description panel as soon as a calculation has
            // been requested.
            toggleDescriptionVisibility()
        } else {
            showEmptyInputError()
            toggleKeyboardFromFragment()
        }
    }

    private fun showResultDescription(salary: Double) {
        // The German currency format uses comma decimals, dot grouping and a trailing euro sign.
        // For example, 2500.0 is shown as 2.500,00 €.
        val salaryFormatted = NumberFormat.getCurrencyInstance(Locale.GERMANY).format(salary)
        binding.strikePayDescriptionText.text = getString(
            R.string.fragment_strike_pay_calculator_result_description,
            salaryFormatted
        )
    }

    @SuppressLint("SetTextI18n")
    private fun showResult(result: SalaryTable) {
        binding.strikePayResultContainer.visibility = View.VISIBLE

        // Tier values are printed through plain string conversion followed by €, not through the
        // German currency formatter used for the other amounts.
        binding.strikePayDay3Months.text = "${result.day3Months}€"
        binding.strikePayDay12Months.text = "${result.day12Months}€"
        binding.strikePayDay60Months.text = "${result.day60Months}€"

        binding.strikePayWeek3Months.text = "${result.week3Months}€"
        binding.strikePayWeek12Months.text = "${result.week12Months}€"
        binding.strikePayWeek60Months.text = "${result.week60Months}€"

        binding.strikePayMonth3Months.text = "${result.month3Months}€"
        binding.strikePayMonth12Months.text = "${result.month12Months}€"
        binding.strikePayMonth60Months.text = "${result.month60Months}€"
    }

    /**
     * Resets only the text and the result table. The panel visibility and descriptionVisible are
     * left as they are.
     */
    private fun clearInput() {
        binding.strikePayCalcInput.setText("")
        binding.strikePayResultContainer.visibility = View.GONE
    }

    private fun showPayRate(payRate: Double) {
        val payRateFormatted = NumberFormat.getCurrencyInstance(Locale.GERMANY)
            .format(payRate)
        binding.strikePayOnePercentSalaryText.text = payRateFormatted
    }

    private fun setupInput() {
        // Only the Done action triggers a calculation and is reported as handled. Returning false
        // for other actions leaves them to the default editor handling.
        binding.strikePayCalcInput.setOnEditorActionListener { _, actionCode, _ ->
            when (actionCode) {
                EditorInfo.IME_ACTION_DONE -> {
                    calculate()
                    true
                }
                else -> false
            }
        }
        binding.strikePayCalcInput.filters = arrayOf(digitsInputFilter(), lengthInputFilter())
        binding.strikePayCalcInput.requestFocus()
    }

    private fun setupClickListeners() {
        binding.strikePayCalcButton.setOnClickListener {
            calculate()
        }
        binding.strikePayResetButton.setOnClickListener {
            clearInput()
        }
        binding.strikePayChangeButton.setOnClickListener {
            toggleDescriptionVisibility()
            toggleKeyboardFromFragment()
        }
    }

    private fun observeViewModel() {
        // Each observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and
        // is registered again on the next onViewCreated.
        viewModel.parsedValue.observe(viewLifecycleOwner) {
            showResultDescription(it)
        }
        viewModel.onePercentSalary.observe(viewLifecycleOwner) {
            showPayRate(it)
        }
        viewModel.result.observe(viewLifecycleOwner) {
            showResult(it)
        }
    }

    private fun showEmptyInputError() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.fragment_strike_pay_calculator_dialog_empty_imput_error_title))
            .setMessage(getString(R.string.fragment_strike_pay_calculator_empty_imput_error))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                toggleKeyboardFromFragment()
            }
            .show()
    }

    override fun onResume() {
        super.onResume()
        // Hides the keyboard each time the fragment resumes, even if onViewCreated opened it just
        // before.
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The link ranges are fixed character positions within the translated strings
        val statuteResultTextString = getString(
            R.string.fragment_strike_pay_calculator_result_subtitle
        )
        // The subtitle string must be at least 26 characters long. Characters 5 through 25 become
        // the link to the statute web page.
        setClickableLink(
            statuteResultTextString,
            5,
            26,
            binding.strikePayStatuteText,
            StrikePayLinks.actionToWebPage("/satzung")
        )
        val rightsResultTextString = getString(
            R.string.fragment_strike_pay_calculator_result_info
        )
        // Characters 106 through 126 of the info text link to the result info screen, so the
        // string needs at least 127 characters.
        setClickableLink(
            rightsResultTextString,
            106,
            127,
            binding.strikePayResultInfoText,
            StrikePayLinks.actionToResultInfo()
        )

        setupInput()

        // Opens the keyboard only when the input panel is the one being restored.
        if (!descriptionVisible) {
            toggleKeyboardFromFragment()
        }

        observeViewModel()

        setupClickListeners()

        // Restores the panel that was showing before the view was rebuilt. On first creation
        // descriptionVisible is false, so the input panel is shown.
        binding.strikePayDescriptionContainer.visibility =
            if (descriptionVisible) View.VISIBLE else View.GONE
        binding.strikePayInputContainer.visibility =
            if (descriptionVisible) View.GONE else View.VISIBLE
    }

    companion object {
        private val decimalFormatSymbols =
            DecimalFormatSymbols(Locale.GERMANY).apply {
                decimalSeparator = ','
                groupingSeparator = '.'
            }
        /**
         * Uses ',' as the decimal separator and '.' for grouping in threes. For example, 1234567
         * formats as 1.234.567, and "1.234" parses as 1234. One instance is shared by every
         * fragment instance.
         */
        private val integerFormat = DecimalFormat("#,###", decimalFormatSymbols)
    }
}
