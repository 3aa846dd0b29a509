/*
 * Turns a story into a list of element rows for a RecyclerView, with one extra end-page row after
 * the elements. setStory builds an ElementHolder per element, numbers the holders for stable ids
 * and appends the end-page holder. Each holder's view type picks which element view onCreateView
 * builds, and binding passes the holder, the story style and the service context to that view.
 * Clicks inside the views go to the navigator, except follow clicks, which go to the listener.
 * setSuggested later fills the end-page row with suggested stories.
 */
package com.zenmelio.steller.ui.player.v5;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmelio.common.ui.SimpleViewHolder;
import com.zenmelio.steller.data.common.model.element.Element;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.ui.authoring.v2.element.ServiceContext;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.view.follow.FollowButton;
import com.zenmelio.steller.ui.player.v5.element.BlockQuoteElementView;
import com.zenmelio.steller.ui.player.v5.element.ElementHolder;
import com.zenmelio.steller.ui.player.v5.element.ElementView;
import com.zenmelio.steller.ui.player.v5.element.EndPageElement;
import com.zenmelio.steller.ui.player.v5.element.EndPageHolder;
import com.zenmelio.steller.ui.player.v5.element.HeaderElementView;
import com.zenmelio.steller.ui.player.v5.element.ImageElementView;
import com.zenmelio.steller.ui.player.v5.element.OrderedListElementView;
import com.zenmelio.steller.ui.player.v5.element.PullQuoteElementView;
import com.zenmelio.steller.ui.player.v5.element.StoryReferenceElementView;
import com.zenmelio.steller.ui.player.v5.element.TextElementView;
import com.zenmelio.steller.ui.player.v5.element.UnorderedListElementView;
import com.zenmelio.steller.ui.player.v5.element.VideoElementView;
import com.zenmelio.steller.ui.player.v5.view.EndPageView;

import java.util.ArrayList;
import java.util.List;

public class PlayerAdapter extends RecyclerView.Adapter<SimpleViewHolder> {
    @NonNull
    private final FragmentNavigator navigator;

    @NonNull
    private final Listener listener;

    /**
     * Passed to each view on bind; PlayerFragment.showStory sets it before setStory.
     */
    private ServiceContext services;

    @NonNull
    private Story story;

    /**
     * One holder per displayed row, in display order; after setStory the last entry is always the
     * end-page holder.
     */
    @NonNull
    private final List<ElementHolder> holders = new ArrayList<>();

    private EndPageView endPageView;

    public PlayerAdapter(
            @NonNull FragmentNavigator navigator,
            @NonNull Listener listener
    ) {
        this.navigator = navigator;
        this.listener = listener;
        // Row ids come from the holder ids assigned in setStory, so RecyclerView can match rows
        // across change notifications.
        setHasStableIds(true);
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = onCreateView(parent.getContext(), viewType);
        // Rows fill the list width and take the height of their own content.
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SimpleViewHolder(view);
    }

    private View onCreateView(Context context, int viewType) {
        // Types 2, 3 and 4 share the text view, while type 11 and any unlisted type throw. Text
        // and list views open entities, image and video views open maps, and story references open
        // the player.
        switch (viewType) {
        case 1:
            return new HeaderElementView(context);
        case 2:
        case 3:
        case 4: {
            TextElementView view = new TextElementView(context);
            view.setListener(navigator::navigateToEntity);
            return view;
        }
        case 5:
            return new BlockQuoteElementView(context);
        case 6:
            return new PullQuoteElementView(context);
        case 7: {
            OrderedListElementView view = new OrderedListElementView(context);
            view.setListener(navigator::navigateToEntity);
            return view;
        }
        case 8: {
            UnorderedListElementView view = new UnorderedListElementView(context);
            view.setListener(navigator::navigateToEntity);
            return view;
        }
        case 9: {
            ImageElementView view = new ImageElementView(context);
            view.setListener(navigator::navigateToMap);
            return view;
        }
        case 10: {
            VideoElementView view = new VideoElementView(context);
            view.setListener(navigator::navigateToMap);
            return view;
        }
        case 11:
            throw new IllegalArgumentException("view type: " + viewType + " not implemented.");
        case 12: {
            StoryReferenceElementView view = new StoryReferenceElementView(context);
            view.setListener(navigator::navigateToPlayer);
            return view;
        }
        // end page
        case 99: {
            // The end page routes user clicks to a profile, story clicks to the player at the
            // given position, and follow clicks to the adapter's listener.
            endPageView = new EndPageView(context);
            endPageView.setListener(new EndPageView.Listener() {
                @Override
                public void onUserClick(long id) {
                    navigator.navigateToProfile(id);
                }

                @Override
                public void onStoryClick(long id, int position) {
                    navigator.navigateToPlayer(id, position);
                }

                @Override
                public void onFollowClick(FollowButton follow) {
                    listener.onFollowClick(follow);
                }
            });
            return endPageView;
        }
        default:
            throw new IllegalArgumentException("view type: " + viewType + " not implemented.");
        }
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        ElementHolder elementHolder = holders.get(position);
        // The view receives the holder for this position together with the current services and
        // the story's style.
        ElementView view = (ElementView) holder.itemView;
        view.show(services, elementHolder, story.getStyle());
    }

    @Override
    public long getItemId(int position) {
        return holders.get(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        ElementHolder holder = holders.get(position);
        if (holder == null) {
            return 0;
        }
        return holder.getViewType();
    }

    public void setServices(ServiceContext services) {
        this.services = services;
    }

    @Override
    public int getItemCount() {
        return holders.size();
    }

    /**
     * Clears the element view before its holder goes back to the recycled pool for reuse by
     * another row.
     */
    @Override
    public void onViewRecycled(SimpleViewHolder holder) {
        ((ElementView) holder.itemView).clear();
    }

    public void setStory(@NonNull Story story) {
        // The removal is announced with the old size before the list is cleared; after rebuilding,
        // the whole new range is announced as inserted.
        notifyItemRangeRemoved(0, holders.size());
        holders.clear();
        this.story = story;
        long i = 0;
        // Null elements, and elements whose holder is null, get no row and use no id.
        for (Element element : story.getElements()) {
            if (element != null) {
                ElementHolder holder = element.createHolder();
                if (holder != null) {
                    holder.setId(i++);
                    holders.add(holder);
                }
            }
        }
        EndPageElement endPageElement = new EndPageElement(story.getUser());
        ElementHolder endPageHolder = endPageElement.createHolder();
        // Element ids run from 0 and the end page takes one past the next free id: with three
        // element rows the ids are 0, 1 and 2, and the end page gets 4.
        endPageHolder.setId(i + 1);
        holders.add(endPageHolder);
        notifyItemRangeInserted(0, holders.size());
    }

    public interface Listener {
        void onFollowClick(FollowButton follow);
    }

    /**
     * Only changes the last row, and only when it is the end-page holder; before any story is set
     * the list is empty and nothing happens.
     */
    public void setSuggested(List<Story> stories) {
        if (!holders.isEmpty()) {
            int index = holders.size() - 1;
            ElementHolder holder = holders.get(index);
            if (holder instanceof EndPageHolder) {
                EndPageHolder endPageHolder = (EndPageHolder) holder;
                EndPageElement endPageElement = endPageHolder.getElement();
                endPageElement.setSuggested(stories);
                notifyItemChanged(index);
            }
        }
    }
}
