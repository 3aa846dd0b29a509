package com.zenmelio.steller.ui.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import rx.functions.Action1;

/**
 * Runs the action when the animation ends, whether it finished or was cancelled.
 */
public class SimpleAnimatorListener extends AnimatorListenerAdapter {

    private final Action1<Animator> onEnd;

    public SimpleAnimatorListener(Action1<Animator> onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onEnd.call(animation);
    }
}
