package com.cyvarix.taoliapp.user.info;

import android.content.Context;
import android.net.Uri;

import co.f_2;

import java.util.ArrayList;

import l8.b;

import o8.l_2;

import tn.k_2;

// Compression engine for the picture selector
public final class ImageCompressor implements b {
    @k_2
    public static final ImageCompressor INSTANCE = new ImageCompressor();

    @Override
    public void onStartCompress(@tn.l_2 Context context, @tn.l_2 ArrayList<Uri> source, @tn.l_2 l_2 callback) {
        // The source URIs are passed through with 100 given to p, and each result goes back
        // through CompressCallback.
        f_2.o(context)
                .z(source)
                .p(100)
                .C(new CompressCallback(callback))
                .r();
    }
}
