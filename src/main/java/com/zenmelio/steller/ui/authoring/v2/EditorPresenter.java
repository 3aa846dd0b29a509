/*
 * Turns the editor's user actions into changes on a draft edit session and updates to the editor
 * fragment. Element views report selection, deletion, insertion, text join and split, and media
 * actions through the Listener methods. Text conversions (size, quote, list) go through
 * replaceWith or changeList, which move text and caret into a freshly built holder. A State field
 * records which modal flow is open (crop, media picker, location picker, trimmer, publisher);
 * selection taps are honoured only in EDITING, and every commit or cancel callback sets EDITING
 * again before calling refreshSelected. setView and onUserComponent must run before load, and
 * onResume builds a new session before the view can be used. replaceMediaHolder, framedMediaHolder
 * and the session's insert index carry context from opening a picker or dialog to its callback.
 */
package com.zenmelio.steller.ui.authoring.v2;

import android.graphics.RectF;

import com.bumptech.glide.RequestManager;
import com.google.common.base.Splitter;
import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.common.model.element.BodyTextElement;
import com.zenmelio.steller.data.common.model.element.Element;
import com.zenmelio.steller.data.common.model.element.HeaderElement;
import com.zenmelio.steller.data.common.model.element.ImageElement;
import com.zenmelio.steller.data.common.model.element.ListElement;
import com.zenmelio.steller.data.common.model.element.MediaElement;
import com.zenmelio.steller.data.common.model.element.PullQuoteElement;
import com.zenmelio.steller.data.common.model.element.TextElement;
import com.zenmelio.steller.data.common.model.element.VideoElement;
import com.zenmelio.steller.data.common.model.element.item.AspectRatio;
import com.zenmelio.steller.data.common.model.element.item.ImageMedia;
import com.zenmelio.steller.data.common.model.element.item.Media;
import com.zenmelio.steller.data.common.model.element.item.TextItem;
import com.zenmelio.steller.data.common.model.element.item.VideoMedia;
import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.data.service.authentication.Capabilities;
import com.zenmelio.steller.data.service.font.FontService;
import com.zenmelio.steller.data.service.user.UserService;
import com.zenmelio.steller.data.service.video.VideoService;
import com.zenmelio.steller.ui.authoring.v2.element.EditableBodyTextElementHolder;
import com.zenmelio.steller.ui.authoring.v2.element.EditableElementHolder;
import com.zenmelio.steller.ui.authoring.v2.element.EditableElementView;
import com.zenmelio.steller.ui.authoring.v2.element.EditableGutterElementHolder;
import com.zenmelio.steller.ui.authoring.v2.element.EditableListElementHolder;
import com.zenmelio.steller.ui.authoring.v2.element.EditablePullQuoteElementHolder;
import com.zenmelio.steller.ui.authoring.v2.element.EditableSingleTextElementHolder;
import com.zenmelio.steller.ui.authoring.v2.element.EditableTextElementHolder;
import com.zenmelio.steller.ui.authoring.v2.element.ServiceContext;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;
import com.zenmelio.steller.ui.mediapicker.MediaEntry;
import com.zenmelio.steller.ui.mediapicker.MediaPickerFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.SerialSubscription;

public class EditorPresenter
        extends UserScopedPresenter
        implements EditableElementView.Listener
{
    private static final Logger logger = LoggerFactory.getLogger(EditorPresenter.class);

    /**
     * Built from the quoted platform line separator followed by "{2,}". With a one-character
     * separator such as "\n", it matches runs of two or more, so onSplitText turns blank lines
     * into a single break before splitting.
     */
    private static final Pattern NEWLINE_PATTERN =
            Pattern.compile(Pattern.quote(System.lineSeparator()) + "{2,}");

    /**
     * Font, image-request and video services, handed to the view together with the session so it
     * can render editable holders.
     */
    private final ServiceContext services;

    /**
     * Supplies a new DraftEditSession on every resume, plus the list of available styles.
     */
    private final Authoring2Presenter authoringPresenter;
    /**
     * Converts picked media entries into elements asynchronously for handleInsertMedia.
     */
    private MediaImporter mediaImporter;

    //region Loading Dependencies
    private EditorFragment view;

    /**
     * Injected in onUserComponent; load dereferences it, so the user component must arrive before
     * load runs.
     */
    private UserService userService;
    //endregion

    //region Cached Values
    private Capabilities capabilities;
    //endregion

    //region Composition Session
    private DraftEditSession session;
    //endregion

    private State state = State.EDITING;

    /**
     * Holder whose framed media opened the frame options dialog. onEditFrame and onRemoveFrame
     * read it and then clear it; onCancelFrameOptions leaves it set.
     */
    private EditableElementHolder framedMediaHolder;

    /**
     * When non-null, the next onImportMedia replaces this holder's media instead of inserting new
     * elements. It is set by onReplaceMedia and cleared by a cancelled import or a replacement
     * whose media type matches.
     */
    private EditableElementHolder replaceMediaHolder;

    /**
     * Setting a new subscription on a SerialSubscription unsubscribes the previous one, so
     * repeated load calls keep only one live user stream.
     */
    private final SerialSubscription userSubscription = new SerialSubscription();

    @Inject
    public EditorPresenter(FontService fontService,
                           RequestManager requestManager,
                           VideoService videoService,
                           MediaImporter mediaImporter,
                           Authoring2Presenter authoringPresenter)
    {
        this.services = new ServiceContext(fontService, requestManager, videoService);
        this.mediaImporter = mediaImporter;
        this.authoringPresenter = authoringPresenter;
    }

    public EditorFragment getView()
    {
        return view;
    }

    @Override
    protected void load()
    {
        //region Load Dependencies
        view.setEnabled(false);
        // The view stays disabled until a user arrives. concatWith subscribes to the API request
        // only after the cached read completes, so capabilities can be set twice: first from
        // cache, then from the fresh copy. If either source fails, a generic error is shown and
        // the view stays disabled unless a cached user was already delivered.
        userSubscription.set(userService.self(FetchStrategy.CACHED_ONLY)
                .concatWith(userService.self(FetchStrategy.API_WITH_FALLBACK))
                .observeOn(AndroidSchedulers.mainThread())
                .lift(this.pauseWhileNotResumed())
                .subscribe(user -> {
                    this.capabilities = user.getCapabilities();
                    view.setEnabled(true);
                }, e -> {
                    logger.info("Failed loading self: ", e);
                    view.showGenericError();
                }));
        //endregion
    }

    //region Activity Getters
    @Override
    protected void onUserComponent(UserComponent component)
    {
        userService = component.userService();
    }
    //endregion

    //region Handle Back press
    public boolean onBackPressed()
    {
        // The fragment gets first chance at the back press; only if it declines are child
        // fragments (such as open pickers) asked.
        boolean handled = view.handleBackPressed();
        if (handled)
        {
            return true;
        }
        return Fragments.onBackPressedHandled(view.getChildFragmentManager());
    }
    //endregion

    //region Handle Cropping

    public void onCancelCrop()
    {
        // Discards the crop; the element keeps its previous crop, aspect ratio and frame.
        state = State.EDITING;
        view.hideCrop();
        refreshSelected();
    }

    public void onCancelMediaImport()
    {
        state = State.EDITING;
        replaceMediaHolder = null;
        view.hideMediaPicker();
        refreshSelected();
    }

    public void onCommitCrop(MediaElement element,
                             RectF crop,
                             AspectRatio aspectRatio,
                             String frame)
    {
        // The crop and aspect ratio are written onto the media, but the frame is stored on the
        // element itself.
        Media media = element.getMedia();
        media.setCrop(crop);
        media.setAspectRatio(aspectRatio);
        element.setFrame(frame);
        state = State.EDITING;
        view.hideCrop();
        refreshSelected();
    }

    //endregion

    //region Handle Video Trimming
    public void onCancelTrim()
    {
        // Leaves the video as it was and restores normal editing.
        state = State.EDITING;
        view.hideTrim();
        refreshSelected();
    }

    public void onCommitTrim(VideoElement videoElement)
    {
        state = State.EDITING;
        view.hideTrim();
        refreshSelected();
    }
    //endregion

    //region Handle Element interactions

    public void onSelectedItem(EditableElementHolder element,
                               int position,
                               boolean fixed)
    {
        // Taps that arrive while a crop, picker, trimmer or publisher is open are ignored, so the
        // selection cannot move under a modal flow. refreshSelected relies on this check, so
        // callers must set EDITING first.
        if (state == State.EDITING)
        {
            session.select(element);
            view.updateSelectedItem(element, position, fixed);
        }
    }

    public void onUpdate(EditableElementHolder holder)
    {
        // Forwards edits to the session so it can record the holder's changed content.
        session.onUpdate(holder);
    }

    @Override
    public void onDelete(EditableElementHolder holder)
    {
        session.delete(holder);
    }

    @Override
    public void onInsertText(EditableElementHolder holder)
    {
        // Only gutter holders, the empty insertion slots, can turn into text. The gutter is
        // replaced in place by an empty body text holder with its caret at 0.
        if (!(holder instanceof EditableGutterElementHolder))
        {
            return;
        }
        final BodyTextElement element = new BodyTextElement();
        final TextItem text = new TextItem();
        text.setValue("");
        element.setText(text);
        EditableTextElementHolder<TextElement> elementHolder = new EditableBodyTextElementHolder(element);
        elementHolder.setCursor(0);

        // A negative position from replace is treated as "nothing replaced", and the view
        // selection is then left alone.
        int position = this.session.replace(holder, elementHolder);
        if (position >= 0)
        {
            view.updateSelectedItem(this.session.get(position), position, true);
        }
    }

    @Override
    public void onJoinText(EditableElementHolder holder)
    {
        // Join the text of the current element into the previous element, if previous element
        // is text.
        if (!(holder instanceof EditableTextElementHolder))
        {
            return;
        }
        // The current text is appended to the previous holder only if that holder is also text.
        // Otherwise nothing happens and the current holder is kept.
        final EditableTextElementHolder textHolder = (EditableTextElementHolder) holder;
        EditableElementHolder prevHolder = session.getPrevious(textHolder);
        if (prevHolder instanceof EditableTextElementHolder)
        {
            ((EditableTextElementHolder) prevHolder).joinText(textHolder.getJoinText());
            // Deleted only after its text has been moved, so no content is lost.
            this.session.delete(holder);
        }
    }

    @Override
    public void onSplitText(EditableElementHolder holder)
    {
        // Split a holder into multiple elements based on the holder's value.
        if (!(holder instanceof EditableTextElementHolder))
        {
            return;
        }
        // Works on the holder's split item, whose value may hold line breaks typed or pasted into
        // one element.
        TextItem item = ((EditableTextElementHolder) holder).getSplitItem();

        String lineSeparator = System.lineSeparator();
        // Example with "\n" as the separator: "One\n\nTwo\nThree" normalises to "One\nTwo\nThree"
        // and splits into [One, Two, Three]. The current item keeps "One", and two new body text
        // holders get "Two" and "Three".
        String normalizedValue = NEWLINE_PATTERN.matcher(item.getValue()).replaceAll(lineSeparator);
        List<String> paragraphs = Splitter.on(lineSeparator).splitToList(normalizedValue);

        // Update current item.
        item.setValue(paragraphs.get(0));

        // Insert remaining items.
        List<EditableElementHolder> holders = new ArrayList<>(paragraphs.size() - 1);
        // Each paragraph after the first becomes its own body text element, in order, and each
        // builds its own editable holder.
        for (String paragraph : paragraphs.subList(1, paragraphs.size()))
        {
            TextItem paragraphItem = new TextItem();
            paragraphItem.setValue(paragraph);

            BodyTextElement paragraphElement = new BodyTextElement();
            paragraphElement.setText(paragraphItem);
            holders.add(paragraphElement.createEditableHolder());
        }

        // Put the cursor in the text belonging to the last holder.
        EditableBodyTextElementHolder lastHolder = (EditableBodyTextElementHolder) holders.get(holders.size() - 1);
        lastHolder.setCursor(0);

        // insertAllAfter reports success as a boolean. Selection moves to the last new paragraph
        // only when the insertion took place.
        if (this.session.insertAllAfter(holder, holders))
        {
            onSelect(lastHolder);
        }
    }

    public void changeTextSize()
    {
        // Applies only when the selection is a text holder. The holder decides which element comes
        // next in the size cycle, and replaceWith carries over the text and caret.
        EditableElementHolder selectedHolder = this.session.getSelected();
        if (selectedHolder instanceof EditableTextElementHolder)
        {
            TextElement element = ((EditableTextElementHolder) selectedHolder).createNextTextSizeElement();
            replaceWith(selectedHolder, element);
        }
    }

    @Override
    public void onFinishList(EditableElementHolder holder)
    {
        // Ends a list by adding an empty body text element after it and selecting that element, so
        // typing continues below the list.
        if (!(holder instanceof EditableListElementHolder))
        {
            return;
        }
        TextItem text = new TextItem();
        text.setValue("");
        final BodyTextElement element = new BodyTextElement();
        element.setText(text);
        EditableBodyTextElementHolder elementHolder = new EditableBodyTextElementHolder(element);
        elementHolder.setCursor(0);

        if (this.session.insertAfter(holder, elementHolder))
        {
            onSelect(elementHolder);
        }
    }

    public void changeQuote()
    {
        // Same pattern as changeTextSize, but the holder supplies the next quote variant.
        EditableElementHolder selectedHolder = session.getSelected();
        if (selectedHolder instanceof EditableTextElementHolder)
        {
            TextElement element = ((EditableTextElementHolder) selectedHolder).createNextQuoteElement();
            replaceWith(selectedHolder, element);
        }
    }

    @Override
    public void onUndoList(EditableElementHolder holder)
    {
        // Converting a list back with createNextTextSizeElement goes through replaceWith. That
        // splits the list so that only the item under the caret becomes plain text.
        if (holder instanceof EditableListElementHolder)
        {
            TextElement element = ((EditableTextElementHolder) holder).createNextTextSizeElement();
            replaceWith(holder, element);
        }
    }
    //endregion

    //region Handle Media
    public void onImportMedia(List<MediaEntry> selected)
    {
        // The first entry's album is remembered, so the next insert picker opens on the same
        // album.
        if (!selected.isEmpty())
        {
            // Cache the album id.
            lastAlbumId = selected.get(0).getAlbumId();
        }

        // A pending replacement takes precedence over insertion and uses only the first selected
        // entry. Without either context the import is logged and dropped.
        if (replaceMediaHolder != null)
        {
            handleReplaceMedia(selected.get(0));
        }
        else if (session.hasInsertIndex())
        {
            handleInsertMedia(selected);
        }
        else
        {
            logger.warn("Got media import, but unsure what to do with it.");
        }
    }

    private void handleInsertMedia(List<MediaEntry> selected)
    {
        // A progress indicator is shown while the importer works; both the success and error paths
        // hide it again.
        view.showMediaImportProgress(true);
        mediaImporter.importMediaEntries(selected, false)
                .observeOn(schedulers.forMainThread())
                .lift(this.pauseWhileNotResumed())
                .subscribe(elements -> {
                    // The new elements go in at the index stored by onInsertMedia. The returned
                    // position is used to select what was inserted.
                    int position = session.insertAtInsertIndex(elements);
                    view.updateSelectedItem(session.get(position), position, true);
                    // Reset state
                    state = State.EDITING;
                    view.showMediaImportProgress(false);
                    view.hideMediaPicker();
                    refreshSelected();
                }, e -> {
                    state = State.EDITING;
                    view.showMediaImportProgress(false);
                    view.hideMediaPicker();
                    refreshSelected();
                    view.showGenericError();
                });
    }

    /**
     * An extra field that tracks the last used album ID so if a user wants to import more pics,
     * he can set them in the same context.
     * Null if this is the first time picking media.
     */
    private String lastAlbumId;

    /**
     * The entry's type must match the element's media: an image entry only for ImageElement, a
     * video entry only for VideoElement. Any other pairing changes no media, but the picker still
     * closes.
     */
    private void handleReplaceMedia(MediaEntry entry)
    {
        EditableElementHolder holder = replaceMediaHolder;
        if (holder != null)
        {
            // Header elements hold their media in the cover.
            boolean cover = false;
            Element element = holder.getElement();
            // Header elements keep their media in a cover element. The cover flag switches the
            // aspect ratio rule below.
            if (element instanceof HeaderElement)
            {
                element = ((HeaderElement) element).getCover();
                cover = true;
            }

            if (element instanceof ImageElement)
            {
                if (entry.getType() == MediaEntry.Type.IMAGE)
                {
                    ImageMedia image = ((ImageElement) element).getMedia();
                    image.setImageSrc(entry.getPath());
                    if (cover)
                    {
                        // A cover always gets the fixed header ratio. Ordinary images get
                        // whichever ratio AspectRatios.findClosest picks for the entry.
                        image.setAspectRatio(AspectRatios.HEADER_ASPECT_RATIO);
                    }
                    else
                    {
                        image.setAspectRatio(AspectRatios.findClosest(entry));
                    }
                    image.setOriginalUri(entry.getUri());
                    image.setOriginalAlbumId(entry.getAlbumId());
                    // replaceMediaHolder is read for the view update before it is cleared, and
                    // onUpdate then lets the session record the new media.
                    view.updateSelectedItem(replaceMediaHolder, session.getHolderPosition(replaceMediaHolder), true);
                    replaceMediaHolder = null;
                    onUpdate(holder);
                }
            }
            else if (element instanceof VideoElement)
            {
                if (entry.getType() == MediaEntry.Type.VIDEO)
                {

                    VideoMedia video = ((VideoElement) element).getMedia();
                    video.setVideoSrc(entry.getPath());
                    if (cover)
                    {
                        video.setAspectRatio(AspectRatios.HEADER_ASPECT_RATIO);
                    }
                    else
                    {
                        // Same rule as for images: header covers get the fixed header ratio, other
                        // videos the closest ratio found for the entry.
                        video.setAspectRatio(AspectRatios.findClosest(entry));
                    }
                    video.setOriginalUri(entry.getUri());
                    video.setOriginalAlbumId(entry.getAlbumId());
                    view.updateSelectedItem(replaceMediaHolder, session.getHolderPosition(replaceMediaHolder), true);
                    replaceMediaHolder = null;
                    onUpdate(holder);
                }
            }
        }
        // Reset state
        state = State.EDITING;
        view.hideMediaPicker();
        refreshSelected();
        // Uses the local copy of the holder, because the field may already have been cleared
        // above.
        view.updateToolbar(holder);
    }

    /**
     * Re-runs selection for the session's current holder with fixed=false, then tells the session
     * it changed. Because onSelectedItem acts only in EDITING, callers set the state before
     * calling this. It does nothing when there is no selection.
     */
    public void refreshSelected()
    {
        EditableElementHolder selected = session.getSelected();
        if (selected != null)
        {
            onSelectedItem(selected, session.getHolderPosition(selected), false);
            session.onUpdate(selected);
        }
    }
    //endregion

    //region Handle Text
    private void replaceWith(EditableElementHolder holder, TextElement next)
    {
        // Moves the holder's text and caret into next, then puts next in the holder's place.
        int character = -1;
        if (holder instanceof EditableListElementHolder)
        {
            EditableListElementHolder listHolder = (EditableListElementHolder) holder;
            List<TextItem> items = listHolder.getElement().getItems();

            // The view returns {item index, character offset} for the holder's edit position. For
            // list holders, both values are clamped into range.
            int[] pos = view.getEditPosition(session.getHolderPosition(holder));
            int itemPosition = pos[0];
            character = pos[1];
            // Clamp the position so we don't go out of range
            itemPosition = (itemPosition >= items.size()) ? items.size() - 1 : itemPosition;
            if (items.size() > 0)
            {
                String value = items.get(itemPosition).getValue();
                character = (character > value.length()) ? value.length() : character;
            }

            // Items before and after the caret's item are split off into their own list holders,
            // when createBefore and createAfter return one. Only the caret's item is moved into
            // next.
            EditableListElementHolder before = listHolder.createBefore(itemPosition);
            if (before != null)
            {
                this.session.insertBefore(listHolder, before);
            }
            EditableListElementHolder after = listHolder.createAfter(itemPosition);
            if (after != null)
            {
                this.session.insertAfter(listHolder, after);
            }
            next.setText(items.get(itemPosition));
        }
        else if (holder instanceof EditableSingleTextElementHolder)
        {
            // Single-text and pull-quote holders hand their main text over unchanged and keep only
            // the caret offset.
            TextElement current = ((EditableSingleTextElementHolder) holder).getElement();
            int[] pos = view.getEditPosition(session.getHolderPosition(holder));
            character = pos[1];
            next.setText(current.getText());
        }
        else if (holder instanceof EditablePullQuoteElementHolder)
        {
            TextElement current = ((EditablePullQuoteElementHolder) holder).getElement();
            int[] pos = view.getEditPosition(session.getHolderPosition(holder));
            character = pos[1];
            next.setText(current.getText());
        }
        else
        {
            // Other holder kinds, such as media or gutter holders, cannot be converted and are
            // rejected.
            throw new IllegalArgumentException(
                    "element type: " + String.valueOf(holder.getClass()) + "not implemented.");
        }

        // The cast assumes a text element always produces a text holder. The caret offset is set
        // before replace, so the new view can place the cursor.
        EditableTextElementHolder<TextElement> nextHolder = (EditableTextElementHolder<TextElement>) next.createEditableHolder();
        nextHolder.setCursor(character);
        int replacedPosition = this.session.replace(holder, nextHolder);
        if (replacedPosition >= 0)
        {
            view.updateSelectedItem(this.session.get(replacedPosition), replacedPosition, true);
        }
    }

    public void changeList()
    {
        // Turns the selected text holder into the next list variant that the holder offers,
        // merging it with adjacent lists of the same holder class.
        EditableElementHolder selectedHolder = this.session.getSelected();
        if (!(selectedHolder instanceof EditableTextElementHolder))
        {
            return;
        }
        ListElement nextListElement =
                ((EditableTextElementHolder) selectedHolder).createNextListElement();

        List<TextItem> items;
        int character = -1;
        if (selectedHolder instanceof EditableListElementHolder)
        {
            EditableListElementHolder listHolder = (EditableListElementHolder) selectedHolder;
            items = listHolder.getElement().getItems();

            int[] pos = view.getEditPosition(session.getHolderPosition(selectedHolder));
            int itemPosition = pos[0];
            character = pos[1];
            // Clamp the position so we don't go out of range
            itemPosition = (itemPosition >= items.size()) ? items.size() - 1 : itemPosition;
            if (items.size() > 0)
            {
                String itemValue = items.get(itemPosition).getValue();
                character = (character >= itemValue.length())
                        ? itemValue.length() - 1
                        : character;
            }

            // As in replaceWith, the items around the caret's item stay behind in split-off lists.
            // Only that one item moves into the new list.
            EditableListElementHolder before = listHolder.createBefore(itemPosition);
            if (before != null)
            {
                session.insertBefore(listHolder, before);
            }
            EditableListElementHolder after = listHolder.createAfter(itemPosition);
            if (after != null)
            {
                session.insertAfter(listHolder, after);
            }

            List<TextItem> listItems = new ArrayList<>();
            listItems.add(items.get(itemPosition));
            nextListElement.setItems(listItems);
        }
        else if (selectedHolder instanceof EditableSingleTextElementHolder)
        {
            TextElement current = ((EditableSingleTextElementHolder) selectedHolder).getElement();

            items = new ArrayList<>();
            int[] pos = view.getEditPosition(session.getHolderPosition(selectedHolder));
            // The offset is read only if the view returned at least two values; otherwise it stays
            // at -1.
            character = (pos.length > 1) ? pos[1] : -1;
            items.add(current.getText());
            nextListElement.setItems(items);
        }
        else if (selectedHolder instanceof EditablePullQuoteElementHolder)
        {
            // A pull quote becomes a list of its text plus, when present, its attribution as a
            // second item, with the index and offset clamped as for lists.
            PullQuoteElement current = ((EditablePullQuoteElementHolder) selectedHolder).getElement();

            items = new ArrayList<>();
            items.add(current.getText());
            if (current.getAttribution() != null)
            {
                items.add(current.getAttribution());
            }

            int[] pos = view.getEditPosition(session.getHolderPosition(selectedHolder));
            int itemPosition = pos[0];
            character = pos[1];
            // Clamp the position so we don't go out of range
            itemPosition = (itemPosition >= items.size()) ? items.size() - 1 : itemPosition;
            if (items.size() > 0)
            {
                String itemValue = items.get(itemPosition).getValue();
                character = (character >= itemValue.length())
                        ? itemValue.length() - 1
                        : character;
            }
            nextListElement.setItems(items);
        }

        EditableTextElementHolder<ListElement> nextHolder =
                (EditableTextElementHolder<ListElement>) nextListElement.createEditableHolder();
        nextHolder.setCursor(character);
        // Append the new list with the list above if present.
        EditableElementHolder precedingListItem = session.getPrevious(selectedHolder);
        // Merges with a list of the same holder class above. Example: previous items [X, Y] with
        // new [B] give [X, Y, B], and the previous holder is deleted. The previous holder's own
        // item list is extended and reused.
        if (nextHolder.getClass().isInstance(precedingListItem))
        {
            List<TextItem> previousItems =
                    ((EditableListElementHolder) precedingListItem).getElement().getItems();
            previousItems.addAll(nextListElement.getItems());
            nextListElement.setItems(previousItems);
            session.delete(precedingListItem);
        }
        // Append the list below to the new list if present.
        EditableElementHolder followingListItem = session.getNext(selectedHolder);
        // A matching list below is appended as well. Continuing the example, a following [Z] gives
        // [X, Y, B, Z], and the following holder is deleted.
        if (nextHolder.getClass().isInstance(followingListItem))
        {
            List<TextItem> followingItems =
                    ((EditableListElementHolder) followingListItem).getElement().getItems();
            nextListElement.getItems().addAll(followingItems);
            session.delete(followingListItem);
        }
        // The selected holder is replaced last, after any adjacent lists have been absorbed.
        int replacedPosition = session.replace(selectedHolder, nextHolder);
        if (replacedPosition >= 0)
        {
            view.updateSelectedItem(
                    session.get(replacedPosition), replacedPosition, true);
        }
    }
    //endregion

    //region Handle Media Element Interaction
    @Override
    public void onTrimMedia(EditableElementHolder holder)
    {
        view.hideToolbar();
        // getMediaElement resolves header covers, and the trimmer opens only when the result is a
        // VideoElement.
        MediaElement videoElement = getMediaElement(holder);
        state = State.VIDEO_TRIMMING;
        if (videoElement instanceof VideoElement)
        {
            view.showTrim((VideoElement) videoElement);
        }
    }

    @Override
    public void onSelect(EditableElementHolder holder)
    {
        // Unlike onSelectedItem, this selects regardless of state and always marks the selection
        // as fixed.
        session.select(holder);
        view.updateSelectedItem(holder, session.getHolderPosition(holder), true);
    }

    @Override
    public void onCaptionMedia(EditableElementHolder holder)
    {
    }

    @Override
    public void onCropMedia(EditableElementHolder holder)
    {
        // Header elements crop their cover media.
        boolean cover = false;
        // Header elements crop their cover, and the crop view is told so through the cover flag.
        Element element = holder.getElement();
        if (element instanceof HeaderElement)
        {
            cover = true;
        }

        MediaElement mediaElement = getMediaElement(holder);
        // Doesn't have any media to show.
        if (mediaElement == null || mediaElement.getMedia() == null)
        {
            return;
        }

        // Unframed media goes straight to the crop view with the current style's frames. Framed
        // media first opens the frame options dialog, and the holder is kept for onEditFrame or
        // onRemoveFrame.
        if (mediaElement.getFrame() == null)
        {
            state = State.CROPPING;
            view.hideToolbar();
            view.showCrop(mediaElement, session.getStyle().getFrames(), cover);
        }
        else
        {
            this.framedMediaHolder = holder;
            view.showFrameOptions();
        }
    }

    public void onPublish()
    {
        state = State.PUBLISHING;
        view.hideToolbar();
        view.showPublisher();
    }

    public void onInsertMedia(int position)
    {
        // The insert index is stored on the session so handleInsertMedia knows where to insert.
        // Nothing is selected yet; only the position is passed to the view.
        state = State.MEDIA_PICKING;
        session.setInsertIndex(position);
        view.updateSelectedItem(null, position, true);
        // The picker limit is the user's maximum media items minus the adapter's item count. For
        // example, a maximum of 20 with 12 items gives 8. It needs capabilities, which load fills
        // in.
        int remainingItems = (int) capabilities.getMaxMediaItems() - view.getAdapter().getItemCount();
        view.hideToolbar();
        view.showMediaPickerForInsert(MediaPickerFragment.MediaFilter.ALL, remainingItems, lastAlbumId);
    }

    @Override
    public void onReplaceMedia(EditableElementHolder holder)
    {
        view.hideToolbar();

        MediaElement element = getMediaElement(holder);
        if (element == null || element.getMedia() == null)
        {
            // Skip replacing when we have nothing to replace.
            return;
        }

        // The picker is filtered to the kind of media being replaced, so a replacement can keep
        // the element's type.
        MediaPickerFragment.MediaFilter filter = MediaPickerFragment.MediaFilter.IMAGES_ONLY;
        if (element.getMedia() instanceof VideoMedia)
        {
            filter = MediaPickerFragment.MediaFilter.VIDEO_ONLY;
        }

        replaceMediaHolder = holder;
        state = State.MEDIA_PICKING;
        view.showMediaPicker(filter, element.getMedia());
    }

    @Override
    public void onLocateMedia(EditableElementHolder holder)
    {
        view.hideToolbar();
        // Works for any media element, including a header's cover. Holders without media are
        // ignored.
        MediaElement videoElement = getMediaElement(holder);
        if (videoElement == null)
        {
            return;
        }

        state = State.LOCATION_PICKING;
        view.showLocationPicker(videoElement);
    }

    public void onLocationChanged(MediaElement element)
    {
        state = State.EDITING;
        view.hideLocationPicker();
        refreshSelected();
    }

    public void onLocationCancelled()
    {
        state = State.EDITING;
        view.hideLocationPicker();
        refreshSelected();
    }

    @Override
    public void onLocationClick(EditableElementHolder holder)
    {
        // Opens the location options dialog. Its choices come back through onRemoveLocation,
        // onUpdateLocation or onCancelChangeLocation.
        state = State.EDITING;
        view.showLocationOptions(getMediaElement(holder));
    }

    public void onRemoveLocation(MediaElement element)
    {
        // Clears the location directly on the element and closes the dialog; the state is left
        // unchanged.
        element.setLocation(null);
        view.dismissDialog();
    }

    public void onUpdateLocation(MediaElement element)
    {
        // Switches from the options dialog to the full location picker for the same element.
        state = State.LOCATION_PICKING;
        view.dismissDialog();
        view.showLocationPicker(element);
    }

    public void onCancelChangeLocation()
    {
        state = State.EDITING;
        view.dismissDialog();
    }

    public void setView(EditorFragment view)
    {
        this.view = view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Each resume builds a new session from the authoring presenter, replacing the previous
        // one, and hands it to the view before the selection is refreshed.
        session = authoringPresenter.createDraftEditSession();
        view.showDraft(services, session);
        view.setStyles(services, authoringPresenter.getStyles(), session.getStyle());
        refreshSelected();
    }

    public void onPickStyle(Style style)
    {
        // Previews the style on the session and the view; onCancelPickStyle reverts it and
        // onDonePickStyle saves it.
        session.setStyle(style);
        view.updateStyle(style);
    }

    public void onCancelPickStyle()
    {
        session.cancelStyle();
        view.updateStyle(session.getStyle());
    }

    public void onDonePickStyle()
    {
        session.saveStyle();
    }

    /**
     * Resolves a header to its cover, then returns the element only if it is a MediaElement;
     * otherwise it returns null.
     */
    private static MediaElement getMediaElement(EditableElementHolder holder)
    {
        Element element = holder.getElement();
        if (element instanceof HeaderElement)
        {
            element = ((HeaderElement) element).getCover();
        }

        MediaElement mediaElement = null;
        if (element instanceof MediaElement)
        {
            mediaElement = (MediaElement) element;
        }
        return mediaElement;
    }

    public void onEditFrame()
    {
        view.dismissDialog();
        if (framedMediaHolder != null)
        {
            MediaElement mediaElement = getMediaElement(framedMediaHolder);
            // Cleared before the media check, so a stale holder is never reused by a later frame
            // action.
            framedMediaHolder = null;
            if (mediaElement == null || mediaElement.getMedia() == null)
            {
                return;
            }

            state = State.CROPPING;
            view.hideToolbar();
            view.showCrop(mediaElement, session.getStyle().getFrames(), false);
        }
    }

    public void onRemoveFrame()
    {
        view.dismissDialog();
        if (framedMediaHolder != null)
        {
            MediaElement mediaElement = getMediaElement(framedMediaHolder);
            framedMediaHolder = null;
            if (mediaElement == null || mediaElement.getMedia() == null)
            {
                return;
            }

            // Removes the frame and then opens the crop view, so the media can be cropped without
            // a frame.
            mediaElement.setFrame(null);
            state = State.CROPPING;
            view.hideToolbar();
            view.showCrop(mediaElement, session.getStyle().getFrames(), false);
        }
    }

    public void onCancelFrameOptions()
    {
        view.dismissDialog();
    }

    public void onCancelPublish()
    {
        // Closing the publisher returns to editing and refreshes the current selection.
        state = State.EDITING;
        view.hidePublisher();
        refreshSelected();
    }


    /**
     * Modal mode of the editor. Only EDITING lets onSelectedItem change the selection; each other
     * value marks one open flow.
     */
    private enum State
    {
        EDITING,
        CROPPING,
        MEDIA_PICKING,
        LOCATION_PICKING,
        VIDEO_TRIMMING,
        PUBLISHING;
    }
//endregion
}
