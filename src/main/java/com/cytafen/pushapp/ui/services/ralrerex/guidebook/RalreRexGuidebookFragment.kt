/*
 * Shows a static guidebook screen. Once the view exists, it fills several bullet and description
 * text views from string resources and connects one button to a navigation action. Both steps run
 * from onViewCreated, so they only touch the binding after the view has been created.
 */
package com.cytafen.pushapp.ui.services.ralrerex.guidebook

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.cytafen.pushapp.R
import app.ui.binding.FragmentRalreRexGuidebookBinding
import ralrerex.RalreRexGuidebookDirections
import app.utils.viewBinding

class RalreRexGuidebookFragment : Fragment(R.layout.fragment_shift_plan_guidebook) {
    /**
     * The binding is read only from methods called in onViewCreated onward, after the layout has
     * been inflated.
     */
    private val binding by viewBinding(FragmentRalreRexGuidebookBinding::bind)

    private fun setupClickListeners() {
        binding.ralreRexIgmButton.setOnClickListener {
            // Navigates through the fragment's NavController with the generated directions action
            // and passes no arguments.
            findNavController().navigate(RalreRexGuidebookDirections.igmButtonAction())
        }
    }

    private fun setTexts() {
        binding.ralreRexBulletSleepCorrect.setText(
            R.string.fragment_shift_plan_guidebook_bullets_sleep_correct
        )
        binding.ralreRexBulletNutrition.setText(R.string.fragment_shift_plan_guidebook_bullets_nutrition)
        binding.ralreRexBulletTipsNightShift.setText(
            R.string.fragment_shift_plan_guidebook_bullets_tips_night_shift
        )
        binding.ralreRexBulletTipsChangingShift.setText(
            R.string.fragment_shift_plan_guidebook_bullets_tips_changing_shift
        )
        binding.ralreRexBulletShiftDesign.setText(
            R.string.fragment_shift_plan_guidebook_bullets_shift_design
        )
        binding.ralreRexDescriptionHelpAndInfo.setText(
            R.string.fragment_shift_plan_guidebook_help_and_info_description
        )
        binding.ralreRexDescriptionBottomText.setText(
            R.string.fragment_shift_plan_guidebook_help_and_info_description_end
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order of these two calls does not matter, because the texts and the click listener
        // touch different views.
        setTexts()
        setupClickListeners()
    }
}
