package com.zenmelio.steller.ui.player.v5.element;

import com.zenmelio.steller.data.common.model.element.Element;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds an element and provides its data to the view that displays it.
 */
@SuppressWarnings("unused")
public abstract class ElementHolder<T extends Element> {

    // End page element
    public static final int END_PAGE_VIEW_TYPE = 99;

    // Section elements
    public static final int HEADER_VIEW_TYPE = 1;

    // Text elements
    public static final int PRIMARY_HEADING_VIEW_TYPE = 2;
    public static final int SECONDARY_HEADING_VIEW_TYPE = 3;
    public static final int BODY_TEXT_VIEW_TYPE = 4;
    public static final int BLOCK_QUOTE_VIEW_TYPE = 5;
    public static final int PULL_QUOTE_VIEW_TYPE = 6;
    public static final int ORDERED_LIST_VIEW_TYPE = 7;
    public static final int UNORDERED_LIST_VIEW_TYPE = 8;

    // Media elements
    public static final int IMAGE_VIEW_TYPE = 9;
    public static final int VIDEO_VIEW_TYPE = 10;
    public static final int MAP_VIEW_TYPE = 11;

    // Entity elements
    public static final int STORY_REFERENCE_VIEW_TYPE = 12;


    /**
     * Retention is SOURCE only, so this marker exists for tooling and is absent at runtime. It
     * lists no values, so it does not limit what getViewType returns.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
    }

    /**
     * Identifier shared by the holder and its view.
     */
    private long id;

    /**
     * Fixed at construction; a holder never switches to another element.
     */
    protected final T element;

    protected boolean selected;

    // Whether the element is editable
    protected boolean editable;

    public ElementHolder(T element) {
        this.element = element;
    }

    public T getElement() {
        return this.element;
    }

    /**
     * Until this is called the id is 0.
     */
    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return this.id;
    }

    /**
     * Each concrete holder returns one of the constants above. Holders that render through
     * different views must return different values.
     */
    public abstract @ViewType
    int getViewType();
}
