// Stand-in for the Stripe Android SDK (com.stripe.android): the app's publishable key.
package com.stripe.android;

import android.content.Context;

public final class PaymentConfiguration {
    private static PaymentConfiguration instance = new PaymentConfiguration("");
    private final String publishableKey;

    private PaymentConfiguration(String publishableKey) {
        this.publishableKey = publishableKey;
    }

    public static PaymentConfiguration getInstance(Context context) {
        return instance;
    }

    public static void init(Context context, String publishableKey) {
        instance = new PaymentConfiguration(publishableKey);
    }

    public String getPublishableKey() {
        return publishableKey;
    }
}
