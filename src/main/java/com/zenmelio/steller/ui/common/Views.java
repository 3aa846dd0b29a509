/*
 * Small view helpers: alpha fades for one view or a list with an optional completion callback,
 * height expand and collapse animations, a one-shot hook after a view's first sized layout, and
 * detaching a view from its parent. Fades make a view visible before fading in and set it GONE
 * after fading out, so callers need not change visibility themselves.
 */
package com.zenmelio.steller.ui.common;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;

public class Views {
    /**
     * In milliseconds. Only the single-view fade applies it, so the list fade runs at the
     * animators' default duration.
     */
    private static final long DURATION = 250;

    public static void fade(List<View> views, Fade type) {
        fade(views, type, null);
    }

    /**
     * All views fade together in one AnimatorSet. Completion hangs on the set's listener rather
     * than each view's, so it runs once for the whole group.
     */
    public static void fade(List<View> views, Fade type, Completion completion) {
        boolean fadeOut = type == Fade.FADE_OUT;
        List<Animator> animators = new ArrayList<>(views.size());
        for (final View view : views) {
            if (!fadeOut) {
                // Shown first so the fade-in is visible. Alpha starts from the view's current
                // value rather than 0.
                view.setVisibility(View.VISIBLE);
            }

            // With one value, ofFloat animates from the current alpha to that target.
            ObjectAnimator fade = ObjectAnimator.ofFloat(view, "alpha", fadeOut ? 0f : 1f);
            fade.addListener(new SimpleAnimatorListener(o -> {
                if (fadeOut) {
                    view.setVisibility(View.GONE);
                }
            }));

            animators.add(fade);
        }

        AnimatorSet set = new AnimatorSet();
        set.addListener(new SimpleAnimatorListener(o -> {
            if (completion != null) {
                completion.onAnimationCompleted();
            }
        }));

        set.playTogether(animators);
        set.start();
    }

    public static void fade(View view, Fade type) {
        fade(view, type, null);
    }

    public static void fade(View view, Fade type, Completion completion) {
        boolean fadeOut = type == Fade.FADE_OUT;

        if (!fadeOut) {
            view.setVisibility(View.VISIBLE);
        }

        ObjectAnimator fade = ObjectAnimator.ofFloat(view, "alpha", fadeOut ? 0f : 1f);
        // One listener does both jobs, hiding the view before invoking completion, so completion
        // sees the view already GONE after a fade-out.
        fade.addListener(new SimpleAnimatorListener(o -> {
            if (fadeOut) {
                view.setVisibility(View.GONE);
            }

            if (completion != null) {
                completion.onAnimationCompleted();
            }
        }));

        fade.setDuration(DURATION).start();
    }

    public static void expand(final View view) {
        // Already visible views are left alone, so a second expand does nothing.
        if (view.getVisibility() == View.VISIBLE) return;

        // Measures at the parent's exact width with unbounded height to get the natural height.
        // With no View parent, the width is unbounded too.
        int widthSpec = view.getParent() instanceof View
                ? View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // targetHeight also sets the duration at one dp per millisecond: 300 px at density 2 gives
        // 150 ms.
        final int targetHeight = view.getMeasuredHeight();

        // The height starts at 1 px and the view is shown before the animation grows it.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame switches to WRAP_CONTENT so the view keeps following its content
                // after the animation.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // 1dp/ms
        a.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(a);
    }

    public static void collapse(final View view) {
        // GONE views are left alone. The start height is the last measured height, so the view
        // should already have been laid out.
        if (view.getVisibility() == View.GONE) return;

        final int initialHeight = view.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // At the end the view is hidden rather than sized to 0, and its layout height
                // keeps the last smaller value until a later expand resets it to 1.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // 1dp/ms
        a.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(a);
    }

    /**
     * Runs action once, after the first layout that gives the view a non-zero width and height.
     */
    public static void onFirstLayout(View view, Action0 action) {
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (view.getWidth() != 0 && view.getHeight() != 0) {
                    // Posted so the action runs after the current layout pass, and skipped if the
                    // view was detached in between.
                    view.post(() -> {
                        if (view.isAttachedToWindow()) {
                            action.call();
                        }
                    });
                    // Removing the listener here makes the hook one-shot, even if more layouts
                    // happen before the posted action runs.
                    view.removeOnLayoutChangeListener(this);
                }
            }
        });
    }

    /**
     * Does nothing when the view has no parent or its parent is not a ViewGroup.
     */
    public static void removeFromParent(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    public interface Completion {
        void onAnimationCompleted();
    }

    public enum Fade {FADE_IN, FADE_OUT}
}
