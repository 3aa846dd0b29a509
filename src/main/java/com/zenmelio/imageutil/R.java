package com.zenmelio.imageutil;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131755063;

        private string() {
        }
    }
}
