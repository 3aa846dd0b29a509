/*
 * Lets the user swap the template of one page: it previews the page above a feed of templates,
 * then hands the chosen page to a parent Listener on save, or reports a cancel. The fragment
 * forwards lifecycle events and clicks to TemplateListPresenter, and the presenter calls back into
 * showPage, showTemplateFeed, setVisible, setSaveButtonEnabled and extractLineBreaks. Call order
 * matters: onAttach injects the presenter and gives it the page, onActivityCreated sets the view,
 * and onResume reports the page scale once the container is laid out. The feed is a child fragment
 * found by tag, so when it already exists its selected template is re-applied on resume.
 */
package com.zenmelio.steller.ui.authoring;

import static com.zenmelio.steller.ui.common.Constants.STORY_LAYOUT_WIDTH;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmelio.common.di.Components;
import com.zenmelio.common.feed.SelectableFeedAdapter;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.BackButtonHandler;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.steller.R;
import com.zenmelio.steller.common.Text;
import com.zenmelio.steller.data.api.template.TemplateCategory;
import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.data.common.model.page.layer.Paragraph;
import com.zenmelio.steller.data.db.template.Template;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.Views;
import com.zenmelio.steller.ui.feed.template.TemplateFeedFragment;
import com.zenmelio.steller.ui.player.page.PageLayoutItem;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TemplateListFragment extends NavigatingFragment
    implements TemplateFeedFragment.Listener, BackButtonHandler {

  private static final Logger logger = LoggerFactory.getLogger(TemplateListFragment.class);

  /**
   * One tag serves two purposes: finding an existing feed child in onResume and keeping
   * showTemplateFeed from adding a second one.
   */
  private static final String FEED_FRAGMENT_TAG = "feed_fragment";
  private static final String THEME_ID_ARG = "theme_id";
  private static final String CATEGORY_ARG = "category";
  private static final String PAGE_ARG = "page";

  /**
   * Implemented by a parent found in onAttach; the presenter reaches it through getListener for
   * both save and cancel.
   */
  public interface Listener {
    void onCommitTemplateChange(Page selectedPage);

    void onCancelTemplateChange();
  }

  @BindView(R.id.template_list_root) LinearLayout root;
  @BindView(R.id.page_container) FrameLayout pageContainer;
  @BindView(R.id.template_feed_container) FrameLayout templateFeedContainer;
  @BindView(R.id.save_btn) Button saveButton;
  /**
   * Pixel padding subtracted from the feed container height when the feed's height is computed.
   */
  @BindDimen(R.dimen.template_feed_item_padding) float padding;

  @Inject TemplateListPresenter presenter;

  private Listener listener;

  /**
   * The theme id and category are only passed on to the feed; the page is the one being edited and
   * goes to the presenter in onAttach, so it must be Parcelable.
   */
  public static TemplateListFragment newInstance(long themeId, TemplateCategory category, Page page) {
    Bundle args = new Bundle();
    args.putLong(THEME_ID_ARG, themeId);
    args.putSerializable(CATEGORY_ARG, category);
    args.putParcelable(PAGE_ARG, page);

    TemplateListFragment fragment = new TemplateListFragment();
    fragment.setArguments(args);
    return fragment;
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

    // Injection has to come before the presenter is used two lines below.
    Components.get(getActivity(), AuthoringComponent.class).inject(this);

    listener = Fragments.getParent(this, Listener.class);

    Bundle arguments = getArguments();
    presenter.onAttach((Page) arguments.getParcelable(PAGE_ARG));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView();
    return inflater.inflate(R.layout.fragment_template_list, container, false);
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

    TemplateFeedFragment feedFragment =
        (TemplateFeedFragment) getChildFragmentManager().findFragmentByTag(FEED_FRAGMENT_TAG);

    // Declared final so the layout callback can capture it; it is null on the first resume, before
    // the feed exists, so then only the original page is previewed.
    final Template template;
    if (feedFragment != null) {
      template = (Template) ((SelectableFeedAdapter) feedFragment.getAdapter()).getSelectedItem();
    } else {
      template = null;
    }

    // Width is zero before layout, so the scale is computed on first layout; the null check covers
    // views unbound before the callback runs.
    Views.onFirstLayout(pageContainer, () -> {
      if (pageContainer == null) {
        return;
      }
      int width = pageContainer.getWidth();
      // Scale maps story units to pixels: a container half as wide as STORY_LAYOUT_WIDTH gives
      // 0.5, one twice as wide gives 2.0.
      float scale = width / (float) STORY_LAYOUT_WIDTH;
      presenter.onLayout(scale, template);
    });
  }

  /**
   * Replaces any earlier preview and sizes the new view to the container's current pixel size, so
   * it is only meaningful after layout.
   */
  public void showPage(PageLayoutItem item) {
    pageContainer.removeAllViews();
    FrameLayout.LayoutParams params =
        new FrameLayout.LayoutParams(pageContainer.getWidth(), pageContainer.getHeight());
    pageContainer.addView(item.getView(), params);
  }

  public void showTemplateFeed(Page selectedPage) {
    Bundle arguments = getArguments();
    FragmentManager fragmentManager = getChildFragmentManager();
    // The feed is added only once; later calls while it exists do nothing, so selectedPage only
    // matters on the first call.
    if (fragmentManager.findFragmentByTag(FEED_FRAGMENT_TAG) == null) {
      // The feed height is the container height minus padding, e.g. 400 px with 16 px padding
      // gives 384.
      TemplateFeedFragment fragment = TemplateFeedFragment.newInstance(arguments.getLong(THEME_ID_ARG),
          selectedPage.getTemplateId(), templateFeedContainer.getHeight() - padding,
          (TemplateCategory) arguments.getSerializable(CATEGORY_ARG), selectedPage);
      fragmentManager.beginTransaction()
          .add(R.id.template_feed_container, fragment, FEED_FRAGMENT_TAG)
          .commit();
    }
  }

  public void setVisible(boolean visible) {
    // INVISIBLE rather than GONE keeps the layout, so container sizes stay valid while hidden.
    root.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  /**
   * Tapping the preview commits the selection just as the save button does.
   */
  @OnClick(R.id.page_container)
  public void onClickPageContainer(View view) {
    presenter.onSaveClick();
  }

  @Override
  public void onSelectionChanged(Template template) {
    logger.info("onSelectionChanged()");
    // The feed can report a selection while this fragment's views are unbound; such calls are
    // ignored.
    if (isBound()) {
      presenter.onSelectionChanged(template);
    }
  }

  @OnClick(R.id.cancel_btn)
  public void onCancelClick() {
    logger.info("onCancelClick()");
    presenter.onCancelClick();
  }

  @OnClick(R.id.save_btn)
  public void onSaveClick() {
    logger.info("onSaveClick()");
    presenter.onSaveClick();
  }

  /**
   * Back is always consumed and treated as a cancel.
   */
  @Override
  public boolean onBackPressed() {
    logger.info("onBackPressed()");
    presenter.onCancelClick();
    return true;
  }

  public void setSaveButtonEnabled(boolean enabled) {
    saveButton.setEnabled(enabled);
  }

  /**
   * Measures the paragraph text in a throwaway TextView to find where lines wrap, and stores those
   * breaks in the paragraph. Width is capped at the paragraph width minus both borders and 16 px,
   * e.g. 300 with borders 10 and 10 gives 264; height is left unconstrained.
   */
  public void extractLineBreaks(Paragraph paragraph, Typeface typeface) {
    TextView textView = new TextView(getContext());

    // This local hides the padding field.
    int padding = 16;
    int horizontalPadding = paragraph.getBorderLeft() + padding + paragraph.getBorderRight();
    textView.setTypeface(typeface);
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, paragraph.getTextSize());
    textView.setText(paragraph.getText());
    textView.measure(
        View.MeasureSpec.makeMeasureSpec(paragraph.getWidth() - horizontalPadding, View.MeasureSpec.AT_MOST),
        View.MeasureSpec.makeMeasureSpec(paragraph.getHeight(), View.MeasureSpec.UNSPECIFIED));

    paragraph.setLineBreaks(Text.extractLineBreaks(textView));
  }
}
