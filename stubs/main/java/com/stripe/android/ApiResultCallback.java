// Stand-in for the Stripe Android SDK (com.stripe.android): the outcome of a Stripe call.
package com.stripe.android;

public interface ApiResultCallback<ResultType> {
    void onSuccess(ResultType result);

    void onError(Exception e);
}
