package com.zenmelio.common.ui;

import com.zenmelio.common.rx.CompletableSubject;

/**
 * The state of the current platform and running application.
 */
public class Platform
{
    /**
     * One instance for the whole process, reached through this static field.
     */
    public static final CompletableSubject UI_LOADED = CompletableSubject.create();
}
