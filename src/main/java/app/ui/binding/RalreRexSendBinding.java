/*
 * Gives typed access to a ScrollView-rooted layout that holds email and month inputs, their error
 * texts, download and export progress bars, and back, download-or-open and send buttons. bind
 * makes 16 lookups in a fixed order, each reached only after the previous view was found. It
 * throws a NullPointerException naming the first ID it cannot find. The constructor receives every
 * found view but keeps only the root and the 11 public fields; the dividers, header and subheaders
 * serve only as required views that bind checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.cytafen.pushapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Created only through bind. Every field is final, so the views a binding refers to never change
 * after construction.
 */
public final class RalreRexSendBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to ScrollView, so the layout's top-level view
     * must be a ScrollView.
     */
    private final ScrollView rootView;
    /**
     * Set from back_Mb, the first lookup in bind, so a layout missing it reports back_Mb
     * regardless of the other views.
     */
    public final MaterialButton backButton;

    /**
     * Set from download_shift_plan_error_Tv.
     */
    public final TextView downloadErrorText;

    /**
     * Set from send_shift_plan_error_Tv, which bind looks up after both dividers.
     */
    public final TextView sendErrorText;

    /**
     * Set from shift_plan_download_loading_Pb. It has the same type as exportProgressBar, so the
     * two are told apart only by argument position in the constructor call.
     */
    public final ProgressBar downloadProgressBar;

    /**
     * Set from shift_plan_download_or_open_Mb.
     */
    public final MaterialButton downloadOrOpenButton;

    /**
     * Set from shift_plan_email_error_Tv, which shares the shift_plan_email_ ID prefix with
     * emailEditText.
     */
    public final TextView emailErrorText;

    /**
     * Set from shift_plan_email_Et. bind casts it to EditText, so the layout must use an EditText
     * or a subclass for this ID.
     */
    public final EditText emailEditText;

    /**
     * Set from shift_plan_export_loading_Pb.
     */
    public final ProgressBar exportProgressBar;

    /**
     * Set from shift_plan_months_error_Tv, which shares the shift_plan_months_ ID prefix with
     * monthsEditText.
     */
    public final TextView monthsErrorText;

    /**
     * Set from shift_plan_months_Et, cast to EditText in the same way as the email field.
     */
    public final EditText monthsEditText;

    /**
     * Set from shift_plan_send_Mb, the last of the 16 lookups.
     */
    public final MaterialButton sendButton;

    /**
     * The parameters follow bind's lookup order exactly. Many neighbouring parameters share a type
     * (TextView, View, ProgressBar, MaterialButton), so a reordering that misses either side still
     * compiles but binds the wrong views.
     */
    private RalreRexSendBinding (
            final ScrollView rootView,
            final MaterialButton backButton,
            final TextView downloadErrorText,
            final View firstDivider,
            final View secondDivider,
            final TextView sendErrorText,
            final TextView headerText,
            final TextView emailSubheaderText,
            final TextView monthsSubheaderText,
            final ProgressBar downloadProgressBar,
            final MaterialButton downloadOrOpenButton,
            final TextView emailErrorText,
            final EditText emailEditText,
            final ProgressBar exportProgressBar,
            final TextView monthsErrorText,
            final EditText monthsEditText,
            final MaterialButton sendButton
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.downloadErrorText = downloadErrorText;
        this.sendErrorText = sendErrorText;
        this.downloadProgressBar = downloadProgressBar;
        this.downloadOrOpenButton = downloadOrOpenButton;
        this.emailErrorText = emailErrorText;
        this.emailEditText = emailEditText;
        this.exportProgressBar = exportProgressBar;
        this.monthsErrorText = monthsErrorText;
        this.monthsEditText = monthsEditText;
        this.sendButton = sendButton;
    }

    /**
     * Returns the ScrollView that bind received, which is the top of the bound layout.
     */
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Every lookup must succeed, including the dividers and headers that are not kept as fields. A
     * missing view anywhere in the chain ends the search at that point.
     */
    public static RalreRexSendBinding bind (final View rootView) {
        // id is reassigned before each lookup, so after a failed check it holds that lookup's ID.
        int id = R.id.back_Mb;
        final MaterialButton backButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.download_shift_plan_error_Tv;
            final TextView downloadErrorText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (downloadErrorText != null) {
                id = R.id.send_shift_plan_divider_1_V;
                // No cast is applied, so any view type with send_shift_plan_divider_1_V passes.
                // The same holds for the second divider.
                final View firstDivider = ViewBindings.findChildViewById(rootView, id);
                if (firstDivider != null) {
                    id = R.id.send_shift_plan_divider_2_V;
                    final View secondDivider = ViewBindings.findChildViewById(rootView, id);
                    if (secondDivider != null) {
                        id = R.id.send_shift_plan_error_Tv;
                        final TextView sendErrorText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (sendErrorText != null) {
                            id = R.id.send_shift_plan_header_Tv;
                            final TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (headerText != null) {
                                id = R.id.send_shift_plan_subheader_email_Tv;
                                final TextView emailSubheaderText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (emailSubheaderText != null) {
                                    id = R.id.send_shift_plan_subheader_months_Tv;
                                    final TextView monthsSubheaderText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (monthsSubheaderText != null) {
                                        id = R.id.shift_plan_download_loading_Pb;
                                        // The cast to ProgressBar fails with a ClassCastException,
                                        // not the missing-view error, if a view of another type
                                        // carries this ID.
                                        final ProgressBar downloadProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                        if (downloadProgressBar != null) {
                                            id = R.id.shift_plan_download_or_open_Mb;
                                            final MaterialButton downloadOrOpenButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                            if (downloadOrOpenButton != null) {
                                                id = R.id.shift_plan_email_error_Tv;
                                                final TextView emailErrorText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (emailErrorText != null) {
                                                    id = R.id.shift_plan_email_Et;
                                                    final EditText emailEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                    if (emailEditText != null) {
                                                        id = R.id.shift_plan_export_loading_Pb;
                                                        final ProgressBar exportProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                        if (exportProgressBar != null) {
                                                            id = R.id.shift_plan_months_error_Tv;
                                                            final TextView monthsErrorText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (monthsErrorText != null) {
                                                                id = R.id.shift_plan_months_Et;
                                                                final EditText monthsEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                if (monthsEditText != null) {
                                                                    id = R.id.shift_plan_send_Mb;
                                                                    final MaterialButton sendButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                                    if (sendButton != null) {
                                                                        // Reached only when all 16 views were found. The
                                                                        // ScrollView cast applies to rootView itself, not to
                                                                        // any child.
                                                                        return new RalreRexSendBinding(
                                                                                (ScrollView) rootView,
                                                                                backButton,
                                                                                downloadErrorText,
                                                                                firstDivider,
                                                                                secondDivider,
                                                                                sendErrorText,
                                                                                headerText,
                                                                                emailSubheaderText,
                                                                                monthsSubheaderText,
                                                                                downloadProgressBar,
                                                                                downloadOrOpenButton,
                                                                                emailErrorText,
                                                                                emailEditText,
                                                                                exportProgressBar,
                                                                                monthsErrorText,
                                                                                monthsEditText,
                                                                                sendButton
                                                                        );
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is the first required view that was not found
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        // Example: if every view up to shift_plan_email_Et is found but
        // shift_plan_export_loading_Pb is missing, the message names the export progress bar's ID,
        // and the later lookups never run.
        throw new NullPointerException(message);
    }
}
