package app.ads

import dagger.android.support.DaggerFragment

/** A screen fragment that Dagger injects when it attaches. */
abstract class BaseFragment : DaggerFragment()
