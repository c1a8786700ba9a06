/*
 * Builds a bare container in code and puts one VideoFragment in it. The fragment's arguments are
 * the launching intent's extras, passed unchanged.
 */
package com.brasaRix.ui.main.player

import android.os.Bundle
import android.widget.FrameLayout
import activity.BaseAppActivity
import com.brasaRix.R
import video.player.VideoFragment

/** Hosts the player; the intent's video_name, video_url and video_headers are its arguments. */
class VideoPlayerActivity : BaseAppActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs an id so the fragment transaction can target it.
        val container = FrameLayout(this).apply { id = R.id.player_container }
        setContentView(container)
        // On recreation the fragment manager restores the fragment itself, so a new one is made
        // only on first launch.
        if (savedInstanceState == null) {
            val fragment = VideoFragment().apply { arguments = intent.extras }
            // commitNow attaches the fragment before onCreate returns.
            supportFragmentManager.beginTransaction().replace(R.id.player_container, fragment).commitNow()
        }
    }
}
