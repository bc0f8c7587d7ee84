/*
 * Checks the order in which submitSendRalreRex validates its inputs: a bad month count sets its
 * month error and leaves the e-mail error unset, and the address is judged only once the months
 * are valid.
 */
package ui.ralrerex.export

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.ralrerex.export.ExportRalreRexViewModel.EmailError
import ui.ralrerex.export.ExportRalreRexViewModel.MonthError

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExportRalreRexViewModelTest {

    @Test
    fun `the months must be a number from 1 to 12 before the address is looked at`() {
        // An empty string gives EMPTY, while text that is not a number gives the same NOT_IN_RANGE
        // as 0 and 13.
        for ((months, error) in listOf("" to MonthError.EMPTY, "abc" to MonthError.NOT_IN_RANGE,
                "0" to MonthError.NOT_IN_RANGE, "13" to MonthError.NOT_IN_RANGE)) {
            // A new view model for each case, so no error is left over from the case before.
            val viewModel = ExportRalreRexViewModel()
            viewModel.submitSendRalreRex(months, "")
            // Idling the main looper runs the tasks posted to it, so errors set from there are in
            // the LiveData before it is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(months, error, viewModel.monthErrorLive.value)
            assertEquals(null, viewModel.emailErrorLive.value)
        }
        val viewModel = ExportRalreRexViewModel()
        viewModel.submitSendRalreRex("12", "no-address")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, viewModel.monthErrorLive.value)
        assertEquals(EmailError.WRONG_PATTERN, viewModel.emailErrorLive.value)
    }
}
