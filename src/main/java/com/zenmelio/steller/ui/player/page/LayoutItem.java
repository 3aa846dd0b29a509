package com.zenmelio.steller.ui.player.page;

import android.view.View;

import rx.Observable;

/**
 * A view layout item.
 */
public abstract class LayoutItem {

    public enum State {
        /** Initial state. */
        INITIAL,
        /** Content playing. */
        PLAYING,
        /** Authoring state. */
        AUTHORING,
        /** Content being edited. */
        EDITING,
        /** Frozen state. */
        FROZEN;
    }

    /**
     * Events that transition the content of a page to different states.
     */
    public enum Event {
        /** The page view becomes visible. */
        DID_BECOME_VISIBLE,
        /** The page view becomes active. */
        DID_BECOME_ACTIVE,
        /** The page view will start flipping. */
        WILL_BEGIN_FLIPPING,
        /** The page view has ended flipping. */
        DID_END_FLIPPING,
        /** The page view is no longer the active page. */
        DID_BECOME_INACTIVE,
        /** The page is not visible anymore. */
        DID_BECOME_INVISIBLE;
    }

    /**
     * Every item starts INITIAL; only setState changes it, and a page pushes its state down to its
     * children.
     */
    private State state = State.INITIAL;

    protected PageLayoutItem.PageDurationListener durationListener;

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public abstract View getView();

    private ContainerLayoutItem parent;

    public ContainerLayoutItem getParent() {
        return parent;
    }

    public void setParent(ContainerLayoutItem parent) {
        this.parent = parent;
    }

    /**
     * The default completes at once, so items with nothing to load never hold up a merged wait on
     * a page.
     */
    public Observable<Void> loaded() {
        return Observable.empty();
    }

    /**
     * Stores the listener before calling the hook, because subclasses report their result through
     * durationListener.
     */
    public final void calculateDuration(PageLayoutItem.PageDurationListener durationListener) {
        this.durationListener = durationListener;
        calculateDuration();
    }

    /**
     * The default reports a fixed 5000 synchronously, before calculateDuration returns.
     */
    protected void calculateDuration() {
        durationListener.onDuration(5000L);
    }

    public void onPageEvent(Event event) { /* no op */ }

    public void reload() { /* no op */ }

    /** Pauses the layout item. */
    public void pause() { /* no op */ }

    /** Resumes the layout item if it was previously paused. */
    public void resume() { /* no op */ }

    public void onDestroy() { /* no op */ }
}
