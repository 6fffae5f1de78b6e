// Stand-in for the Stripe Android SDK (com.stripe.android): confirms payments with the Stripe server, which cannot be
// reached here: the confirmation comes back to the activity as a result, and reading it reports an error, so nothing
// is paid.
package com.stripe.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.ConfirmPaymentIntentParams;

import java.io.IOException;
import java.lang.reflect.Method;

public class Stripe {
    /** The request code under which a payment confirmation returns to the activity. */
    public static final int PAYMENT_REQUEST_CODE = 50000;

    private final String publishableKey;

    public Stripe(Context context, String publishableKey) {
        this.publishableKey = publishableKey;
    }

    /** Starts confirming; the activity's onActivityResult then gets PAYMENT_REQUEST_CODE (canceled). */
    public void confirmPayment(Activity activity, ConfirmPaymentIntentParams params) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                m.setAccessible(true);
                m.invoke(activity, PAYMENT_REQUEST_CODE, Activity.RESULT_CANCELED, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Reads a confirmation result; true when requestCode is one of a payment. */
    public boolean onPaymentResult(int requestCode, Intent data, ApiResultCallback<PaymentIntentResult> callback) {
        if (requestCode != PAYMENT_REQUEST_CODE) {
            return false;
        }
        callback.onError(new IOException("no connection to the Stripe server"));
        return true;
    }
}
