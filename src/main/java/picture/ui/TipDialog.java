/*
 * Centered dialog with one message and one OK button, whose text and colors can be changed after
 * construction. Pressing OK calls the OkListener if one is set, and otherwise just closes the
 * dialog. With a listener set, the dialog stays open unless the listener closes it itself. Every
 * click is reported to the analytics helper.
 */
package picture.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.luck.picture.lib.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TipDialog extends Dialog implements View.OnClickListener {
    /**
     * When set, pressing OK no longer closes the dialog by itself.
     */
    public OkListener okListener;
    public final TextView okButton;
    public final TextView messageView;

    public TipDialog(Context context, String message) {
        super(context, R.style.Picture_Theme_Dialog);
        setContentView(R.layout.ps_remind_dialog);
        okButton = findViewById(R.id.btnOk);
        messageView = findViewById(R.id.tv_content);
        messageView.setText(message);
        okButton.setOnClickListener(this);
        applyLayoutParams();
    }

    public static TipDialog create(Context context, String message) {
        return new TipDialog(context, message);
    }

    @Deprecated
    public static Dialog createDialog(Context context, String message) {
        // Builds the same TipDialog as create, only typed as a plain Dialog.
        return new TipDialog(context, message);
    }

    public void setButtonText(String text) {
        okButton.setText(text);
    }

    public void setButtonTextColor(int color) {
        okButton.setTextColor(color);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setMessageColor(int message) {
        // The parameter is a color value, despite its name.
        messageView.setTextColor(message);
    }

    public final void applyLayoutParams() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setWindowAnimations(R.style.PictureThemeDialogWindowStyle);
        // Wrap-content size and center gravity keep the dialog as small as its content, in the
        // middle of the screen.
        getWindow().setAttributes(params);
    }

    public void setOkListener(OkListener listener) {
        this.okListener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.btnOk) {
            if (okListener != null) {
                // Gets the OK button view; the dialog stays open unless this callback closes it.
                this.okListener.onClick(v);
            } else {
                dismiss();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OkListener {
        void onClick(View view);
    }
}
