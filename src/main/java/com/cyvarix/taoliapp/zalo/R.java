package com.cyvarix.taoliapp.zalo;

public final class R {
    private R() {
    }
}
