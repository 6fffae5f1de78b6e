/*
 * Marker event with no fields; only its type carries meaning.
 */
package com.teldara.practise.event;

import com.cyvarix.taoliapp.fx.common.IProguard;

public final class SaveLocalReportEvent implements IProguard {
}
