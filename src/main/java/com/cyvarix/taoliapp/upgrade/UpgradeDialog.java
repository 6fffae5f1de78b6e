/*
 * Shows the upgrade prompt as a full-screen dialog that the user cannot cancel, and later switches
 * it to a download progress view. showUpgradeDialog finishes the activity remembered from an
 * earlier showing, remembers the current one and stores the text and forced flag. onViewCreated
 * then binds the views and applies those stored values. Button taps reach the caller through
 * UpgradeChoiceListener. updateProgress swaps the choice buttons for the progress bar and
 * percentage text.
 */
package com.cyvarix.taoliapp.upgrade;

import android.app.Activity;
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

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.common.util.ClickUtils;
import com.cyvarix.taoliapp.fx.common.util.LayoutDirectionKt;
import com.cyvarix.taoliapp.home.HomeConfig;

import app.common.BuildTypeManager;

import java.lang.ref.WeakReference;

public class UpgradeDialog extends DialogFragment implements View.OnClickListener {


    /**
     * The description and forced flag are set before show and applied in onViewCreated, because
     * the views that display them do not exist until the layout is inflated.
     */
    public String upgradeDes;
    public ProgressBar progressBar;
    public TextView upgradeDesText;
    public TextView progressText;
    public TextView upgradeButton;
    public TextView notUpgradeButton;
    public ImageView closeIcon;
    public boolean forcedUpgrade;
    public UpgradeChoiceListener resultListener;

    /**
     * This is static, so it outlives one dialog instance: the next showUpgradeDialog finishes
     * whatever activity is still referenced here, unless a button tap cleared it first. Being
     * weak, it does not keep that activity alive.
     */
    public static WeakReference<Activity> activityRef;

    public static UpgradeDialog newInstance() {
        return new UpgradeDialog();
    }

    /**
     * Finishes the activity if it has not been collected, then drops the reference so the same
     * activity is not finished twice.
     */
    public final void finishReferencedActivity() {
        if (activityRef != null) {
            Activity activity = activityRef.get();
            if (activity != null) {
                activity.finish();
            }
        }
        activityRef = null;
    }

    public void setResultListener(UpgradeChoiceListener chooseResult) {
        this.resultListener = chooseResult;
    }


    /**
     * A forced upgrade hides the "not yet" button and also hides the close icon, unless
     * isRuntimeDebug is true, in which case the icon stays and can still close the dialog.
     */
    public final void updateButtons(boolean forcedUpgrade) {
        LayoutDirectionKt.setVisible(closeIcon, !(forcedUpgrade) || BuildTypeManager.isRuntimeDebug());
        LayoutDirectionKt.setVisible(notUpgradeButton, !forcedUpgrade);
    }

    /**
     * Each call switches the dialog to download mode before setting the values, so 42 sets the bar
     * to 42 and the label to "42%".
     */
    public void updateProgress(int progressValue) {
        resetProgressViews();
        if (progressBar != null) {
            progressBar.setProgress(progressValue);
        }
        LayoutDirectionKt.setText(progressText, progressValue + "%");
    }

    public final void setUpgradeDesText(String desText) {
        LayoutDirectionKt.setText(upgradeDesText, desText);
    }

    /**
     * 显示升级对话框
     */
    public void showUpgradeDialog(FragmentManager manager, String desText, boolean isForced) {
        // The old activity is finished before the reference is replaced. The fields are set before
        // show so that onViewCreated can read them.
        finishReferencedActivity();
        activityRef = new WeakReference<>(getActivity());
        upgradeDes = desText;
        forcedUpgrade = isForced;
        show(manager, "UpgradeDialog");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Clicks that come too quickly are dropped but still reported to the tracker, as on every
        // other exit from this method.
        if (ClickUtils.isClickTooFast()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Confirming clears the remembered activity and notifies the listener, but the dialog
        // stays open, so the caller can switch it to progress mode.
        if (v.getId() == R.id.tv_upgrade) {
            activityRef = null;
            if (resultListener != null) {
                resultListener.onConfirm();
            }
        } else if (v.getId() == R.id.tv_not_upgrade_yet || v.getId() == R.id.ic_close) {
            activityRef = null;
            HomeConfig.INSTANCE.setUpgradeDialogShowing(false);
            dismiss();
            if (resultListener != null) {
                resultListener.onCancel();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.upgrade_dialog, container, false);
        if (getDialog() != null) {
            // Back presses and outside touches cannot cancel the dialog, so the user can close it
            // only through the buttons handled in onClick.
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The window fills the screen with no decor padding and a fully transparent
            // background, so only the inflated layout is visible.
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        return v;
    }


    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.progressbar);
        upgradeDesText = view.findViewById(R.id.tv_upgrade_des);
        progressText = view.findViewById(R.id.tv_progress);
        upgradeButton = view.findViewById(R.id.tv_upgrade);
        notUpgradeButton = view.findViewById(R.id.tv_not_upgrade_yet);
        notUpgradeButton.setOnClickListener(this);
        upgradeButton.setOnClickListener(this);
        closeIcon = view.findViewById(R.id.ic_close);
        closeIcon.setOnClickListener(this);

        setUpgradeDesText(upgradeDes);
        updateButtons(forcedUpgrade);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Hides both choice buttons and shows the progress bar and percentage text.
     */
    public final void resetProgressViews() {
        LayoutDirectionKt.setShown(upgradeButton, false);
        LayoutDirectionKt.setVisible(notUpgradeButton, false);
        LayoutDirectionKt.setAllVisible(true, progressBar, progressText);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Each tracked lifecycle override calls super first, then reports the change to the
        // analytics fragment tracker.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }


    /**
     * onConfirm follows an upgrade tap while the dialog is still open; onCancel follows "not yet"
     * or close, after the dialog has been dismissed.
     */
    public interface UpgradeChoiceListener {
        void onConfirm();
        void onCancel();
    }
}
