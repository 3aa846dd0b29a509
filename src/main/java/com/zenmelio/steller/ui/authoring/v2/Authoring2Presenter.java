/*
 * Drives the second authoring screen, from media selection to the editor. On load it opens a
 * multi-select media picker unless the activity already shows a fragment; the picked entries go to
 * onImportMedia, which starts a fresh draft and imports them on the main-thread pipeline.
 * populateDraft turns the imported media into a header, an empty body text and the remaining
 * media, and loadAndApplyStyle fetches the featured styles before putting the elements and the
 * first style into the draft and showing the editor. setView and onUserComponent must run before
 * these calls, since they rely on view and styleService.
 */
package com.zenmelio.steller.ui.authoring.v2;

import android.os.Bundle;

import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.common.model.element.BodyTextElement;
import com.zenmelio.steller.data.common.model.element.Element;
import com.zenmelio.steller.data.common.model.element.HeaderElement;
import com.zenmelio.steller.data.common.model.element.MediaElement;
import com.zenmelio.steller.data.common.model.element.item.TextItem;
import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.data.service.style.StyleService;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;
import com.zenmelio.steller.ui.mediapicker.MediaEntry;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscriber;

@ActivityScope
public class Authoring2Presenter extends UserScopedPresenter {

    private static final Logger logger = LoggerFactory.getLogger(Authoring2Presenter.class);

    /**
     * Bundle key shared by onSaveInstanceState and onRestoreInstanceState; both must use it for
     * the draft to survive recreation.
     */
    private static final String DRAFT_STATE = "draft";

    private MediaImporter mediaImporter;

    /**
     * Assigned only in onUserComponent, so it stays null until the user component arrives, and
     * loadAndApplyStyle dereferences it.
     */
    private StyleService styleService;

    /**
     * Set through setView; load, onBackPressed, onImportMedia and every callback dereference it,
     * so setView has to come first.
     */
    private Authoring2Activity view;

    /**
     * Replaced by each onImportMedia call or by a restored bundle, and null before either happens.
     */
    private Draft draft;
    /**
     * Whole list from the last featured-styles page received, kept for getStyles even though only
     * its first entry is applied to the draft.
     */
    private List<Style> styles;

    @Inject
    public Authoring2Presenter(MediaImporter mediaImporter) {
        this.mediaImporter = mediaImporter;
    }

    public Draft getDraft() {
        return draft;
    }

    /**
     * Builds the session over whatever draft currently holds, which is null before the first
     * import or restore.
     */
    public DraftEditSession createDraftEditSession() {
        return DraftEditSession.create(draft);
    }

    public List<Style> getStyles() {
        return styles;
    }

    /**
     * Always reports the press as handled, so the activity leaves only through the exit
     * confirmation.
     */
    public boolean onBackPressed() {
        view.showConfirmExit();
        return true;
    }

    @Override
    protected void onUserComponent(UserComponent userComponent) {
        styleService = userComponent.styleService();
    }

    @Override
    protected void load() {
        // A screen that already shows a fragment keeps it, so the picker is not reopened on top of
        // it.
        if (view.getCurrentFragment() == null) {
            view.showMultiSelectionMediaPicker(null);
        }
    }

    public void onSaveInstanceState(Bundle bundle) {
        bundle.putParcelable(DRAFT_STATE, draft);
    }

    public void onRestoreInstanceState(Bundle bundle) {
        draft = bundle.getParcelable(DRAFT_STATE);
    }

    public void setView(Authoring2Activity activity) {
        view = activity;
    }

    public void onImportMedia(List<MediaEntry> mediaEntries) {
        view.showMediaImportProgress(true);

        // A new draft is made before importing, so anything from an earlier import is dropped even
        // if this one fails.
        draft = new Draft();

        // Results are moved to the main thread because the callbacks touch the view, and
        // pauseWhileNotResumed holds delivery while the screen is not resumed.
        register(mediaImporter.importMediaEntries(mediaEntries, true)
                .observeOn(schedulers.forMainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(mediaElements -> {
                    populateDraft(mediaElements);
                }, error -> {
                    view.showGenericError();
                    view.showMediaImportProgress(false);
                }));
    }

    public void onCancelMediaImport() {
        view.finish();
    }

    // The first media element becomes the header cover, the rest follow the body text.
    final void populateDraft(List<MediaElement> mediaElements) {
        // Requires at least one media element, since get(0) throws on an empty list.
        TextItem title = new TextItem();
        title.setValue(view.getString(R.string.default_title));
        TextItem subtitle = new TextItem();
        subtitle.setValue(view.getString(R.string.default_subtitle));

        HeaderElement headerElement = new HeaderElement();
        headerElement.setTitle(title);
        headerElement.setSubtitle(subtitle);
        headerElement.setCover(mediaElements.get(0));

        // The placeholder carries the default body text while the actual text item starts empty.
        BodyTextElement bodyTextElement = new BodyTextElement();
        TextItem placeholder = new TextItem();
        placeholder.setValue(view.getString(R.string.default_body_text));
        bodyTextElement.setPlaceholder(placeholder);
        TextItem text = new TextItem();
        bodyTextElement.setText(text);

        // Capacity is size plus two for header and body; for three media items the list ends as
        // header, body, media[1], media[2], since media[0] is already the cover.
        List<Element> elements = new ArrayList<>(mediaElements.size() + 2);
        elements.add(headerElement);
        elements.add(bodyTextElement);
        elements.addAll(mediaElements.subList(1, mediaElements.size()));

        // The draft is not filled here; the elements wait until a style has been received.
        loadAndApplyStyle(elements);
    }

    private void loadAndApplyStyle(List<Element> elements) {
        // flatMap stores the whole page in styles and then emits its styles one by one; first()
        // keeps only the first, and on an empty page it signals an error, which reaches onError
        // and shows the generic error.
        register(styleService.featured(FetchStrategy.API_WITH_FALLBACK)
                .flatMap(stylesPage -> {
                    styles = stylesPage.getData();
                    return Observable.from(styles);
                })
                .first()
                .observeOn(schedulers.forMainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(new Subscriber<Style>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        logger.error("Failed to load featured style", e);
                        view.showGenericError();
                        view.showMediaImportProgress(false);
                    }

                    @Override
                    public void onNext(Style style) {
                        // Elements and style are put into the draft together, only once a style
                        // has arrived, and only then is the editor shown.
                        draft.setElements(elements);
                        draft.setStyle(style);
                        view.showEditor();
                    }
                }));
    }
}
