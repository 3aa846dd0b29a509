/*
 * Counts elapsed time on a java.util.Timer thread and reports it to a TickListener on the main
 * thread, once per run and again whenever a whole second is crossed. start builds a fresh task and
 * timer, and pause cancels them but keeps the elapsed total, so a start after pause resumes
 * counting. stop also resets the total to zero. Task runs and stop lock on this object, which
 * keeps the task check and the elapsed total consistent between them.
 */
package com.zenmelio.steller.common;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class TimerUtil {

    public interface TickListener {
        void onMsTick(long totalMsElapsed);
        void onSecTick(long totalMsElapsed);
    }

    private Timer timer;
    private TimerTask timerTask;

    private TickListener listener;
    private Handler mainHandler;

    private long prevTimestamp = 0;
    private long elapsedTime;
    private long delta = 0;
    /**
     * Period in milliseconds between task runs.
     */
    private long step = 50;

    public TimerUtil() {
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    private void initTimerTask() {
        // Resetting the reference time here keeps time spent paused out of the total.
        prevTimestamp = System.currentTimeMillis();
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                synchronized (TimerUtil.this) {
                    // A task that was replaced, or cleared by stop, does nothing if it still runs.
                    if (timerTask != this) {
                        return;
                    }
                    // Time is summed from wall-clock deltas rather than by counting runs, so a
                    // late run still adds the true time: a run 70 ms after the previous one adds
                    // 70, not 50.
                    delta = System.currentTimeMillis() - prevTimestamp;
                    elapsedTime = elapsedTime + delta;
                    prevTimestamp += delta;
                    if (listener != null) {
                        // Each tick is posted with the elapsed value captured now, so the main
                        // thread gets that value even if later runs change the field.
                        postMsToMainThread(elapsedTime);
                        // A second tick fires once whenever this tick crosses a whole second,
                        // e.g. 1980 to 2030 yes, 2030 to 2080 no.
                        if (elapsedTime / 1000 != (elapsedTime - delta) / 1000) {
                            Log.e(toString(), elapsedTime + "");
                            postSecToMainThread(elapsedTime);
                        }
                    }
                }
            }
        };
        Log.e(toString(), "new timer task created" + elapsedTime);
    }

    public void setListener(TickListener listener) {
        this.listener = listener;
    }

    public void start() {
        Log.e(toString(), "start " + elapsedTime);
        initTimerTask();
        timer = new Timer();
        timer.purge();
        // The first run comes after 1 ms, then every step ms.
        timer.schedule(timerTask, 1, step);
    }

    public void pause() {
        Log.e(toString(), "pause " + elapsedTime);
        if (timer != null) {
            timer.cancel();
            timerTask.cancel();
            timer.purge();
        }
    }

    public void stop() {
        Log.e(toString(), "stop " + elapsedTime);
        synchronized (this) {
            if (timer != null) {
                timer.cancel();
                timerTask.cancel();
                timer.purge();
                timer = null;
                timerTask = null;
            }
            elapsedTime = 0;
        }
    }

    /**
     * The listener is checked again when the Runnable runs on the main thread, since it may have
     * been set to null after posting.
     */
    private void postSecToMainThread(final long elapsedTime) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSecTick(elapsedTime);
                }
            }
        });
    }

    /**
     * Same recheck as for second ticks, because delivery happens later on the main thread.
     */
    private void postMsToMainThread(final long elapsedTime) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onMsTick(elapsedTime);
                }
            }
        });
    }
}
