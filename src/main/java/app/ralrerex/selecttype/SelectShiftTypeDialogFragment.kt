/*
 * Shows a dialog where the user picks one of five shift types for one day or a week interval, then
 * reports the choice to the parent fragment. newInstance stores the week index and dates in
 * fields, and the factory turns them into the view model's starting model. The view model keeps
 * that model and the picked type in a SavedStateHandle. Row clicks write the type to the view
 * model, its LiveData drives the row highlight and the confirm button, and confirm reads both
 * values back before calling the parent's listener and dismissing.
 */
package app.ralrerex.selecttype

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.cytafen.pushapp.R
import app.ui.binding.SelectShiftTypeDialogBinding as DialogFragmentSelectShiftTypeBinding
import com.cytafen.pushapp.ui.services.ralrerex.ShiftType
import com.cytafen.pushapp.utils.BaseDialogFragment
import com.cytafen.pushapp.utils.BaseDialogFragment.DialogSize
import app.utils.viewBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dialog to select a shift type.
 */
class SelectShiftTypeDialogFragment :
        BaseDialogFragment(R.layout.dialog_fragment_select_shift_type, dialogSize = DialogSize.MATCH_PARENT_WIDTH_WRAP_CONTENT_HEIGHT) {

    /**
     * Resolved on first use in onViewCreated, so the three fields below must already hold
     * newInstance's values by then.
     */
    private val viewModel: SelectedShiftTypeViewModel by viewModels {
        ViewModelFactory(this, arguments, weekIndex, intervalStartDate, intervalEndDate)
    }
    private val binding by viewBinding(DialogFragmentSelectShiftTypeBinding::bind)

    /**
     * These stay at -1 until newInstance overwrites them; they only seed the view model, and after
     * that the dialog reads the week and dates from the view model.
     */
    private var weekIndex = -1
    private var intervalStartDate = -1L
    private var intervalEndDate = -1L

    /**
     * The default locale decides the day-name text.
     */
    private val dateFormat = SimpleDateFormat("EE dd.MM.yyy", Locale.getDefault())
    /**
     * Loaded from assets on first use, which needs the fragment attached to an activity; the
     * selected row gets the bold file and the others get the regular one.
     */
    private val regularTypeface by lazy { Typeface.createFromAsset(requireActivity().assets, "fonts/meta_reg.ttf") }
    private val boldTypeface by lazy { Typeface.createFromAsset(requireActivity().assets, "fonts/meta_reg_bold.ttf") }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        setupClickListeners()
    }

    /**
     * The week is shown one-based. For example, weekIndex 2 with start 1000 and end 2000 fills the
     * interval string with "3" and both formatted dates, while equal start and end pick the
     * one-day string with "3" and one date.
     */
    private fun updateIntervalLabel(weekIndexWithDates: WeekIndexWithDatesModel) {
        binding.intervalText.text =
                if (weekIndexWithDates.intervalStartDate != weekIndexWithDates.intervalEndDate) {
                    getString(
                            R.string.dialog_select_shift_type_interval,
                            (weekIndexWithDates.weekIndex + 1).toString(),
                            dateFormat.format(Date(weekIndexWithDates.intervalStartDate)),
                            dateFormat.format(Date(weekIndexWithDates.intervalEndDate))
                    )
                } else {
                    getString(
                            R.string.dialog_select_shift_type_one_day,
                            (weekIndexWithDates.weekIndex + 1).toString(),
                            dateFormat.format(Date(weekIndexWithDates.intervalStartDate))

                    )
                }
    }

    /**
     * Only a parent fragment implementing ShiftTypeListener is told; with any other parent, or a
     * null type or model, nothing is sent but the dialog still closes.
     */
    private fun onConfirm() {
        //Invoke listener.
        val parent = parentFragment
        if (parent is ShiftTypeListener) {
            //Always get values from view model.
            val shiftType = viewModel.selectedShiftType.value
            val weekIndexWithDateModel = viewModel.weekIndexWithDates.value

            if (shiftType != null && weekIndexWithDateModel != null) {
                //Check if this was a date selection or interval.
                if (weekIndexWithDateModel.intervalStartDate == weekIndexWithDateModel.intervalEndDate) {
                    // Equal start and end mean a single day, so the listener gets that date; a
                    // real interval passes the week index instead of the dates.
                    parent.onDaySelected(
                            date = weekIndexWithDateModel.intervalStartDate,
                            shiftType = shiftType)
                } else {
                    parent.onIntervalSelected(
                            weekIndex = weekIndexWithDateModel.weekIndex,
                            shiftType = shiftType)
                }
            }
        }

        // Runs in every case, so the dialog closes even when no listener was called.
        dismiss()
    }

    ///////////////////////////////////////////////////////////////////////////
    // UI Handling
    ///////////////////////////////////////////////////////////////////////////

    private fun setupClickListeners() {
        binding.cancelButton.setOnClickListener(::onCloseClicked)
        binding.confirmButton.setOnClickListener(::onConfirmClicked)

        // Each row only writes its type to the view model; the highlight changes later through the
        // selectedShiftType observer, so it follows the saved state.
        binding.earlyLayout.setOnClickListener(::onEarlyClicked)
        binding.midLayout.setOnClickListener(::onMidClicked)
        binding.lateLayout.setOnClickListener(::onLateClicked)
        binding.nightLayout.setOnClickListener(::onNightClicked)
        binding.freeLayout.setOnClickListener(::onFreeClicked)
    }

    /**
     * Closes without notifying the parent.
     */
    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        onConfirm()
    }

    private fun onEarlyClicked(view: View) {
        viewModel.selectShiftType(ShiftType.EARLY)
    }

    private fun onMidClicked(view: View) {
        viewModel.selectShiftType(ShiftType.MID)
    }

    private fun onLateClicked(view: View) {
        viewModel.selectShiftType(ShiftType.LATE)
    }

    private fun onNightClicked(view: View) {
        viewModel.selectShiftType(ShiftType.NIGHT)
    }

    private fun onFreeClicked(view: View) {
        viewModel.selectShiftType(ShiftType.FREE)
    }

    ///////////////////////////////////////////////////////////////////////////
    // View Model
    ///////////////////////////////////////////////////////////////////////////
    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so callbacks stop when the dialog's view is destroyed and
        // binding is only touched while the view exists; a new view receives the current values
        // again.
        viewModel.weekIndexWithDates.observe(viewLifecycleOwner, this::updateIntervalLabel)
        viewModel.selectedShiftType.observe(viewLifecycleOwner, this::onSelectedTypeChanged)
    }

    /**
     * A null type leaves the rows unchanged but still disables confirm.
     */
    private fun onSelectedTypeChanged(shiftType: ShiftType?) {
        shiftType?.let(this::updateTypeSelection)
        updateConfirmEnabled(shiftType)
    }

    private fun updateConfirmEnabled(shiftType: ShiftType?) {
        // Confirm stays disabled while no type is chosen.
        binding.confirmButton.isEnabled = shiftType != null
    }

    /**
     * Marks one of the five rows selected and bolds its label. For example, MID selects midLayout
     * and gives midText the bold typeface, and the other four get regular.
     */
    private fun updateTypeSelection(shiftType: ShiftType) {
        binding.earlyLayout.isSelected = shiftType == ShiftType.EARLY
        binding.midLayout.isSelected = shiftType == ShiftType.MID
        binding.lateLayout.isSelected = shiftType == ShiftType.LATE
        binding.nightLayout.isSelected = shiftType == ShiftType.NIGHT
        binding.freeLayout.isSelected = shiftType == ShiftType.FREE

        // The style stays NORMAL because the bold look comes from the bold font file itself.
        binding.earlyText.setTypeface(if (shiftType == ShiftType.EARLY) boldTypeface else regularTypeface, Typeface.NORMAL)
        binding.midText.setTypeface(if (shiftType == ShiftType.MID) boldTypeface else regularTypeface, Typeface.NORMAL)
        binding.lateText.setTypeface(if (shiftType == ShiftType.LATE) boldTypeface else regularTypeface, Typeface.NORMAL)
        binding.nightText.setTypeface(if (shiftType == ShiftType.NIGHT) boldTypeface else regularTypeface, Typeface.NORMAL)
        binding.freeText.setTypeface(if (shiftType == ShiftType.FREE) boldTypeface else regularTypeface, Typeface.NORMAL)
    }

    // Serializable, so the SavedStateHandle can keep it when the dialog is recreated.
    data class WeekIndexWithDatesModel(val weekIndex: Int, val intervalStartDate: Long, val intervalEndDate: Long) : java.io.Serializable

    /**
     * Needed so we can pass arguments to SavedStateHandle.
     */
    inner class ViewModelFactory(owner: SavedStateRegistryOwner,
                                 defaultArgs: Bundle?,
                                 private val weekIndex: Int,
                                 private val intervalStartDate: Long,
                                 private val intervalEndDate: Long) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        /**
         * Ignores key and modelClass and always builds SelectedShiftTypeViewModel, so the cast
         * holds only for that class; the model built here is only the default the handle falls
         * back to.
         */
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            @Suppress("UNCHECKED_CAST")
            return SelectedShiftTypeViewModel(
                    handle,
                    WeekIndexWithDatesModel(weekIndex, intervalStartDate, intervalEndDate)) as T
        }
    }

    companion object {

        /**
         * Stores the values in fields before show, which is what the factory later reads; the
         * dialog is added with the class name as its tag.
         */
        fun newInstance(
                fragmentManager: FragmentManager,
                weekIndex: Int,
                intervalStartDate: Long,
                intervalEndDate: Long) {
            val dialog = SelectShiftTypeDialogFragment()
            dialog.weekIndex = weekIndex
            dialog.intervalStartDate = intervalStartDate
            dialog.intervalEndDate = intervalEndDate
            dialog.show(fragmentManager, SelectShiftTypeDialogFragment::class.java.name)
        }
    }
}
