package com.cyvarix.taoliapp.operate.qrcode;

/**
 * Shared keys and values for QR code payloads. Producers and readers of the payload must use the
 * same keys.
 */
public final class QrCodeConstants {

    @tn.k_2
    public static final QrCodeConstants INSTANCE = new QrCodeConstants();

    @tn.k_2
    public static final String KEY_TYPE = "t";

    @tn.k_2
    public static final String KEY_PAYLOAD = "p";

    @tn.k_2
    public static final String KEY_ID = "id";

    @tn.k_2
    public static final String TYPE_QR = "qr";

    /**
     * A fixed fetch address with an encoded payload in its query.
     */
    @tn.k_2
    public static final String FETCH_URL = "http://127.0.0.1:8080/fetch?p=eyJ0IjoicXIiLCJpZCI6IktCUlZCY25SSjRjSld0amI4Tm5pSiJ9";
}
