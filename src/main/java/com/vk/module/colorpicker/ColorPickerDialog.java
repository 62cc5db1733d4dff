/*
 * Builder packs every option into the fragment arguments. onCreateDialog reads them, inflates the
 * layout, fills the preset grid and wires the sliders. After that, every colour change goes
 * through setColor, which keeps the new-colour panel, the hex text, the swatch selection and, when
 * asked, the sliders in step with the color field. The page type and colour are saved in
 * onSaveInstanceState and preferred over the arguments on recreation. The static handle methods
 * receive the dialog as a parameter and carry out each button's action. The listener is either set
 * by the caller or taken from the hosting activity.
 */
package com.vk.module.colorpicker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.vk.module.sticker.R;

import java.util.Locale;

import up.asdf.qwer.ColorPickerButtonListener;
import up.asdf.qwer.ColorPickerDialogListener2;

/**
 * A colour picker: a grid of preset colours and, on the custom page, hue / saturation /
 * brightness (and optionally opacity) sliders. The old and the new colour are shown side by side.
 * OK (or a tap on the new colour) reports the colour to onColorSelected; every way of closing
 * reports onDialogDismissed.
 */
public class ColorPickerDialog extends DialogFragment {
    /**
     * Decides only whether customLayout is shown; the preset grid is visible on both pages.
     */
    public static final int TYPE_CUSTOM = 0;
    public static final int TYPE_PRESETS = 1;

    /**
     * The type and colour keys name both creation arguments and saved state, so onCreateDialog
     * reads either Bundle the same way.
     */
    private static final String ARG_TYPE = "dialogType";
    private static final String ARG_COLOR = "color";
    private static final String ARG_SHOW_ALPHA = "showAlphaSlider";
    private static final String ARG_ALLOW_PRESETS = "allowPresets";
    private static final String ARG_TITLE = "dialogTitle";
    private static final String ARG_SELECTED_TEXT = "selectedButtonText";
    private static final String ARG_UNSELECTED_TEXT = "unSelectedButtonText";
    private static final String ARG_CANCEL_ON_OUTSIDE = "cancelOnTouchOutside";

    /**
     * One swatch per entry, added to the grid in this order. setColor compares each with the
     * current colour as a whole int, alpha included.
     */
    private static final int[] PRESETS = {
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5, 0xFF2196F3,
            0xFF03A9F4, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFF8BC34A, 0xFFCDDC39,
            0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800, 0xFFFF5722, 0xFF795548, 0xFF9E9E9E,
            0xFF607D8B, 0xFF000000, 0xFFFFFFFF, 0xFF880E4F, 0xFF1A237E, 0xFF1B5E20
    };

    /**
     * Always 0; it is passed to both listener callbacks.
     */
    private final int dialogId = 0;
    private ColorPickerDialogListener colorPickerDialogListener;
    private int dialogType;
    private int color;
    /**
     * Scratch array for HSV conversion, shared by the slider listener and setColor.
     */
    private final float[] hsv = new float[3];

    private GridLayout presetGrid;
    private View customLayout;
    private SeekBar hueBar;
    private SeekBar saturationBar;
    private SeekBar valueBar;
    private SeekBar alphaBar;
    private ColorPanelView newColorPanel;
    private TextView hexView;

    public static Builder newBuilder() {
        return new Builder();
    }

    public void setColorPickerDialogListener(ColorPickerDialogListener colorPickerDialogListener) {
        this.colorPickerDialogListener = colorPickerDialogListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // Saved state wins over the arguments, so after recreation the user's page and colour come
        // back. All other options are always read from the arguments.
        Bundle state = savedInstanceState != null ? savedInstanceState : args;
        dialogType = state.getInt(ARG_TYPE, TYPE_CUSTOM);
        color = state.getInt(ARG_COLOR, Color.BLACK);
        boolean showAlphaSlider = args.getBoolean(ARG_SHOW_ALPHA);
        // Forces full opacity when alpha cannot be edited: 0x80FF0000 becomes 0xFFFF0000.
        if (!showAlphaSlider) color = color | 0xFF000000;
        // A listener given through the setter lives only in this instance's field. A fragment
        // rebuilt by the framework starts without it and falls back to the activity here.
        if (colorPickerDialogListener == null && getActivity() instanceof ColorPickerDialogListener) {
            colorPickerDialogListener = (ColorPickerDialogListener) getActivity();
        }

        // Inflated with no parent; the AlertDialog built below takes it as its content view.
        View rootView = LayoutInflater.from(requireActivity()).inflate(R.layout.cp_dialog, null);
        presetGrid = rootView.findViewById(R.id.cp_presets);
        customLayout = rootView.findViewById(R.id.cp_custom);
        hueBar = rootView.findViewById(R.id.cp_hue);
        saturationBar = rootView.findViewById(R.id.cp_saturation);
        valueBar = rootView.findViewById(R.id.cp_value);
        alphaBar = rootView.findViewById(R.id.cp_alpha);
        newColorPanel = rootView.findViewById(R.id.cp_new_color);
        hexView = rootView.findViewById(R.id.cp_hex);
        ColorPanelView oldColorPanel = rootView.findViewById(R.id.cp_old_color);
        // The old panel is set once and never changed again, because setColor touches only the new
        // one.
        oldColorPanel.setColor(color);
        alphaBar.setVisibility(showAlphaSlider ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.cp_alpha_label).setVisibility(showAlphaSlider ? View.VISIBLE : View.GONE);
        newColorPanel.setOnClickListener(new ColorPickerButtonListener(this, 1));

        // Swatches are 40 dp square with a tenth of that as margin on every side: at density 2.0
        // that is 80 px and 8 px.
        int swatchSize = (int) (40 * getResources().getDisplayMetrics().density);
        int margin = swatchSize / 10;
        for (int preset : PRESETS) {
            final ColorPanelView panel = new ColorPanelView(requireActivity());
            panel.setColor(preset);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = swatchSize;
            params.height = swatchSize;
            params.setMargins(margin, margin, margin, margin);
            panel.setLayoutParams(params);
            // The lambda captures its own panel, so onPresetClick reads that swatch's colour.
            panel.setOnClickListener(v -> onPresetClick(this, panel, v));
            presetGrid.addView(panel);
        }

        SeekBar.OnSeekBarChangeListener sliderListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress calls made by setColor with updateSliders true arrive here with
                // fromUser false. Skipping them stops a half-updated set of bars from being read
                // back as a new colour.
                if (!fromUser) return;
                // Hue progress is taken as degrees directly. Saturation and value are percentages,
                // so progress 50 becomes 0.5.
                hsv[0] = hueBar.getProgress();
                hsv[1] = saturationBar.getProgress() / 100f;
                hsv[2] = valueBar.getProgress() / 100f;
                // Alpha comes from alphaBar even while it is hidden; its progress is whatever
                // setColor last set from the colour's alpha.
                setColor(Color.HSVToColor(alphaBar.getProgress(), hsv), false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        hueBar.setOnSeekBarChangeListener(sliderListener);
        saturationBar.setOnSeekBarChangeListener(sliderListener);
        valueBar.setOnSeekBarChangeListener(sliderListener);
        alphaBar.setOnSeekBarChangeListener(sliderListener);
        // Fills the panel, hex text, swatch selection and sliders from the starting colour before
        // the dialog is shown.
        setColor(color, true);
        showPage();

        // 0 means no text was given, and the platform OK or Cancel string is used.
        int selectedText = args.getInt(ARG_SELECTED_TEXT);
        int unSelectedText = args.getInt(ARG_UNSELECTED_TEXT);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setView(rootView)
                .setPositiveButton(selectedText != 0 ? selectedText : android.R.string.ok, new ColorPickerDialogListener2(this, 0))
                .setNegativeButton(unSelectedText != 0 ? unSelectedText : android.R.string.cancel, new ColorPickerDialogListener2(this, 1));
        int title = args.getInt(ARG_TITLE);
        if (title != 0) builder.setTitle(title);
        if (args.getBoolean(ARG_ALLOW_PRESETS)) {
            // The null listener is replaced in onStart. Without presets there is no neutral button
            // at all, and the page never changes.
            builder.setNeutralButton(pageSwitchText(), null);
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(args.getBoolean(ARG_CANCEL_ON_OUTSIDE));
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The neutral button switches pages; with a listener of its own it no longer closes the dialog.
        AlertDialog dialog = (AlertDialog) getDialog();
        // getDialog is null when no dialog exists, and getButton finds no neutral button when
        // presets were not allowed.
        Button neutralButton = dialog != null ? dialog.getButton(DialogInterface.BUTTON_NEUTRAL) : null;
        if (neutralButton != null) {
            neutralButton.setOnClickListener(new ColorPickerButtonListener(this, 0));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the page and the colour change after creation, so only these two are saved;
        // everything else stays in the arguments.
        outState.putInt(ARG_TYPE, dialogType);
        outState.putInt(ARG_COLOR, color);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs however the dialog closes. After OK or handleSecondaryButtonClick, the listener
        // therefore hears onColorSelected first and onDialogDismissed after it.
        if (colorPickerDialogListener != null) {
            colorPickerDialogListener.onDialogDismissed(dialogId);
        }
    }

    /** The colour shown as "new"; set from a preset or the sliders. */
    private void setColor(int newColor, boolean updateSliders) {
        color = newColor;
        newColorPanel.setColor(newColor);
        // Eight hex digits with alpha when the alpha bar shows, otherwise six from the masked RGB:
        // 0xFF2196F3 prints as #FF2196F3 or #2196F3.
        hexView.setText(String.format(Locale.US, alphaBar.getVisibility() == View.VISIBLE ? "#%08X" : "#%06X",
                alphaBar.getVisibility() == View.VISIBLE ? newColor : newColor & 0xFFFFFF));
        for (int i = 0; i < presetGrid.getChildCount(); i++) {
            ColorPanelView panel = (ColorPanelView) presetGrid.getChildAt(i);
            // An exact int match, alpha included, so at most one swatch is marked, and none when
            // the colour's alpha differs from the presets'.
            panel.setSelected(panel.getColor() == newColor);
        }
        // Skipped for slider input, because the bars already hold their values and converting back
        // through RGB and rounding could make a bar jump.
        if (updateSliders) {
            Color.colorToHSV(newColor, hsv);
            // Rounds hue to whole degrees, and saturation and value to whole percent, matching
            // what the slider listener reads back.
            hueBar.setProgress(Math.round(hsv[0]));
            saturationBar.setProgress(Math.round(hsv[1] * 100));
            valueBar.setProgress(Math.round(hsv[2] * 100));
            alphaBar.setProgress(Color.alpha(newColor));
        }
    }

    private void showPage() {
        customLayout.setVisibility(dialogType == TYPE_CUSTOM ? View.VISIBLE : View.GONE);
    }

    /** The neutral button names the page it switches to. */
    @StringRes
    private int pageSwitchText() {
        return dialogType == TYPE_CUSTOM ? R.string.cp_presets : R.string.cp_custom;
    }

    private void reportColor() {
        if (colorPickerDialogListener != null) {
            // Reports color as it is held, which is opaque whenever the alpha bar is hidden.
            colorPickerDialogListener.onColorSelected(dialogId, color);
        }
    }

    /** Neutral button: switches between the presets page and the custom page. */
    public static void handlePrimaryButtonClick(ColorPickerDialog dialog, View view) {
        // Flipping dialogType lets onSaveInstanceState keep the page across recreation; the button
        // label then names the other page through pageSwitchText.
        dialog.dialogType = dialog.dialogType == TYPE_CUSTOM ? TYPE_PRESETS : TYPE_CUSTOM;
        dialog.showPage();
        ((Button) view).setText(dialog.pageSwitchText());
    }

    /** A tap on the new colour picks it, like OK. */
    public static void handleSecondaryButtonClick(ColorPickerDialog dialog, View view) {
        dialog.reportColor();
        // The colour is reported before dismiss, which then leads to onDismiss and
        // onDialogDismissed.
        dialog.dismiss();
    }

    /** OK: reports the colour; the dialog closes itself. */
    public static void handlePositiveClick(ColorPickerDialog dialog, DialogInterface dialogInterface, int which) {
        dialog.reportColor();
    }

    /** Cancel: closes without a colour. */
    public static void handleNegativeClick(ColorPickerDialog dialog, DialogInterface dialogInterface, int which) {
        // Dismissal runs onDismiss, so the listener hears onDialogDismissed but gets no colour.
        dialogInterface.dismiss();
    }

    /** A preset swatch: makes its colour the new one (and moves the sliders to it). */
    public static void onPresetClick(ColorPickerDialog dialog, ColorPanelView panel, View view) {
        // Keeps the current opacity and takes only the swatch's RGB: with the bar at 128, a swatch
        // 0xFF112233 becomes 0x80112233. A hidden bar counts as 255.
        int alpha = dialog.alphaBar.getVisibility() == View.VISIBLE ? dialog.alphaBar.getProgress() : 255;
        dialog.setColor((panel.getColor() & 0xFFFFFF) | (alpha << 24), true);
    }

    /**
     * create copies the values into a Bundle, so later changes to the builder do not reach a
     * dialog already made.
     */
    public static final class Builder {
        /**
         * Defaults are the custom page, opaque black, no alpha bar, presets allowed, and 0 for
         * every text, so the platform strings and no title are used.
         */
        private int dialogType = TYPE_CUSTOM;
        private int color = Color.BLACK;
        private boolean showAlphaSlider = false;
        private boolean allowPresets = true;
        @StringRes
        private int dialogTitle = 0;
        @StringRes
        private int selectedButtonText = 0;
        @StringRes
        private int unSelectedButtonText = 0;

        /**
         * Package-private, so code outside this package starts from newBuilder.
         */
        Builder() {
        }

        /** TYPE_CUSTOM (sliders shown) or TYPE_PRESETS (swatches only). */
        public Builder setDialogType(int dialogType) {
            this.dialogType = dialogType;
            return this;
        }

        public Builder setShowAlphaSlider(boolean showAlphaSlider) {
            this.showAlphaSlider = showAlphaSlider;
            return this;
        }

        /** Whether a neutral button switches between the custom and the presets page. */
        public Builder setAllowPresets(boolean allowPresets) {
            this.allowPresets = allowPresets;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setDialogTitle(@StringRes int dialogTitle) {
            this.dialogTitle = dialogTitle;
            return this;
        }

        /** Text of the OK button. */
        public Builder setSelectedButtonText(@StringRes int selectedButtonText) {
            this.selectedButtonText = selectedButtonText;
            return this;
        }

        /** Text of the Cancel button. */
        public Builder setUnSelectedButtonText(@StringRes int unSelectedButtonText) {
            this.unSelectedButtonText = unSelectedButtonText;
            return this;
        }

        public ColorPickerDialog create() {
            return create(false);
        }

        /** @param cancelOnTouchOutside whether a tap outside the dialog closes it like Cancel */
        public ColorPickerDialog create(boolean cancelOnTouchOutside) {
            ColorPickerDialog dialog = new ColorPickerDialog();
            Bundle args = new Bundle();
            args.putInt(ARG_TYPE, dialogType);
            args.putInt(ARG_COLOR, color);
            args.putBoolean(ARG_SHOW_ALPHA, showAlphaSlider);
            args.putBoolean(ARG_ALLOW_PRESETS, allowPresets);
            args.putInt(ARG_TITLE, dialogTitle);
            args.putInt(ARG_SELECTED_TEXT, selectedButtonText);
            args.putInt(ARG_UNSELECTED_TEXT, unSelectedButtonText);
            args.putBoolean(ARG_CANCEL_ON_OUTSIDE, cancelOnTouchOutside);
            // The fragment keeps its arguments across recreation, which is why onCreateDialog
            // reads every option from them.
            dialog.setArguments(args);
            return dialog;
        }
    }
}
