/*
 * Holds the state of a screen that exports an ICS calendar file for a chosen number of validity
 * months, either by downloading and saving it locally or by also emailing it. Each submit method
 * checks its text input, posting an error value on failure, then launches a coroutine that reuses
 * the saved file for the same month count or downloads and writes a new one. Download and send
 * each have their own running flag, which the busy mediator combines. The held file in
 * downloadedFile decides whether a download-or-send click fires the download or the send trigger,
 * and it supplies the file to share.
 */
package ui.ralrerex.export

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.launch as launchInLifecycleScope
import app.usecases.UseCase
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ralrerex.export.DeleteAllRalreRexIcsFilesUseCase
import ralrerex.export.DownloadRalreRexIcsUseCase
import ralrerex.export.SaveRalreRexIcsUseCase
import ralrerex.export.SendRalreRexUseCase
import app.utils.SingleLiveEvent
import java.io.File

class ExportRalreRexViewModel : ViewModel(), KoinComponent {

    enum class MonthError {
        EMPTY,
        NOT_IN_RANGE
    }

    enum class EmailError {
        EMPTY,
        WRONG_PATTERN
    }

    /**
     * Keeps the month count next to the saved file, so a cached file is reused only when the same
     * count is requested again.
     */
    data class LocalIcsFileWithValidityMonths(val file: File, val validityMonths: Long)

    private val downloader by inject<DownloadRalreRexIcsUseCase>()

    private val writer by inject<SaveRalreRexIcsUseCase>()

    private val cleaner by inject<DeleteAllRalreRexIcsFilesUseCase>()

    private val sender by inject<SendRalreRexUseCase>()


    private val trigDownload = SingleLiveEvent<Any>()
    val downloadTriggerLive = trigDownload as LiveData<Any>

    private val trigSend = SingleLiveEvent<Any>()
    val sendTriggerLive = trigSend as LiveData<Any>

    private val errorMonth = SingleLiveEvent<MonthError>()
    val monthErrorLive = errorMonth as LiveData<MonthError>

    private val errorEmail = SingleLiveEvent<EmailError>()
    val emailErrorLive = errorEmail as LiveData<EmailError>


    private val downloading = MutableLiveData<Boolean>()
    val downloadingLive = downloading as LiveData<Boolean>

    private val sending = MutableLiveData<Boolean>()
    val sendingLive = sending as LiveData<Boolean>

    /**
     * Busy while either downloading or sending runs, so one flow ending leaves busy on while the
     * other still runs.
     */
    private val busy = MediatorLiveData<Boolean>().apply {
        addSource(downloadingLive) { combineDownloading(this, it) }
        addSource(sendingLive) { combineSending(this, it) }
    }
    val busyLive = busy as LiveData<Boolean>

    private val downloadedFile = MutableLiveData<LocalIcsFileWithValidityMonths>()
    val downloadedFileLive = downloadedFile as LiveData<LocalIcsFileWithValidityMonths>

    private val errorDownload = SingleLiveEvent<Any>()
    val downloadFailureLive = errorDownload as LiveData<Any>

    private val errorSend = SingleLiveEvent<Any>()
    val sendFailureLive = errorSend as LiveData<Any>

    private val successSend = SingleLiveEvent<Any>()
    val sendSuccessLive = successSend as LiveData<Any>

    private val selectedFileToBeShared = SingleLiveEvent<File>()
    val shareFileLive = selectedFileToBeShared as LiveData<File>

    private fun combineDownloading(busy: MediatorLiveData<Boolean>, value: Boolean) {

        // A null sending value counts as not running. For example, downloading false while sending
        // is true still gives busy true.
        busy.postValue(value || sending.value == true)
    }

    private fun combineSending(busy: MediatorLiveData<Boolean>, value: Boolean) {

        busy.postValue(value || downloading.value == true)
    }

    /**
     * Gets the file from the held value, or from the downloader and then the writer, returning
     * null if either step fails. For example, with a file held for 3 months, a request for 6
     * months downloads again.
     */
    private suspend fun getLocalIcsFileOrDownloadIt(
        validityMonths: Long,
    ): LocalIcsFileWithValidityMonths? {

        val backingFile = downloadedFile.value
        return if (backingFile != null && backingFile.validityMonths == validityMonths) {

            backingFile
        } else {

            when (val result = downloader.download(validityMonths)) {
                is UseCase.Result.Success -> writeRalreRexToLocalStorage(result.data, validityMonths)
                is UseCase.Result.Failure -> null
            }
        }
    }

    private suspend fun writeRalreRexToLocalStorage(
        ics: ResponseBody,
        validityMonths: Long,
    ): LocalIcsFileWithValidityMonths? {

        // The writer turns the response body into a local File. A failed write returns null, which
        // callers treat the same as a failed download.
        return when (val result = writer.call(ics)) {
            is UseCase.Result.Success -> LocalIcsFileWithValidityMonths(result.data, validityMonths)
            is UseCase.Result.Failure -> null
        }
    }

    private fun validateEmail(txt: CharSequence?): String? {

        return when {
            // The blank check runs first, so empty input reports EMPTY and never reaches the
            // pattern match.
            txt.isNullOrBlank() -> {

                errorEmail.postValue(EmailError.EMPTY)
                null
            }

            !Patterns.EMAIL_ADDRESS.matcher(txt).matches() -> {

                errorEmail.postValue(EmailError.WRONG_PATTERN)
                null
            }

            else -> txt.toString()
        }
    }

    private fun parseMonth(txt: CharSequence?): Long? {

        return when {
            txt.isNullOrBlank() -> {

                errorMonth.value = MonthError.EMPTY
                null
            }

            // Any text that does not parse as a Long, or that parses outside 1..12, reports
            // NOT_IN_RANGE. For example, "abc", "0" and "13" each give NOT_IN_RANGE, while "12"
            // passes.
            runCatching { txt.toString().toLong() }.getOrNull()?.takeIf { it in 1L..12L } == null -> {

                errorMonth.value = MonthError.NOT_IN_RANGE
                null
            }

            else -> txt.toString().toLong()
        }
    }

    private fun executeDownloadRalreRex(validityMonths: Long) {

        launchInLifecycleScope {

            // The flag is raised inside the coroutine and lowered after either branch, so busy
            // returns to false after both success and failure.
            downloading.postValue(true)
            val result = getLocalIcsFileOrDownloadIt(validityMonths)
            if (result != null) {

                downloadedFile.postValue(result)
            } else {

                errorDownload.call()
            }
            downloading.postValue(false)
        }
    }

    private fun executeSendRalreRex(validityMonths: Long, validatedEmail: String) {

        // Unlike download, this flag is set synchronously before launching, so it is already true
        // when the call returns.
        sending.value = true
        launchInLifecycleScope {

            val localIcsFile = getLocalIcsFileOrDownloadIt(validityMonths)
            when {
                localIcsFile == null -> {

                    errorSend.call()
                    sending.postValue(false)
                }

                else -> {

                    // The file is published before sending is tried, so later share or
                    // download-or-send clicks reuse it even if the email fails.
                    downloadedFile.postValue(localIcsFile)

                    when (sender.call(localIcsFile.file, validatedEmail)) {
                        is UseCase.Result.Success -> successSend.call()
                        is UseCase.Result.Failure -> errorSend.call()
                    }
                    // Lowered after both outcomes of the send.
                    sending.postValue(false)
                }
            }
        }
    }

    fun onDownloadOrSendClick() {

        when {
            // With no held file the click asks for a download; once a file is held it asks for a
            // send.
            downloadedFile.value == null -> trigDownload.call()
            else -> trigSend.call()
        }
    }

    fun onShareClick() {

        // Does nothing when no file has been downloaded yet.
        downloadedFile.value?.also { selectedFileToBeShared.value = it.file }
    }

    fun removeAllDownloadedRalreRexFiles() {

        // The cleaner runs in a coroutine. The held downloadedFile value is left unchanged here.
        launchInLifecycleScope {

            cleaner.call()
        }
    }

    fun submitSendRalreRex(validityMonths: CharSequence?, email: CharSequence?) {

        // The month is checked before the email, so invalid month text stops the call before any
        // email error is reported.
        parseMonth(validityMonths)?.also { validatedValidityMonths ->

            validateEmail(email)?.also { validatedEmail ->

                executeSendRalreRex(validatedValidityMonths, validatedEmail)
            }
        }
    }

    fun submitDownloadRalreRex(validityMonths: CharSequence?) {

        // Invalid month text posts a month error and starts no download.
        parseMonth(validityMonths)?.also { validatedValidityMonths ->

            executeDownloadRalreRex(validatedValidityMonths)
        }
    }
}
