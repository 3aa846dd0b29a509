/*
 * Shows a full-screen preview of a theme. It pages through the theme's example story in a
 * ViewPager, blurs the story cover as a backdrop, and captions the theme's name and attribution.
 * The presenter receives this fragment through setView and the theme id from the arguments. After
 * the pager's first layout, it also gets the pager size minus margins. configurePager reads
 * pageSize and the pager's measured size, so setPageSize and layout must happen before it. Cancel,
 * back and use are all passed on to the parent listener.
 */
package com.zenmelio.steller.ui.theme;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zenmelio.common.di.Components;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.ui.text.Spans;
import com.zenmelio.common.utils.BackButtonHandler;
import com.zenmelio.common.utils.Colors;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.data.db.theme.Theme;
import com.zenmelio.steller.ui.authoring.AuthoringComponent;
import com.zenmelio.steller.ui.common.Dimension;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.Views;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.common.transforms.BlurTransformation;
import com.zenmelio.steller.ui.player.page.LayoutItem;

import javax.inject.Inject;

public class ThemePreviewFragment extends NavigatingFragment implements BackButtonHandler {

    /**
     * Key under which newInstance stores the theme id and onActivityCreated reads it back.
     */
    private static final String THEME_ID_ARG = "theme_id_arg";
    /**
     * ViewPager keeps this many pages alive on each side of the current one, so nearby story pages
     * stay built while swiping.
     */
    private static final int OFFSCREEN_PAGE_LIMIT = 3;

    @Inject
    ThemePreviewPresenter presenter;
    @BindView(R.id.background_image)
    ImageView background;
    @BindView(R.id.root)
    FrameLayout root;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.theme_title_tv)
    TextView title;
    @BindView(R.id.theme_description_tv)
    TextView description;
    @BindView(R.id.cancel_btn)
    Button cancelButton;
    @BindView(R.id.use_btn)
    Button useButton;
    @BindDimen(R.dimen.authoring_page_margin)
    int pageMargin;

    private Listener listener;
    private Unbinder unbinder;
    /**
     * Size of one story page, set through setPageSize; configurePager dereferences it, so it must
     * be set before that call.
     */
    private Dimension pageSize;

    public interface Listener {

        void onCancelThemePreview();

        void onUseTheme();
    }

    public static ThemePreviewFragment newInstance(long themeId) {
        Bundle args = new Bundle();
        args.putLong(THEME_ID_ARG, themeId);
        ThemePreviewFragment fragment = new ThemePreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    public void setPageSize(Dimension pageSize) {
        this.pageSize = pageSize;
    }

    public ViewPager getPager() {
        return pager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        StellerApp.component(context).themePreview(new FragmentModule(this)).inject(this);
        // Host that receives cancel and use events from the buttons and the back key.
        listener = Fragments.getParent(this, Listener.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView();
        View view = inflater.inflate(R.layout.fragment_theme_preview, container, false);
        // Kept so onDestroyView can clear the bound view fields and listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Components.get(getActivity(), AuthoringComponent.class).inject(this);

        // The view is handed over before onCreate so the presenter can already call back into this
        // fragment while loading the theme.
        presenter.setView(this);
        presenter.onCreate(getArguments().getLong(THEME_ID_ARG));
        Views.onFirstLayout(pager, () -> {
            // The views can be unbound before the first layout fires, and unbinding sets pager to
            // null, so the callback stops here.
            if (pager == null) {
                return;
            }
            // Each side loses one page margin: a 1080x1920 pager with a 40 px margin reports
            // 1000x1840.
            presenter.onLayout(
                    pager.getWidth() - pageMargin * 2,
                    pager.getHeight() - pageMargin * 2);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field and detaches the pager and button listeners; a second call
        // throws IllegalStateException.
        unbinder.unbind();
    }

    public void configureBackground(Theme theme) {
        // The solid tile colour fills the root while the blurred cover loads into the background
        // image.
        root.setBackgroundColor(Colors.parse(theme.getTileImageBg()));
        Glide.with(getContext())
                .load(theme.getExampleStory().getCoverSrc320x480())
                .bitmapTransform(new BlurTransformation(getContext(), 25, 2))
                .into(background);
    }

    public void setEnabled(boolean enabled) {
        cancelButton.setEnabled(enabled);
        useButton.setEnabled(enabled);
    }

    public void configurePager(Theme theme) {
        ThemePreviewAdapter adapter =
                new ThemePreviewAdapter(theme.getExampleStory());
        adapter.setDataSource(presenter);
        pager.setAdapter(adapter);
        pager.setOffscreenPageLimit(OFFSCREEN_PAGE_LIMIT);

        // Splits the free space around a page into padding: a pager 1081 wide with a page 1000
        // wide leaves 81, so the left padding is 40.
        int verticalPadding = (pager.getHeight() - pageSize.height) / 2;
        int horizontalPadding = (pager.getWidth() - pageSize.width) / 2;

        // Lets pages draw into the padding area instead of being clipped at it.
        pager.setClipToPadding(false);
        pager.setPageMargin(horizontalPadding);
        // Right and bottom take the remainder rather than the same half, so odd leftovers are
        // absorbed: with 81 spare pixels the right padding is 41, and padding plus page equal the
        // pager width exactly.
        pager.setPadding(horizontalPadding, verticalPadding,
                pager.getWidth() - pageSize.width - horizontalPadding,
                pager.getHeight() - pageSize.height - verticalPadding
        );

        // Builds text such as "NOIR  |  Studio"; the attribution starts at index 9, so it is
        // italic over 9 to 15 and the name is bold over 0 to 4.
        String authorName = String.format("%s  |  %s",
                theme.getName().toUpperCase(), theme.getAttribution());
        int authorStart = authorName.indexOf(theme.getAttribution());
        SpannableString titleText = Spans.style(authorName,
                authorStart, authorStart + theme.getAttribution().length(),
                Typeface.ITALIC);
        Spans.style(titleText, 0, theme.getName().length(),
                Typeface.BOLD);
        title.setText(titleText);
        description.setText(theme.getDescription());
    }

    @OnPageChange(value = R.id.pager,
            callback = OnPageChange.Callback.PAGE_SCROLL_STATE_CHANGED)
    public void onPageScrollStateChanged(int state) {
        // Dragging marks the page being left as invisible; reaching idle marks whichever page is
        // current then as visible, which is the same page again if the swipe springs back.
        // SETTLING is ignored.
        int currentItem = pager.getCurrentItem();
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            onUpdatePageVisibility(currentItem, false);
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            onUpdatePageVisibility(currentItem, true);
        }
    }

    @Override
    public boolean onBackPressed() {
        listener.onCancelThemePreview();
        // Reports the back press as consumed once the listener has been told to cancel.
        return true;
    }

    @OnClick(R.id.cancel_btn)
    public void onClickCancel() {
        listener.onCancelThemePreview();
    }

    @OnClick(R.id.use_btn)
    public void onClickUse() {
        listener.onUseTheme();
    }

    /**
     * Assumes configurePager has already installed a ThemePreviewAdapter, since both the cast and
     * the call rely on it.
     */
    public void onUpdatePageVisibility(int position, boolean isVisible) {
        ThemePreviewAdapter adapter = (ThemePreviewAdapter) pager.getAdapter();
        adapter.onPageEvent(position, isVisible ?
                LayoutItem.Event.DID_BECOME_VISIBLE :
                LayoutItem.Event.DID_BECOME_INVISIBLE);
    }
}
