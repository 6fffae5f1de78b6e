// Stand-in for the Stripe Android SDK (com.stripe.android): a payment intent and its state.
package com.stripe.android.model;

public final class PaymentIntent implements StripeIntent {
    private final String clientSecret;
    private final Status status;

    public PaymentIntent(String clientSecret, Status status) {
        this.clientSecret = clientSecret;
        this.status = status;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
