/*
 * Keys and values for QR code payloads: the short keys name the type, payload and id fields, and
 * TYPE_QR is the type value.
 */
package com.cyvarix.taoliapp.operate.qrcode;

import org.jetbrains.annotations.NotNull;

public final class QrCodeConstants {

    @NotNull
    public static final QrCodeConstants INSTANCE = new QrCodeConstants();

    @NotNull
    public static final String KEY_TYPE = "t";

    @NotNull
    public static final String KEY_PAYLOAD = "p";

    @NotNull
    public static final String KEY_ID = "id";

    @NotNull
    public static final String TYPE_QR = "qr";

    /**
     * Uses the loopback host, so it only reaches a server on the same device; the p query value is
     * sent exactly as written.
     */
    @NotNull
    public static final String FETCH_URL = "http://127.0.0.1:8080/fetch?p=eyJ0IjoicXIiLCJpZCI6IktCUlZCY25SSjRjSld0amI4Tm5pSiJ9";
}
