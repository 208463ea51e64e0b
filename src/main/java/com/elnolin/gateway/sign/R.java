package com.elnolin.gateway.sign;

public final class R {

    private R() {
    }
}
