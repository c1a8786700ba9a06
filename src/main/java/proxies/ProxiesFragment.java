/*
 * Wires the proxies screen to ProxiesViewModel through data binding. The view model comes from
 * MainActivity's view model factory and is kept per fragment. The layout binds both its proxies
 * and switch variables to that one view model, and the RecyclerView uses a ProxyAdapter that reads
 * the selection from it. start runs once the view exists and stop runs when the view is torn down,
 * in step with the selection listener.
 */
package proxies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.BaseFragment;
import app.binding.ProxiesFragmentBinding;

import com.brasaRix.ui.main.home.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import manager.DownloadManager;

/**
 * The proxies screen: the proxy switch, the chosen proxy and the list to choose from, or the empty
 * state while there is none.
 */
public final class ProxiesFragment extends BaseFragment {
    /**
     * Assigned by ProxiesFragmentInjector.
     */
    public DownloadManager downloadManager;
    /**
     * Must be injected before onCreateView, which reads its view model factory.
     */
    public MainActivity mainActivity;
    private ProxiesViewModel proxiesViewModel;
    private ProxiesFragmentBinding binding;
    private ProxyAdapter proxyAdapter;

    public static final Companion Companion = new Companion();

    // A new choice re-checks the rows.
    private final Observable.OnPropertyChangedCallback selectionCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // notifyDataSetChanged rebinds every row, and each bind compares its proxy with the
            // current selection. The old row therefore unchecks and the new one checks.
            proxyAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view model is keyed to this fragment, so the same instance survives view re-creation
        // and configuration changes while the fragment lives.
        this.proxiesViewModel = new ViewModelProvider(this, mainActivity.getViewModelFactory()).get(ProxiesViewModel.class);
        this.proxyAdapter = new ProxyAdapter(proxiesViewModel);
        ProxiesFragmentBinding binding = ProxiesFragmentBinding.inflate(inflater, container, false);
        binding.setProxiesViewModel(proxiesViewModel);
        binding.setSwitchViewModel(proxiesViewModel);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(proxyAdapter);
        // The callback is registered here and removed in onDestroyView, so the view model, which
        // outlives the view, stops calling into the adapter of a destroyed view.
        proxiesViewModel.getSelectedProxy().addOnPropertyChangedCallback(selectionCallback);
        this.binding = binding;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Started only after the binding exists, so the switch state and the fetched list land on
        // a bound layout.
        proxiesViewModel.start();
    }

    @Override
    public void onDestroyView() {
        // This mirrors the registration in onCreateView. stop then disposes the list request, so
        // its result never arrives after the view is gone.
        proxiesViewModel.getSelectedProxy().removeOnPropertyChangedCallback(selectionCallback);
        proxiesViewModel.stop();
        super.onDestroyView();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns a fresh instance with no arguments; its fields are filled later through the
         * injector.
         */
        public final ProxiesFragment newInstance() {
            return new ProxiesFragment();
        }
    }
}
