package activity

import dagger.android.support.DaggerAppCompatActivity

/** An activity that Dagger injects, and that injects its fragments. */
abstract class BaseAppActivity : DaggerAppCompatActivity()
