/*
 * Shows a dialog where the user enters a number of months and an email address, then either
 * fetches a calendar (text/calendar) export to open in another app or has it sent by email. Clicks
 * go to the fragment-scoped ExportRalreRexViewModel, which answers through LiveData streams: field
 * errors, busy and progress flags, the downloaded file, a file to open, and send success or
 * failure. The fragment turns each stream into view changes, checking connectivity before
 * submitting field text. Both the back button and a successful send close through dismissDialog,
 * which first removes downloaded files.
 */
package ui.ralrerex.export

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.cytafen.pushapp.R
import app.ui.binding.RalreRexSendBinding as DialogFragmentExportRalreRexBinding
import com.cytafen.pushapp.utils.BaseDialogFragment
import app.utils.NetworkChecker
import app.utils.viewBinding
import ui.MainViewModel
import java.io.File

/**
 * cancelable = false stops back-press and outside taps from closing the dialog, so the back button
 * and a successful send are the only exits shown here.
 */
class ExportRalreRexDialogFragment : BaseDialogFragment(
    R.layout.dialog_fragment_export_shift_plan,
    dialogSize = BaseDialogFragment.DialogSize.MATCH_PARENT_WIDTH_WRAP_CONTENT_HEIGHT,
    cancelable = false,
) {
    companion object Launcher {
        fun show(fragmentManager: FragmentManager) {
            // The simple class name is used as the fragment tag.
            ExportRalreRexDialogFragment().show(fragmentManager, ExportRalreRexDialogFragment::class.simpleName)
        }
    }

    private val binding: DialogFragmentExportRalreRexBinding by viewBinding(DialogFragmentExportRalreRexBinding::bind)
    private val exportViewModel: ExportRalreRexViewModel by viewModels()
    /**
     * Scoped to the activity, so it outlives this dialog and can be told about a finished send.
     */
    private val sharedViewModel: MainViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the click listeners, so no result emitted after a click
        // can arrive unobserved.
        observeViewModel()
        setupClickListeners()
        addInputWatchers()
    }

    private fun observeViewModel() {
        exportViewModel.monthErrorLive.observe(viewLifecycleOwner) { monthError ->
            showMonthsError(monthError)
        }

        exportViewModel.emailErrorLive.observe(viewLifecycleOwner) { emailError ->
            showEmailError(emailError)
        }

        exportViewModel.busyLive.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) hideErrors()
            // The busy flag is passed straight through, and setInputsEnabled inverts it, so true
            // disables every control.
            setInputsEnabled(isLoading)
        }

        // The months text is read only when the view model fires this trigger, not when the button
        // is clicked.
        exportViewModel.downloadTriggerLive.observe(viewLifecycleOwner) { downloadRalreRex() }

        // This trigger is handed back to the view model's onShareClick, and a file to open then
        // arrives on shareFileLive.
        exportViewModel.sendTriggerLive.observe(viewLifecycleOwner) { exportViewModel.onShareClick() }

        exportViewModel.downloadingLive.observe(viewLifecycleOwner) { isDownloading ->
            setDownloadLoading(isDownloading)
        }

        exportViewModel.downloadedFileLive.observe(viewLifecycleOwner) { downloadedFile ->
            updateDownloadButton(downloadedFile != null)
        }

        exportViewModel.downloadFailureLive.observe(viewLifecycleOwner) {
            showDownloadError(R.string.dialog_export_shift_plan_download_error_generic)
        }

        exportViewModel.shareFileLive.observe(viewLifecycleOwner) { icsFile ->
            openIcsFile(icsFile)
        }

        exportViewModel.sendingLive.observe(viewLifecycleOwner) { isSending -> setSendLoading(isSending) }

        exportViewModel.sendSuccessLive.observe(viewLifecycleOwner) { finishSending() }

        exportViewModel.sendFailureLive.observe(viewLifecycleOwner) {
            showSendError(R.string.dialog_export_shift_plan_send_error_generic)
        }
    }

    private fun setupClickListeners() {
        binding.downloadOrOpenButton.setOnClickListener { exportViewModel.onDownloadOrSendClick() }
        binding.sendButton.setOnClickListener { sendRalreRexByEmail() }
        binding.backButton.setOnClickListener { dismissDialog() }
    }

    /**
     * The network check runs before submitting; when offline, the error shows under the download
     * section and the view model is never called.
     */
    private fun downloadRalreRex() {
        val appContext = requireActivity().applicationContext
        if (NetworkChecker.isOnline(appContext)) {
            val submittedValue = binding.monthsEditText.text
            exportViewModel.submitDownloadRalreRex(submittedValue)
        } else {
            showDownloadError(R.string.dialog_export_shift_plan_error_no_internet)
        }
    }

    /**
     * The read-permission flag lets the receiving app open the content URI for this one intent,
     * and a missing calendar viewer surfaces as ActivityNotFoundException instead of a crash.
     */
    private fun openIcsFile(file: File) {
        val uri = createFileUri(file)
        if (uri == null) {
            showDownloadError(R.string.dialog_export_shift_plan_open_error_generic)
        } else {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "text/calendar")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            try {
                startActivity(intent)
            } catch (_: ActivityNotFoundException) {
                showDownloadError(R.string.dialog_export_shift_plan_open_error_no_app_found)
            }
        }
    }

    /**
     * Returns null when the fragment has no context or when FileProvider throws
     * IllegalArgumentException, which it does for a file outside its configured paths. The
     * authority is the package name plus ".provider".
     */
    private fun createFileUri(file: File): Uri? {
        var uri: Uri? = null
        try {
            context?.let { context ->
                uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".provider",
                    file,
                )
            }
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
        }
        return uri
    }

    /**
     * Only visibility is reset; the last message text stays in each view until it is set again.
     */
    private fun hideErrors() {
        binding.monthsErrorText.visibility = View.GONE
        binding.downloadErrorText.visibility = View.GONE
        binding.emailErrorText.visibility = View.GONE
        binding.sendErrorText.visibility = View.GONE
    }

    private fun setDownloadLoading(loading: Boolean) {
        binding.downloadProgressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun showDownloadError(messageRes: Int) {
        binding.downloadErrorText.visibility = View.VISIBLE
        binding.downloadErrorText.setText(messageRes)
    }

    private fun updateDownloadButton(downloaded: Boolean) {
        binding.downloadOrOpenButton.setText(
            if (downloaded) R.string.dialog_export_shift_plan_open_file_now
            else R.string.dialog_export_shift_plan_download,
        )
    }

    /**
     * Sends both field texts so the view model can validate the months and the email together;
     * offline, the error appears under the send section instead.
     */
    private fun sendRalreRexByEmail() {
        val appContext = requireActivity().applicationContext
        if (NetworkChecker.isOnline(appContext)) {
            val submittedValueMonths = binding.monthsEditText.text
            val submittedValueEmail = binding.emailEditText.text
            exportViewModel.submitSendRalreRex(submittedValueMonths, submittedValueEmail)
        } else {
            showSendError(R.string.dialog_export_shift_plan_error_no_internet)
        }
    }

    private fun setSendLoading(loading: Boolean) {
        binding.exportProgressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun showSendError(messageRes: Int) {
        binding.sendErrorText.visibility = View.VISIBLE
        binding.sendErrorText.setText(messageRes)
    }

    /**
     * Tells the activity-scoped view model before closing, so the activity shows that the shift plan
     * was sent.
     */
    private fun finishSending() {
        sharedViewModel.onRefresh()
        dismissDialog()
    }

    /**
     * Downloaded export files are removed before dismissing, so leaving by the back button or
     * after a send leaves none behind.
     */
    private fun dismissDialog() {
        exportViewModel.removeAllDownloadedRalreRexFiles()
        dismiss()
    }

    /**
     * Editing a field hides only that field's validation error and the matching action error, so
     * the other section's messages stay visible.
     */
    private fun addInputWatchers() {
        binding.monthsEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.monthsErrorText.visibility = View.GONE
                binding.downloadErrorText.visibility = View.GONE
            }
        })

        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.emailErrorText.visibility = View.GONE
                binding.sendErrorText.visibility = View.GONE
            }
        })
    }

    /**
     * The back button is disabled as well, so while busy the dialog cannot be closed at all, given
     * it is also non-cancelable.
     */
    private fun setInputsEnabled(busy: Boolean) {
        binding.downloadOrOpenButton.isEnabled = !busy
        binding.sendButton.isEnabled = !busy
        binding.monthsEditText.isEnabled = !busy
        binding.emailEditText.isEnabled = !busy
        binding.backButton.isEnabled = !busy
    }

    /**
     * A null error sets the empty string and hides the view; each EmailError value maps to its own
     * message.
     */
    private fun showEmailError(error: ExportRalreRexViewModel.EmailError?) {
        binding.emailErrorText.setText(
            when (error) {
                null -> R.string.empty
                ExportRalreRexViewModel.EmailError.EMPTY -> R.string.dialog_export_shift_plan_email_empty
                ExportRalreRexViewModel.EmailError.WRONG_PATTERN -> R.string.dialog_export_shift_plan_email_wrong_pattern
            },
        )
        binding.emailErrorText.visibility = if (error == null) View.GONE else View.VISIBLE
    }

    /**
     * Works the same way as showEmailError for MonthError: EMPTY and NOT_IN_RANGE each get a
     * message, and null hides the text.
     */
    private fun showMonthsError(error: ExportRalreRexViewModel.MonthError?) {
        binding.monthsErrorText.setText(
            when (error) {
                null -> R.string.empty
                ExportRalreRexViewModel.MonthError.EMPTY -> R.string.dialog_export_shift_plan_months_empty
                ExportRalreRexViewModel.MonthError.NOT_IN_RANGE -> R.string.dialog_export_shift_plan_months_not_in_range
            },
        )
        binding.monthsErrorText.visibility = if (error == null) View.GONE else View.VISIBLE
    }
}
