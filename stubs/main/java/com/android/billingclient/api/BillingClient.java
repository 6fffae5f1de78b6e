// Stand-in for Google Play Billing (com.android.billingclient.api): the client of the Play Store, answered from
// TestPlayStore (empty unless a test fills it: no products, nothing owned, purchase flows end canceled).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        // The context is ignored here, while the library's builder needs it to reach the Play
        // service.
        return new Builder();
    }

    static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        // Setup succeeds at once and never fails or calls onBillingServiceDisconnected, unlike the
        // library, which binds to the Play service asynchronously.
        ready = true;
        handler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void endConnection() {
        ready = false;
    }

    /** Starts a purchase flow; its outcome goes to the client's PurchasesUpdatedListener on the main thread. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        if (params.getProductDetailsParamsList().isEmpty()) {
            return result(BillingResponseCode.DEVELOPER_ERROR);
        }
        // No Play screen is shown and the activity is ignored: the outcome is TestPlayStore's
        // queued purchase, or USER_CANCELED when none is queued.
        final Purchase purchase = TestPlayStore.takeNextPurchase();
        handler.post(() -> {
            if (purchasesUpdatedListener == null) {
                return;
            }
            if (purchase != null) {
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK), Collections.singletonList(purchase));
            } else {
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
            }
        });
        return result(BillingResponseCode.OK);
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        final BillingResult res = ready ? result(BillingResponseCode.OK) : result(BillingResponseCode.SERVICE_DISCONNECTED);
        final List<ProductDetails> list = ready ? TestPlayStore.products(params.getProductList()) : Collections.emptyList();
        handler.post(() -> listener.onProductDetailsResponse(res, list));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * This builds with a null listener, where the library's build() throws, and a flow's
         * outcome is then dropped.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
