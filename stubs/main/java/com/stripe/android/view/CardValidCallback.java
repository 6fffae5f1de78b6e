// Stand-in for the Stripe Android SDK (com.stripe.android.view): told by CardMultilineWidget whether the card entered
// is complete and valid, and which fields are not.
package com.stripe.android.view;

import java.util.Set;

public interface CardValidCallback {
    void onInputChanged(boolean isValid, Set<Fields> invalidFields);

    enum Fields {
        Number,
        Expiry,
        Cvc
    }
}
