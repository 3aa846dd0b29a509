/*
 * Holds one style object per kind of story element as a mutable bean with a getter and setter for
 * each field. Every field starts null and stays null until its setter runs. No accessor checks,
 * copies or defaults a value, so callers share the very objects they pass in and must handle null
 * for any element left unset. Media, block-quote, list, story-reference and gutter styles each
 * have their own DTO type, while most textual elements share TextStyleDto.
 */
package com.zenmelio.steller.data.api.style;

/**
 * Nothing here links one field to another. Setting the title style, for example, leaves the
 * subtitle or byline styles untouched, and no field falls back to another when null.
 */
public class ElementStyleDto {

    /**
     * Header media, body media and the body map all use MediaStyleDto, so a map block is styled
     * with the same type as the other media slots.
     */
    private MediaStyleDto headerMedia;
    private MediaStyleDto bodyMedia;
    private MediaStyleDto bodyMap;

    /**
     * Article title, subtitle, byline and kicker are separate TextStyleDto references. The same
     * instance may be set on several of them, and a change made through one getter then shows
     * through the others.
     */
    private TextStyleDto articleTitle;
    private TextStyleDto articleSubtitle;
    private TextStyleDto articleByline;
    private TextStyleDto articleKicker;
    private TextStyleDto bodyText;
    private TextStyleDto primaryHeading;
    private TextStyleDto secondaryHeading;
    /**
     * The block quote has its own style type, while the pull quote and its attribution use plain
     * TextStyleDto.
     */
    private BlockQuoteStyleDto blockQuote;
    private TextStyleDto pullQuote;
    private TextStyleDto pullQuoteAttribution;
    /**
     * Both list fields hold ListStyleDto, which extends TextStyleDto. A list style can therefore
     * be passed wherever a text style is expected, with its marker outset ignored there.
     */
    private ListStyleDto orderedList;
    private ListStyleDto unorderedList;

    /**
     * Caption descriptions and caption titles each come in four fixed sizes stored as separate
     * fields. The class has no lookup by size, so the caller must choose the matching getter, for
     * example getCaptionTitleLarge for a large caption.
     */
    private TextStyleDto captionDescriptionSmall;
    private TextStyleDto captionDescriptionMedium;
    private TextStyleDto captionDescriptionLarge;
    private TextStyleDto captionDescriptionExtraLarge;
    private TextStyleDto captionTitleSmall;
    private TextStyleDto captionTitleMedium;
    private TextStyleDto captionTitleLarge;
    private TextStyleDto captionTitleExtraLarge;
    /**
     * The caption credit has a single style with no size variants, unlike caption titles and
     * descriptions.
     */
    private TextStyleDto captionCredit;
    private TextStyleDto articleFooter;
    private TextStyleDto mapTitle;

    /**
     * The story reference block uses its own style type, while its title and description text are
     * styled separately through TextStyleDto.
     */
    private StoryReferenceStyleDto storyReference;
    private TextStyleDto storyReferenceTitle;
    private TextStyleDto storyReferenceDescription;

    /**
     * The gutter style is a single object for the whole element set rather than one per element.
     */
    private GutterStyleDto gutter;

    /**
     * Returns the stored reference itself, or null if setHeaderMedia was never called. The other
     * getters behave the same way.
     */
    public MediaStyleDto getHeaderMedia() {
        return headerMedia;
    }

    public void setHeaderMedia(MediaStyleDto headerMedia) {
        this.headerMedia = headerMedia;
    }

    public MediaStyleDto getBodyMedia() {
        return bodyMedia;
    }

    public void setBodyMedia(MediaStyleDto bodyMedia) {
        this.bodyMedia = bodyMedia;
    }

    public MediaStyleDto getBodyMap() {
        return bodyMap;
    }

    public void setBodyMap(MediaStyleDto bodyMap) {
        this.bodyMap = bodyMap;
    }

    public TextStyleDto getArticleTitle() {
        return articleTitle;
    }

    /**
     * Unlike the other setters this one sits on one line, but it likewise replaces the reference
     * with no null check.
     */
    public void setArticleTitle(TextStyleDto articleTitle) { this.articleTitle = articleTitle; }

    public TextStyleDto getArticleSubtitle() {
        return articleSubtitle;
    }

    public void setArticleSubtitle(TextStyleDto articleSubtitle) {
        this.articleSubtitle = articleSubtitle;
    }

    public TextStyleDto getArticleByline() {
        return articleByline;
    }

    public void setArticleByline(TextStyleDto articleByline) {
        this.articleByline = articleByline;
    }

    public TextStyleDto getArticleKicker() {
        return articleKicker;
    }

    public void setArticleKicker(TextStyleDto articleKicker) {
        this.articleKicker = articleKicker;
    }

    public TextStyleDto getBodyText() {
        return bodyText;
    }

    public void setBodyText(TextStyleDto bodyText) {
        this.bodyText = bodyText;
    }

    public TextStyleDto getPrimaryHeading() {
        return primaryHeading;
    }

    public void setPrimaryHeading(TextStyleDto primaryHeading) {
        this.primaryHeading = primaryHeading;
    }

    public TextStyleDto getSecondaryHeading() {
        return secondaryHeading;
    }

    public void setSecondaryHeading(TextStyleDto secondaryHeading) {
        this.secondaryHeading = secondaryHeading;
    }

    public BlockQuoteStyleDto getBlockQuote() {
        return blockQuote;
    }

    public void setBlockQuote(BlockQuoteStyleDto blockQuote) {
        this.blockQuote = blockQuote;
    }

    public TextStyleDto getPullQuote() {
        return pullQuote;
    }

    public void setPullQuote(TextStyleDto pullQuote) {
        this.pullQuote = pullQuote;
    }

    public TextStyleDto getPullQuoteAttribution() {
        return pullQuoteAttribution;
    }

    public void setPullQuoteAttribution(TextStyleDto pullQuoteAttribution) {
        this.pullQuoteAttribution = pullQuoteAttribution;
    }

    public ListStyleDto getOrderedList() {
        return orderedList;
    }

    public void setOrderedList(ListStyleDto orderedList) {
        this.orderedList = orderedList;
    }

    public ListStyleDto getUnorderedList() {
        return unorderedList;
    }

    public void setUnorderedList(ListStyleDto unorderedList) {
        this.unorderedList = unorderedList;
    }

    public TextStyleDto getCaptionDescriptionSmall() {
        return captionDescriptionSmall;
    }

    public void setCaptionDescriptionSmall(TextStyleDto captionDescriptionSmall) {
        this.captionDescriptionSmall = captionDescriptionSmall;
    }

    public TextStyleDto getCaptionDescriptionMedium() {
        return captionDescriptionMedium;
    }

    public void setCaptionDescriptionMedium(TextStyleDto captionDescriptionMedium) {
        this.captionDescriptionMedium = captionDescriptionMedium;
    }

    public TextStyleDto getCaptionDescriptionLarge() {
        return captionDescriptionLarge;
    }

    public void setCaptionDescriptionLarge(TextStyleDto captionDescriptionLarge) {
        this.captionDescriptionLarge = captionDescriptionLarge;
    }

    public TextStyleDto getCaptionDescriptionExtraLarge() {
        return captionDescriptionExtraLarge;
    }

    public void setCaptionDescriptionExtraLarge(TextStyleDto captionDescriptionExtraLarge) {
        this.captionDescriptionExtraLarge = captionDescriptionExtraLarge;
    }

    public TextStyleDto getCaptionTitleSmall() {
        return captionTitleSmall;
    }

    public void setCaptionTitleSmall(TextStyleDto captionTitleSmall) {
        this.captionTitleSmall = captionTitleSmall;
    }

    public TextStyleDto getCaptionTitleMedium() {
        return captionTitleMedium;
    }

    public void setCaptionTitleMedium(TextStyleDto captionTitleMedium) {
        this.captionTitleMedium = captionTitleMedium;
    }

    public TextStyleDto getCaptionTitleLarge() {
        return captionTitleLarge;
    }

    public void setCaptionTitleLarge(TextStyleDto captionTitleLarge) {
        this.captionTitleLarge = captionTitleLarge;
    }

    public TextStyleDto getCaptionTitleExtraLarge() {
        return captionTitleExtraLarge;
    }

    public void setCaptionTitleExtraLarge(TextStyleDto captionTitleExtraLarge) {
        this.captionTitleExtraLarge = captionTitleExtraLarge;
    }

    public TextStyleDto getCaptionCredit() {
        return captionCredit;
    }

    public void setCaptionCredit(TextStyleDto captionCredit) {
        this.captionCredit = captionCredit;
    }

    public TextStyleDto getArticleFooter() {
        return articleFooter;
    }

    public void setArticleFooter(TextStyleDto articleFooter) {
        this.articleFooter = articleFooter;
    }

    public TextStyleDto getMapTitle() {
        return mapTitle;
    }

    public void setMapTitle(TextStyleDto mapTitle) {
        this.mapTitle = mapTitle;
    }

    public StoryReferenceStyleDto getStoryReference() {
        return storyReference;
    }

    /**
     * Passing null clears the story reference style, and getStoryReference then returns null.
     */
    public void setStoryReference(StoryReferenceStyleDto storyReference) {
      this.storyReference = storyReference;
    }

    public TextStyleDto getStoryReferenceTitle() {
        return storyReferenceTitle;
    }

    public void setStoryReferenceTitle(TextStyleDto storyReferenceTitle) {
        this.storyReferenceTitle = storyReferenceTitle;
    }

    public TextStyleDto getStoryReferenceDescription() {
        return storyReferenceDescription;
    }

    public void setStoryReferenceDescription(TextStyleDto storyReferenceDescription) {
        this.storyReferenceDescription = storyReferenceDescription;
    }

    public GutterStyleDto getGutter() {
        return gutter;
    }

    public void setGutter(GutterStyleDto gutter) {
        this.gutter = gutter;
    }
}
