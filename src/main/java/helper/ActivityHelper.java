/*
 * Swaps the given fragment into the container as one back-stack entry named after the fragment's
 * class. commit only schedules the transaction, so the change shows after the current main-thread
 * work.
 */
package helper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brasaRix.R;

/** Opens a screen over the main pager, in the activity's fragment container; back returns from it. */
public class ActivityHelper {

    public void showFragment(FragmentActivity activity, Fragment fragment) {
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container_view, fragment)
                .addToBackStack(fragment.getClass().getName())
                .commit();
    }
}
