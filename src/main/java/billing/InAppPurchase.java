/*
 * Wraps the Play Billing client as a single shared object for subscription purchases. A caller
 * first passes a context and a PurchaseListener to connect, which starts the connection. On a
 * successful setup the class marks itself connected and fires four asynchronous subscription
 * queries, whose results are logged and forwarded to the listener. launchPurchase then opens the
 * purchase flow and stores a PurchaseCallback, which onPurchasesUpdated calls for each returned
 * purchase, and handleAcknowledgePurchase acknowledges a purchased item. The connected flag, set
 * and cleared only by the connection callbacks, gates both of those calls.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class InAppPurchase implements BillingClientStateListener, SkuDetailsResponseListener, PurchaseHistoryResponseListener, PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {

    /**
     * Volatile so that the unlocked first read in Companion.get sees a fully built object written
     * by another thread.
     */
    private static volatile InAppPurchase instance;

    // Created on first use, so the view model that asks for it can connect.
    public static final InAppPurchase getInstance() {
        return Companion.get();
    }

    /**
     * Replaces the shared object outright. After setting null, the next getInstance builds a new
     * object; a non-null value is what every later getInstance returns.
     */
    public static final void setInstance(InAppPurchase inAppPurchase) {
        instance = inAppPurchase;
    }

    public static final Companion Companion = new Companion(null);
    private BillingClient billingClient;
    /**
     * True only between a successful onBillingSetupFinished and the next failed setup or
     * disconnect. handleAcknowledgePurchase and launchPurchase return early while it is false.
     */
    private boolean connected;
    /**
     * Overwritten by every connect call, possibly with null; each callback checks it for null
     * before forwarding.
     */
    private PurchaseListener listener;
    /**
     * Set by launchPurchase only after the connection check passes, so a launch that returns early
     * leaves it null.
     */
    private PurchaseCallback purchaseCallback;
    /**
     * Built by the latest launchPurchase and never reset in this class. onPurchasesUpdated
     * requires it to be non-null before it calls purchaseCallback.
     */
    private BillingFlowParams billingFlowParams;

    //private CONSTRUCTOR (for SINGLETON)
    private InAppPurchase() {
        //(for SINGLETON)
        if (instance != null) {
            // Companion.get constructs only while instance is still null, so this throws only if a
            // construction happens after the shared object has been set.
            throw new RuntimeException("InAppPurchase use instance () method to get the single instance of this class");
        }

    }


    // subscription ids queried for their SKU details
    private List<String> getSubscriptionIds() {
        // Builds a new list on each call, holding the same two ids that onBillingSetupFinished
        // names in its product query.
        List<String> subscriptions = new ArrayList<>();

        subscriptions.add("subscription_month");
        subscriptions.add("b1m");

        return subscriptions;
    }

    /**
     * Receives every billing result the class forwards. Its methods run from the billing client's
     * callbacks, and a list argument is passed on as the client delivered it, null included where
     * the client gives null.
     */
    public interface PurchaseListener {
        void onDisconnected();

        void onSkuDetailsResult(BillingResult billingResult, List<? extends SkuDetails> list);

        void onPurchasesUpdatedResult(BillingResult billingResult, List<? extends Purchase> list);

        void onPurchaseHistoryResult(BillingResult billingResult, List<? extends PurchaseHistoryRecord> list);

        void onPurchasesQueried(List<? extends Purchase> list);
    }

    /*
    returns Integer.MAX_VALUE when the acknowledgement was requested,
    otherwise a status code just below it.
     */
    public final int handleAcknowledgePurchase(Purchase purchase) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");

        // The returned codes are 2147482647 when not connected, 2147481647 when the client is
        // null, 2147480647 when already acknowledged, and 2147479647 for any state other than 1.
        // Integer.MAX_VALUE (2147483647) comes back only after acknowledgePurchase was called.
        if (!connected) {
            Log.e("YOUTUBE_DL_DEBUG_TAG", "InAppPurchase handleAcknowledgePurchase () connected == false, return");
            return (2147483647 - 1000);
        }

        if (billingClient == null) {
            Log.e("YOUTUBE_DL_DEBUG_TAG", "InAppPurchase BillingClient == null, return");
            return (2147483647 - 2000);
        }

        // 1 is the library's PURCHASED state. Because connect enables pending purchases, a pending
        // purchase can arrive here; it takes the 4000 branch and is not acknowledged.
        if (purchase.getPurchaseState() == 1) {
            if (purchase.isAcknowledged()) {
                return (2147483647 - 3000);
            } else {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                Intrinsics.checkNotNullExpressionValue(acknowledgePurchaseParams, "build(...)");
                BillingClient billingClient = this.billingClient;
                Intrinsics.checkNotNull(billingClient);
                // The request is asynchronous, so MAX_VALUE means only that it was sent. The
                // outcome arrives in onAcknowledgePurchaseResponse, which only logs it.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, this);
            }
        } else {
            return (2147483647 - 4000);
        }
        return Integer.MAX_VALUE;
    }


    /*
    - This method should trigger a launch of the billing flow UI to start the purchase process.
     */
    public final int launchPurchase(Activity activity, SkuDetails skuDetails, PurchaseCallback purchaseCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(skuDetails, "skuDetails");


        // Cleared before the connection check, so a call that returns early does not leave a
        // callback from an earlier purchase to fire on later updates.
        this.purchaseCallback = null;

        if (!connected) {
            Log.e("YOUTUBE_DL_DEBUG_TAG", "InAppPurchase purchase () connected == false, return");
            return (2147483647 - 1000);
        }

        billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();

        this.purchaseCallback = purchaseCallback;

        BillingClient billingClient = this.billingClient;
        Intrinsics.checkNotNull(billingClient);
        BillingFlowParams billingParams = billingFlowParams;
        Intrinsics.checkNotNull(billingParams);
        // Returns the library's response code for the launch, where 0 means the flow opened. The
        // purchase result itself arrives later through onPurchasesUpdated.
        return billingClient.launchBillingFlow(activity, billingParams).getResponseCode();
    }

    /*
    If the billing service is successfully connected,
    query for details asynchronously for all of the subscription items purchased by the user.
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Log.d("YOUTUBE_DL_DEBUG_TAG", "InAppPurchase onBillingSetupFinished ()");
        // 0 is the library's OK response code; any other code falls through to the disconnected
        // path below.
        if (billingResult.getResponseCode() == 0) {
            Log.d("YOUTUBE_DL_DEBUG_TAG", "InAppPurchase onBillingSetupFinished () OK");
            connected = true;
            String SKU_SUB_ID = "subs";   //DO NOT CHANGE
            BillingClient billingClient = this.billingClient;
            if (billingClient == null) {
                Log.e("YOUTUBE_DL_DEBUG_TAG", "InAppPurchase onBillingSetupFinished () billingClient == null");
            } else {
                QueryProductDetailsParams.Product productQueryDetail = QueryProductDetailsParams.Product.newBuilder().setProductId("subscription_month").setProductId("b1m").setProductType(SKU_SUB_ID).build();
                QueryProductDetailsParams productDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(CollectionsKt.listOf(productQueryDetail)).build();
                Intrinsics.checkNotNullExpressionValue(productDetailsParams, "build(...)");

                Intrinsics.checkNotNull(billingClient);
                // The four queries run asynchronously and may complete in any order. Product
                // details go to onProductDetailsResult, SKU details to onSkuDetailsResponse,
                // current purchases to forwardPurchasesQuery and history to
                // onPurchaseHistoryResponse.
                billingClient.queryProductDetailsAsync(productDetailsParams, (billingResult1, list) -> {
                    onProductDetailsResult(billingResult1, list);
                });

                billingClient = this.billingClient;
                Intrinsics.checkNotNull(billingClient);
                billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(getSubscriptionIds()).setType(SKU_SUB_ID).build(), this);
                billingClient = this.billingClient;
                Intrinsics.checkNotNull(billingClient);
                billingClient.queryPurchasesAsync("subs", (billingResult1, list) -> {
                    forwardPurchasesQuery(InAppPurchase.this, billingResult1, list);
                });

                billingClient = this.billingClient;
                Intrinsics.checkNotNull(billingClient);
                billingClient.queryPurchaseHistoryAsync(SKU_SUB_ID, this);
            }

            return;
        }

        Log.e("YOUTUBE_DL_DEBUG_TAG", "InAppPurchase onBillingSetupFinished () NOT OK, code = " + billingResult.getResponseCode());
        // Clearing the flag here also covers a setup that fails after an earlier success, so
        // purchases and acknowledgements stay blocked until a later connect succeeds.
        connected = false;
        if (listener != null) {
            Intrinsics.checkNotNull(listener);
            listener.onDisconnected();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.e("YOUTUBE_DL_DEBUG_TAG", "InAppPurchase onBillingServiceDisconnected ()");
        // Nothing here reconnects; connected stays false until connect is called again and setup
        // succeeds.
        connected = false;
        if (listener != null) {
            Intrinsics.checkNotNull(listener);
            listener.onDisconnected();
        }
        //TODO - Try connecting again with exponential backoff.
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Log.d("YOUTUBE_DL_DEBUG_TAG", "InAppPurchase onSkuDetailsResponse () List<SkuDetails>.size () " + (list != null ? list.size() : 0) + " BillingResult.getResponseCode () " + billingResult.getResponseCode());

        // The list may be null on failure. It is logged entry by entry and then forwarded to the
        // listener as is, null included.
        if (list != null)
            for (SkuDetails s : list)
                Log.d("YOUTUBE_DL_DEBUG_TAG", "InAppPurchase onSkuDetailsResponse () entry SkuDetails.toString() " + s);

        if (listener != null) {
            Intrinsics.checkNotNull(listener);
            listener.onSkuDetailsResult(billingResult, list);
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Log.d("YOUTUBE_DL_DEBUG_TAG", "InAppPurchase onPurchasesUpdated () List<Purchase>.size () " + (list != null ? list.size() : 0) + " BillingResult.getResponseCode () " + billingResult.getResponseCode());

        if (list != null) {
            for (Purchase p : list) {
                Log.d("YOUTUBE_DL_DEBUG_TAG", "InAppPurchase onPurchasesUpdated () entry Purchase.toString() " + p);
                // The callback fires once per purchase in the list, and only when a flow was
                // launched with a callback and the code is 0 (OK) or 7 (item already owned). For
                // example, code 1 (user canceled) still forwards the list to the listener but
                // skips the callback.
                if ((billingFlowParams != null && purchaseCallback != null) && (billingResult.getResponseCode() == 0 || billingResult.getResponseCode() == 7)) {
                    PurchaseCallback purchaseCallback = this.purchaseCallback;
                    Intrinsics.checkNotNull(purchaseCallback);
                    BillingFlowParams flowParams = billingFlowParams;
                    purchaseCallback.onPurchaseComplete(flowParams, p);
                }
            }
        }

        // The listener receives every update, whether or not the callback fired above.
        if (listener != null) {
            Intrinsics.checkNotNull(listener);
            listener.onPurchasesUpdatedResult(billingResult, list);
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Only logs the outcome; nothing here retries or reports a failed acknowledgement.
        Log.d("YOUTUBE_DL_DEBUG_TAG", "InAppPurchase onAcknowledgePurchaseResponse () BillingResult.getResponseCode () " + billingResult.getResponseCode());
    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Log.d("YOUTUBE_DL_DEBUG_TAG", "InAppPurchase onPurchaseHistoryResponse () List<PurchaseHistoryRecord>.size () " + (list != null ? list.size() : 0) + " BillingResult.getResponseCode () " + billingResult.getResponseCode());

        if (list != null)
            for (PurchaseHistoryRecord p : list)
                Log.d("YOUTUBE_DL_DEBUG_TAG", "InAppPurchase onPurchaseHistoryResponse () entry PurchaseHistoryRecord.toString() " + p);

        if (listener != null) {
            Intrinsics.checkNotNull(listener);
            listener.onPurchaseHistoryResult(billingResult, list);
        }
    }

    /**
     * Per-launch hook set by launchPurchase. It receives the flow parameters of the latest launch
     * together with each completed purchase.
     */
    public interface PurchaseCallback {
        void onPurchaseComplete(BillingFlowParams billingFlowParams, Purchase purchase);
    }

    /*
    connect to google, you are initializing here the connection.
    the billing client is created only once, from the given context.
     */
    public final void connect(Context context, PurchaseListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");

        Log.w("YOUTUBE_DL_DEBUG_TAG", "InAppPurchase connect ()");

        // Replaced on every call, so callbacks already in flight report to the newest listener.
        this.listener = listener;

        // Built with this object as the PurchasesUpdatedListener, so every purchase change lands
        // in onPurchasesUpdated.
        if (billingClient == null)
            billingClient = BillingClient.newBuilder(context)
                    .setListener(this)
                    .enablePendingPurchases()
                    .build();

        BillingClient billingClient = this.billingClient;
        Intrinsics.checkNotNull(billingClient);
        // Runs on every connect, even when the client already exists. The outcome arrives in
        // onBillingSetupFinished or onBillingServiceDisconnected.
        billingClient.startConnection(this);
    }


    private static final void onProductDetailsResult(BillingResult billingResultProducts, List list) {
        Intrinsics.checkNotNullParameter(billingResultProducts, "billingResultProducts");
        Intrinsics.checkNotNullParameter(list, "productDetailsList");
    }

    /**
     * Reads the listener when the query completes, not when it was sent, and passes on only the
     * purchase list, not the billing result.
     */
    private static final void forwardPurchasesQuery(InAppPurchase inAppPurchase, BillingResult billingResult, List list) {
        Intrinsics.checkNotNullParameter(inAppPurchase, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(list, "list");
        PurchaseListener purchaseListener = inAppPurchase.listener;
        if (purchaseListener != null) {
            purchaseListener.onPurchasesQueried(list);
        }
    }

    //(for SINGLETON)
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Double-checked locking: the unlocked check skips the lock once the object exists. The
         * second check inside the lock stops two threads that both saw null from each constructing
         * one, which the constructor would reject.
         */
        public final InAppPurchase get() {
            if (instance == null) {
                synchronized (InAppPurchase.class) {
                    if (instance == null) InAppPurchase.setInstance(new InAppPurchase());
                    Unit synchronizedNotNull = Unit.INSTANCE;
                }
            }

            return instance;
        }
    }
}
