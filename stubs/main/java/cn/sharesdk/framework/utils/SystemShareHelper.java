// Stand-in for ShareSDK (cn.sharesdk.framework.utils): hands a share straight to another app's share activity with
// a system ACTION_SEND intent (a platform's "bypass" share when its app is installed).
package cn.sharesdk.framework.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.mob.MobSDK;

import java.io.File;

public class SystemShareHelper {
    private String packageName;
    private String activityName;

    /** The app and activity that receive the share. */
    public void setTarget(String packageName, String activityName) {
        this.packageName = packageName;
        this.activityName = activityName;
    }

    /** Sends one file (a video) to the target. */
    public void shareFile(String filePath, Platform platform, PlatformActionListener listener) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uriOf(filePath));
        send(intent);
    }

    /** Sends the text and the first image of the params to the target. */
    public void share(Platform.ShareParams sp, Platform platform) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        String image = sp.getImagePath();
        String[] images = sp.getImageArray();
        if (TextUtils.isEmpty(image) && images != null && images.length > 0) {
            image = images[0];
        }
        if (TextUtils.isEmpty(image)) {
            intent.setType("text/plain");
        } else {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uriOf(image));
        }
        if (!TextUtils.isEmpty(sp.getText())) {
            intent.putExtra(Intent.EXTRA_TEXT, sp.getText());
        }
        send(intent);
    }

    private Uri uriOf(String path) {
        Context context = MobSDK.getContext();
        return ShareSDKFileProvider.getUriForFile(context,
                context.getPackageName() + ".cn.sharesdk.ShareSDKFileProvider", new File(path));
    }

    private void send(Intent intent) {
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(activityName)) {
            throw new IllegalStateException("No app to share to");
        }
        intent.setClassName(packageName, activityName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        MobSDK.getContext().startActivity(intent);
    }
}
