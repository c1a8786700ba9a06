/*
 * A single-method callback that receives the chosen format as a plain string.
 */
package app.rename;

/**
 * Told when the user picks another format in the download sheet.
 */
public interface BottomSheetActionListener {
    void onFormatChanged(String format);
}
