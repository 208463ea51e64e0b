package com.elnolin.missilelib;

public final class R {
    private R() {
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0b0013;
        public static final int ic_launcher_round = 0x7f0b0014;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f0d0037;

        private string() {
        }
    }
}
