/*
 * Keeps the subscription state for the UI: whether the stored "present" flag holds, a loading
 * flag, and the SKUs, purchases and history that the InAppPurchase singleton reports back. start()
 * queues a read of the stored flag and then connects the singleton with this object as its
 * listener. The listener callbacks then fill the fields. Any found or new purchase turns the flag
 * off, persists it and acknowledges each unacknowledged purchase. buyMonth can only proceed after
 * onSkuDetailsResult has stored the SKU list. Launched blocks all queue on one worker thread.
 */
package purchases

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.App
import app.ads.BaseViewModel
import app.util.PrefsHelper
import billing.InAppPurchase
import billing.InAppPurchase.PurchaseCallback
import billing.InAppPurchase.PurchaseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.SkuDetails
import com.brasaRix.ui.main.home.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import io.reactivex.disposables.CompositeDisposable
import schedulers.BaseSchedulers
import java.util.concurrent.Executors

/**
 *  Используется для хранения данных о состоянии IAP
 */
class PurchasesViewModel constructor(
    private val sharedPrefHelper: PrefsHelper,
    private val baseSchedulers: BaseSchedulers
) : BaseViewModel(), PurchaseListener {

    private val disposables = CompositeDisposable()

    /**
     * True from the start of buyMonth until a non-OK launch code, a missing SKU, a null or empty
     * update, a disconnect or setIsPresent clears it.
     */
    val loading = ObservableField(false)

    /**
     * Starts true until loadPresentState or a billing callback replaces it; false once any
     * purchase is seen.
     */
    val isPresent = ObservableBoolean(true)

    // Все список предметов для покупки
    private val skuDetails = ObservableField<List<SkuDetails?>?>()
    /**
     * Filled only by onPurchasesUpdatedResult with a non-empty list; onPurchasesQueried does not
     * store its list here.
     */
    private val purchases = ObservableField<List<Purchase?>>()
    private val purchaseHistory = ObservableField<List<PurchaseHistoryRecord?>?>()

    /**
     * POOL_SIZE is 1, so every launched block in this class runs on the same single thread.
     */
    private val scope: CoroutineScope =
        CoroutineScope(Executors.newFixedThreadPool(POOL_SIZE).asCoroutineDispatcher())

    /**
     * Errors thrown by connect are printed and swallowed, so a failed connection leaves loading
     * and isPresent as they were.
     */
    private fun connect() {
        val context = App.context
        scope.launch {
            try {
                context.let { it1 ->
                    InAppPurchase.getInstance()?.connect(
                        it1,
                        this@PurchasesViewModel
                    )
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Billing callbacks call this, so the work hops onto the scope. It persists the flag first,
     * then clears loading and publishes the new value.
     */
    private fun setIsPresent(isPresent: Boolean) {
        scope.launch {
            sharedPrefHelper.setPresent(isPresent)
            loading.set(false)
            this@PurchasesViewModel.isPresent.set(isPresent)
        }
    }


    /**
     * Looks up "subscription_month" in the list stored by onSkuDetailsResult. If that list has not
     * arrived or lacks the SKU, loading is set and then cleared at once.
     */
    fun buyMonth(activity: MainActivity) {
        scope.launch {
            try {
                val skuDetails = this@PurchasesViewModel.skuDetails.get()
                    ?.find { it?.sku == "subscription_month" }
                loading.set(true)
                if (skuDetails != null) {
                    val code = InAppPurchase.getInstance()
                        ?.launchPurchase(activity, skuDetails, object : PurchaseCallback {
                            override fun onPurchaseComplete(
                                billingResult: BillingFlowParams,
                                purchase: Purchase
                            ) {
                                setIsPresent(false)
                            }
                        })
                    // A null code (no singleton instance) also differs from OK and clears loading.
                    // On OK, loading stays true until a later callback resets it.
                    if (code != BillingClient.BillingResponseCode.OK) loading.set(false)
                } else {
                    loading.set(false)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Mirrors the stored flag into the observable and also returns it to a caller that suspends.
     */
    suspend fun loadPresentState(): Boolean {
        val isPresent = sharedPrefHelper.isPresent()
        this.isPresent.set(isPresent)
        return isPresent
    }


    override fun start() {
        scope.launch { loadPresentState() }
        connect()
    }

    /**
     * Only the disposables are cleared; the billing connection and the thread pool stay alive.
     */
    override fun stop() {
        disposables.clear()
    }

    companion object {
        private const val POOL_SIZE = 1
    }

    override fun onSkuDetailsResult(billingResult: BillingResult, skuDetails: List<SkuDetails>?) {
        this.skuDetails.set(skuDetails)
    }

    /**
     * An empty result means the flag is set to true. With, for example, two purchases, the flag is
     * set to false once and each unacknowledged purchase is acknowledged.
     */
    override fun onPurchasesQueried(purchases: List<Purchase>) {
        if (purchases.isEmpty()) setIsPresent(true) else {
            setIsPresent(false)
            for (purchase in purchases) {
                if (!purchase.isAcknowledged) InAppPurchase.getInstance()
                    ?.handleAcknowledgePurchase(purchase)
            }
        }
    }

    /**
     * A null or empty list only clears loading and leaves the flag unchanged. Null entries are
     * skipped when acknowledging.
     */
    override fun onPurchasesUpdatedResult(billingResult: BillingResult, purchases: List<Purchase?>?) {
        if (purchases.isNullOrEmpty()) loading.set(false)
        if (purchases != null) {
            if (purchases.isNotEmpty()) {
                this.purchases.set(purchases)
                setIsPresent(false)
                for (purchase in purchases) {
                    if (purchase != null) {
                        if (!purchase.isAcknowledged) InAppPurchase.getInstance()
                            ?.handleAcknowledgePurchase(purchase)
                    }
                }
            }
        }
    }

    override fun onDisconnected() {
        loading.set(false)
    }

    /**
     * Stored for observers; nothing in this class reads it.
     */
    override fun onPurchaseHistoryResult(
        billingResult: BillingResult,
        purchaseHistory: List<PurchaseHistoryRecord>?
    ) {
        this.purchaseHistory.set(purchaseHistory)
    }

}
