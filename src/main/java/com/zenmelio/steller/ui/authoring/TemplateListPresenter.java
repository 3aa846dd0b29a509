/*
 * Drives template switching: it keeps the page being edited (originalPage) and the current choice
 * (selectedPage), builds a preview each time the feed selection changes, and sends selectedPage or
 * a cancel to the fragment's listener. A CompletableSubject made in setView is completed by
 * onLayout once the page scale is known; onResume waits on it before drawing the original page and
 * adding the feed. Two SerialSubscriptions hold the preview work and the latest selection work, so
 * each new set replaces the pending one; both are registered with the base presenter.
 */
package com.zenmelio.steller.ui.authoring;

import com.zenmelio.common.rx.BackgroundObserver;
import com.zenmelio.common.rx.CompletableSubject;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.R;
import com.zenmelio.steller.common.ConnectivityChecker;
import com.zenmelio.steller.common.Layers;
import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.data.common.model.page.layer.Paragraph;
import com.zenmelio.steller.data.db.template.Template;
import com.zenmelio.steller.data.service.common.ModelCloner;
import com.zenmelio.steller.data.service.font.FontService;
import com.zenmelio.steller.ui.authoring.matching.PageTransformer;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter;
import com.zenmelio.steller.ui.player.page.LayoutItem;
import com.zenmelio.steller.ui.player.page.PageFactory;
import com.zenmelio.steller.ui.player.page.PageLayoutItem;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.SerialSubscription;

public class TemplateListPresenter extends NavigatingPresenter {

  private static final Logger logger = LoggerFactory.getLogger(TemplateListPresenter.class);

  private final SerialSubscription previewSubscription = new SerialSubscription();
  private final SerialSubscription selectionSubscription = new SerialSubscription();

  private final FontService fontService;
  private final PageFactory factory;
  private final SchedulerManager schedulers;
  private final ConnectivityChecker checker;
  private TemplateListFragment view;
  /**
   * Completed by onLayout; factory.createPage relies on the scale set just before it.
   */
  private CompletableSubject laidOut;

  private Page originalPage;
  private Page selectedPage;

  @Inject
  public TemplateListPresenter(FontService fontService,
      PageFactory factory,
      SchedulerManager schedulers,
      ConnectivityChecker checker) {
    this.fontService = fontService;
    this.factory = factory;
    this.schedulers = schedulers;
    this.checker = checker;

    register(previewSubscription);
    register(selectionSubscription);
  }

  public void setView(TemplateListFragment view) {
    this.view = view;
    // A new subject for each view, so a recreated view waits for its own layout.
    this.laidOut = CompletableSubject.create();
  }

  /**
   * Both start as the same reference; identity comparisons elsewhere use this to tell whether a
   * different template was chosen.
   */
  public void onAttach(Page page) {
    this.originalPage = page;
    this.selectedPage = page;
  }

  public void onLayout(float scale, Template template) {
    // The scale must be set before any page is created, which is why the preview waits on laidOut.
    factory.setScale(scale);
    laidOut.onCompleted();

    if (template != null) {
      // Re-applies a selection already held by an existing feed.
      onSelectionChanged(template);
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // Show the preview page
    view.setVisible(false);
    previewSubscription.set(laidOut
        .observeOn(schedulers.forMainThread())
        .andThen(Observable.defer(() -> {
          // A template selected meanwhile has already shown its own page, so keep it.
          if (selectedPage != originalPage) {
            return Observable.<Void>empty();
          }

          PageLayoutItem item = factory.createPage(originalPage);
          item.setState(LayoutItem.State.FROZEN);
          item.onPageEvent(LayoutItem.Event.DID_BECOME_VISIBLE);
          item.onPageEvent(LayoutItem.Event.DID_BECOME_ACTIVE);

          view.showPage(item);

          return item.loaded();
        }))
        .observeOn(schedulers.forMainThread())
        .lift(pauseWhileNotResumed())
        .subscribe(new Subscriber<Void>() {
          @Override
          public void onCompleted() {
            view.showTemplateFeed(originalPage);
            view.setVisible(true);
          }

          @Override
          public void onError(Throwable e) {
            logger.info("Could not show preview in template list", e);
            view.showGenericError();
            view.showTemplateFeed(originalPage);
            view.setVisible(true);
          }

          @Override
          public void onNext(Void aVoid) {
          }
        }));
  }

  public void onSelectionChanged(Template template) {
    // Picking the page's own template restores the untouched original, which also skips line-break
    // extraction.
    if (originalPage.getTemplateId() == template.getId()) {
      selectedPage = originalPage;
    } else {
      // Transform the page to the selected template
      selectedPage = new Page();
      selectedPage.setPageId(originalPage.getPageId());
      selectedPage.setPagePosition(originalPage.getPagePosition());
      selectedPage.setLayers(ModelCloner.INSTANCE.cloneLayers(template.getLayers()));
      Layers.transform(selectedPage.getLayers(), Layers::replaceDefaultText);
      selectedPage.setTemplateId(template.getId());
      PageTransformer.transform(originalPage, selectedPage, template, true);
    }

    // Show the page
    PageLayoutItem item = factory.createPage(selectedPage);
    item.setState(LayoutItem.State.FROZEN);
    item.showLoading(true);
    item.onPageEvent(LayoutItem.Event.DID_BECOME_VISIBLE);
    item.onPageEvent(LayoutItem.Event.DID_BECOME_ACTIVE);

    view.showPage(item);

    // Segment lines and make the page visible
    view.setSaveButtonEnabled(false);
    selectionSubscription.set(extractLineBreaks(selectedPage)
        .concatWith(item.loaded())
        .subscribeOn(AndroidSchedulers.mainThread())
        .lift(pauseWhileNotResumed())
        .doOnError(throwable -> {
          if (checker.isNetworkError(throwable)) {
            view.showError(R.string.network_error);
          } else {
            view.showGenericError();
          }
        })
        .doAfterTerminate(() -> {
          item.showLoading(false);
          view.setSaveButtonEnabled(true);
        })
        .subscribe(BackgroundObserver.get()));
  }

  public void onSaveClick() {
    view.getListener().onCommitTemplateChange(selectedPage);
  }

  public void onCancelClick() {
    view.getListener().onCancelTemplateChange();
  }

  /**
   * Returns empty for the original page, which needs no recomputation. Otherwise the font of each
   * editable paragraph is loaded and its text measured; lastOrDefault then flatMap to empty waits
   * for all of them and completes without emitting. Any font error ends the stream.
   */
  private Observable<Void> extractLineBreaks(Page page) {
    if (page == originalPage) {
      return Observable.empty();
    }

    return Observable.from(Layers.<Paragraph>find(page.getLayers(), Layers.editableParagraph()))
        .flatMap(this::extractLineBreaks)
        .compose(Observables.lastOrDefault(null))
        .flatMap(value -> Observable.empty());
  }

  private Observable<Void> extractLineBreaks(Paragraph paragraph) {
    return fontService.get(paragraph.getTextFont())
        .observeOn(schedulers.forMainThread())
        .map(typeface -> {
          view.extractLineBreaks(paragraph, typeface);
          return null;
        });
  }
}
