/*
 * Copies pictures, videos and, if asked, paragraph text from a source page onto the editable
 * layers of a target page. transform sorts the editable layers of each page by kind. When any
 * editable source layer carries classes, it builds a TemplateMatch against the given template and
 * passes that match's layer map to copyMedia and copyText, which remove the entries they use,
 * keyed by target layer id. Targets with no usable map entry fall back to pairing by position for
 * media, and by a text-size pairing from reorderForMapping for text.
 */
package com.zenmelio.steller.ui.authoring.matching;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;
import com.zenmelio.steller.common.Layers;
import com.zenmelio.steller.data.common.model.page.Layer;
import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.data.common.model.page.layer.MediaLayer;
import com.zenmelio.steller.data.common.model.page.layer.Paragraph;
import com.zenmelio.steller.data.common.model.page.layer.Picture;
import com.zenmelio.steller.data.common.model.page.layer.Video;
import com.zenmelio.steller.data.common.model.page.layer.media.BaseMedia;
import com.zenmelio.steller.data.common.model.page.layer.media.VideoMedia;
import com.zenmelio.steller.data.db.template.Template;
import com.zenmelio.steller.ui.authoring.PageImporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Transforms a souce page to match on the basis of a given template, copying media and text from
 * source to target page
 */
public class PageTransformer {
    /**
     * Ascending text size order, used both to sort paragraph lists and to check candidate
     * orderings in reorderForMapping.
     */
    private static final Ordering<Paragraph> TEXT_SIZE_ORDER =
            Ordering.natural().onResultOf(p -> p.getTextSize());
    /**
     * Shared padding sentinel for reorderForMapping, always tested by identity (==), so it can
     * never stand for a real layer; copyText skips any pair that contains it, so it is never
     * written to.
     */
    private static final Paragraph EMPTY = new Paragraph();

    /**
     * Transform a souce page to match on the basis of a given template, copying media and text from
     * source to target page
     */
    public static void transform(Page source, Page target, Template template, boolean includeText) {
        // Class-based matching is only tried when at least one editable source layer has a class;
        // otherwise match stays null and all copying is by position or text size.
        final boolean hasClasses = hasClasses(source);
        // With a one-element list, bestTemplateMatch just returns the match for this template;
        // passing true filters page layers with Layers.notEmptyAndEditable instead of
        // Layers.editable.
        final TemplateMatch match = hasClasses ?
                bestTemplateMatch(source, ImmutableList.of(template), true) : null;
        List<Picture> sourcePictures = new ArrayList<>();
        List<Video> sourceVideos = new ArrayList<>();
        // When text is excluded, the immutable empty list keeps the paragraph branch below from
        // adding anything, and the copyText guard stays false.
        List<Paragraph> sourceParagraphs = includeText
            ? new ArrayList<>() : Collections.<Paragraph>emptyList();

        for (Layer sourceLayer : Layers.find(source.getLayers(), Layers.editable())) {
            if (sourceLayer instanceof Picture) {
                final Picture sourcePicture = (Picture) sourceLayer;
                // Source media without an original are skipped because copyMedia reads every
                // copied field from source.getOriginal().
                if (sourcePicture.getOriginal() != null) {
                    sourcePictures.add(sourcePicture);
                }
            } else if (sourceLayer instanceof Video) {
                final Video sourceVideo = (Video) sourceLayer;
                if (sourceVideo.getOriginal() != null) {
                    sourceVideos.add(sourceVideo);
                }
            } else if (includeText && sourceLayer instanceof Paragraph) {
                final Paragraph sourceParagraph = (Paragraph) sourceLayer;
                // Only paragraphs with non-empty text become sources, so positional pairing never
                // copies an empty string over a target.
                if (sourceParagraph.getText() != null && sourceParagraph.getText().length() > 0) {
                    sourceParagraphs.add(sourceParagraph);
                }
            }
        }

        List<Picture> targetPictures = new ArrayList<>();
        List<Video> targetVideos = new ArrayList<>();
        final List<Paragraph> targetParagraphs = includeText
            ? new ArrayList<>() : Collections.<Paragraph>emptyList();

        for (Layer targetLayer: Layers.find(target.getLayers(), Layers.editable())) {
            if (targetLayer instanceof Picture) {
                targetPictures.add((Picture) targetLayer);
            } else if (targetLayer instanceof Video) {
                targetVideos.add((Video) targetLayer);
            } else if (includeText && targetLayer instanceof Paragraph) {
                targetParagraphs.add((Paragraph) targetLayer);
            }
        }

        // Both lists must be non-empty: the positional fallback in copyMedia indexes
        // sourceLayers.size() - 1, which would be -1 for no sources.
        if (sourcePictures.size() > 0 && targetPictures.size() > 0) {
            copyMedia(sourcePictures, targetPictures, match == null ? null : match.getLayerMatchMap());
        }

        if (sourceVideos.size() > 0 && targetVideos.size() > 0) {
            copyMedia(sourceVideos, targetVideos, match == null ? null : match.getLayerMatchMap());
        }

        if (sourceParagraphs.size() > 0 && targetParagraphs.size() > 0) {
            // copyText removes matched pairs from both lists and then sorts and pads them, which
            // is safe because both are local lists built above.
            copyText(
                sourceParagraphs,
                targetParagraphs,
                match == null ? null : match.getLayerMatchMap(),
                true);
        }
    }

    /**
     * Returns true as soon as one editable layer has at least one class, and false for a page with
     * no editable layers.
     */
    private static boolean hasClasses(Page page) {
        List<Layer> layers = Layers.find(page.getLayers(), Layers.editable());
        for (Layer layer : layers) {
            if (layer.getClasses().size() > 0) return true;
        }
        return false;
    }

    /**
     * Scores the page against each template's editable layers and returns the least TemplateMatch
     * under its BEST_MATCH_ORDERING, or null when there are no templates.
     */
    private static TemplateMatch bestTemplateMatch(Page page,
                                                  List<Template> templates,
                                                  boolean unmatchedToLayers) {
        if (templates.isEmpty()) {
            return null;
        }

        Predicate<Layer> predicate = unmatchedToLayers
                ? Layers.notEmptyAndEditable() : Layers.editable();
        List<Layer> pageLayers = Layers.find(page.getLayers(), predicate);
        List<TemplateMatch> matches = new ArrayList<>(templates.size());

        for (Template template : templates) {
            List<Layer> templateLayers = Layers.find(template.getLayers(), Layers.editable());
            matches.add(new TemplateMatch(pageLayers, templateLayers));
        }

        return Collections.min(matches, TemplateMatch.BEST_MATCH_ORDERING);
    }

    /**
     * Copy media from the sourceLayers to the targetLayers
     *
     * Matching will use the following strategy
     * * Attempt to use the layerMatches metadata prior to ordering to find matching layers
     * * Otherwise assume a one to one or many to one source to targetLayers relation
     */
    private static <T extends Layer> void copyMedia(final List<T> sourceLayers,
                                                    final List<T> targetLayers,
                                                    final Map<Integer, LayerMatch> layerMatchMap) {
        // Every target receives a source: its mapped page layer if present, else the source at the
        // same index, clamped to the last one. With 2 sources and 4 targets, targets 0 to 3 get
        // sources 0, 1, 1, 1.
        for (int index = 0; index < targetLayers.size(); index++) {
            final Layer targetLayer = targetLayers.get(index);
            Layer sourceLayer = null;

            if (layerMatchMap != null) {
                // remove rather than get, so each map entry is used at most once and a later copy
                // step will not see it again.
                final LayerMatch layerMatch = layerMatchMap.remove(targetLayer.getId());
                if (layerMatch != null) {
                    // The mapped page layer is cast below to the target's type, so a map entry
                    // that pairs layers of different kinds would fail there.
                    sourceLayer = layerMatch.getPageLayer();
                }
            }

            if (sourceLayer == null) {
                sourceLayer = sourceLayers.get(Math.min(index, sourceLayers.size() - 1));
            }

            if (targetLayer instanceof Picture) {
                copyMedia((Picture) sourceLayer, ((Picture) targetLayer));
            } else if (targetLayer instanceof Video) {
                final Video source = (Video) sourceLayer;
                final Video target = (Video) targetLayer;
                copyMedia(source, target);
                // Videos also carry their volume over, besides the media fields copied by the
                // generic overload.
                target.setVolume(source.getVolume());
            }
        }
    }

    /**
     * Copies the media identity and size from source to target originals, then either scales the
     * source crop or lets PageImporter reposition the media.
     */
    private static <M extends BaseMedia, L extends MediaLayer<M>> void copyMedia(final L source,
                                                                                 final L target) {
        final M sourceMedia = source.getOriginal();
        final M targetMedia = target.getOriginal();

        targetMedia.setOriginalUri(sourceMedia.getOriginalUri());
        targetMedia.setOriginalAlbumId(sourceMedia.getOriginalAlbumId());
        targetMedia.setWidth(sourceMedia.getWidth());
        targetMedia.setHeight(sourceMedia.getHeight());
        targetMedia.replaceImageSrc(sourceMedia.getImageSrc());

        // source and target share layer type L, so when the target media is VideoMedia the source
        // media is cast the same way.
        if (targetMedia instanceof VideoMedia) {
            ((VideoMedia) targetMedia).replaceVideoSrc(((VideoMedia) sourceMedia).getVideoSrc());
        }

        // Crop position and zoom are scaled by the width ratio only when shapes match. A 200-wide
        // source and 400-wide target give ratio 2, so x 10 becomes 20 and zoom 1.5 becomes 3.0.
        if (hasSameAspectRatio(source, target)) {
            final float ratio = (float) target.getWidth() / source.getWidth();
            targetMedia.setAngle(sourceMedia.getAngle());
            targetMedia.setX(sourceMedia.getX() * ratio);
            targetMedia.setY(sourceMedia.getY() * ratio);
            targetMedia.setZoom(sourceMedia.getZoom() * ratio);
            // The display media is copied only when the source has one with a src; the target's
            // display is then written without a null check.
            if (source.getDisplay() != null && source.getDisplay().hasSrc()) {
                final M sourceDisplay = source.getDisplay();
                final M targetDisplay = target.getDisplay();
                targetDisplay.setOriginalUri(sourceDisplay.getOriginalUri());
                targetDisplay.setOriginalAlbumId(sourceDisplay.getOriginalAlbumId());
                targetDisplay.setWidth(sourceDisplay.getWidth());
                targetDisplay.setHeight(sourceDisplay.getHeight());
                targetDisplay.replaceImageSrc(sourceDisplay.getImageSrc());
                targetDisplay.setAngle(sourceDisplay.getAngle());
                targetDisplay.setX(sourceDisplay.getX() * ratio);
                targetDisplay.setY(sourceDisplay.getY() * ratio);
                targetDisplay.setZoom(sourceDisplay.getZoom() * ratio);
            }
        } else {
            // With different shapes the copied crop would not fit, so the media is positioned
            // afresh for the target layer.
            PageImporter.positionMedia(target, targetMedia);
        }
    }

    /**
     * Exact float comparison of width over height: 1920x1080 and 1280x720 both round to the same
     * float and count as equal.
     */
    private static boolean hasSameAspectRatio(Layer a, Layer b) {
        return Float.compare(
                (float) a.getWidth() / a.getHeight(),
                (float) b.getWidth() / b.getHeight()) == 0;
    }

    /**
     *
     * @return true if the target layer shows a strong preference for uppercase (e.g. words are entered in all caps)
     */
    private static boolean hasUppercasePreference(final Paragraph target) {
        // Needs non-empty default text that toUpperCase leaves unchanged and toLowerCase changes:
        // "TITLE" qualifies, "Title" does not, and "123" does not because it has no letters.
        final String text = target.getDefaultText();
        return !text.isEmpty() &&
               text.equals(text.toUpperCase()) &&
               !text.equals(text.toLowerCase());
    }


    /**
     * Copy text from the sourceLayers to the targetLayers
     *
     * Matching will use the following strategy
     * * Attempt to use the layerMatches metadata prior to ordering to find matching layers
     * * Otherwise sort SourceLayers by text size, and TargetLayer by text size, then assume
     * equal length copy of text
     */
    private static void copyText(final List<Paragraph> sourceLayers,
                                 final List<Paragraph> targetLayers,
                                 final Map<Integer, LayerMatch> layerMatchMap,
                                 final boolean useLayerMatch) {
        // Iterates over a copy because matched targets are removed from targetLayers inside the
        // loop.
        for (final Paragraph targetLayer : ImmutableList.copyOf(targetLayers)) {
            Paragraph sourceLayer = null;

            if (layerMatchMap != null) {
                final LayerMatch layerMatch = layerMatchMap.remove(targetLayer.getId());
                if (layerMatch != null) {
                    // With useLayerMatch, a mapped source is accepted only if at least one of its
                    // classes is found in the template layer. Classes [title!, large] with 2
                    // missing gives 2 < 2, which is false, so the target falls through to
                    // text-size pairing.
                    final int numMissingClasses = layerMatch.getMissingImportant() + layerMatch.getMissingOptional();
                    if (!useLayerMatch || numMissingClasses < layerMatch.getPageLayer().getClasses().size()) {
                        sourceLayer = (Paragraph) layerMatch.getPageLayer();
                    }
                }
            }

            if (sourceLayer != null) {
                String text = sourceLayer.getText();
                if (hasUppercasePreference(targetLayer)) {
                    text = text.toUpperCase();
                }
                targetLayer.setText(text);
                // The placeholder default text is cleared only when real text was set, so an empty
                // result leaves the placeholder visible.
                if (!targetLayer.getText().isEmpty()) {
                    targetLayer.setDefaultText("");
                }
                // Matched pairs leave both lists so the text-size pass below only pairs leftovers.
                targetLayers.remove(targetLayer);
                sourceLayers.remove(sourceLayer);
            }
        }

        if (!sourceLayers.isEmpty() && !targetLayers.isEmpty()) {
            reorderForMapping(sourceLayers, targetLayers);

            // After reorderForMapping both lists have the same length, so indexing targetLayers is
            // in range; a pair with EMPTY on either side is skipped, leaving surplus sources
            // unused and surplus targets untouched.
            for (int index = 0; index < sourceLayers.size(); index++) {
                final Paragraph target = targetLayers.get(index);
                final Paragraph source = sourceLayers.get(index);
                if (target != EMPTY && source != EMPTY) {
                    String text = source.getText();
                    if (hasUppercasePreference(target)) {
                        text = text.toUpperCase();
                    }
                    target.setText(text);
                    if (!target.getText().isEmpty()) {
                        target.setDefaultText("");
                    }
                }
            }
        }
    }

    /**
     * Sorts both lists by ascending text size. When their lengths differ, it pads the shorter one
     * with EMPTY and tries every permutation of pageLayers, keeping the one with the lowest total
     * text-size difference over real pairs. The work grows factorially with the longer list's
     * length.
     */
    private static void reorderForMapping(List<Paragraph> pageLayers, List<Paragraph> templateLayers) {
        Collections.sort(pageLayers, TEXT_SIZE_ORDER);
        Collections.sort(templateLayers, TEXT_SIZE_ORDER);

        // With equal lengths, the sorted order already pairs the smallest with the smallest, so no
        // search is done.
        if (pageLayers.size() == templateLayers.size()) return;

        Integer size = Math.max(pageLayers.size(), templateLayers.size());
        // Exactly one list is padded: pageLayers if it is shorter, otherwise templateLayers.
        List<Paragraph> sparseList = pageLayers.size() < size ? pageLayers : templateLayers;
        sparseList.addAll(Collections.nCopies(size - sparseList.size(), EMPTY));

        ImmutableList<Paragraph> bestPageLayers = null;
        float bestDiff = Float.MAX_VALUE;

        for (List<Paragraph> candidatePageLayers : Collections2.permutations(pageLayers)) {
            List<Paragraph> emptyPageLayers = FluentIterable.from(candidatePageLayers)
                    .filter(Predicates.equalTo(EMPTY)).toList();

            if (!TEXT_SIZE_ORDER.isOrdered(emptyPageLayers)) continue;

            float diff = 0;

            // Pairs that contain EMPTY add nothing. Page sizes [12, 30] against templates [10, 20,
            // 32]: order [12, EMPTY, 30] scores 2 + 2 = 4, which beats the sorted [12, 30, EMPTY]
            // at 2 + 10 = 12.
            for (int i = 0; i < size; i++) {
                Paragraph templateLayer = templateLayers.get(i);
                Paragraph pageLayer = candidatePageLayers.get(i);
                if (templateLayer == EMPTY || pageLayer == EMPTY) continue;

                diff += Math.abs(templateLayer.getTextSize() - pageLayer.getTextSize());
            }

            // Strict less-than keeps the first permutation that reaches the minimum.
            if (diff < bestDiff) {
                bestPageLayers = ImmutableList.copyOf(candidatePageLayers);
                bestDiff = diff;
            }
        }

        // Contents are replaced in place so the caller's list sees the new order; templateLayers
        // keeps its sorted, padded order.
        if (bestPageLayers != null) {
            pageLayers.clear();
            pageLayers.addAll(bestPageLayers);
        }
    }
}
