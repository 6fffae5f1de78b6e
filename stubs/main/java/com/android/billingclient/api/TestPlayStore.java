// Stand-in for Google Play Billing (com.android.billingclient.api): what the Play Store would know. It starts empty: no
// products, nothing owned, and a purchase flow ends "canceled", so nothing is ever paid unless a test's own call puts a
// product, an owned purchase or the outcome of the next purchase flow here.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class TestPlayStore {
    private static final List<ProductDetails> products = new ArrayList<>();
    private static final List<Purchase> owned = new ArrayList<>();
    private static final List<String> acknowledged = new ArrayList<>();
    private static Purchase nextPurchase;

    private TestPlayStore() {
    }

    public static synchronized void setProducts(List<ProductDetails> list) {
        products.clear();
        products.addAll(list);
    }

    public static synchronized void addOwnedPurchase(Purchase purchase) {
        owned.add(purchase);
    }

    /** The purchase that the next purchase flow completes with (once). */
    public static synchronized void setNextPurchase(Purchase purchase) {
        nextPurchase = purchase;
    }

    public static synchronized void reset() {
        products.clear();
        owned.clear();
        acknowledged.clear();
        nextPurchase = null;
    }

    static synchronized List<ProductDetails> products(List<QueryProductDetailsParams.Product> wanted) {
        List<ProductDetails> found = new ArrayList<>();
        for (ProductDetails p : products) {
            for (QueryProductDetailsParams.Product w : wanted) {
                if (p.getProductId().equals(w.getProductId())
                        && (w.getProductType() == null || w.getProductType().equals(p.getProductType()))) {
                    found.add(p);
                }
            }
        }
        return found;
    }

    static synchronized Purchase takeNextPurchase() {
        Purchase p = nextPurchase;
        nextPurchase = null;
        if (p != null) {
            owned.add(p);
        }
        return p;
    }

    static synchronized List<Purchase> owned() {
        return new ArrayList<>(owned);
    }

    static synchronized boolean acknowledge(String token) {
        for (Purchase p : owned) {
            if (p.getPurchaseToken().equals(token)) {
                if (!acknowledged.contains(token)) {
                    acknowledged.add(token);
                }
                return true;
            }
        }
        return false;
    }

    static synchronized boolean consume(String token) {
        for (Purchase p : owned) {
            if (p.getPurchaseToken().equals(token)) {
                owned.remove(p);
                return true;
            }
        }
        return false;
    }
}
