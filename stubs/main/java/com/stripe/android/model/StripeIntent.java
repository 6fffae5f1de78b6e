// Stand-in for the Stripe Android SDK (com.stripe.android): what a payment intent is, and its states.
package com.stripe.android.model;

public interface StripeIntent {
    enum Status { Canceled, Processing, RequiresAction, RequiresConfirmation, RequiresPaymentMethod, Succeeded, RequiresCapture }

    Status getStatus();
}
