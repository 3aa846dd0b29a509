/*
 * Callbacks a page uses to hand paragraph editing and picture or video cropping and replacement to
 * its host.
 */
package com.zenmelio.steller.ui.player.page;

public interface PageLayoutItemListener {

    void onEditParagraph(ParagraphLayoutItem item);

    void onEditPicture(PictureLayoutItem item);

    void onReplacePicture(PictureLayoutItem item);

    void onEditVideo(VideoLayoutItem item);

    void onReplaceVideo(VideoLayoutItem item);
}
