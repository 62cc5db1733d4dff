/*
 * Fills a static about screen with a welcome note and six module cards in onCreate. Each card is
 * an included layout whose icon, title and description are set from resources. Each title joins a
 * module name string and the shared desk string with a space. The close button goes through the
 * companion helper to onBackPressed, so it leaves the screen the same way the back key does.
 */
package com.taldetec.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.taldetec.databinding.ActivityAboutUsBinding

class AboutUsActivity : BaseActivity() {

    /**
     * The lazy delegate inflates the layout once, on first use in setContentView below, and every
     * later reference returns the same views.
     */
    private val binding: ActivityAboutUsBinding by lazy {
        ActivityAboutUsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.btnClose.setOnClickListener { handleCloseClick(this, it) }

        // The welcome text is set in code from the string resource, so it overrides any text set
        // in the layout.
        binding.aboutAppText.text = getString(R.string.txt_welcome_note)

        // Every module block below follows this same pattern on an included layout with ivModule,
        // moduleTitle and moduleDesc. Adding a module needs a new include in the layout and a
        // block like this one. getActivity() supplies the context for loading the drawable.
        binding.moduleSketch.ivModule.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.about_us_sd))
        // If txt_sketch were "Sketch" and txt_desk were "Desk", the title would read "Sketch
        // Desk". The separating space is added here, not in the resources.
        binding.moduleSketch.moduleTitle.text = "${getString(R.string.txt_sketch)} ${getString(R.string.txt_desk)}"
        binding.moduleSketch.moduleDesc.text =
            getString(R.string.a_versatile_tool_that_allows_you_to_create_detailed_sketches_with_a_variety_of_pencils_brushes_and_colors)

        binding.moduleKids.ivModule.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.about_us_kd))
        binding.moduleKids.moduleTitle.text = "${getString(R.string.txt_kids)} ${getString(R.string.txt_desk)}"
        binding.moduleKids.moduleDesc.text =
            getString(R.string.designed_specifically_for_children_this_feature_provides_a_simple_and_intuitive_interface_with_a_variety_of_coloring_pages_and_drawing_tools_to_keep_your_kids_entertained_and_engaged)

        binding.moduleDoodle.ivModule.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.about_us_dd))
        binding.moduleDoodle.moduleTitle.text = "${getString(R.string.txt_doodle)} ${getString(R.string.txt_desk)}"
        binding.moduleDoodle.moduleDesc.text =
            getString(R.string.let_your_imagination_run_wild_with_our_doodle_desk_which_offers_an_endless_canvas_for_you_to_create_unique_doodles_and_designs)

        binding.modulePhoto.ivModule.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.about_us_pd))
        binding.modulePhoto.moduleTitle.text = "${getString(R.string.txt_photo)} ${getString(R.string.txt_desk)}"
        binding.modulePhoto.moduleDesc.text =
            getString(R.string.add_a_creative_touch_to_your_photos_with_our_photo_pad_which_allows_you_to_draw_paint_and_add_stickers_to_your_pictures)

        binding.moduleColouring.ivModule.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.about_us_cd))
        binding.moduleColouring.moduleTitle.text = "${getString(R.string.txt_colouring)} ${getString(R.string.txt_desk)}"
        binding.moduleColouring.moduleDesc.text =
            getString(R.string.our_colouring_desk_is_art_materials_for_fun_and_learning_that_are_both_loved_by_kids_and_adults_using_different_colors_and_different_pictures_helps_you_improve_your_creativity)

        binding.moduleMandala.ivModule.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.about_us_md))
        binding.moduleMandala.moduleTitle.text = "${getString(R.string.txt_mandala)} ${getString(R.string.txt_desk)}"
        binding.moduleMandala.moduleDesc.text =
            getString(R.string.find_your_inner_peace_with_our_mandala_pad_which_offers_a_range_of_intricate_mandala_designs_for_you_to_color_and_customize)
    }

    companion object {
        @JvmStatic
        fun handleCloseClick(activity: AboutUsActivity, view: View) {
            activity.onBackPressed()
        }
    }
}
