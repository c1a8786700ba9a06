/*
 * Static setters that place the view model factory and MainActivity into PurchasesFragment's
 * public fields. Both must be set before onCreateView or the buy button uses them.
 */
package purchases;

import androidx.lifecycle.ViewModelProvider;

import com.brasaRix.ui.main.home.MainActivity;

public final class PurchasesFragmentInjector {
    public static void injectViewModelFactory(PurchasesFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectMainActivity(PurchasesFragment fragment, MainActivity mainActivity) {
        fragment.mainActivity = mainActivity;
    }
}
