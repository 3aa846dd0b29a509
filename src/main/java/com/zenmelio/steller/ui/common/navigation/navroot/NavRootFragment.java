/*
 * Hosts a stack of child fragments in its nav_container and uses the child back stack as the
 * history of one navigation root. Injection happens in onAttach; onActivityCreated then finds the
 * NavigationDelegate among its parents and starts NavRootPresenter, to which the navigateTo
 * methods forward. Each push replaces the container and adds a back-stack entry named after the
 * fragment's class. Pushes and pops notify the delegate about 100 ms later through a Handler on
 * the calling thread's looper. Because canPopFragment requires more than one entry, the first
 * pushed fragment stays as the base of the stack.
 */
package com.zenmelio.steller.ui.common.navigation.navroot;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.common.navigation.NavigationActivity;
import com.zenmelio.steller.ui.common.navigation.NavigationDelegate;
import com.zenmelio.steller.ui.player.DraftPlayerFragment;
import com.zenmelio.steller.ui.player.PlayerFragment;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NavRootFragment extends NavigatingFragment {
    private static final Logger logger =
            LoggerFactory.getLogger(NavRootFragment.class);

    @Inject
    NavRootPresenter presenter;

    /**
     * Set in onActivityCreated; showInitialFragment and the push and pop callbacks dereference it,
     * so they need that step to have run.
     */
    private NavigationDelegate delegate;

    /**
     * The arguments bundle is empty but set, so getArguments() returns non-null for this fragment.
     */
    public static NavRootFragment newInstance() {
        Bundle args = new Bundle();
        NavRootFragment fragment = new NavRootFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    /**
     * Indexes the list of fragments currently added to the child manager, not the back stack. An
     * index past the end of that list throws IndexOutOfBoundsException.
     */
    public Fragment getFragmentAt(int index) {
        return getChildFragmentManager().getFragments().get(index);
    }

    public FragmentNavigator getNavigator() {
        return presenter.navigator();
    }

    public void navigateToDrafts() {
        presenter.navigateToDrafts();
    }

    public void navigateToExplore() {
        presenter.navigateToExplore();
    }

    public void navigateToHome() {
        presenter.navigateToHome();
    }

    public void navigateToNotifications() {
        presenter.navigateToNotifications();
    }

    public void navigateToSteller() {
        presenter.navigateToSteller();
    }

    public void navigateToUrl(String url) {
        presenter.navigateToUrl(url);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injected on attach, so presenter is set before the later lifecycle callbacks such as
        // onActivityCreated run.
        StellerApp.component(context)
                .navRoot(new FragmentModule(this))
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView();

        return inflater.inflate(R.layout.fragment_nav_root, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must be resolved before the presenter starts, because showInitialFragment and the
        // delayed push and pop callbacks dereference delegate.
        delegate = Fragments.getParent(this, NavigationDelegate.class);

        presenter.setView(this);
        presenter.onCreate();
    }

    public Fragment getCurrentFragment() {
        return getChildFragmentManager().findFragmentById(R.id.nav_container);
    }

    /**
     * Show the initial fragment.
     */
    public void showInitialFragment() {
        // Returns early if the container already holds a fragment, for example one restored by the
        // child manager, so repeated calls do not stack duplicates.
        if (getChildFragmentManager().findFragmentById(R.id.nav_container) != null) {
            return;
        }

        // The tag this root was added under selects which first fragment the delegate supplies. A
        // null result leaves the container empty.
        Fragment fragment = delegate.getInitialFragment(getTag());

        if (fragment != null) {
            pushFragment(fragment);
        }
    }

    public void pushFragment(Fragment fragment) {

        logger.info("pushFragment: fragment = {}", fragment);

        // While attached, the context is the host activity. No transaction is started once that
        // activity is finishing.
        Context context = getContext();
        if (context instanceof NavigationActivity) {
            boolean isFinishing = ((NavigationActivity) context).isFinishing();
            if (isFinishing) {
                logger.warn("pushFragment: isFinishing = true, ignoring.");
                return;
            }
        }

        // The class name serves both as the back-stack entry name and as the key for choosing the
        // animations below.
        String tag = fragment.getClass().getName();

        FragmentManager fm = getChildFragmentManager();
        int backStackEntryCount = fm.getBackStackEntryCount();

        FragmentTransaction transaction = fm.beginTransaction();

        // The first push, with an empty back stack, gets no animations, so the initial fragment
        // appears without sliding in. From depth 1 upward, either fades or slides apply.
        if (backStackEntryCount > 0) {
            // Player screens fade in both directions. Other screens slide in from the right on
            // enter and slide out to the right on pop, while the covered fragment fades out and
            // back in.
            if (PlayerFragment.class.getName().equals(tag) || DraftPlayerFragment.class.getName().equals(tag)) {
                transaction.setCustomAnimations(
                        android.R.anim.fade_in, android.R.anim.fade_out,
                        android.R.anim.fade_in, android.R.anim.fade_out);
            } else {
                transaction.setCustomAnimations(
                        R.anim.slide_in_right, android.R.anim.fade_out,
                        android.R.anim.fade_in, android.R.anim.slide_out_right);
            }
        }

        // replace removes the current child from the container, and addToBackStack lets a later
        // pop bring it back.
        transaction
                .replace(R.id.nav_container, fragment)
                .addToBackStack(tag)
                .commit();

        // Notify the delegate after a short delay.
        Handler handler = new Handler();
        // commit only schedules the transaction, so the delegate is notified through a 100 ms
        // delayed post rather than synchronously.
        handler.postDelayed(() -> {
            logFragments("pushFragment");
            delegate.onFragmentPushed(fragment);
        }, 100);
    }

    /**
     * Variant for opening a story with a shared-element cover. It sets no custom animations;
     * instead it puts transitions on both the outgoing and incoming fragments and links the cover
     * view to the new screen.
     */
    public void pushFragment(Fragment fragment, View cover) {
        logger.info("pushFragment: fragment = {}", fragment);

        Context context = getContext();
        if (context instanceof NavigationActivity) {
            boolean isFinishing = ((NavigationActivity) context).isFinishing();
            if (isFinishing) {
                logger.warn("pushFragment: isFinishing = true, ignoring.");
                return;
            }
        }

        String tag = fragment.getClass().getName();

        FragmentManager fm = getChildFragmentManager();
        int fragmentCount = fm.getFragments().size();

        // Needs at least one child fragment already added. The last fragment in the list is
        // treated as the outgoing one.
        Fragment previousFragment = fm.getFragments().get(fragmentCount - 1);
        FragmentTransaction transaction = fm.beginTransaction();

        // The same transitions are shared by the previous and the next fragment.
        Transition coverTransition = TransitionInflater.from(getContext())
                .inflateTransition(R.transition.cover_transition);
        coverTransition.setDuration(300);

        Transition fadeTransition = TransitionInflater.from(getContext())
                .inflateTransition(android.R.transition.fade);
        fadeTransition.setDuration(500);

        // The outgoing fragment fades out over 500 ms and uses the 300 ms cover transition when
        // the shared element returns to it on pop.
        previousFragment.setSharedElementReturnTransition(coverTransition);
        previousFragment.setExitTransition(fadeTransition);

        // The incoming fragment mirrors this: the cover moves in over 300 ms while its other views
        // fade in over 500 ms.
        fragment.setSharedElementEnterTransition(coverTransition);
        fragment.setEnterTransition(fadeTransition);

        // Get Story ID
        long storyId = fragment.getArguments().getLong("storyID");

        // The incoming fragment needs arguments holding a "storyID" long. The transition name is
        // "StoryPlayer" followed by that id, so id 42 gives "StoryPlayer42", and the new
        // fragment's cover view must use the same name for the shared element to match.
        transaction
                .replace(R.id.nav_container, fragment)
                .addToBackStack(tag)
                .addSharedElement(cover, "StoryPlayer" + storyId)
                .commit();

        // Notify the delegate after a short delay.
        Handler handler = new Handler();
        // Same delayed notification as in the other overload.
        handler.postDelayed(() -> {
            logFragments("pushFragment");
            delegate.onFragmentPushed(fragment);
        }, 100);
    }

    /**
     * Counts every entry on the child back stack, including the first push.
     */
    public int getBackStackDepth() {
        FragmentManager fm = getChildFragmentManager();
        return fm.getBackStackEntryCount();
    }

    public boolean canPopFragment() {
        FragmentManager fm = getChildFragmentManager();
        // Requires more than one entry, not just one, so the first pushed fragment is never
        // popped. With entries [A, B] a pop returns to A; with [A] it does nothing.
        return fm.getBackStackEntryCount() > 1;
    }

    public void popFragment() {
        if (!canPopFragment()) {
            return;
        }

        logger.info("popFragment");

        FragmentManager fm = getChildFragmentManager();
        // The pop is asynchronous, so the resulting fragment list is read only in the delayed
        // callback.
        fm.popBackStack();

        // Notify the delegate after a short delay.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            logFragments("popFragment");

            // The delegate is notified when at least one child remains, with the last one in
            // getFragments().
            int lastIndex = getChildFragmentManager().getFragments().size() - 1;
            if (lastIndex >= 0) {
                Fragment previousFragment = getChildFragmentManager().getFragments().get(lastIndex);
                delegate.onFragmentPopped(previousFragment);
            }
        }, 100);
    }

    /**
     * Unwinds to the first push and keeps it. When there is at most one entry, it instead asks the
     * fragment currently shown to reset itself.
     */
    public void popAllFragments() {
        FragmentManager fm = getChildFragmentManager();
        if (!canPopFragment()) {
            // With one entry or none there is nothing to unwind. A NavigatingFragment on screen
            // gets onResetState, and any other fragment is left as it is.
            Fragment curr = fm.findFragmentById(R.id.nav_container);
            if (curr instanceof NavigatingFragment) {
                ((NavigatingFragment) curr).onResetState();
            }
            return;
        }

        FragmentManager.BackStackEntry first =
                fm.getBackStackEntryAt(0);
        // Flag 0 pops every entry above the first one but not the first itself, and does so
        // synchronously, so the list read below already reflects the result. For example, [A, B,
        // C] leaves A.
        fm.popBackStackImmediate(first.getId(), 0);

        Fragment previousFragment = getChildFragmentManager().getFragments().get(0);
        // Unlike popFragment, this notifies the delegate immediately, passing the fragment at
        // index 0 as the one that remains.
        delegate.onFragmentPopped(previousFragment);
    }

    /**
     * Logs the back-stack entry names at error level, first the parent manager's and then this
     * root's own. Any exception is caught and reported as a single line, so logging cannot
     * interrupt the navigation callbacks.
     */
    private void logFragments(String tag) {
        Log.e(tag + " -> ", "-----");
        try {
            // The back stacks are listed only when this root has at least one child fragment
            // added.
            if (getChildFragmentManager().getFragments().isEmpty()) {
                Log.e(tag + " -> ", "EMPTY");
            } else {
                for (int i = 0; i < getFragmentManager().getBackStackEntryCount(); i++) {
                    FragmentManager.BackStackEntry e = getFragmentManager().getBackStackEntryAt(i);
                    String frag = e.getName();
                    Log.e(tag + " parent -> ", frag);
                }
                for (int i = 0; i < getChildFragmentManager().getBackStackEntryCount(); i++) {
                    FragmentManager.BackStackEntry e = getChildFragmentManager().getBackStackEntryAt(i);
                    String frag = e.getName();
                    Log.e(tag + " child -> ", frag);
                }
            }
        } catch (Exception e) {
            Log.e(tag + " -> ", "Something went wrong");
        }

    }
}
