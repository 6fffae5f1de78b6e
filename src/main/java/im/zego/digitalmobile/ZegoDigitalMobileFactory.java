/*
 * Gives callers a way to obtain an IZegoDigitalMobile, building a new DigitalMobileImpl on each
 * call.
 */
package im.zego.digitalmobile;

import android.content.Context;

import im.zego.digitalmobile.b.DigitalMobileImpl;

public class ZegoDigitalMobileFactory {
    public static IZegoDigitalMobile create(Context context) {
        return new DigitalMobileImpl(context);
    }
}
