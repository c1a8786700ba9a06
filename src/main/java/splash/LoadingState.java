package splash;

import androidx.lifecycle.ViewModel;

/** The splash screen's state, bound to the loading layout while the app starts. */
public class LoadingState extends ViewModel {
}
