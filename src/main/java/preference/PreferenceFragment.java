package preference;

import app.ads.BaseFragment;

/** A screen of MainActivity that Dagger injects; the graph gives it only its Android injector. */
public class PreferenceFragment extends BaseFragment {
}
