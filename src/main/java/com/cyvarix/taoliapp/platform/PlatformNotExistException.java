/*
 * Checked exception for a platform type; its message comes from ErrorMapper.getPlatformName, and
 * the raw type can still be read through getPlatformType.
 */
package com.cyvarix.taoliapp.platform;

import mobtech.ErrorMapper;

public final class PlatformNotExistException extends Exception {

    private final int platformType;

    public PlatformNotExistException(int platformType) {
        super(ErrorMapper.getPlatformName(platformType));
        this.platformType = platformType;
    }

    public final int getPlatformType() {
        return platformType;
    }
}
