package app.rename;

import com.google.android.material.bottomsheet.a_2;

public interface BottomSheetListener {
   /**
    * Receives both the previous and the new title for one sheet.
    */
   void onTitleChanged(a_2 sheet, String oldTitle, String newTitle);

   void onVisibilityChanged(a_2 sheet, String name, boolean visible);
}
