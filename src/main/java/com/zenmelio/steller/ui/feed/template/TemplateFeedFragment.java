/*
 * Shows one horizontally scrolling row of template previews. Each preview re-lays the current page
 * out with a template, and the user's choice is passed up to the parent. newInstance packs the
 * theme id, template id, page height, category and page into arguments. onAttach injects the
 * presenter and page factory and finds the parent Listener, and onCreate builds the adapter and
 * sets up the presenter and the page factory scale. The binder renders each preview as a frozen
 * page. A selection flows from TemplateFeedAdapter through onSelectionChanged to the parent
 * Listener.
 */
package com.zenmelio.steller.ui.feed.template;

import static com.zenmelio.steller.ui.common.Constants.STORY_LAYOUT_HEIGHT;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;

import com.zenmelio.common.feed.FeedAdapter;
import com.zenmelio.common.feed.HorizontallySpacedFeedItemDecoration;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.common.Layers;
import com.zenmelio.steller.data.api.template.TemplateCategory;
import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.data.db.template.Template;
import com.zenmelio.steller.data.service.common.ModelCloner;
import com.zenmelio.steller.ui.authoring.matching.PageTransformer;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.feed.FeedFragment;
import com.zenmelio.steller.ui.feed.FeedPresenter;
import com.zenmelio.steller.ui.player.page.LayoutItem;
import com.zenmelio.steller.ui.player.page.PageFactory;
import com.zenmelio.steller.ui.player.page.PageLayoutItem;

import javax.inject.Inject;

public class TemplateFeedFragment
        extends FeedFragment<Template>
        implements TemplateFeedAdapter.Listener {

    public interface Listener {
        void onSelectionChanged(Template template);
    }

    /**
     * These keys are written in newInstance and read back in onCreate and getBinder, so the names
     * must match on both sides.
     */
    private static final String THEME_ID_PARAM = "THEME_ID";
    private static final String TEMPLATE_ID_PARAM = "TEMPLATE_ID";
    private static final String CATEGORY_PARAM = "CATEGORY";
    private static final String PAGE_HEIGHT_PARAM = "PAGE_HEIGHT";
    private static final String PAGE_PARAM = "PAGE";

    /**
     * pageHeight does two jobs: it sets the size of each preview cell and, through
     * STORY_LAYOUT_HEIGHT, the drawing scale of the page factory. A templateId of zero or less
     * preselects nothing.
     */
    public static TemplateFeedFragment newInstance(long themeId,
                                                   long templateId,
                                                   float pageHeight,
                                                   TemplateCategory category,
                                                   Page page) {
        Bundle args = new Bundle();
        args.putLong(THEME_ID_PARAM, themeId);
        args.putLong(TEMPLATE_ID_PARAM, templateId);
        args.putFloat(PAGE_HEIGHT_PARAM, pageHeight);
        args.putSerializable(CATEGORY_PARAM, category);
        args.putParcelable(PAGE_PARAM, page);
        TemplateFeedFragment fragment = new TemplateFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    TemplateFeedPresenter presenter;
    @Inject
    PageFactory pageFactory;

    @BindDimen(R.dimen.template_feed_item_padding)
    int feedItemSpacing;
    @BindColor(R.color.lightest_gray)
    int feedBackgroundColor;

    @BindView(R.id.feed_root)
    LinearLayout root;

    private TemplateFeedAdapter adapter;

    private Listener listener;

    /**
     * A span count of 1 with horizontal orientation gives a single row that scrolls sideways.
     */
    @Override
    protected GridLayoutManager getLayout() {
        return new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false);
    }

    @Override
    protected RecyclerView.ItemDecoration getFeedItemDecoration() {
        return new HorizontallySpacedFeedItemDecoration(feedItemSpacing);
    }

    @Override
    public FeedAdapter<Template> getAdapter() {
        return adapter;
    }

    @Override
    protected FeedPresenter<Template> getPresenter() {
        return presenter;
    }

    @Override
    protected boolean isRefreshable() {
        return false;
    }

    /**
     * Injection happens here so that presenter and pageFactory are set before onCreate uses them.
     * The listener is found with Fragments.getParent by the Listener type, so the host must
     * implement TemplateFeedFragment.Listener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        StellerApp.component(context).templateFeed(new FragmentModule(this)).inject(this);
        this.listener = Fragments.getParent(this, Listener.class);
    }

    /**
     * Bundle.getLong returns 0 for a missing key, so a missing template id means no preselection.
     * The scale is the page height divided by STORY_LAYOUT_HEIGHT, so a page height half that
     * layout height gives a scale of 0.5.
     */
    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        Bundle extras = getArguments();
        long templateId = extras.getLong(TEMPLATE_ID_PARAM);
        Context context = getContext();
        this.adapter = new TemplateFeedAdapter(getBinder(), context.getString(R.string.no_templates), templateId);
        this.adapter.setListener(this);
        presenter.onCreate(
                extras.getLong(THEME_ID_PARAM),
                (TemplateCategory) extras.getSerializable(CATEGORY_PARAM)
        );
        pageFactory.setScale(extras.getFloat(PAGE_HEIGHT_PARAM) / (float) STORY_LAYOUT_HEIGHT);
    }

    /**
     * This runs after the view binding has filled root and the bound color, so both fields can be
     * used here.
     */
    @Override
    public void onActivityCreated(Bundle extras) {
        super.onActivityCreated(extras);
        root.setBackgroundColor(feedBackgroundColor);
        getRecycler().setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * The page argument is read once and shared by every bind call. Each bind builds a new Page
     * from the template's layers through ModelCloner and stamps it with the template id.
     * PageTransformer then fits the shared page into it, and Layers.videoToPicture turns video
     * layers into picture layers before the page factory renders it frozen.
     */
    private FeedAdapter.FeedItemViewBinder<Template> getBinder() {
        final Bundle args = getArguments();
        Page rawPage = args.getParcelable(PAGE_PARAM);
        final Page page = rawPage;

        return new FeedAdapter.FeedItemViewBinder<Template>() {
            @Override
            public void bind(View view, Template template) {
                Page newPage = new Page();
                newPage.setLayers(ModelCloner.INSTANCE.cloneLayers(template.getLayers()));
                newPage.setTemplateId(template.getId());
                PageTransformer.transform(page, newPage, template, false);
                Layers.transform(newPage.getLayers(), Layers::videoToPicture);
                PageLayoutItem pageView = pageFactory.createPage(newPage);
                pageView.setState(LayoutItem.State.FROZEN);
                TemplateFeedItemView v = (TemplateFeedItemView) view;
                // The height is passed along again so the item view can size its container to the
                // same height the scale was computed for.
                v.show(pageView, template, args.getFloat(PAGE_HEIGHT_PARAM));
            }

            @Override
            public void initialize(View v, int position) {
            }
        };
    }

    /**
     * Relays a selection from the adapter to the parent found in onAttach.
     */
    @Override
    public void onSelectionChanged(Template template) {
        listener.onSelectionChanged(template);
    }
}
