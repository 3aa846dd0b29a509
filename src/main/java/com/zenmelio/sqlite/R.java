package com.zenmelio.sqlite;

public final class R {
    private R() {
    }

}
