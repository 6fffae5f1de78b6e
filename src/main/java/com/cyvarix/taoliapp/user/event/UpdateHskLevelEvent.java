/*
 * Empty class implementing IProguard, with no fields or data.
 */
package com.cyvarix.taoliapp.user.event;

import com.cyvarix.taoliapp.fx.common.IProguard;

public final class UpdateHskLevelEvent implements IProguard {
}
