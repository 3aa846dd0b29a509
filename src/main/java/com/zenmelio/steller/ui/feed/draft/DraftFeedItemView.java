/*
 * One grid cell of the draft feed. show stores the draft and loads its cover with Glide. Clicks on
 * the cover or the edit button go to the listener set by the fragment, passing this view so the
 * listener can read the draft and the cover. After each layout pass, onLayout rotates the draft
 * ribbon by -45 degrees and shifts it so it lies diagonally across a corner of the cell.
 */
package com.zenmelio.steller.ui.feed.draft;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenmelio.common.feed.FeedItemView;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.draft.Draft;

public class DraftFeedItemView extends LinearLayout implements FeedItemView<Draft> {

    @BindDimen(R.dimen.ribbon_padding) float ribbonPadding;
    @BindView(R.id.cover_img) ImageView cover;
    @BindView(R.id.draft_ribbon) TextView draftRibbon;

    private Draft draft;
    private DraftFeedItemListener listener;

    public DraftFeedItemView(Context context) {
        super(context);
    }

    public DraftFeedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraftFeedItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Draft getDraft() {
        return draft;
    }

    public void setFeedItemListener(DraftFeedItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void show(Draft draft) {
        this.draft = draft;
        // DiskCacheStrategy.ALL caches both the original data and the resized result, so a
        // recycled cell showing the same cover can reuse either.
        Glide.with(getContext())
                .load(draft.getCoverSrc())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(cover);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding here means cover, draftRibbon and ribbonPadding stay unset until inflation
        // finishes.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.cover_img)
    public void onCoverClick() {
        // listener is set only by setFeedItemListener, which the fragment's binder calls in
        // initialize.
        listener.onCoverClick(this);
    }

    @OnClick(R.id.edit_btn)
    public void onEditClick() {
        listener.onEditClick(this);
    }

    public ImageView getCover() {
        return cover;
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        super.onLayout(changed, l, t, r, b);

        // Offset that places the rotated ribbon's centre across the corner
        final float diagonal = (draftRibbon.getPaint().measureText(draftRibbon.getText().toString()) / 2f + ribbonPadding + draftRibbon.getHeight() / 2) / (float) Math.sqrt(2.0);

        // Rotation pivots on the view centre by default, so subtracting half the width and half
        // the height moves that centre to (diagonal, diagonal). For example, width 100, height 20
        // and diagonal 41 give translations of -9 and 31.
        final int left = draftRibbon.getWidth() / 2;
        final int top = draftRibbon.getHeight() / 2;

        draftRibbon.setRotation(-45f);
        draftRibbon.setTranslationX(diagonal - left);
        draftRibbon.setTranslationY(diagonal - top);
    }
}
