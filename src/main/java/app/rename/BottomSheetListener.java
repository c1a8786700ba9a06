/*
 * Callbacks for a bottom sheet dialog when its title changes or a named item's visibility toggles.
 */
package app.rename;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public interface BottomSheetListener {
   void onTitleChanged(BottomSheetDialog sheet, String oldTitle, String newTitle);

   void onVisibilityChanged(BottomSheetDialog sheet, String name, boolean visible);
}
