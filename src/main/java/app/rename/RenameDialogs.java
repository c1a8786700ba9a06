/*
 * Builds and shows a rename prompt: a single-line text field prefilled with the current name,
 * inside a padded vertical layout inside an AlertDialog. The keyboard is shown immediately and
 * again 400 ms later through a handler on the calling thread's looper. Cancel only hides the
 * keyboard. OK hides it and then passes the edit field to the caller's click listener, which has
 * to read the new name from that field.
 */
package app.rename;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.brasaRix.R;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtil;

public final class RenameDialogs {
   public static final void showRenameDialog(
      Context context, final AppUtil appUtil, String currentName, final View.OnClickListener onClickListener
   ) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(appUtil, "appUtil");
      Intrinsics.checkNotNullParameter(currentName, "currentName");
      Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
      final TextInputEditText etName = new TextInputEditText(context);
      etName.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      etName.setText(currentName);
      // Moves the caret to the end of the prefilled text so typing appends. For example, "clip"
      // leaves the caret at index 4.
      CharSequence currentText = etName.getText();
      if (currentText != null) {
         etName.setSelection(currentText.length());
      }

      etName.setTextColor(Color.BLACK);
      etName.setImeOptions(EditorInfo.IME_ACTION_DONE);
      etName.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
      etName.setSingleLine();
      LinearLayout layout = new LinearLayout(context);
      layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      layout.setOrientation(LinearLayout.VERTICAL);
      // These padding values are raw pixels, so their on-screen size varies with display density.
      layout.setPadding(80, 40, 80, 20);
      layout.addView(etName);
      // The calling thread must have a looper, normally the main thread. From a thread without
      // one, checkNotNull throws before any dialog is built.
      Looper looper = Looper.myLooper();
      Intrinsics.checkNotNull(looper);
      // The keyboard is requested again once the dialog has been laid out
      (new Handler(looper)).postDelayed(new Runnable() {
         public final void run() {
            RenameDialogs.requestFocusAndShowKeyboard(appUtil, etName);
         }
      }, 400L);
      // This first request runs before the dialog is on screen, so the delayed request above acts
      // as a second attempt.
      appUtil.showKeyboard(etName);
      (
            new AlertDialog.Builder(context).setTitle(context.getString(R.string.video_rename_title))
               .setView(layout)
               .setNegativeButton(
                  context.getString(android.R.string.cancel),
                  new DialogInterface.OnClickListener() {
                     public final void onClick(DialogInterface dialog, int which) {
                        RenameDialogs.onRenameCancelled(appUtil, etName, dialog, which);
                     }
                  }
               )
               .setPositiveButton(
                  context.getString(android.R.string.ok),
                  new DialogInterface.OnClickListener() {
                     public final void onClick(DialogInterface dialog, int which) {
                        RenameDialogs.onRenameConfirmed(appUtil, etName, onClickListener, dialog, which);
                     }
                  }
               )
         )
         .show();
   }

   /**
    * Runs from the delayed runnable. The null checks only guard the values the runnable captured.
    */
   private static final void requestFocusAndShowKeyboard(AppUtil appUtil, TextInputEditText etName) {
      Intrinsics.checkNotNullParameter(appUtil, "$appUtil");
      Intrinsics.checkNotNullParameter(etName, "$etName");
      appUtil.showKeyboard(etName);
   }

   /**
    * Only hides the keyboard. The default button handling dismisses the dialog, and the caller is
    * never notified of a cancel.
    */
   private static final void onRenameCancelled(AppUtil appUtil, TextInputEditText etName, DialogInterface dialog, int which) {
      Intrinsics.checkNotNullParameter(appUtil, "$appUtil");
      Intrinsics.checkNotNullParameter(etName, "$etName");
      appUtil.hideKeyboard(etName);
   }

   /**
    * The listener receives the edit field itself as its View and must cast it to read the entered
    * text. Nothing here trims or validates the name, so an empty name is passed through as well.
    */
   private static final void onRenameConfirmed(AppUtil appUtil, TextInputEditText etName, View.OnClickListener onClickListener, DialogInterface dialog, int which) {
      Intrinsics.checkNotNullParameter(appUtil, "$appUtil");
      Intrinsics.checkNotNullParameter(etName, "$etName");
      Intrinsics.checkNotNullParameter(onClickListener, "$onClickListener");
      appUtil.hideKeyboard(etName);
      onClickListener.onClick(etName);
   }
}
