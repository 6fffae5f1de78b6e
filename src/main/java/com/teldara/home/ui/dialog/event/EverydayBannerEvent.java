/*
 * An empty marker: the event is carried by its type alone, with no data.
 */
package com.teldara.home.ui.dialog.event;

public final class EverydayBannerEvent {
}
