/*
 * Shows the publishing screen: a cover image with its own spinner, an upload progress bar with
 * status text and a publish button. PublisherPresenter drives this view through the show, clear
 * and set methods, and this fragment routes clicks and back presses to it. A long press on the
 * cover asks the presenter for a preview, shown as a child PreviewFragment under the "preview"
 * tag; this fragment is that child's Listener, so back and publish from the preview pop it first.
 * Back presses close an open preview before the presenter sees them.
 */
package com.zenmelio.steller.ui.authoring;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zenmelio.common.di.Components;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.BackButtonHandler;
import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.common.NavigatingFragment;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PublisherFragment extends NavigatingFragment implements BackButtonHandler, PreviewFragment.Listener {
    private static final Logger logger = LoggerFactory.getLogger(PublisherFragment.class);
    /**
     * The same tag is used to add the preview and to check whether it is showing.
     */
    private static final String PREVIEW_FRAGMENT_TAG = "preview";

    @BindView(R.id.publish_cover_img)
    ImageView cover;
    @BindView(R.id.publish_progress)
    ProgressBar progressBar;
    @BindView(R.id.publish_cover_progress)
    ProgressBar coverProgressBar;
    @BindView(R.id.publish_status_tv)
    TextView status;
    @BindView(R.id.publish_story_btn)
    Button publishButton;

    @Inject
    PublisherPresenter presenter;

    public static PublisherFragment newInstance() {
        return new PublisherFragment();
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Components.get(getActivity(), AuthoringComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView();
        return inflater.inflate(R.layout.fragment_publisher, container, false);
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

    @OnClick(R.id.publish_story_btn)
    public void onClickPublishStory() {
        logger.info("onClickPublishStory()");
        presenter.onClickPublishStory();
    }

    @OnLongClick(R.id.publish_cover_img)
    public boolean onCoverLongClick() {
        presenter.onPreview();
        // Returning true consumes the long press so no regular click follows it.
        return true;
    }

    @Override
    public boolean onBackPressed() {
        logger.info("onBackPressed");
        // Pop the preview if it is showing, otherwise let the presenter handle it
        if (getChildFragmentManager().findFragmentByTag(PREVIEW_FRAGMENT_TAG) != null) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        // The presenter decides whether the back press is consumed.
        return presenter.onBackPressed();
    }

    public void showCover(String covertUrl) {
        Glide.with(getActivity())
                .load(covertUrl)
                .asBitmap()
                .into(new BitmapImageViewTarget(cover){
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        super.onResourceReady(resource, glideAnimation);
                        // The load can finish after the views are unbound, when the bound field is
                        // null.
                        if (coverProgressBar != null) {
                            coverProgressBar.setVisibility(View.GONE);
                        }
                    }
                });
    }

    public void clearUploadingStatus() {
        // INVISIBLE keeps the bar's space so the layout does not shift when upload status toggles.
        progressBar.setVisibility(View.INVISIBLE);
        progressBar.setProgress(0);
        status.setText("");
    }

    public void showUploadingStatus() {
        progressBar.setVisibility(View.VISIBLE);
        status.setText(R.string.uploading);
    }

    public void showPreview() {
        logger.info("showPreview()");
        // Repeated long presses would otherwise stack several previews.
        if (getChildFragmentManager().findFragmentByTag(PREVIEW_FRAGMENT_TAG) != null) {
            return;
        }
        // Adding to the back stack is what lets hidePreview and back presses remove it with
        // popBackStack.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.root, PreviewFragment.newInstance(), PREVIEW_FRAGMENT_TAG)
                .addToBackStack(null)
                .commit();
    }

    public void hidePreview() {
        logger.info("hidePreview()");
        // Pops whatever is on top of the child back stack, which is the preview while it is open.
        getChildFragmentManager().popBackStack();
    }

    // PreviewFragment.Listener methods

    @Override
    public void onBack() {
        hidePreview();
    }

    @Override
    public void onPublish() {
        // The preview is closed first so publishing continues on this screen's own progress views.
        hidePreview();
        presenter.onClickPublishStory();
    }

    public void showFailedPreview() {
        // The dialog cannot be dismissed by back or by tapping outside; the OK button only closes
        // it.
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.generating_preview_failed)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {})
                .setCancelable(false)
                .show();
    }

    public void setPublishButtonText(@StringRes int publishButtonText) {
        publishButton.setText(publishButtonText);
    }

    public void showUploadProgress(int progress) {
        // Only sets the value; showUploadingStatus must make the bar visible for it to be seen.
        progressBar.setProgress(progress);
    }

    public void setPublishButtonEnabled(boolean enabled) {
        publishButton.setEnabled(enabled);
    }
}
