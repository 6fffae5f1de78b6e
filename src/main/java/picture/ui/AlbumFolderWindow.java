/*
 * Popup that shows the album folder list below an anchor view and tags folders holding selected
 * media. The constructor inflates the layout and calls initViews, which wires the RecyclerView,
 * adapter and click-to-close views. Callers bind data with updateFolders, then call
 * showAsDropDown, which shows the popup, notifies the StatusListener, fades in the background and
 * refreshes the tags from the shared SelectorConfig. dismiss hides the background at once and
 * posts the real close, and isDismissing blocks repeat calls until that posted close runs.
 */
package picture.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.adapter.PictureAlbumAdapter;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.interfaces.OnAlbumItemClickListener;
import com.luck.picture.lib.utils.DensityUtil;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class AlbumFolderWindow extends PopupWindow {
    /**
     * With more than this many folders the list height is capped at maxPopupHeight; with this many
     * or fewer it wraps its content.
     */
    public static final int MAX_VISIBLE_FOLDERS = 8;
    public final Context context;
    public final SelectorConfig selectorConfig;
    public RecyclerView folderListView;
    public PictureAlbumAdapter folderAdapter;
    public View backgroundView;
    public int maxPopupHeight;
    /**
     * True between a dismiss call and the posted close, so a second dismiss in that span does
     * nothing; cleared again on each show.
     */
    public boolean isDismissing = false;
    public StatusListener statusListener;

    public AlbumFolderWindow(Context context) {
        this.context = context;
        // The selection read by refreshSelection comes from this provider-wide config, not from
        // state kept in the window.
        this.selectorConfig = SelectorProviders.getInstance().getSelectorConfig();
        View view = LayoutInflater.from(context).inflate(R.layout.ps_window_folder, null);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.PictureThemeWindowStyle);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // Must come after setContentView, because initViews looks up its views inside the content
        // view.
        initViews();
    }

    public static AlbumFolderWindow create(Context context) {
        return new AlbumFolderWindow(context);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateFolders(List<LocalMediaFolder> folders) {
        folderAdapter.bindAlbumData(folders);
        folderAdapter.notifyDataSetChanged();
        ViewGroup.LayoutParams layoutParams = folderListView.getLayoutParams();
        // For example, with 10 folders and a 2000 px screen the list gets 1200 px; with 5 folders
        // it wraps its content.
        layoutParams.height = folders.size() > MAX_VISIBLE_FOLDERS ? maxPopupHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void dismiss() {
        if (isDismissing) {
            return;
        }
        // The background goes transparent and the listener hears onDismiss before the popup
        // actually closes.
        backgroundView.setAlpha(0);
        if (statusListener != null) {
            statusListener.onDismiss();
        }
        isDismissing = true;
        // The real close runs later from the background view's message queue; the flag stops
        // re-entry until then.
        backgroundView.post(new Runnable() {
            @Override
            public void run() {
                // Calls PopupWindow's dismiss directly, so this override and its guard are not
                // entered again.
                AlbumFolderWindow.super.dismiss();

                isDismissing = false;
            }
        });
    }

    /**
     * Clears every folder's select tag, then sets it on a folder at the first selected media whose
     * parent folder name is the folder's name, or when the folder's bucket id is -1. With nothing
     * selected the inner loop never runs, so even a folder whose bucket id is -1 stays untagged.
     */
    public void refreshSelection() {
        List<LocalMediaFolder> folders = folderAdapter.getAlbumList();
        for (int i = 0; i < folders.size(); i++) {
            LocalMediaFolder folder = folders.get(i);
            folder.setSelectTag(false);
            // Each row is refreshed even when its tag does not change, and again below when the
            // tag is set.
            folderAdapter.notifyItemChanged(i);
            for (int j = 0; j < selectorConfig.getSelectCount(); j++) {
                LocalMedia localMedia = selectorConfig.getSelectedResult().get(j);
                if (TextUtils.equals(folder.getFolderName(), localMedia.getParentFolderName()) || folder.getBucketId() == -1) {
                    folder.setSelectTag(true);
                    folderAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    public List<LocalMediaFolder> getFolders() {
        return folderAdapter.getAlbumList();
    }

    public int getFirstFolderImageCount() {
        // Returns 0 when there are no folders, without touching getFolder.
        return getFolderCount() > 0 ? getFolder(0).getFolderTotalNum() : 0;
    }

    public LocalMediaFolder getFolder(int position) {
        // Returns null for an empty list or a position at or past the end.
        return folderAdapter.getAlbumList().size() > 0 && position < folderAdapter.getAlbumList().size() ? folderAdapter.getAlbumList().get(position) : null;
    }

    public int getFolderCount() {
        return folderAdapter.getAlbumList().size();
    }

    public final void initViews() {
        // Sixty percent of the screen height, truncated: a 2000 px screen gives 1200 px.
        maxPopupHeight = (int) (DensityUtil.getScreenHeight(context) * 0.6);

        folderListView = getContentView().findViewById(R.id.folder_list);
        backgroundView = getContentView().findViewById(R.id.rootViewBg);

        folderListView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        folderAdapter = new PictureAlbumAdapter(selectorConfig);
        folderListView.setAdapter(folderAdapter);
        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A tap on the dimmed background closes the popup; the click is then reported to
                // analytics.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        getContentView().findViewById(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A tap on the root closes the popup only from Android M on. A tap on the
                // background always closes it.
                if (SdkVersionUtils.isMinM()) {
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setAlbumFileListener(OnAlbumItemClickListener listener) {
        // Item clicks in the folder list go to this listener through the adapter.
        folderAdapter.setOnIBridgeAlbumWidget(listener);
    }

    public void setStatusListener(StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // With no folders nothing is shown, and the StatusListener is not told.
        if (getFolders() == null || getFolders().size() == 0) {
            return;
        }
        if (SdkVersionUtils.isN()) {
            int[] location2 = new int[2];
            anchor.getLocationInWindow(location2);
            // The popup spans from x 0 and starts at the anchor's bottom edge: an anchor at y 100
            // with height 56 puts its top at 156.
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location2[1] + anchor.getHeight());
        } else {
            super.showAsDropDown(anchor);
        }
        // Cleared here so a dismiss after this show is not ignored.
        isDismissing = false;
        if (statusListener != null) {
            statusListener.onShow();
        }
        // The background stays hidden for 250 ms, then fades in over 250 ms, so it is fully
        // visible 500 ms after the show.
        backgroundView.animate().alpha(1).setDuration(250).setStartDelay(250).start();
        // Run on every show, so the tags match the selection at that moment.
        refreshSelection();
    }

    /**
     * onShow comes after the popup appears; onDismiss comes at the start of dismiss, before the
     * posted close.
     */
    public interface StatusListener {
        void onDismiss();

        void onShow();
    }
}
