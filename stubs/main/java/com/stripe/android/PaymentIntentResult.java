// Stand-in for the Stripe Android SDK (com.stripe.android): the outcome of confirming a payment intent.
package com.stripe.android;

import com.stripe.android.model.PaymentIntent;

public final class PaymentIntentResult {
    private final PaymentIntent intent;
    private final String failureMessage;

    public PaymentIntentResult(PaymentIntent intent, String failureMessage) {
        this.intent = intent;
        this.failureMessage = failureMessage;
    }

    public PaymentIntent getIntent() {
        return intent;
    }

    public String getFailureMessage() {
        return failureMessage;
    }
}
