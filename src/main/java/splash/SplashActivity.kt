/*
 * Inflates the loading layout and binds a LoadingState taken from the injected factory. It then
 * starts MainActivity at once and finishes itself, so Back from the main screen does not return
 * here.
 */
package splash

import activity.BaseAppActivity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding.LoadingBinding
import app.util.ViewModelFactory
import com.brasaRix.R
import com.brasaRix.ui.main.home.MainActivity

/** The launcher: shows the loading screen while the app starts, then opens the main screen. */
class SplashActivity : BaseAppActivity() {

    /**
     * Must be set through SplashInjector before onCreate reads it; read while unset, it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: LoadingBinding = DataBindingUtil.setContentView(this, R.layout.loading)
        binding.setLoadingState(ViewModelProvider(this, viewModelFactory)[LoadingState::class.java])

        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
