/*
 * Keeps the insert position and page limit from the fragment, and opens the picker on the last
 * used album. On a pick, it imports the chosen entries in order through the draft's importer. The
 * results are gathered into one list and applied to the draft on the main thread, and only while
 * the screen is resumed. A single serial subscription holds the import, so a new import or a back
 * press replaces and cancels the running one. Either way, its unsubscribe hook restores the
 * picker's controls and clears the importing flag.
 */
package com.zenmelio.steller.ui.authoring;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.data.db.draft.Draft;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter;
import com.zenmelio.steller.ui.mediapicker.MediaEntry;
import com.zenmelio.steller.ui.mediapicker.MediaPickerFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

/**
 * Imports one page per picked media entry and inserts the pages into the draft at the given
 * position, then hands them to the fragment's listener.
 */
public class AddPagePresenter extends NavigatingPresenter {
    private static final Logger logger = LoggerFactory.getLogger(AddPagePresenter.class);

    private final AuthoringPresenter authoringPresenter;
    private final SchedulerManager schedulers;

    /**
     * Registered with the base presenter in the constructor. Setting a new subscription
     * unsubscribes whatever it held before.
     */
    private final SerialSubscription importSubscription = new SerialSubscription();

    /**
     * True from the start of an import until its subscription ends. It decides what a back press
     * does.
     */
    private boolean importing;
    private AddPageFragment view;
    private int position;
    private int maxNewPages;

    @Inject
    public AddPagePresenter(AuthoringPresenter authoringPresenter, SchedulerManager schedulers) {
        this.authoringPresenter = authoringPresenter;
        this.schedulers = schedulers;
        register(importSubscription);
    }

    public void setView(AddPageFragment view) {
        this.view = view;
    }

    public void onAttach(int position, int maxNewPages) {
        this.position = position;
        this.maxNewPages = maxNewPages;
    }

    public void onCreate() {
        view.showMediaPicker(maxNewPages, authoringPresenter.getLastAlbumId());
    }

    public void onImportMedia(MediaPickerFragment mediaPicker, List<MediaEntry> entries) {
        showProgress(mediaPicker, true);
        importing = true;
        // Expects at least one entry. The album of the last picked entry is remembered for the
        // next time the picker opens.
        authoringPresenter.setLastAlbumId(entries.get(entries.size() - 1).getAlbumId());

        PageImporter importer = authoringPresenter.getImporter();
        Draft draft = authoringPresenter.getDraft();
        List<Observable<Page>> pages = new ArrayList<>(entries.size());
        for (MediaEntry entry : entries) {
            // As in the first import, only the first page of an empty draft is a cover.
            pages.add(importer.importPage(draft, entry, pages.isEmpty() && draft.getPageCount() == 0));
        }
        // concat subscribes to the imports one after another, so the pages keep the pick order.
        // toList emits once, after all imports succeed, so any single failure drops the whole
        // batch and shows an error.
        importSubscription.set(Observable.concat(Observable.from(pages))
                .toList()
                .observeOn(schedulers.forMainThread())
                .doOnUnsubscribe(() -> {
                    showProgress(mediaPicker, false);
                    importing = false;
                })
                .lift(this.<List<Page>>pauseWhileNotResumed())
                .subscribe(imported -> {
                    draft.insertPages(position, imported);
                    view.getListener().onPagesAdded(imported);
                }, e -> {
                    logger.info("Could not add pages", e);
                    view.showGenericError();
                }));
    }

    public boolean onBackPressed() {
        if (importing) {
            // Replacing the subscription with an empty one cancels the import, which runs the
            // unsubscribe hook. The press is consumed either way.
            importSubscription.set(Subscriptions.empty());
        } else {
            view.getListener().onCancelAddPage();
        }
        return true;
    }

    private void showProgress(MediaPickerFragment mediaPicker, boolean show) {
        // Skipped when the fragment is not visible, so the picker's controls are left untouched on
        // a hidden screen.
        if (view.isVisible()) {
            mediaPicker.setButtonsEnabled(!show);
            mediaPicker.setProgressVisible(show);
            mediaPicker.setPickerEnabled(!show);
            mediaPicker.setBackButtonEnabled(!show);
        }
    }
}
