/*
 * Gathers one style object per article element into a single Parcelable container. The elements
 * include header and body media, title, headings, quotes, lists, caption sizes, footer, map title,
 * story references and the gutter. Each of the thirty slots is reached through a plain getter and
 * setter with no defaults and no copying, so an unset slot stays null. The parcel constructor and
 * writeToParcel walk all slots in one fixed order, and each nested style is written with its class
 * name, so a null slot round-trips as null.
 */
package com.zenmelio.steller.data.db.style;

import android.os.Parcel;
import android.os.Parcelable;

public class ElementStyle implements Parcelable {

    /**
     * The three media slots all use MediaStyle. bodyMap shares that type with the header and body
     * image slots rather than having a type of its own.
     */
    private MediaStyle headerMedia;
    private MediaStyle bodyMedia;
    private MediaStyle bodyMap;
    /**
     * The article's head block gets separate TextStyle slots, so the title, subtitle, byline and
     * kicker can differ in every inherited attribute.
     */
    private TextStyle articleTitle;
    private TextStyle articleSubtitle;
    private TextStyle articleByline;
    private TextStyle articleKicker;
    /**
     * Body copy and the two heading levels are plain TextStyle slots. blockQuote below is the only
     * text slot typed with the bar and offset fields of BlockQuoteStyle.
     */
    private TextStyle bodyText;
    private TextStyle primaryHeading;
    private TextStyle secondaryHeading;
    /**
     * Typed as the subclass so callers get the bar color, width and text offset without a cast.
     */
    private BlockQuoteStyle blockQuote;
    private TextStyle pullQuote;
    private TextStyle pullQuoteAttribution;
    /**
     * Ordered and unordered lists each get their own ListStyle, so one can be set while the other
     * stays null.
     */
    private ListStyle orderedList;
    private ListStyle unorderedList;
    /**
     * Caption descriptions have four separate slots, one per size, with no fallback between them.
     * An unset size reads as null even when another size is set.
     */
    private TextStyle captionDescriptionSmall;
    private TextStyle captionDescriptionMedium;
    private TextStyle captionDescriptionLarge;
    private TextStyle captionDescriptionExtraLarge;
    /**
     * Caption titles repeat the same four-size split, independent of the description slots above.
     */
    private TextStyle captionTitleSmall;
    private TextStyle captionTitleMedium;
    private TextStyle captionTitleLarge;
    private TextStyle captionTitleExtraLarge;
    private TextStyle captionCredit;
    private TextStyle articleFooter;
    private TextStyle mapTitle;
    /**
     * The story reference box has its own style type, while its title and description text use
     * plain TextStyle slots.
     */
    private StoryReferenceStyle storyReference;
    private TextStyle storyReferenceTitle;
    private TextStyle storyReferenceDescription;
    /**
     * Besides its color, the gutter can pad a view directly through its applyMargins method.
     */
    private GutterStyle gutter;

    public ElementStyle() {
    }

    /**
     * Rebuilds every slot in exactly the order writeToParcel wrote them; adding, removing or
     * moving a field on only one side misreads all later slots. The concrete class of each slot
     * comes from the name stored in the stream, and the given loader only has to be able to find
     * it.
     */
    protected ElementStyle(Parcel in) {
        this.headerMedia = in.readParcelable(MediaStyle.class.getClassLoader());
        this.bodyMedia = in.readParcelable(MediaStyle.class.getClassLoader());
        this.bodyMap = in.readParcelable(MediaStyle.class.getClassLoader());
        this.articleTitle = in.readParcelable(TextStyle.class.getClassLoader());
        this.articleSubtitle = in.readParcelable(TextStyle.class.getClassLoader());
        this.articleByline = in.readParcelable(TextStyle.class.getClassLoader());
        this.articleKicker = in.readParcelable(TextStyle.class.getClassLoader());
        this.bodyText = in.readParcelable(TextStyle.class.getClassLoader());
        this.primaryHeading = in.readParcelable(TextStyle.class.getClassLoader());
        this.secondaryHeading = in.readParcelable(TextStyle.class.getClassLoader());
        this.blockQuote = in.readParcelable(TextStyle.class.getClassLoader());
        this.pullQuote = in.readParcelable(TextStyle.class.getClassLoader());
        this.pullQuoteAttribution = in.readParcelable(TextStyle.class.getClassLoader());
        this.orderedList = in.readParcelable(TextStyle.class.getClassLoader());
        this.unorderedList = in.readParcelable(TextStyle.class.getClassLoader());
        this.captionDescriptionSmall = in.readParcelable(TextStyle.class.getClassLoader());
        this.captionDescriptionMedium = in.readParcelable(TextStyle.class.getClassLoader());
        this.captionDescriptionLarge = in.readParcelable(TextStyle.class.getClassLoader());
        this.captionDescriptionExtraLarge = in.readParcelable(TextStyle.class.getClassLoader());
        this.captionTitleSmall = in.readParcelable(TextStyle.class.getClassLoader());
        this.captionTitleMedium = in.readParcelable(TextStyle.class.getClassLoader());
        this.captionTitleLarge = in.readParcelable(TextStyle.class.getClassLoader());
        this.captionTitleExtraLarge = in.readParcelable(TextStyle.class.getClassLoader());
        this.captionCredit = in.readParcelable(TextStyle.class.getClassLoader());
        this.articleFooter = in.readParcelable(TextStyle.class.getClassLoader());
        this.mapTitle = in.readParcelable(TextStyle.class.getClassLoader());
        this.storyReference = in.readParcelable(StoryReferenceStyle.class.getClassLoader());
        this.storyReferenceTitle = in.readParcelable(TextStyle.class.getClassLoader());
        this.storyReferenceDescription = in.readParcelable(TextStyle.class.getClassLoader());
        this.gutter = in.readParcelable(GutterStyle.class.getClassLoader());
    }

    /**
     * Returns the stored reference itself, so edits made to the returned style also change this
     * container. The same holds for every getter below.
     */
    public MediaStyle getHeaderMedia() {
        return headerMedia;
    }

    /**
     * Stores the argument as given and accepts null, which clears the slot. A cleared slot is then
     * written and read back as null. The same holds for every setter below.
     */
    public void setHeaderMedia(MediaStyle headerMedia) {
        this.headerMedia = headerMedia;
    }

    public MediaStyle getBodyMedia() {
        return bodyMedia;
    }

    public void setBodyMedia(MediaStyle bodyMedia) {
        this.bodyMedia = bodyMedia;
    }

    public MediaStyle getBodyMap() {
        return bodyMap;
    }

    public void setBodyMap(MediaStyle bodyMap) {
        this.bodyMap = bodyMap;
    }

    public TextStyle getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(TextStyle articleTitle) {
        this.articleTitle = articleTitle;
    }

    public TextStyle getArticleSubtitle() {
        return articleSubtitle;
    }

    public void setArticleSubtitle(TextStyle articleSubtitle) {
        this.articleSubtitle = articleSubtitle;
    }

    public TextStyle getArticleByline() {
        return articleByline;
    }

    public void setArticleByline(TextStyle articleByline) {
        this.articleByline = articleByline;
    }

    public TextStyle getArticleKicker() {
        return articleKicker;
    }

    public void setArticleKicker(TextStyle articleKicker) {
        this.articleKicker = articleKicker;
    }

    public TextStyle getBodyText() {
        return bodyText;
    }

    public void setBodyText(TextStyle bodyText) {
        this.bodyText = bodyText;
    }

    public TextStyle getPrimaryHeading() {
        return primaryHeading;
    }

    public void setPrimaryHeading(TextStyle primaryHeading) {
        this.primaryHeading = primaryHeading;
    }

    public TextStyle getSecondaryHeading() {
        return secondaryHeading;
    }

    public void setSecondaryHeading(TextStyle secondaryHeading) {
        this.secondaryHeading = secondaryHeading;
    }

    /**
     * Returns null until a block quote style is set or read back from a parcel that carried one.
     */
    public BlockQuoteStyle getBlockQuote() {
        return blockQuote;
    }

    public void setBlockQuote(BlockQuoteStyle blockQuote) {
        this.blockQuote = blockQuote;
    }

    public TextStyle getPullQuote() {
        return pullQuote;
    }

    public void setPullQuote(TextStyle pullQuote) {
        this.pullQuote = pullQuote;
    }

    public TextStyle getPullQuoteAttribution() {
        return pullQuoteAttribution;
    }

    public void setPullQuoteAttribution(TextStyle pullQuoteAttribution) {
        this.pullQuoteAttribution = pullQuoteAttribution;
    }

    /**
     * The ordered and unordered list getters are independent; neither falls back to the other when
     * its own slot is null.
     */
    public ListStyle getOrderedList() {
        return orderedList;
    }

    public void setOrderedList(ListStyle orderedList) {
        this.orderedList = orderedList;
    }

    public ListStyle getUnorderedList() {
        return unorderedList;
    }

    public void setUnorderedList(ListStyle unorderedList) {
        this.unorderedList = unorderedList;
    }

    /**
     * Each caption getter returns only its own size, so a caller wanting a fallback must check the
     * other sizes itself.
     */
    public TextStyle getCaptionDescriptionSmall() {
        return captionDescriptionSmall;
    }

    public void setCaptionDescriptionSmall(TextStyle captionDescriptionSmall) {
        this.captionDescriptionSmall = captionDescriptionSmall;
    }

    public TextStyle getCaptionDescriptionMedium() {
        return captionDescriptionMedium;
    }

    public void setCaptionDescriptionMedium(TextStyle captionDescriptionMedium) {
        this.captionDescriptionMedium = captionDescriptionMedium;
    }

    public TextStyle getCaptionDescriptionLarge() {
        return captionDescriptionLarge;
    }

    public void setCaptionDescriptionLarge(TextStyle captionDescriptionLarge) {
        this.captionDescriptionLarge = captionDescriptionLarge;
    }

    public TextStyle getCaptionDescriptionExtraLarge() {
        return captionDescriptionExtraLarge;
    }

    public void setCaptionDescriptionExtraLarge(TextStyle captionDescriptionExtraLarge) {
        this.captionDescriptionExtraLarge = captionDescriptionExtraLarge;
    }

    public TextStyle getCaptionTitleSmall() {
        return captionTitleSmall;
    }

    public void setCaptionTitleSmall(TextStyle captionTitleSmall) {
        this.captionTitleSmall = captionTitleSmall;
    }

    public TextStyle getCaptionTitleMedium() {
        return captionTitleMedium;
    }

    public void setCaptionTitleMedium(TextStyle captionTitleMedium) {
        this.captionTitleMedium = captionTitleMedium;
    }

    public TextStyle getCaptionTitleLarge() {
        return captionTitleLarge;
    }

    public void setCaptionTitleLarge(TextStyle captionTitleLarge) {
        this.captionTitleLarge = captionTitleLarge;
    }

    public TextStyle getCaptionTitleExtraLarge() {
        return captionTitleExtraLarge;
    }

    public void setCaptionTitleExtraLarge(TextStyle captionTitleExtraLarge) {
        this.captionTitleExtraLarge = captionTitleExtraLarge;
    }

    public TextStyle getCaptionCredit() {
        return captionCredit;
    }

    public void setCaptionCredit(TextStyle captionCredit) {
        this.captionCredit = captionCredit;
    }

    public TextStyle getArticleFooter() {
        return articleFooter;
    }

    public void setArticleFooter(TextStyle articleFooter) {
        this.articleFooter = articleFooter;
    }

    public TextStyle getMapTitle() {
        return mapTitle;
    }

    public void setMapTitle(TextStyle mapTitle) {
        this.mapTitle = mapTitle;
    }

    /**
     * Returns the box style only; the title and description text styles come from their own
     * getters below.
     */
    public StoryReferenceStyle getStoryReference() {
        return storyReference;
    }

    public void setStoryReference(StoryReferenceStyle storyReference) {
        this.storyReference = storyReference;
    }

    public TextStyle getStoryReferenceTitle() {
        return storyReferenceTitle;
    }

    public void setStoryReferenceTitle(TextStyle storyReferenceTitle) {
        this.storyReferenceTitle = storyReferenceTitle;
    }

    public TextStyle getStoryReferenceDescription() {
        return storyReferenceDescription;
    }

    public void setStoryReferenceDescription(TextStyle storyReferenceDescription) {
        this.storyReferenceDescription = storyReferenceDescription;
    }

    /**
     * Returns the gutter style, whose applyMargins pads a view by its four margins times a
     * multiplier.
     */
    public GutterStyle getGutter() {
        return gutter;
    }

    public void setGutter(GutterStyle gutter) {
        this.gutter = gutter;
    }

    /**
     * Zero declares that no file descriptors are carried. All nested styles are written inline in
     * the same parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all thirty slots in field order and passes the flags on to each nested style. A new
     * field must be added here and at the same position in the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.headerMedia, flags);
        dest.writeParcelable(this.bodyMedia, flags);
        dest.writeParcelable(this.bodyMap, flags);
        dest.writeParcelable(this.articleTitle, flags);
        dest.writeParcelable(this.articleSubtitle, flags);
        dest.writeParcelable(this.articleByline, flags);
        dest.writeParcelable(this.articleKicker, flags);
        dest.writeParcelable(this.bodyText, flags);
        dest.writeParcelable(this.primaryHeading, flags);
        dest.writeParcelable(this.secondaryHeading, flags);
        dest.writeParcelable(this.blockQuote, flags);
        dest.writeParcelable(this.pullQuote, flags);
        dest.writeParcelable(this.pullQuoteAttribution, flags);
        dest.writeParcelable(this.orderedList, flags);
        dest.writeParcelable(this.unorderedList, flags);
        dest.writeParcelable(this.captionDescriptionSmall, flags);
        dest.writeParcelable(this.captionDescriptionMedium, flags);
        dest.writeParcelable(this.captionDescriptionLarge, flags);
        dest.writeParcelable(this.captionDescriptionExtraLarge, flags);
        dest.writeParcelable(this.captionTitleSmall, flags);
        dest.writeParcelable(this.captionTitleMedium, flags);
        dest.writeParcelable(this.captionTitleLarge, flags);
        dest.writeParcelable(this.captionTitleExtraLarge, flags);
        dest.writeParcelable(this.captionCredit, flags);
        dest.writeParcelable(this.articleFooter, flags);
        dest.writeParcelable(this.mapTitle, flags);
        dest.writeParcelable(this.storyReference, flags);
        dest.writeParcelable(this.storyReferenceTitle, flags);
        dest.writeParcelable(this.storyReferenceDescription, flags);
        dest.writeParcelable(this.gutter, flags);
    }

    /**
     * Android uses this creator to rebuild the container from a parcel and to allocate arrays of
     * it.
     */
    public static final Creator<ElementStyle> CREATOR = new Creator<ElementStyle>() {
        @Override
        public ElementStyle createFromParcel(Parcel source) {
            return new ElementStyle(source);
        }

        @Override
        public ElementStyle[] newArray(int size) {
            return new ElementStyle[size];
        }
    };
}
