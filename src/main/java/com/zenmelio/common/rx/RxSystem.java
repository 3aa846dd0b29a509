package com.zenmelio.common.rx;

/**
 * System calls made before memory heavy screens.
 */
public final class RxSystem {

    private RxSystem() {
    }

    /**
     * Asks the VM to collect garbage and run pending finalizers, freeing the native memory (e.g.
     * bitmaps) that they hold. Blocks while it runs.
     */
    public static void gc() {
        System.gc();
        System.runFinalization();
    }
}
