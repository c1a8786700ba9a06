/*
 * Looks up the single button in the help layout and wraps it together with the root FrameLayout.
 * inflate builds the view tree and then hands it to bind, which does the lookup and throws if the
 * button is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brasaRix.R;

public final class FragmentHelpBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton okButton;

  private FragmentHelpBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton okButton) {
    this.rootView = rootView;
    this.okButton = okButton;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards, so with attachToParent true the
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the error path. At that point
    // id still holds the id that was not found.
    missingId: {
      id = R.id.get_started_ok_button;
      MaterialButton okButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentHelpBinding((FrameLayout) rootView, okButton);
    }
    // Converts the numeric id to its resource name, so the exception message names the view rather
    // than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
