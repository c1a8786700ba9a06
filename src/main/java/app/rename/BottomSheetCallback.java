/*
 * Merges two sheet listener contracts and adds a callback for when the sheet is dismissed.
 */
package app.rename;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public interface BottomSheetCallback extends BottomSheetListener, BottomSheetActionListener {
   void onSheetDismissed(BottomSheetDialog sheet);
}
