/*
 * Hosts theme picking. onAttach injects the presenter and finds a parent Listener,
 * onActivityCreated adds or reuses a ThemeFeedFragment in feed_container, and onResume hands this
 * view to the presenter. Feed selections enable the next button. Clicks, preview requests and
 * preview results are forwarded to the presenter, which calls showThemePreview or hideThemePreview
 * and reports the final choice or cancellation to the listener. Back presses go to the child
 * fragment manager.
 */
package com.zenmelio.steller.ui.theme;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.BackButtonHandler;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.data.db.theme.Theme;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import javax.inject.Inject;

public class ThemePickerFragment extends NavigatingFragment
        implements BackButtonHandler, ThemeFeedFragment.Listener, ThemePreviewFragment.Listener {
    @Inject
    ThemePickerPresenter presenter;

    /**
     * The parent resolved in onAttach; the presenter reaches it through getListener to report the
     * outcome.
     */
    private Listener listener;
    private ThemeFeedFragment feedFragment;
    @BindView(R.id.next_btn)
    Button nextButton;

    public static ThemePickerFragment newInstance() {
        return new ThemePickerFragment();
    }

    public interface Listener {
        void onSelectedTheme(Theme theme);

        void onCancelThemeSelection();
    }

    public Listener getListener() {
        return listener;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs during attach, so presenter is set before onCreateView or any later
        // callback uses it.
        StellerApp.component(context).themePicker(new FragmentModule(this)).inject(this);

        // Acquire listener
        listener = Fragments.getParent(this, Listener.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView();
        return inflater.inflate(R.layout.fragment_theme_picker, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Added here, after onCreateView, so that feed_container already exists.
        // A feed restored by the child fragment manager is reused instead of adding another.
        feedFragment = (ThemeFeedFragment) getChildFragmentManager()
                .findFragmentById(R.id.feed_container);
        if (feedFragment == null) {
            feedFragment = ThemeFeedFragment.newInstance();
            getChildFragmentManager().beginTransaction()
                    .add(R.id.feed_container, feedFragment)
                    .commit();
        }
    }

    @Override
    public Unbinder onBind(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The button is only disabled here, never enabled. onSelectedTheme enables it once the
        // feed reports a choice. feedFragment is already set because onActivityCreated runs before
        // onResume.
        if (feedFragment.getSelectedTheme() == null) {
            nextButton.setEnabled(false);
        }
        // The presenter's callbacks all go through this view, so it must be set before any event
        // is forwarded.
        presenter.setView(this);
    }

    @Override
    public void onSelectedTheme(Theme theme) {
        nextButton.setEnabled(true);
    }

    @Override
    public void onCancelThemePreview() {
        presenter.onCancelThemePreview();
    }

    @Override
    public void onUseTheme() {
        presenter.onUseTheme();
    }

    /**
     * The preview is laid over the root layout and recorded on the back stack, so hideThemePreview
     * or a back press pops it.
     */
    public void showThemePreview(long themeId) {

        getChildFragmentManager().beginTransaction()
                .add(R.id.root, ThemePreviewFragment.newInstance(themeId))
                .addToBackStack(null)
                .commit();
    }

    public void hideThemePreview() {
        getChildFragmentManager().popBackStack();
    }

    @Override
    public void onPreviewTheme(Theme theme) {
        presenter.onPreviewTheme(theme);
    }

    @Override
    public boolean onBackPressed() {
        // Returns whether the child manager handled the press, for example by popping an open
        // preview.
        return Fragments.onBackPressedHandled(getChildFragmentManager());
    }

    @OnClick(R.id.next_btn)
    public void onClickNext() {
        // Passes whatever the feed has selected at the moment of the click.
        presenter.onSelectedTheme(feedFragment.getSelectedTheme());
    }

    @OnClick(R.id.cancel_btn)
    public void onClickCancel() {
        presenter.onCancelThemeSelection();
    }
}
