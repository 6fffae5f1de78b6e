// Stand-in for the TikTok Business SDK (com.tiktok.appevents): a bought item and the properties of a purchase event.
package com.tiktok.appevents;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TTPurchaseItem {
    private final double price;
    private final int quantity;
    private final String contentId;
    private final String contentName;

    public TTPurchaseItem(double price, int quantity, String contentId, String contentName) {
        this.price = price;
        this.quantity = quantity;
        this.contentId = contentId;
        this.contentName = contentName;
    }

    /** The properties of a purchase event: currency, total value and the items. */
    public static JSONObject getPurchaseProperties(String currency, TTPurchaseItem... items) {
        JSONObject properties = new JSONObject();
        try {
            JSONArray contents = new JSONArray();
            double value = 0;
            for (TTPurchaseItem item : items) {
                JSONObject content = new JSONObject();
                content.put("price", item.price);
                content.put("quantity", item.quantity);
                content.put("content_id", item.contentId);
                content.put("content_name", item.contentName);
                contents.put(content);
                value += item.price * item.quantity;
            }
            properties.put("currency", currency);
            properties.put("value", value);
            properties.put("contents", contents);
        } catch (JSONException ignored) {
            // numbers are finite and names are strings
        }
        return properties;
    }
}
