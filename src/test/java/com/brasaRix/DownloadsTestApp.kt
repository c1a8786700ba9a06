package com.brasaRix

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import api.DownloadService
import app.App
import app.download.DownloadFieldInjector
import app.download.DownloadViewModel
import app.util.AppUtil
import app.util.FileUtils
import app.util.IntentUtil
import app.util.NotificationBuilder
import app.util.PrefsHelper
import app.util.ViewModelFactory
import app.videolist.FragmentInjector
import app.videolist.VideoLoader
import browser.tabs.BrowserViewModel
import com.brasaRix.data.local.room.AppDatabase
import com.brasaRix.ui.main.home.MainActivity
import com.brasaRix.ui.main.player.VideoPlayerActivity
import com.liulishuo.okdownload.OkDownloadProvider
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import dagger.android.support.DaggerFragment
import dagger.android.support.DaggerFragment_MembersInjector
import downloads.DownloadFragment
import helper.ActivityHelper
import history.ProgressRepository
import history.SessionProcessor
import home.MainActivityInjector
import link.DownloadLinkFragmentInjector
import local.DownloadStatusLocalStore
import local.ProgressLocalStore
import manager.DownloadManager
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import processing.DownloadProcessor
import remote.AdHostRemoteDataSource
import schedulers.BaseSchedulers
import video.link.ui.DownloadLinkFragment
import video.link.ui.LinkViewModel
import video.player.VideoFragmentInjector
import video.player.VideoPlayerViewModel
import java.util.concurrent.Executors
import javax.inject.Provider

/**
 * The app's download screens joined as the Dagger graph joins them, for tests: one in-memory
 * database, the repositories over it, WorkManager running the download workers through
 * DownloadProcessor, and an injector that fills each screen's fields through its injector class.
 */
class DownloadsTestApp : Application(), HasAndroidInjector {
    lateinit var db: AppDatabase
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate() {
        super.onCreate()
        App.context = this
        db = Room.inMemoryDatabaseBuilder(this, AppDatabase::class.java).allowMainThreadQueries().build()
        val prefs = PrefsHelper(this)
        val schedulers = BaseSchedulers()
        val progressRepository = ProgressRepository(ProgressLocalStore(db.videoInfoDao))
        val videoRepository = SessionProcessor(DownloadStatusLocalStore(db.supportedPageDao), AdHostRemoteDataSource(DownloadService(OkHttpClient())))
        val providers = mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            BrowserViewModel::class.java to Provider { BrowserViewModel(prefs) },
            DownloadViewModel::class.java to Provider { DownloadViewModel(FileUtils(), schedulers, progressRepository) },
            LinkViewModel::class.java to Provider { LinkViewModel(videoRepository, schedulers) },
            VideoLoader::class.java to Provider { VideoLoader(FileUtils(), schedulers) },
            VideoPlayerViewModel::class.java to Provider { VideoPlayerViewModel() }
        )
        viewModelFactory = ViewModelFactory(providers)
        val processor = DownloadProcessor(db.videoInfoDao, FileUtils(), NotificationBuilder(this), DownloadManager(prefs, OkHttpClient(), schedulers))
        // a WorkManager of this test's application (WorkManager keeps its first one otherwise)
        val configuration = Configuration.Builder().setDefaultProcessName(getProcessName())
            .setWorkerFactory(processor).setExecutor(Executors.newSingleThreadExecutor()).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(this, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        // okdownload checks the free space before it writes
        ShadowStatFs.registerStats(filesDir, 100000, 100000, 100000)
    }

    private fun inject(target: Any) {
        when (target) {
            is MainActivity -> {
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(target, dispatcher())
                MainActivityInjector.injectViewModelFactory(target, viewModelFactory)
                MainActivityInjector.injectActivityHelper(target, ActivityHelper())
                MainActivityInjector.injectBaseSchedulers(target, BaseSchedulers())
            }
            is VideoPlayerActivity -> DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(target, dispatcher())
            is DownloadLinkFragment -> {
                DownloadLinkFragmentInjector.injectViewModelFactory(target, viewModelFactory)
                DownloadLinkFragmentInjector.injectMainActivity(target, target.requireActivity() as MainActivity)
                DownloadLinkFragmentInjector.injectAppUtil(target, AppUtil())
            }
            is DownloadFragment -> {
                DownloadFieldInjector.injectViewModelFactory(target, viewModelFactory)
                DownloadFieldInjector.injectMainActivity(target, target.requireActivity() as MainActivity)
            }
            is app.videolist.VideoFragment -> {
                FragmentInjector.injectViewModelFactory(target, viewModelFactory)
                FragmentInjector.injectAppUtil(target, AppUtil())
                FragmentInjector.injectIntentUtil(target, IntentUtil())
                FragmentInjector.injectMainActivity(target, target.requireActivity() as MainActivity)
            }
            is video.player.VideoFragment -> {
                VideoFragmentInjector.injectViewModelFactory(target, viewModelFactory)
                VideoFragmentInjector.injectAppUtil(target, AppUtil())
            }
        }
        if (target is DaggerFragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(target, dispatcher())
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun dispatcher(): DispatchingAndroidInjector<Any> {
        val factory = Provider<AndroidInjector.Factory<*>> { AndroidInjector.Factory<Any> { AndroidInjector { inject(it) } } }
        val types = listOf(
            MainActivity::class.java, VideoPlayerActivity::class.java, DownloadLinkFragment::class.java,
            DownloadFragment::class.java, app.videolist.VideoFragment::class.java, video.player.VideoFragment::class.java
        )
        return DispatchingAndroidInjector_Factory.newInstance<Any>(types.associateWith { factory } as Map<Class<*>, Provider<AndroidInjector.Factory<*>>>, emptyMap())
            as DispatchingAndroidInjector<Any>
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatcher()

    companion object {
        /** Runs the main looper until check() holds or 20 seconds pass. */
        fun waitFor(check: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + 20000
            while (System.currentTimeMillis() < end) {
                // runs what is due and moves the main looper's clock on, so layout passes run too
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
                if (check()) {
                    return true
                }
                Thread.sleep(50)
            }
            return check()
        }

        fun get(context: Context) = context.applicationContext as DownloadsTestApp
    }
}
