package app.options;

/**
 * The host of OptionsDialog: the two ways to add a pass.
 */
public interface OptionsListener {
    void openFilePicker();

    void showRatingDialog();
}
