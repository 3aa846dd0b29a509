/*
 * Scores how well a list of layers fits a list of template layers, so that templates can be ranked
 * against one item. The constructor does all the work once: for each template layer it builds
 * LayerMatch candidates from layers of exactly the same runtime class and keeps the lowest one
 * under LayerMatch.BEST_MATCH_ORDERING. It then adds that candidate's four counts to the totals
 * and records it by template layer id. Template layers with no candidate are counted in
 * missingLayers, and layers left unmatched are counted in extraLayers. BEST_MATCH_ORDERING ranks
 * finished matches so that the smallest one is the best fit.
 */
package com.zenmelio.steller.ui.authoring.matching;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;
import com.zenmelio.steller.data.common.model.page.Layer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Pattern matching. Template against given item's layers.
 * Internal matches information used to detect which template is the best match.
 */
public class TemplateMatch {
    /**
     * Each single-count ordering sorts ascending, so a match with fewer missing or extra parts
     * comes first.
     */
    private static final Ordering<TemplateMatch> BY_MISSING_IMPORTANT =
            Ordering.natural()
                    .onResultOf(TemplateMatch::getMissingImportant);

    private static final Ordering<TemplateMatch> BY_MISSING_OPTIONAL =
            Ordering.natural()
                    .onResultOf(TemplateMatch::getMissingOptional);

    private static final Ordering<TemplateMatch> BY_EXTRA_IMPORTANT =
            Ordering.natural()
                    .onResultOf(TemplateMatch::getExtraImportant);

    private static final Ordering<TemplateMatch> BY_EXTRA_OPTIONAL =
            Ordering.natural()
                    .onResultOf(TemplateMatch::getExtraOptional);

    private static final Ordering<TemplateMatch> BY_MISSING_LAYERS =
            Ordering.natural()
                    .onResultOf(TemplateMatch::getMissingLayers);

    private static final Ordering<TemplateMatch> BY_EXTRA_LAYERS =
            Ordering.natural()
                    .onResultOf(TemplateMatch::getExtraLayers);

    /**
     * Later criteria only break ties in earlier ones. For example, a match missing no layers but
     * five important parts sorts before one missing a single layer and nothing else. The smallest
     * element is the best, so use this with min or a sort that takes the first element.
     */
    public static final Ordering<TemplateMatch> BEST_MATCH_ORDERING =
            Ordering.compound(ImmutableList.of(
                    BY_MISSING_LAYERS,
                    BY_MISSING_IMPORTANT,

                    BY_EXTRA_LAYERS,
                    BY_MISSING_OPTIONAL,

                    BY_EXTRA_IMPORTANT,
                    BY_EXTRA_OPTIONAL
            ));


    /**
     * Holds entries only for template layers that found a same-class candidate. A later template
     * layer with the same id overwrites an earlier entry, and the getter returns this map itself.
     */
    private final Map<Integer, LayerMatch> layerMatchMap = new HashMap<>();
    private final int missingLayers;
    private final int extraLayers;

    private final int missingImportant;
    private final int missingOptional;

    private final int extraImportant;
    private final int extraOptional;

    public TemplateMatch(List<Layer> templateLayers, List<Layer> layers) {
        // Copying into a HashSet collapses equal layers and makes candidate order hash-based.
        // Collections.min keeps the first minimum it sees, so this order decides ties.
        Set<Layer> unmatched = new HashSet<>(layers);
        int matchedLayers = 0;
        int missingImportant = 0;
        int missingOptional = 0;
        int extraImportant = 0;
        int extraOptional = 0;
        for (Layer templateLayer : templateLayers) {
            List<LayerMatch> layerMatches = new ArrayList<>();
            for (Layer layer : unmatched) {
                // This uses exact class equality, so a layer whose class is a subclass of the
                // template layer's class is never a candidate.
                if (layer.getClass().equals(templateLayer.getClass())) {
                    LayerMatch layerMatch = new LayerMatch(templateLayer, layer);
                    layerMatches.add(layerMatch);
                }
            }
            // A template layer with no candidate adds nothing to the four part counts and counts
            // only through the matchedLayers shortfall.
            if (layerMatches.isEmpty()) {
                // Missing layer
                continue;
            }
            LayerMatch bestMatch = Collections.min(layerMatches, LayerMatch.BEST_MATCH_ORDERING);
            missingImportant += bestMatch.getMissingImportant();
            missingOptional += bestMatch.getMissingOptional();
            extraImportant += bestMatch.getExtraImportant();
            extraOptional += bestMatch.getExtraOptional();
            ++matchedLayers;

            layerMatchMap.put(bestMatch.getTemplateLayer().getId(), bestMatch);
            unmatched.remove(bestMatch.getTemplateLayer());
        }
        // For example, with 5 template layers, 4 layers and 3 matched, missingLayers is 2 and
        // extraLayers is 1.
        this.missingLayers = templateLayers.size() - matchedLayers;
        this.extraLayers = layers.size() - matchedLayers;
        this.missingImportant = missingImportant;
        this.missingOptional = missingOptional;
        this.extraImportant = extraImportant;
        this.extraOptional = extraOptional;
    }

    public Map<Integer, LayerMatch> getLayerMatchMap() {
        return layerMatchMap;
    }

    public int getMissingImportant() {
        return missingImportant;
    }

    public int getMissingOptional() {
        return missingOptional;
    }

    public int getExtraImportant() {
        return extraImportant;
    }

    public int getExtraOptional() {
        return extraOptional;
    }

    public int getMissingLayers() {
        return missingLayers;
    }

    public int getExtraLayers() {
        return extraLayers;
    }
}
