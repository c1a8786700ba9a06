/*
 * Connects the premium screen to PurchasesViewModel. The view model comes from the injected
 * factory and is kept per fragment. The layout binds to it, and the buy button passes MainActivity
 * to the view model's buyMonth. start and stop bracket the lifetime of the view.
 */
package purchases;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.ads.BaseFragment;
import app.binding.PurchasesFragmentBinding;

import com.brasaRix.ui.main.home.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/** The premium screen: paid or not, and the button that buys the monthly subscription. */
public final class PurchasesFragment extends BaseFragment {
    /**
     * Must be injected before onCreateView, which reads it.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public MainActivity mainActivity;
    private PurchasesViewModel purchasesViewModel;
    private PurchasesFragmentBinding binding;

    public static final Companion Companion = new Companion();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.purchasesViewModel = new ViewModelProvider(this, viewModelFactory).get(PurchasesViewModel.class);
        PurchasesFragmentBinding binding = PurchasesFragmentBinding.inflate(inflater, container, false);
        binding.setPurchasesViewModel(this.purchasesViewModel);
        // The lambda reads mainActivity at click time, so buyMonth receives the activity that is
        // injected at that moment.
        binding.buyButton.setOnClickListener(view -> purchasesViewModel.buyMonth(mainActivity));
        this.binding = binding;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Started after the binding is set, so its state reaches a bound layout.
        purchasesViewModel.start();
    }

    @Override
    public void onDestroyView() {
        // This pairs with start in onViewCreated, so a re-created view starts again on the view
        // model that survived.
        purchasesViewModel.stop();
        super.onDestroyView();
    }

    public static final class Companion {
        private Companion() {
        }

        public final PurchasesFragment newInstance() {
            return new PurchasesFragment();
        }
    }
}
