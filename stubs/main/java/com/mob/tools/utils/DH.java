// Stand-in for MobSDK tools (com.mob.tools.utils): asks the device about installed packages and the network, answering on the calling thread.
package com.mob.tools.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

public final class DH {
    private DH() {
    }

    public static DHRequester requester(Context context) {
        return new DHRequester(context);
    }

    public interface DHResponder {
        void onResponse(DHResponse response);
    }

    public static class DHRequester {
        private final Context context;
        private final List<String> packages = new ArrayList<>();
        private final List<Integer> flags = new ArrayList<>();
        private boolean networkType;

        DHRequester(Context context) {
            this.context = context;
        }

        public DHRequester getPInfoForce(boolean force, String packageName, int flag) {
            packages.add(packageName);
            flags.add(flag);
            return this;
        }

        public DHRequester getDetailNetworkTypeForStatic() {
            networkType = true;
            return this;
        }

        public void request(DHResponder responder) {
            List<PackageInfo> infos = new ArrayList<>();
            PackageManager pm = context.getPackageManager();
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo info = null;
                try {
                    info = pm.getPackageInfo(packages.get(i), flags.get(i));
                } catch (PackageManager.NameNotFoundException ignored) {
                    // not installed
                }
                infos.add(info);
            }
            String network = null;
            if (networkType) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo active = cm == null ? null : cm.getActiveNetworkInfo();
                network = active == null || !active.isConnected() ? "none" : active.getTypeName().toLowerCase();
            }
            responder.onResponse(new DHResponse(infos, network));
        }
    }

    public static class DHResponse {
        private final List<PackageInfo> packageInfos;
        private final String networkType;

        DHResponse(List<PackageInfo> packageInfos, String networkType) {
            this.packageInfos = packageInfos;
            this.networkType = networkType;
        }

        /** The package asked for in the index-th getPInfoForce, or null when it is not installed. */
        public PackageInfo getPInfoForce(int index) {
            return index >= 0 && index < packageInfos.size() ? packageInfos.get(index) : null;
        }

        public String getDetailNetworkTypeForStatic() {
            return networkType;
        }
    }
}
