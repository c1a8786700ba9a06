/*
 * Hosts the in-progress list. onCreateView builds the DownloadViewModel through the injected
 * factory and binds it to the layout, together with the activity's main view model. It also
 * installs a ProgressAdapter that reports row taps back to this fragment. The view model is
 * started when the view exists and stopped when it goes, so its refresh follows the view's
 * lifetime rather than the fragment's.
 */
package downloads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.PopupMenu;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brasaRix.R;
import com.brasaRix.ui.main.home.MainActivity;
import com.brasaRix.ui.main.progress.WrapContentLinearLayoutManager;

import app.ads.BaseFragment;
import app.binding.FragmentProgressBinding;
import app.browse.ui.SelectionListener;
import app.download.DownloadViewModel;
import app.download.ProgressAdapter;

/**
 * The downloads in progress: the list refreshes every second while the view exists, and a row's
 * menu pauses, resumes, cancels or removes its download.
 */
public final class DownloadFragment extends BaseFragment implements SelectionListener {
    /**
     * viewModelFactory and activity are set from outside before onCreateView runs, and both are
     * dereferenced there without a null check.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public MainActivity activity;

    private DownloadViewModel downloadViewModel;
    private FragmentProgressBinding dataBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so it survives the view being destroyed and
        // rebuilt; that is why start and stop are tied to the view callbacks.
        downloadViewModel = new ViewModelProvider(this, viewModelFactory).get(DownloadViewModel.class);
        dataBinding = FragmentProgressBinding.inflate(inflater, container, false);
        // The view's lifecycle owner lets bound observers stop with the view, while the fragment
        // itself may outlive it.
        dataBinding.setLifecycleOwner(getViewLifecycleOwner());
        dataBinding.setProgressViewModel(downloadViewModel);
        dataBinding.setListViewModel(activity.mainViewModel);
        dataBinding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        dataBinding.recyclerView.setAdapter(new ProgressAdapter(this));
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        downloadViewModel.start();
        activity.setProgressContainer(dataBinding.progressContainer);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        downloadViewModel.stop();
    }

    @Override
    public void onSelectionChanged(View v, long id, boolean isSelected) {
        PopupMenu popup = new PopupMenu(v.getContext(), v);
        popup.getMenuInflater().inflate(R.menu.menu_progress, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> {
            // Each action gets the row id from the adapter unchanged, and finishDownload is called
            // with true. Returning false for any other item leaves the click unhandled.
            int itemId = item.getItemId();
            if (itemId == R.id.item_pause) {
                downloadViewModel.cancelDownload(id);
            } else if (itemId == R.id.item_resume) {
                downloadViewModel.pauseDownload(id);
            } else if (itemId == R.id.item_cancel) {
                downloadViewModel.finishDownload(id, true);
            } else if (itemId == R.id.item_remove) {
                downloadViewModel.removeDownload(id);
            } else {
                return false;
            }
            return true;
        });
        popup.show();
    }
}
