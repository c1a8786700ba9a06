/*
 * Assigns HistoryFragment's public mainActivity and viewModelFactory fields; both calls must
 * happen before the fragment's onCreateView reads them.
 */
package app.history;

import androidx.lifecycle.ViewModelProvider;

import com.brasaRix.ui.main.home.MainActivity;

public final class HistoryFragmentInjector {

    public static void injectMainActivity(HistoryFragment instance, MainActivity mainActivity) {
        instance.mainActivity = mainActivity;
    }

    public static void injectViewModelFactory(HistoryFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
