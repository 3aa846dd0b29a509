/*
 * Hosts the crop screen for one Page. It receives the page and a scale through its arguments,
 * hands them to an injected CropPresenter in onAttach, and shows the page view the presenter
 * builds inside a centred container. Button clicks, the back key and the public save() all go to
 * the presenter, which reports the result to a parent implementing Listener. The order of steps
 * matters: injection and presenter.onAttach run in onAttach, before any view exists, and the
 * presenter only receives this fragment as its view in onActivityCreated.
 */
package com.zenmelio.steller.ui.authoring;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmelio.common.di.Components;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.BackButtonHandler;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.data.common.model.page.layer.Paragraph;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.player.page.PageLayoutItem;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CropFragment extends NavigatingFragment implements BackButtonHandler {
    /**
     * Callbacks for the parent. The presenter passes back the same Page it was given, and calls
     * onEditParagraph only after onCommitCrop.
     */
    public interface Listener {
        void onCommitCrop(Page page);
        void onCancelCrop(Page page);
        void onEditParagraph(Paragraph paragraph);
    }

    private static final String PAGE_ARG = "page";
    private static final String SCALE_ARG = "scale";

    private static final Logger logger = LoggerFactory.getLogger(CropFragment.class);

    @BindView(R.id.crop_root) LinearLayout root;
    @BindView(R.id.page_container) FrameLayout pageContainer;

    @Inject CropPresenter presenter;

    private Listener listener;

    public Listener getListener() {
        return listener;
    }

    public CropFragment() {}

    /**
     * The page is stored as a Parcelable and the scale as a float in the arguments, so both
     * survive re-creation of the fragment; onAttach reads them back under the same keys.
     */
    public static CropFragment newInstance(Page page, float scale) {
        Bundle args = new Bundle();
        args.putParcelable(PAGE_ARG, page);
        args.putFloat(SCALE_ARG, scale);
        CropFragment fragment = new CropFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to come first, because presenter is used a few lines later and is null
        // until inject runs.
        AuthoringComponent component = Components.get(getActivity(), AuthoringComponent.class);
        component.inject(this);

        // The presenter calls methods on getListener() directly, so a parent that implements
        // Listener is a precondition.
        listener = Fragments.getParent(this, Listener.class);
        Bundle args = getArguments();
        presenter.onAttach(args.getParcelable(PAGE_ARG),
                args.getFloat(SCALE_ARG));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView();
        return inflater.inflate(R.layout.fragment_crop, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setting the view here, after the layout is bound, means the views exist before the
        // presenter calls setVisible or show on them.
        presenter.setView(this);
    }

    @Override
    public Unbinder onBind(View view) {
        return ButterKnife.bind(this, view);
    }

    /**
     * Keeps the item's own width and height but centres it. Clearing old children first means a
     * repeated call replaces the page view instead of stacking a second one.
     */
    public void show(PageLayoutItem pageLayoutItem) {
        ViewGroup.LayoutParams layoutParams = pageLayoutItem.getView().getLayoutParams();
        pageContainer.removeAllViews();
        pageContainer.addView(pageLayoutItem.getView(), new FrameLayout.LayoutParams(
                layoutParams.width,
                layoutParams.height,
                Gravity.CENTER));
    }

    public void save() {
        presenter.onSaveClick();
    }

    /**
     * INVISIBLE rather than GONE keeps the layout's space reserved while the page loads.
     */
    public void setVisible(boolean visible) {
        root.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick(R.id.cancel_btn)
    public void onCancelClick() {
        presenter.onCancelClick();
    }

    @OnClick(R.id.save_btn)
    public void onSaveClick() {
        presenter.onSaveClick();
    }

    /**
     * Back is treated the same as cancel, and the method returns true to report the key as
     * handled.
     */
    @Override
    public boolean onBackPressed() {
        logger.info("onBackPressed()");
        presenter.onCancelClick();
        return true;
    }
}
