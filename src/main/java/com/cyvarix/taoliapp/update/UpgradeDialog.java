/*
 * Shows a fixed-width upgrade prompt with an update description, an update button and, unless
 * forced, "not yet" and close controls. Callers use show(fragmentManager, des, forced), which
 * stores both values before the fragment has a view; onViewCreated applies them once the views are
 * bound. Button choices are reported through ChooseResult, and setProgress later turns the same
 * dialog into a download progress view.
 */
package com.cyvarix.taoliapp.update;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SizeUtils;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.common.EnvConfig;
import com.cyvarix.taoliapp.fx.common.util.ClickUtils;
import com.cyvarix.taoliapp.fx.common.util.ViewUtils;

public class UpgradeDialog extends DialogFragment implements View.OnClickListener {
    public static UpgradeDialog newInstance() {
        return new UpgradeDialog();
    }

    private TextView mTvUpdateDes;
    private TextView mTvUpdate;
    private TextView mTvNotUpdateYet;
    private ImageView mIvClose;

    private View mLayoutProgress;
    private ProgressBar mProgressBar;
    private TextView mTvProgress;
    /**
     * Held here because show() runs before any view exists; onViewCreated reads these fields.
     */
    private String updateDes;
    private boolean isForcedUpgrade;

    public void setChooseResult(ChooseResult chooseResult) {
        mChooseResult = chooseResult;
    }

    /**
     * May be null; clicks then only dismiss the dialog or do nothing.
     */
    private ChooseResult mChooseResult;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_update, container, false);
        if (getDialog() != null) {
            // Back and outside taps close the dialog only in the develop environment; otherwise
            // the user must use one of its buttons.
            getDialog().setCanceledOnTouchOutside(EnvConfig.isDevelop());
            getDialog().setCancelable(EnvConfig.isDevelop());
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);// remove the title
            Window window = getDialog().getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);//fill the window
            WindowManager.LayoutParams params = window.getAttributes();
            // The width is 305dp converted to pixels for the current screen density, and the
            // height follows the content.
            params.width = SizeUtils.dp2px(305);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 默认背景为白色，需加此句
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLayoutProgress = view.findViewById(R.id.layout_progress);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        mTvUpdateDes = (TextView) view.findViewById(R.id.tv_update_des);
        mTvProgress = (TextView) view.findViewById(R.id.tv_progress);
        mTvUpdate = (TextView) view.findViewById(R.id.tv_update);
        mTvNotUpdateYet = (TextView) view.findViewById(R.id.tv_not_update_yet);
        mTvNotUpdateYet.setOnClickListener(this);
        mTvUpdate.setOnClickListener(this);
        mIvClose = view.findViewById(R.id.ic_close);
        mIvClose.setOnClickListener(this);

        // Must run after the views above are looked up, since both setters write to those views.
        setUpdateDes(updateDes);
        setForcedUpgrade(isForcedUpgrade);
    }


    @Override
    public void onClick(View v) {
        // Ignores repeated taps that ClickUtils reports as too fast.
        if (ClickUtils.isClickTooFast()) {
            return;
        }
        // Updating does not dismiss the dialog, so it can stay open and show download progress
        // through setProgress.
        if (v.getId() == R.id.tv_update) {
            if (mChooseResult != null) {
                mChooseResult.updateNow();
            }
        } else if (v.getId() == R.id.tv_not_update_yet || v.getId() == R.id.ic_close) {
            // Dismisses first, then tells the callback that the user declined.
            dismiss();
            if (mChooseResult != null) {
                mChooseResult.cancelUpdate();
            }
        }
    }

    private void setUpdateDes(String txt) {
        ViewUtils.setTextIfEmptyWillGone(mTvUpdateDes, txt);
    }

    private void setForcedUpgrade(boolean isForcedUpgrade) {
        // A forced upgrade hides both ways to decline, leaving only the update button.
        ViewUtils.setVisibleOrGone(mIvClose, !isForcedUpgrade);
        ViewUtils.setVisibleOrGone(mTvNotUpdateYet, !isForcedUpgrade);
    }

    public void show(FragmentManager fragmentManager, String updateDes, boolean isForcedUpgrade) {
        this.updateDes = updateDes;
        this.isForcedUpgrade = isForcedUpgrade;
        // The fragment is added under the tag "UpdateDialog".
        show(fragmentManager, "UpdateDialog");
    }

    private void showProgress() {
        // Hides both choice buttons and reveals the progress layout; the close icon keeps whatever
        // visibility setForcedUpgrade gave it.
        ViewUtils.setVisibleOrGone(mTvUpdate, false);
        ViewUtils.setVisibleOrGone(mTvNotUpdateYet, false);
        ViewUtils.setVisibleOrGone(mLayoutProgress, true);
    }

    /**
     * Callable repeatedly during download; for example, 42 sets the bar to 42 and the label text
     * to "42%".
     */
    public void setProgress(int progress) {
        showProgress();
        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
        }
        ViewUtils.setTextIfEmptyWillGone(mTvProgress, progress + "%");
    }

    /**
     * Implemented by the caller to start the download or to handle a declined update.
     */
    public interface ChooseResult {
        void updateNow();

        void cancelUpdate();
    }

}
