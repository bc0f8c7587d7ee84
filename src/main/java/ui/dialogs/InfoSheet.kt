package ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.ui.binding.ResetDialogBinding
import com.cytafen.pushapp.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Implemented by the fragment that shows an [InfoSheet], to hear that the reset was confirmed.
 */
interface ResetRegistryListener {
    fun onResetRegistryConfirmed()
}

/**
 * Asks to confirm the registry reset: reset tells the parent fragment, cancel only closes the sheet.
 */
class InfoSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_reset_registry, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ResetDialogBinding.bind(view)
        binding.cancelButton.setOnClickListener { dismiss() }
        // Only a parent fragment that implements ResetRegistryListener hears the confirmation;
        // otherwise the button only closes the sheet.
        binding.resetButton.setOnClickListener {
            (parentFragment as? ResetRegistryListener)?.onResetRegistryConfirmed()
            dismiss()
        }
    }

    companion object {
        /**
         * Needs the showing fragment's childFragmentManager, or parentFragment is null and the
         * confirmation goes nowhere.
         */
        fun show(fm: FragmentManager) = InfoSheet().show(fm, "InfoSheet")
    }
}
