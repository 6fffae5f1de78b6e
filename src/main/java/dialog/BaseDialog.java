package dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * A themed dialog whose subclasses may animate their dismissal; dismissWithoutAnimation closes it at once.
 */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void dismissWithoutAnimation() {
        super.dismiss();
    }
}
