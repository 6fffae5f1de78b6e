// Stand-in for uCrop (com.yalantis.ucrop): crops an image. There is no crop page here: start() copies the source
// image to the destination as it is and returns it to the fragment as a successful result.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Uri source;
    private final Uri destination;
    private Options options = new Options();
    private CropImageEngine imageEngine;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    /**
     * The options are kept but never read here; the library passes them to its crop page, which
     * applies the title, colours and aspect ratio.
     */
    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public UCrop setImageEngine(CropImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        new Handler(Looper.getMainLooper()).post(() -> {
            int result = Activity.RESULT_OK;
            try (InputStream in = context.getContentResolver().openInputStream(source);
                 OutputStream out = context.getContentResolver().openOutputStream(destination)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                // A failed copy gives RESULT_CANCELED here, whereas the library reports a failed
                // crop with UCrop.RESULT_ERROR and an error extra.
                result = Activity.RESULT_CANCELED;
            }
            fragment.onActivityResult(requestCode, result, new Intent().putExtra(EXTRA_OUTPUT_URI, destination));
        });
    }

    /** The look and limits of the crop page. */
    public static class Options {
        private String toolbarTitle;
        private int toolbarColor;
        private int statusBarColor;
        private int toolbarWidgetColor;
        private float aspectX;
        private float aspectY;
        private boolean hideBottomControls;
        private boolean freeStyleCropEnabled;

        public void setToolbarTitle(String title) {
            toolbarTitle = title;
        }

        public void setToolbarColor(int color) {
            toolbarColor = color;
        }

        public void setStatusBarColor(int color) {
            statusBarColor = color;
        }

        public void setToolbarWidgetColor(int color) {
            toolbarWidgetColor = color;
        }

        public void withAspectRatio(float x, float y) {
            aspectX = x;
            aspectY = y;
        }

        public void setHideBottomControls(boolean hide) {
            hideBottomControls = hide;
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            freeStyleCropEnabled = enabled;
        }
    }
}
