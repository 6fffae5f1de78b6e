/*
 * Centered two-button dialog showing a title and a message. Cancel only closes it; commit closes
 * it and then calls the ConfirmListener stored in the folderWindow field, if one was set. Every
 * click is also reported to the analytics helper.
 */
package picture.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.luck.picture.lib.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ConfirmDialog2 extends Dialog implements View.OnClickListener {
    /**
     * Set through setFolderWindow; when null, commit only closes the dialog.
     */
    public ConfirmListener folderWindow;

    public ConfirmDialog2(Context context, String title, String content) {
        super(context, R.style.Picture_Theme_Dialog);
        setContentView(R.layout.ps_common_dialog);
        Button btn_cancel = (Button) findViewById(R.id.btn_cancel);
        Button btn_commit = (Button) findViewById(R.id.btn_commit);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);

        tvTitle.setText(title);
        tvContent.setText(content);

        btn_cancel.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        // The dialog's window already exists once the constructor has run, so its size, gravity
        // and animation can be set here.
        applyLayoutParams();
    }

    /**
     * Builds and shows the dialog in one call, and returns it so the caller can attach a listener.
     */
    public static ConfirmDialog2 show(Context context, String title, String content) {
        ConfirmDialog2 confirmDialog2 = new ConfirmDialog2(context, title, content);
        confirmDialog2.show();
        return confirmDialog2;
    }

    public final void applyLayoutParams() {
        WindowManager.LayoutParams window = this.getWindow().getAttributes();
        window.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.gravity = Gravity.CENTER;
        getWindow().setWindowAnimations(R.style.PictureThemeDialogWindowStyle);
        this.getWindow().setAttributes(window);
    }

    public void setFolderWindow(ConfirmListener listener) {
        this.folderWindow = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_commit) {
            // The dialog is dismissed first, so onConfirm runs with the dialog already closing.
            dismiss();
            if (folderWindow != null) {
                folderWindow.onConfirm();
            }

        }
        // Runs for every click, whichever button was pressed.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
