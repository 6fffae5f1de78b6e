// Stand-in for the Stripe Android SDK (com.stripe.android.view): card number, expiry (MM/YY) and CVC fields; gives the
// card when all three are valid.
package com.stripe.android.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.PaymentMethodCreateParams;

import java.util.Calendar;
import java.util.EnumSet;
import java.util.Set;

public class CardMultilineWidget extends LinearLayout {
    private final EditText numberField;
    private final EditText expiryField;
    private final EditText cvcField;
    private CardValidCallback cardValidCallback;

    public CardMultilineWidget(Context context) {
        this(context, null);
    }

    public CardMultilineWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        numberField = field(context, "Card number");
        expiryField = field(context, "MM/YY");
        cvcField = field(context, "CVC");
    }

    private EditText field(Context context, String hint) {
        EditText e = new EditText(context);
        e.setHint(hint);
        e.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        e.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                notifyCardValid();
            }
        });
        addView(e, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return e;
    }

    /** Told now and after every change whether the card is valid. */
    public void setCardValidCallback(CardValidCallback callback) {
        cardValidCallback = callback;
        notifyCardValid();
    }

    private void notifyCardValid() {
        if (cardValidCallback == null) {
            return;
        }
        Set<CardValidCallback.Fields> invalid = EnumSet.noneOf(CardValidCallback.Fields.class);
        if (getPaymentMethodCreateParams() == null) {
            String number = numberField.getText().toString().replaceAll("\\s", "");
            if (!number.matches("\\d{13,19}") || !luhn(number)) {
                invalid.add(CardValidCallback.Fields.Number);
            }
            if (!cvcField.getText().toString().trim().matches("\\d{3,4}")) {
                invalid.add(CardValidCallback.Fields.Cvc);
            }
            if (invalid.isEmpty()) {
                invalid.add(CardValidCallback.Fields.Expiry);
            }
        }
        cardValidCallback.onInputChanged(invalid.isEmpty(), invalid);
    }

    /** The card entered, or null while a field is missing or invalid. */
    public PaymentMethodCreateParams getPaymentMethodCreateParams() {
        String number = numberField.getText().toString().replaceAll("\\s", "");
        String[] expiry = expiryField.getText().toString().split("/");
        String cvc = cvcField.getText().toString().trim();
        if (!number.matches("\\d{13,19}") || !luhn(number) || !cvc.matches("\\d{3,4}") || expiry.length != 2) {
            return null;
        }
        int month;
        int year;
        try {
            month = Integer.parseInt(expiry[0].trim());
            year = 2000 + Integer.parseInt(expiry[1].trim());
        } catch (NumberFormatException e) {
            return null;
        }
        Calendar now = Calendar.getInstance();
        int thisMonth = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
        if (month < 1 || month > 12 || year * 12 + month < thisMonth) {
            return null;
        }
        return new PaymentMethodCreateParams(number, month, year, cvc);
    }

    private static boolean luhn(String number) {
        int sum = 0;
        boolean twice = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int d = number.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }
}
