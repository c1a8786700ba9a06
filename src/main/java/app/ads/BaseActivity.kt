/*
 * Loads and shows Google Mobile Ads formats for activities that extend it: three native ad slots
 * (main, progress, tile), an interstitial and a rewarded ad. Each native slot follows the same
 * path. A load method builds an AdLoader that requests a batch, and each delivered ad goes to that
 * slot's on-loaded handler. The handler keeps the ad only once the loader has stopped loading,
 * inflates a view for it, and attaches that view to the slot's container if one has been set.
 * Because both the container setter and the handler call the same attach method, the container and
 * the ad can arrive in either order. The full-screen formats hold one ad each, clear it on
 * dismissal or a failed show, and reload after dismissal.
 */
package app.ads

import activity.BaseAppActivity
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Button
import android.widget.TextView
import app.App
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.brasaRix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseActivity : BaseAppActivity() {
	
	private var loaded: Boolean = false
	
	/**
	 * One loader per native slot; each handler checks its own loader's isLoading to decide whether
	 * to keep an ad.
	 */
	private var mainAdLoader: AdLoader? = null
	private var progressAdLoader: AdLoader? = null
	private var tileAdLoader: AdLoader? = null
	
	/**
	 * The inflated view for each slot; its nullness is what the isXAdLoaded checks report, and the
	 * failure listeners clear it.
	 */
	private var mainNativeAdView: NativeAdView? = null
	private var progressNativeAdView: NativeAdView? = null
	private var tileNativeAdView: NativeAdView? = null
	/**
	 * The ad objects behind the views are kept so they can be destroyed when replaced or in
	 * onDestroy.
	 */
	private var mainNativeAd: NativeAd? = null
	private var progressNativeAd: NativeAd? = null
	private var tileNativeAd: NativeAd? = null
	/**
	 * The last container passed to each setter; a handler attaches a newly kept ad here when it is
	 * set.
	 */
	private var mainContainer: ViewGroup? = null
	private var progressContainer: ViewGroup? = null
	private var tileContainer: ViewGroup? = null
	
	
	/**
	 * Set to true by the attach methods whenever a view is placed in a container.
	 */
	private var mainAdShown: Boolean = false
	private var progressAdShown: Boolean = false
	private var tileAdShown: Boolean = false
	
	/**
	 * The rewarded ad, the listener for the current show, and the reward item the SDK reported
	 * during that show, which is held until dismissal.
	 */
	private var rewardedAd: RewardedAd? = null
	private var rewardListener: OnUserEarnedRewardListener? = null
	private var earnedReward: RewardItem? = null
	
	/**
	 * Null until a load succeeds, and null again after a dismissal or a failed show.
	 */
	private var interstitialAd: InterstitialAd? = null
	
	/**
	 * Does nothing when no interstitial is loaded; what follows the show is handled by the
	 * callback attached at load time.
	 */
	fun showInterstitialAd(activity: Activity) {
		if (interstitialAd != null) {
			interstitialAd?.show(activity)
		}
	}
	
	fun hasLoaded(): Boolean {
		return loaded
	}
	
	/**
	 * Builds the compact layout used by both the tile and progress slots: headline, body,
	 * call-to-action and icon, with no media view. A missing body or call-to-action is set
	 * INVISIBLE so the row keeps its shape, while a missing icon is set GONE and frees its space.
	 */
	private fun inflateTileNativeAd(nativeAd: NativeAd): NativeAdView {
		// Inflate the list tile ad layout.
		val adView = layoutInflater.inflate(R.layout.list_tile_native_ad, null) as NativeAdView
		
		// Registering each asset view with the NativeAdView lets the SDK attribute clicks on that
		// asset to the ad.
		adView.headlineView = adView.findViewById(R.id.ad_headline)
		adView.bodyView = adView.findViewById(R.id.ad_body)
		adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
		adView.iconView = adView.findViewById(R.id.ad_app_icon)
		
		(adView.headlineView as TextView).text = nativeAd.headline
		
		// These assets aren't guaranteed to be in every NativeAd, so it's important to
		// check before trying to display them.
		if (nativeAd.body == null) {
			adView.bodyView!!.visibility = View.INVISIBLE
		}
		else {
			adView.bodyView!!.visibility = View.VISIBLE
			(adView.bodyView as TextView).text = nativeAd.body
		}
		
		
		if (nativeAd.callToAction == null) {
			adView.callToActionView!!.visibility = View.INVISIBLE
		}
		else {
			// The button gets a fixed label; the ad's own callToAction text only decides whether
			// the button is shown.
			adView.callToActionView!!.visibility = View.VISIBLE
			(adView.callToActionView as Button).text = "Download"
		}
		
		if (nativeAd.icon == null) {
			adView.iconView!!.visibility = View.GONE
		}
		else {
			(adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
			adView.iconView!!.visibility = View.VISIBLE
		}
		
		// This method tells the Google Mobile Ads SDK that you have finished populating your
		// native ad view with this native ad.
		adView.setNativeAd(nativeAd)
	
		return adView
	}
	
	/**
	 * Builds the larger main layout, which adds a media view plus store and advertiser fields to
	 * the tile assets; missing optional text assets are hidden with INVISIBLE, and a missing icon
	 * with GONE.
	 */
	private fun inflateMainNativeAd(nativeAd: NativeAd): NativeAdView {
		// Inflate the main ad layout.
		val adView = layoutInflater.inflate(R.layout.my_native_ad, null) as NativeAdView
		adView.mediaView = adView.findViewById<View>(R.id.ad_media) as MediaView
		adView.headlineView = adView.findViewById(R.id.ad_headline)
		adView.bodyView = adView.findViewById(R.id.ad_body)
		adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
		adView.iconView = adView.findViewById(R.id.ad_app_icon)
		adView.storeView = adView.findViewById(R.id.ad_store)
		adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
		
		(adView.headlineView as TextView).text = nativeAd.headline
			
		// The media view is always filled with the ad's media content, unlike the optional assets
		// below it.
		adView.mediaView!!.setMediaContent(nativeAd.mediaContent)
		
		
		if (nativeAd.body == null) {
			adView.bodyView!!.visibility = View.INVISIBLE
		}
		else {
			adView.bodyView!!.visibility = View.VISIBLE
			(adView.bodyView as TextView).text = nativeAd.body
		}
		
		
		if (nativeAd.callToAction == null) {
			adView.callToActionView!!.visibility = View.INVISIBLE
		}
		else {
			adView.callToActionView!!.visibility = View.VISIBLE
			(adView.callToActionView as Button).text = "Download"
		}
		
		if (nativeAd.icon == null) {
			adView.iconView!!.visibility = View.GONE
		}
		else {
			(adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
			adView.iconView!!.visibility = View.VISIBLE
		}
		
		if (nativeAd.store == null) {
			adView.storeView!!.visibility = View.INVISIBLE
		}
		else {
			adView.storeView!!.visibility = View.VISIBLE
			(adView.storeView as TextView).text = nativeAd.store
		}
		
		if (nativeAd.advertiser == null) {
			adView.advertiserView!!.visibility = View.INVISIBLE
		}
		else {
			(adView.advertiserView as TextView).text = nativeAd.advertiser
			adView.advertiserView!!.visibility = View.VISIBLE
		}
		
		// This method tells the Google Mobile Ads SDK that you have finished populating your
		// native ad view with this native ad.
		adView.setNativeAd(nativeAd)
		
		return adView
	}
	
	
	
	/**
	 * Called once for each ad in the batch. With five requested, any ad delivered while isLoading
	 * is still true is destroyed at once. An ad delivered after loading ends replaces and destroys
	 * the stored tileNativeAd, so at most one tile ad is held. A null loader counts as not
	 * loading.
	 */
	private fun onTileAdLoaded(ad: NativeAd) {
		// An ad that arrives after the activity is destroyed has nowhere to show, so it is
		// released and nothing is stored.
		if (isDestroyed) {
			ad.destroy()
			
			return
		}
		
		// Only show the ad once its loader has finished loading the batch.
		if (tileAdLoader?.isLoading != true) {
			// Ads delivered while the batch is still loading are released, and each later ad
			// replaces the stored one, which is released.
			tileNativeAd?.destroy()
			tileNativeAd = ad
			tileNativeAdView = inflateTileNativeAd(ad)

			// Without a container the view is only stored, and setTileContainer attaches it later.
			if(tileContainer != null)
				attachTileAd(tileContainer!!)
		} else {
			ad.destroy()
		}
	}
	
	/**
	 * Applies the same keep-or-release rule as the tile handler, but for the progress slot, whose
	 * view reuses the tile layout.
	 */
	private fun onProgressAdLoaded(ad: NativeAd) {
		if (isDestroyed) {
			ad.destroy()
			
			return
		}
		
		if (progressAdLoader?.isLoading != true) {
			progressNativeAd?.destroy()
			progressNativeAd = ad
			progressNativeAdView = inflateTileNativeAd(ad)

			if(progressContainer != null)
				attachProgressAd(progressContainer!!)
		} else {
			ad.destroy()
		}
	}
	
	/**
	 * Applies the same rule to the main slot, using the larger layout with media.
	 */
	private fun onMainAdLoaded(ad: NativeAd) {
		if (isDestroyed) {
			ad.destroy()
			
			return
		}
		
		if (mainAdLoader?.isLoading != true) {
			mainNativeAd?.destroy()
			mainNativeAd = ad
			mainNativeAdView = inflateMainNativeAd(ad)

			if(mainContainer != null) {
				attachMainAd(mainContainer!!)
			}
		} else {
			ad.destroy()
		}
	}
	
	/**
	 * Overwrites any earlier listener, so a dismissal only notifies the listener passed to the
	 * latest showRewarded call.
	 */
	private fun initRewardListener(listener: OnUserEarnedRewardListener) {
		// Each rewarded show brings its own listener.
		rewardListener = listener
	}
	
	/**
	 * Starts an asynchronous load and returns at once. On success the callback stores the ad and
	 * attaches the dismiss callback; on failure it leaves interstitialAd null.
	 */
	suspend fun loadInterstitialAd() {
		val adRequest = AdRequest.Builder().build()
		
		InterstitialAd.load(App.context, App.context.resources.getString(R.string.admob_interstitial_id), adRequest, object : InterstitialAdLoadCallback() {
			override fun onAdFailedToLoad(adError: LoadAdError) {
				Log.d("YOUTUBE_DL_DEBUG_TAG", "Interstitial: " + adError)
				interstitialAd = null
			}
			override fun onAdLoaded(ad: InterstitialAd) {
				interstitialAd = ad
				ad.fullScreenContentCallback = InterstitialDismissCallback()
			}
		})
	}
	
	/**
	 * Replaces any earlier tile loader and asks for a batch of five ads. Results arrive through
	 * onTileAdLoaded, and a failure clears the stored view so that isTileAdLoaded reports false.
	 */
	suspend fun loadTileNativeAd() {
		val context: Context = App.context
		tileAdLoader = AdLoader.Builder(context, context.getString(R.string.admob_native_id))
			.forNativeAd{
				this@BaseActivity.onTileAdLoaded(it)
			}
			.withAdListener(object: AdListener() {
				override fun onAdFailedToLoad(adError: LoadAdError) {
					Log.d("YOUTUBE_DL_DEBUG_TAG", "Native Finished: " + adError)
					tileNativeAdView =  null
				}
			})
			.withNativeAdOptions(NativeAdOptions.Builder().build())
			.build()
			
		tileAdLoader!!.loadAds(AdRequest.Builder().build(), 5)
	}

	/**
	 * Works the same way as loadTileNativeAd, but routes results to the progress slot.
	 */
	suspend fun loadProgressNativeAd() {
		val context: Context = App.context
		progressAdLoader = AdLoader.Builder(context, context.getString(R.string.admob_native_id))
			.forNativeAd{
				this@BaseActivity.onProgressAdLoaded(it)
			}
			.withAdListener(object: AdListener() {
				override fun onAdFailedToLoad(adError: LoadAdError) {
					Log.d("YOUTUBE_DL_DEBUG_TAG", "Native Progress: " + adError)
					progressNativeAdView =  null
				}
			})
			.withNativeAdOptions(NativeAdOptions.Builder().build())
			.build()
	
		progressAdLoader!!.loadAds(AdRequest.Builder().build(), 5)
	}
	
	/**
	 * Works the same way as loadTileNativeAd, but routes results to the main slot.
	 */
	suspend fun loadMainNativeAd() {
		val context: Context = App.context
		mainAdLoader = AdLoader.Builder(context, context.getString(R.string.admob_native_id))
			.forNativeAd{
				this@BaseActivity.onMainAdLoaded(it)
			}
			.withAdListener(object: AdListener() {
				override fun onAdFailedToLoad(adError: LoadAdError) {
					Log.d("YOUTUBE_DL_DEBUG_TAG", "Native Main: " + adError)
					mainNativeAdView =  null
				}
			})
			.withNativeAdOptions(NativeAdOptions.Builder().build())
			.build()
		
		mainAdLoader!!.loadAds(AdRequest.Builder().build(), 5)
	}
	
	/**
	 * Asynchronous like the interstitial load; success stores the ad with RewardedDismissCallback
	 * attached, and failure leaves rewardedAd null.
	 */
	suspend fun loadRewarded() {
		val adRequest = AdRequest.Builder().build()
		
		RewardedAd.load(App.context, getString(R.string.admob_rewarded_id), adRequest, object : RewardedAdLoadCallback() {
			override fun onAdFailedToLoad(adError: LoadAdError) {
				Log.d("YOUTUBE_DL_DEBUG_TAG", "Rewarded ERROR ::::::::::  $adError")
				rewardedAd = null
			}
			override fun onAdLoaded(ad: RewardedAd) {
				rewardedAd = ad
				rewardedAd?.fullScreenContentCallback = RewardedDismissCallback()
			}
		})
	}
	
	/**
	 * Shared by the loaded-ad handler and setTileContainer, so the view reaches the container
	 * whichever of the two comes last; it does nothing while no view exists.
	 */
	private fun attachTileAd(container: ViewGroup) {
		if (tileNativeAdView != null) {
			tileAdShown = true
			
			// Clearing first leaves the ad as the container's only child.
			container.removeAllViews()
			// A view kept from an earlier container leaves it first.
			(tileNativeAdView!!.parent as? ViewGroup)?.removeView(tileNativeAdView)
			container.addView(tileNativeAdView)
		}
	}
	
	/**
	 * Follows the same steps as attachTileAd, for the progress slot.
	 */
	private fun attachProgressAd(container: ViewGroup) {
		if (progressNativeAdView != null) {
			progressAdShown = true
			
			container.removeAllViews()
			// A view kept from an earlier container leaves it first.
			(progressNativeAdView!!.parent as? ViewGroup)?.removeView(progressNativeAdView)
			container.addView(progressNativeAdView)
		}
	}
	
	/**
	 * Follows the same steps as attachTileAd, for the main slot.
	 */
	private fun attachMainAd(container: ViewGroup) {
		if (mainNativeAdView != null) {
			mainAdShown = true
			
			container.removeAllViews()
			// A view kept from an earlier container leaves it first.
			(mainNativeAdView!!.parent as? ViewGroup)?.removeView(mainNativeAdView)
			container.addView(mainNativeAdView)
		}
	}

	// A container set after its ad has loaded gets the stored ad at once.
	fun setMainContainer(container: ViewGroup) {
		mainContainer = container
		attachMainAd(container)
	}
	
	fun setTileContainer(container: ViewGroup) {
		tileContainer = container
		attachTileAd(container)
	}
	
	fun setProgressContainer(container: ViewGroup) {
		progressContainer = container
		attachProgressAd(container)
	}
	
	/**
	 * The loaded checks only test whether an ad or view is stored; they never start a load.
	 */
	fun isInterstitialLoaded(): Boolean {
		return interstitialAd != null
	}
	
	fun isMainAdLoaded(): Boolean {
		return mainNativeAdView != null
	}
	
	fun isTileAdLoaded(): Boolean {
		return tileNativeAdView != null
	}
	
	fun isProgressAdLoaded(): Boolean {
		return progressNativeAdView != null
	}
	
	fun isRewardedLoaded(): Boolean {
		return rewardedAd != null
	}
	
	/**
	 * Stores the listener before showing so the dismiss callback can reach it; show runs only if
	 * rewardedAd is non-null at this point.
	 */
	suspend fun showRewarded(listener: OnUserEarnedRewardListener) {
		if (rewardedAd == null) {
			loadRewarded()
		}
		
		this.initRewardListener(listener)
		
		// The reward the SDK reports as earned is handed out from the dismiss callback.
		rewardedAd?.show(this) { earnedReward = it }
	}
	
	/**
	 * Handles the interstitial lifecycle: a dismissal clears the used ad and starts the next load
	 * on the main dispatcher, while a failed show only clears it.
	 */
	inner class InterstitialDismissCallback : FullScreenContentCallback() {
		override fun onAdClicked() {
		}
		
		override fun onAdDismissedFullScreenContent() {
			interstitialAd = null
			
			// loadInterstitialAd is a suspend function, so a coroutine is needed to call it from
			// this callback.
			CoroutineScope(Dispatchers.Main).launch {
				loadInterstitialAd()
			}
		}
		
		override fun onAdFailedToShowFullScreenContent(e: AdError) {
			interstitialAd = null
		}
		
		override fun onAdImpression() {
		}
		
		override fun onAdShowedFullScreenContent() {
		}
	}
	
	/**
	 * Handles the rewarded lifecycle; the reward item is only recorded during the show and is
	 * delivered here on dismissal.
	 */
	inner class RewardedDismissCallback : FullScreenContentCallback() {
		override fun onAdClicked() {
		}
		
		override fun onAdDismissedFullScreenContent() {
			// A dismissal grants the reward only when the SDK reported it earned.
			earnedReward?.let { rewardListener?.onUserEarnedReward(it) }
			// Clearing it stops a later dismissal without an earned reward from granting this one
			// again.
			earnedReward = null

			// The shown ad is cleared so a fresh one can be loaded for the next show.
			rewardedAd = null
			
			CoroutineScope(Dispatchers.Main).launch {
				// Skips the load when a rewarded ad is already stored.
				if(!isRewardedLoaded()) {
					loadRewarded()
				}
			}
		}
		
		/**
		 * A failed show clears the ad without starting a new load.
		 */
		override fun onAdFailedToShowFullScreenContent(e: AdError) {
			rewardedAd = null
		}
		
		override fun onAdImpression() {
		}
		
		override fun onAdShowedFullScreenContent() {
		}
	}
	
	/**
	 * Releases the three stored native ads before teardown; ads that arrive afterwards are
	 * released by the isDestroyed checks in the handlers.
	 */
	override fun onDestroy() {
		listOf(mainNativeAd, progressNativeAd, tileNativeAd).forEach { it?.destroy() }
		super.onDestroy()
	}

	companion object
}
