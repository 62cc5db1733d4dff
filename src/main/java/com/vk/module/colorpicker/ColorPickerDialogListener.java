package com.vk.module.colorpicker;

/**
   * A callback interface notified when the user selects a color
   * or dismisses the dialog.
   */
  public interface ColorPickerDialogListener {

    /**
     * Callback for when the user selects a color.
     *
     * @param dialogId The dialog ID used to create the dialog.
     * @param color The color value that the user selected.
     */
    public void onColorSelected(int dialogId, int color);

    /**
     * Callback for when the dialog is dismissed.
     *
     * @param dialogId The dialog ID used to create the dialog.
     */
    public void onDialogDismissed(int dialogId);

  }
