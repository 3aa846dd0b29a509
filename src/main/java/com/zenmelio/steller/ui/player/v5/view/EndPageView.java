/*
 * Builds the vertical, white end-of-story panel: the author's avatar, username, display name and
 * follow button, and a list of suggested stories. setListener must run before show, since show
 * hands the stories to the adapter and setListener is what creates that adapter. Taps on the user
 * area and the follow button go to the single Listener and are dropped while it is null. Taps on a
 * suggested story go to the same Listener through a SuggestedStoryView.Listener.
 */
package com.zenmelio.steller.ui.player.v5.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmelio.common.ui.SimpleViewHolder;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.ui.authoring.v2.element.ServiceContext;
import com.zenmelio.steller.ui.common.view.AvatarImageView;
import com.zenmelio.steller.ui.common.view.follow.FollowButton;
import com.zenmelio.steller.ui.player.v5.element.ElementView;
import com.zenmelio.steller.ui.player.v5.element.EndPageHolder;

import java.util.ArrayList;
import java.util.List;

public class EndPageView extends LinearLayout implements ElementView<EndPageHolder> {

    @BindView(R.id.user_layout)
    View userView;
    @BindView(R.id.avatar_image_view)
    AvatarImageView avatar;
    @BindView(R.id.username_tv)
    TextView usernameText;
    @BindView(R.id.display_name_tv)
    TextView displayNameText;
    @BindView(R.id.follow_btn)
    FollowButton followButton;
    @BindView(R.id.suggested_rv)
    RecyclerView suggestedRecyclerView;

    private SuggestedAdapter adapter;
    private Listener listener;

    public EndPageView(Context context) {
        super(context);

        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        inflate(context, R.layout.view_end_page, this);
        // Binding must follow inflate, because the bound fields are looked up among the inflated
        // children and stay null until then.
        ButterKnife.bind(this);
    }

    public void setListener(final Listener listener) {
        this.listener = listener;
        // Adapts Listener.onStoryClick to the matching (id, version) signature of
        // SuggestedStoryView.Listener; the listener instance is captured here.
        final SuggestedStoryView.Listener storyListener = listener::onStoryClick;
        // Each call builds a fresh adapter, so rows from an earlier show are gone until show runs
        // again.
        this.adapter = new SuggestedAdapter(storyListener);
        suggestedRecyclerView.setAdapter(adapter);
    }

    @Override
    public void show(final ServiceContext context, final EndPageHolder holder, final Style style) {
        final User user = holder.getElement().getUser();
        final List<Story> suggested = holder.getElement().getSuggested();
        avatar.setUser(user);
        usernameText.setText(user.getUsername());
        displayNameText.setText(user.getDisplayName());
        followButton.setUser(user);
        followButton.setOnClickListener(this::onClickFollow);
        // The lambda captures the user of this show call, so calling show again rebinds the tap to
        // the new user's id.
        userView.setOnClickListener((view) -> {
            if (listener != null) listener.onUserClick(user.getId());
        });
        // Replaces any previous suggestions rather than appending to them.
        adapter.setSuggested(suggested);
    }

    @Override
    public void clear() {
    }

    /**
     * The cast holds because this handler is registered only on followButton.
     */
    final void onClickFollow(final View view) {
        if (listener != null) listener.onFollowClick((FollowButton)view);
    }

    public static class SuggestedAdapter extends RecyclerView.Adapter<SimpleViewHolder> {

        private final SuggestedStoryView.Listener listener;
        /**
         * Owned copy: setSuggested copies the caller's list into it, so later changes to the
         * caller's list are not seen.
         */
        private List<Story> suggested = new ArrayList<>();

        public SuggestedAdapter(final SuggestedStoryView.Listener listener) {
            this.listener = listener;
        }

        @Override
        public SimpleViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            // viewType is ignored; every row is a SuggestedStoryView sharing the adapter's
            // listener.
            final View view = onCreateView(parent.getContext(), viewType);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new SimpleViewHolder(view);
        }

        private View onCreateView(final Context context, final int viewType) {
            final SuggestedStoryView view = new SuggestedStoryView(context);
            view.setListener(listener);
            return view;
        }

        @Override
        public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
            ((SuggestedStoryView)holder.itemView).show(suggested.get(position));
        }

        @Override
        public int getItemCount() {
            return suggested.size();
        }

        public void setSuggested(final List<Story> suggested) {
            // Reports the old rows as removed and then the new ones as inserted, e.g. 3 old and 5
            // new stories give a removal of 0..2 followed by an insertion of 0..4.
            notifyItemRangeRemoved(0, this.suggested.size());
            this.suggested.clear();
            // A null list leaves the adapter empty.
            if (suggested != null) {
                this.suggested.addAll(suggested);
            }
            notifyItemRangeInserted(0, this.suggested.size());
        }
    }

    public interface Listener {
        void onUserClick(long userId);
        void onFollowClick(FollowButton button);
        void onStoryClick(long id, int version);
    }
}
