/*
 * Reads its story id from the fragment arguments and passes it to LoaderPresenter in onAttach
 * right after injection. It hands itself to the presenter in onActivityCreated. After the cover
 * image's first layout, the space inside the page margins goes to the presenter, which replies
 * through setCoverSize. The cover URL and progress arrive through showCover and showProgress, and
 * cancel and back are forwarded to the presenter.
 */
package com.zenmelio.steller.ui.authoring;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zenmelio.common.di.Components;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.BackButtonHandler;
import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.Views;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shows story cover and loading progress.
 * Displayed while story is loading.
 */
public class LoaderFragment extends NavigatingFragment
        implements BackButtonHandler {
    private static final Logger logger =
            LoggerFactory.getLogger(LoaderFragment.class);

    private static final String STORY_ID_ARG = "story_id";

    /**
     * The id goes into the arguments bundle, which Android keeps when it recreates the fragment,
     * so onAttach can read it again.
     */
    public static LoaderFragment newInstance(long storyId) {
        Bundle args = new Bundle();
        args.putLong(STORY_ID_ARG, storyId);
        LoaderFragment fragment = new LoaderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Inject LoaderPresenter presenter;

    @BindDimen(R.dimen.authoring_page_margin) int pageMargin;

    @BindView(R.id.loader_root) LinearLayout root;

    @BindView(R.id.loader_cover_img) ImageView coverImage;

    @BindView(R.id.loader_progress) ProgressBar progressBar;

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection comes first so presenter is set before the next lines use it. Without
        // newInstance, getArguments returns null and the read below fails.
        Components.get(getActivity(), AuthoringComponent.class).inject(this);
        Bundle args = getArguments();
        presenter.onAttach(args.getLong(STORY_ID_ARG));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView();
        return inflater.inflate(R.layout.fragment_loader,
                container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.setView(this);
    }

    @Override
    public Unbinder onBind(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Measuring waits for the first layout because width and height are zero before it.
        Views.onFirstLayout(coverImage, () -> {
            if (coverImage == null) {
                // View is destroyed
                return;
            }
            // Example: a 1080 by 1600 pixel image with a 48 pixel margin reports 984 by 1504 to
            // the presenter.
            int maxWidth = coverImage.getWidth() - pageMargin * 2;
            int maxHeight = coverImage.getHeight() - pageMargin * 2;
            presenter.onLayout(maxWidth, maxHeight);
        });
    }

    public void setCoverSize(int width, int height) {
        ViewGroup.LayoutParams params = coverImage.getLayoutParams();
        params.width = width;
        params.height = height;
        coverImage.setLayoutParams(params);
    }

    /**
     * Applied directly, so the value should fall within the bar's range, 0 up to its max.
     */
    public void showProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void showCover(String coverSrc) {
        Glide.with(getActivity())
                .load(coverSrc)
                .into(coverImage);
    }

    @OnClick(R.id.cancel_btn)
    public void onCancelClick() {
        presenter.onCancel();
    }

    @Override
    public boolean onBackPressed() {
        logger.info("onBackPressed()");
        // LoaderPresenter.onBack always returns true, so back is consumed here rather than passed
        // on.
        return presenter.onBack();
    }
}
