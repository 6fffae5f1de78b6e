/*
 * Extends MTCommonService without overriding anything, so every behavior comes from that base
 * class.
 */
package com.cyvarix.taoliapp.feat.push.jpush;

import com.engagelab.privates.common.component.MTCommonService;

public final class IxrotorJpushService extends MTCommonService {
}
