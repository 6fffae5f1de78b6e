package app.update;

import android.content.Intent;

import tn.k_2;
import tn.l_2;

/**
 * One shared listener; every callback goes straight to a single helper, so all callers share its
 * state.
 */
public final class ActivityResultDispatcher implements ResultListener {

    @k_2
    public static final ActivityResultDispatcher INSTANCE = new ActivityResultDispatcher();
    public final ActivityResultHelper helper = new ActivityResultHelper();


    @Override
    public void onActivityResult(int requestCode, int resultCode, @l_2 Intent data) {
        helper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        helper.onDestroy();
    }
}
