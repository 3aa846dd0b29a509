/*
 * Adapts SLF4J logging to Android. Each level method formats its message with MessageFormatter,
 * adds any throwable's stack trace, and passes priority, tag and text to Configuration's handler.
 * Every level reports itself as enabled, so any filtering is left to that handler.
 */
package org.slf4j.impl;

import android.util.Log;

import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.MarkerIgnoringBase;
import org.slf4j.helpers.MessageFormatter;

/**
 * Logs every level through Configuration's handler, tagged with the simple name of the logger,
 * at the matching android.util.Log priority (trace is VERBOSE).
 */
class AndroidLogger extends MarkerIgnoringBase {

    private final String tag;

    AndroidLogger(String name) {
        // name is the field inherited from the SLF4J base class, and getName returns it.
        this.name = name;
        // The tag is the part after the last dot. With no dot, lastIndexOf gives -1 and the whole
        // name is kept. For example, com.zenmelio.steller.ui.player.PlayerLoadingPresenter gives
        // PlayerLoadingPresenter.
        this.tag = name.substring(name.lastIndexOf('.') + 1);
    }

    private void log(int priority, String format, Object... args) {
        // arrayFormat fills each {} with the next argument. A Throwable left over after the
        // placeholders becomes the tuple's throwable, so warn("Loading {}", id, e) logs "Loading "
        // plus id, followed by e's stack trace.
        FormattingTuple tuple = MessageFormatter.arrayFormat(format, args);
        log(priority, tuple.getMessage(), tuple.getThrowable());
    }

    private void log(int priority, String message, Throwable t) {
        if (t != null) {
            // The stack trace goes on the lines after the message, because the handler takes only
            // text.
            message = message + '\n' + Log.getStackTraceString(t);
        }
        Configuration.getHandler().log(priority, tag, message);
    }

    @Override public boolean isTraceEnabled() { return true; }
    /**
     * The cast picks the plain-text overload, so msg is written as is, with no placeholder
     * parsing. A bare null would match both private log methods.
     */
    @Override public void trace(String msg) { log(Log.VERBOSE, msg, (Throwable) null); }
    @Override public void trace(String format, Object arg) { log(Log.VERBOSE, format, arg); }
    @Override public void trace(String format, Object arg1, Object arg2) { log(Log.VERBOSE, format, arg1, arg2); }
    @Override public void trace(String format, Object... args) { log(Log.VERBOSE, format, args); }
    /**
     * With a Throwable the message skips formatting, so any {} in msg stays literal. The other
     * levels follow the same pattern.
     */
    @Override public void trace(String msg, Throwable t) { log(Log.VERBOSE, msg, t); }

    @Override public boolean isDebugEnabled() { return true; }
    @Override public void debug(String msg) { log(Log.DEBUG, msg, (Throwable) null); }
    @Override public void debug(String format, Object arg) { log(Log.DEBUG, format, arg); }
    @Override public void debug(String format, Object arg1, Object arg2) { log(Log.DEBUG, format, arg1, arg2); }
    @Override public void debug(String format, Object... args) { log(Log.DEBUG, format, args); }
    @Override public void debug(String msg, Throwable t) { log(Log.DEBUG, msg, t); }

    @Override public boolean isInfoEnabled() { return true; }
    @Override public void info(String msg) { log(Log.INFO, msg, (Throwable) null); }
    @Override public void info(String format, Object arg) { log(Log.INFO, format, arg); }
    @Override public void info(String format, Object arg1, Object arg2) { log(Log.INFO, format, arg1, arg2); }
    @Override public void info(String format, Object... args) { log(Log.INFO, format, args); }
    @Override public void info(String msg, Throwable t) { log(Log.INFO, msg, t); }

    @Override public boolean isWarnEnabled() { return true; }
    @Override public void warn(String msg) { log(Log.WARN, msg, (Throwable) null); }
    @Override public void warn(String format, Object arg) { log(Log.WARN, format, arg); }
    @Override public void warn(String format, Object arg1, Object arg2) { log(Log.WARN, format, arg1, arg2); }
    @Override public void warn(String format, Object... args) { log(Log.WARN, format, args); }
    @Override public void warn(String msg, Throwable t) { log(Log.WARN, msg, t); }

    @Override public boolean isErrorEnabled() { return true; }
    @Override public void error(String msg) { log(Log.ERROR, msg, (Throwable) null); }
    @Override public void error(String format, Object arg) { log(Log.ERROR, format, arg); }
    @Override public void error(String format, Object arg1, Object arg2) { log(Log.ERROR, format, arg1, arg2); }
    @Override public void error(String format, Object... args) { log(Log.ERROR, format, args); }
    @Override public void error(String msg, Throwable t) { log(Log.ERROR, msg, t); }
}
