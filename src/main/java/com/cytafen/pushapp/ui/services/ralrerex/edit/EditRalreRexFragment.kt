/*
 * Lets the user edit a RalreRex held by RalreRexViewModel: its start date, its weeks and the shift
 * type of each day or week. Taps on week and day tiles open SelectShiftTypeDialogFragment with an
 * epoch-millisecond range, and the ShiftTypeListener callbacks turn a chosen day or week into
 * view-model calls. Every change goes to the view model, and the LiveData observer redraws the
 * date text, the week list and the add/remove rows. Start dates come from a MaterialDatePicker
 * restricted by MondayValidator. Saving writes to the repository before leaving the screen.
 */
package com.cytafen.pushapp.ui.services.ralrerex.edit

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.cytafen.pushapp.R
import com.cytafen.pushapp.ui.services.ralrerex.ShiftType
import copyforward.CopyForwardListener
import copyforward.RalreRexInstructionsDialog
import app.ui.binding.EditRalreRexFragmentBinding as FragmentEditShiftPlanBinding
import app.ui.intOrNull
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.temporal.TemporalAdjusters
import app.ralrerex.selecttype.SelectShiftTypeDialogFragment
import app.ralrerex.selecttype.ShiftTypeListener
import ralrerex.RalreRex
import app.ui.ralrerex.NavRoutes
import app.ui.ralrerex.RalreRexViewModel
import app.ui.ralrerex.RalreRexWeekAdapter as WeekAdapter
import shiftplanhelp.RalreRexHelpDialog
import app.utils.viewBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EditRalreRexFragment : Fragment(R.layout.fragment_edit_shift_plan), ShiftTypeListener, CopyForwardListener {

    private val viewModel: RalreRexViewModel by viewModels()

    private val binding by viewBinding(FragmentEditShiftPlanBinding::bind)

    private val weekAdapter: WeekAdapter by lazy {
        WeekAdapter(::onClickWeekTile, ::onClickDayTile)
    }

    /**
     * Used only by setDateText; the pattern gives the full weekday name, then day, month and year
     * in the device locale.
     */
    private val dateFormat = SimpleDateFormat(
        "EEEE, d. MMM yyyy",
        Locale.getDefault()
    )

    /**
     * System zone used to turn epoch milliseconds into local days for tile taps and day
     * selections.
     */
    private val zone = ZoneId.systemDefault()

    // Only the builder is kept; a fresh picker is built each time it is shown
    private val datePickerBuilder: MaterialDatePicker.Builder<Long> by lazy {
        // Opens on today if it is a Monday, otherwise on the next Monday, which is also the first
        // day MondayValidator accepts.
        MaterialDatePicker.Builder.datePicker()
            .setTitleText(R.string.fragment_edit_shift_plan_pick_start_date).setCalendarConstraints(
                CalendarConstraints.Builder().setValidator(MondayValidator())
                    .setOpenAt(LocalDateTime.now(ZoneId.systemDefault()).with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())
                    .build()
            )
    }

    private fun onDateFieldClick(view: View) {
        showDatePicker()
    }

    private fun onPickDateButtonClick(view: View) {
        showDatePicker()
    }

    private fun onSaveClick(view: View) {
        saveAndNavigateBack()
    }

    private fun onDeleteClick(view: View) {
        // Nothing is deleted here; viewModel.deleteRalreRex runs only through the deleteRalreRex
        // override near the end of the class.
        RalreRexInstructionsDialog.show(childFragmentManager)
    }

    private fun onCalendarInstructionsClick(view: View) {
        findNavController().navigate(NavRoutes.toCalendarInstructions())
    }

    private fun onGuidebookClick(view: View) {
        findNavController().navigate(NavRoutes.toGuidebook())
    }

    private fun onAddWeekClick(view: View) {
        viewModel.addWeek()
    }

    private fun onRemoveWeekClick(view: View) {
        viewModel.removeFirstWeek()
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner so the observer is dropped when the view is destroyed, while
        // the fragment may live on.
        viewModel.getRalreRexLiveData().observe(viewLifecycleOwner, ::renderRalreRex)
    }

    private fun setupAdapter() {
        // Without this call onCreateOptionsMenu is never invoked, and the help menu item does not
        // appear.
        setHasOptionsMenu(true)
        binding.weekList.adapter = weekAdapter
    }

    private fun showHelpDialog() {
        RalreRexHelpDialog.show(childFragmentManager)
    }

    private fun setAddWeekRowEnabled(enable: Boolean) {
        binding.addWeekTv.isEnabled = enable
        binding.addWeekIcon.imageTintList = ColorStateList.valueOf(
            resources.getColor(
                if (enable) R.color.colorPrimary
                else R.color.disabled,
                requireContext().theme
            )
        )
        // A disabled view does not fire its click listener, so this is what stops onAddWeekClick,
        // not just the grey tint.
        binding.addWeekLayout.isEnabled = enable
    }

    private fun setRemoveWeekRowEnabled(enable: Boolean) {
        binding.removeWeekTv.isEnabled = enable
        binding.removeWeekIcon.imageTintList = ColorStateList.valueOf(
            resources.getColor(
                if (enable) R.color.colorPrimary
                else R.color.disabled,
                requireContext().theme
            )
        )
        binding.removeWeekLayout.isEnabled = enable
    }

    private fun saveAndNavigateBack() {
        // Saving comes before popBackStack so the write starts while this fragment and its view
        // model are still in place.
        viewModel.saveRalreRexToRepository()
        findNavController().popBackStack()

    }

    private fun setDateText(date: Long) {
        binding.startDateEt.setText(
            dateFormat.format(
                Date(date)
            )
        )
    }

    private fun onClickDayTile(
        week: WeekAdapter.WeekListEntryModel,
        dayOfWeek: DayOfWeek
    ) {
        // Keeps the Monday's local time and moves forward to the tapped weekday, so Monday stays
        // put and Wednesday is two days later.
        val dayDate = ZonedDateTime.of(
            Instant.ofEpochMilli(week.startDateMonday).atZone(zone).toLocalDateTime()
                .with(TemporalAdjusters.nextOrSame(dayOfWeek)),
            zone
        ).toInstant().toEpochMilli()
        // Start date is just the end date because not clicking on weeks, but only on days
        SelectShiftTypeDialogFragment.newInstance(
            childFragmentManager,
            week.weekIndex,
            dayDate,
            dayDate
        )
    }

    // Opens the dialog for an entire interval
    private fun onClickWeekTile(week: WeekAdapter.WeekListEntryModel) {
        // The end is a fixed 604,800,000 ms (7 × 24 h) after the week's Monday start.
        SelectShiftTypeDialogFragment.newInstance(
            childFragmentManager,
            week.weekIndex,
            week.startDateMonday,
            week.startDateMonday + 1000 * 60 * 60 * 24 * 7
        )
    }

    private fun renderRalreRex(ralreRex: RalreRex?) {
        // Nothing is drawn for a null plan; loading is requested instead.
        if (ralreRex == null) {
            viewModel.loadRalreRex()
        } else {
            setDateText(ralreRex.startDate)
            // Update add/remove rows
            weekAdapter.submitRalreRex(ralreRex) {
                // The add row stays enabled while the callback's value is below 8, so 7 enables it
                // and 8 disables it.
                setAddWeekRowEnabled(it < 8)
                // At least one week must remain, so removing is only offered with two or more
                // weeks.
                setRemoveWeekRowEnabled(ralreRex.getWeekCount() > 1)
            }
        }
    }

    private fun showDatePicker() {
        // The tag is the same builder's toString on every show, so repeated shows share one tag.
        datePickerBuilder.build().apply {
            addOnPositiveButtonClickListener(::onDatePicked)
        }.show(childFragmentManager, datePickerBuilder.toString())
    }

    private fun onDatePicked(epochDate: Long) {
        viewModel.setStartDate(epochDate)
    }

    private fun setupClickListeners() {
        binding.apply {
            startDateEt.setOnClickListener(::onDateFieldClick)
            pickDateIcon.setOnClickListener(::onPickDateButtonClick)
            applyButton.setOnClickListener(::onSaveClick)
            deleteButton.setOnClickListener(::onDeleteClick)

            bottomPart.instructionButton.setOnClickListener(::onCalendarInstructionsClick)
            bottomPart.guidebookButton.setOnClickListener(::onGuidebookClick)

            addWeekLayout.setOnClickListener(::onAddWeekClick)
            removeWeekLayout.setOnClickListener(::onRemoveWeekClick)
        }
    }

    /**
     * Accepts a day only if it is a Monday and not before currentWeekMonday, which is today when
     * today is Monday and otherwise the coming Monday.
     */
    class MondayValidator() : CalendarConstraints.DateValidator, Parcelable {

        private val zone = ZoneId.systemDefault()
        /**
         * Fixed at construction, so the earliest allowed Monday is worked out anew whenever the
         * validator is created or restored from a Parcel.
         */
        private val currentWeekMonday =
            LocalDate.now(zone).with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY))

        override fun isValid(date: Long): Boolean {
            val weekStart = Instant.ofEpochMilli(date).atZone(zone).toLocalDate()
            return (weekStart.isEqual(currentWeekMonday) || weekStart.isAfter(currentWeekMonday))
                    && weekStart.dayOfWeek == DayOfWeek.MONDAY
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // No state is parceled; this single int is read back and ignored in createFromParcel.
            parcel.writeInt(1)
        }

        /**
         * The companion is named CREATOR, so Kotlin emits a static CREATOR field, which Android
         * looks up to rebuild the validator.
         */
        companion object CREATOR : Parcelable.Creator<MondayValidator> {
            override fun createFromParcel(parcel: Parcel): MondayValidator {
                parcel.readInt()
                return MondayValidator()
            }

            override fun newArray(size: Int): Array<MondayValidator?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.help_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the help item is handled; every item still goes on to the superclass result.
        when (item.itemId) {
            R.id.menu_item_help -> showHelpDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before observing, so the first LiveData emission already has a
        // list to fill.
        setupAdapter()
        setupClickListeners()
        observeViewModel()
    }

    override fun onDaySelected(date: Long, selectedShiftType: ShiftType) {
        viewModel.run {
            // With no plan loaded yet the selection is silently dropped.
            val ralreRex = getRalreRexLiveData().value ?: return
            val selectedDay = Instant.ofEpochMilli(date).atZone(zone).toLocalDate()
            val startDay = Instant.ofEpochMilli(ralreRex.startDate).atZone(zone).toLocalDate()
            // Days are counted between local dates, so the start Monday gives 0, and the Wednesday
            // of the following week gives 9; an intOrNull result of null drops the selection.
            val dayIndex =
                ChronoUnit.DAYS.between(startDay, selectedDay).intOrNull ?: return
            setShiftType(dayIndex, selectedShiftType)
        }
    }

    override fun onIntervalSelected(weekIndex: Int, selectedShiftType: ShiftType) {
        // The whole week at weekIndex gets the chosen type, matching the range opened from
        // onClickWeekTile.
        viewModel.replaceShiftType(weekIndex, selectedShiftType)
    }

    override fun deleteRalreRex() {
        viewModel.deleteRalreRex()
    }

    companion object

}
