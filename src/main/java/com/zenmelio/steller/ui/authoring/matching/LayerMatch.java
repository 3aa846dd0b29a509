package com.zenmelio.steller.ui.authoring.matching;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;
import com.zenmelio.steller.data.common.model.page.Layer;
import com.zenmelio.steller.data.common.model.page.layer.Paragraph;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Computes metrics for determining the best match between a page layer,
 * and template layer.
 * <p>
 * Can be used to filter and sort matches
 */
public class LayerMatch {
    /**
     * Ordering that compares matches in the following order:
     * * match with the smallest number of missing important classes
     * * match with the smallest number of missing optional class
     * * match with the smallest number of extra important classes
     * * match with the smallest number of extra optional classes
     * * match with the smallest difference in text size
     * * match with the smallest difference in layer id
     */
    private static final Ordering<LayerMatch> BY_MISSING_IMPORTANT =
            Ordering.natural().onResultOf(match -> match.getMissingImportant());
    private static final Ordering<LayerMatch> BY_MISSING_OPTIONAL =
            Ordering.natural().onResultOf(match -> match.getMissingOptional());
    private static final Ordering<LayerMatch> BY_EXTRA_IMPORTANT =
            Ordering.natural().onResultOf(match -> match.getExtraImportant());
    private static final Ordering<LayerMatch> BY_EXTRA_OPTIONAL =
            Ordering.natural().onResultOf(match -> match.getExtraOptional());
    private static final Ordering<LayerMatch> BY_TEXT_SIZE_DIFFERENCE =
            Ordering.natural().onResultOf(match -> match.getTextSizeDifference());
    private static final Ordering<LayerMatch> BY_LAYER_ID_DIFFERENCE
            = Ordering.natural().onResultOf(match -> match.getLayerIdDifference());
    /**
     * Each later ordering is consulted only when all earlier ones tie, so text size and id
     * differences only break ties between matches with equal class counts. Lower values rank
     * first, so Collections.min over this ordering yields the best match.
     */
    public static final Ordering<LayerMatch> BEST_MATCH_ORDERING =
            Ordering.compound(ImmutableList.of(
                    BY_MISSING_IMPORTANT,
                    BY_MISSING_OPTIONAL,
                    BY_EXTRA_IMPORTANT,
                    BY_EXTRA_OPTIONAL,
                    BY_TEXT_SIZE_DIFFERENCE,
                    BY_LAYER_ID_DIFFERENCE));

    private final Layer pageLayer;
    private final Layer templateLayer;
    private final int missingImportant;
    private final int missingOptional;
    private final int extraImportant;
    private final int extraOptional;

    public LayerMatch(Layer pageLayer, Layer templateLayer) {
        this.pageLayer = pageLayer;
        this.templateLayer = templateLayer;

        // compute set of page important and optional classes
        List<String> pageClasses = pageLayer.getClasses();
        // A trailing "!" marks a class as important, and it is stripped before storing, so
        // "title!" and "title" name the same class when the two sides are compared. Duplicates
        // collapse in the sets, and a class listed both with and without "!" lands in both sets.
        Set<String> pageImportant = new HashSet();
        Set<String> pageOptional = new HashSet();
        for (String cls : pageClasses) {
            if (cls.endsWith("!")) {
                pageImportant.add(cls.substring(0, cls.length() - 1));
            } else {
                pageOptional.add(cls);
            }
        }

        // compute set of template important and optional classes
        List<String> templateClasses = templateLayer.getClasses();
        Set<String> templateImportant = new HashSet();
        Set<String> templateOptional = new HashSet();
        for (String cls : templateClasses) {
            if (cls.endsWith("!")) {
                templateImportant.add(cls.substring(0, cls.length() - 1));
            } else {
                templateOptional.add(cls);
            }
        }

        // compute metrics
        Set<String> missingImportantClasses = new HashSet<>(pageImportant);
        // A page class counts as missing only if the template has it under neither mark, so an
        // important class that is merely optional on the other side is not penalised. Example:
        // page ["title!", "dark"] and template ["title", "light!"] give missingImportant 0,
        // missingOptional 1, extraImportant 1 and extraOptional 0.
        missingImportantClasses.removeAll(templateImportant);
        missingImportantClasses.removeAll(templateOptional);
        missingImportant = missingImportantClasses.size();

        Set<String> missingOptionalClasses = new HashSet<>(pageOptional);
        missingOptionalClasses.removeAll(templateOptional);
        missingOptionalClasses.removeAll(templateImportant);
        missingOptional = missingOptionalClasses.size();

        // The extra counts mirror the missing counts, with template and page swapped. A layer with
        // no classes yields zero on its side of every count.
        Set<String> extraImportantClasses = new HashSet<>(templateImportant);
        extraImportantClasses.removeAll(pageOptional);
        extraImportantClasses.removeAll(pageImportant);
        extraImportant = extraImportantClasses.size();

        Set<String> extraOptionalClasses = new HashSet<>(templateOptional);
        extraOptionalClasses.removeAll(pageOptional);
        extraOptionalClasses.removeAll(pageImportant);
        extraOptional = extraOptionalClasses.size();
    }

    /**
     * Return the number of important classes found in the pageLayer that are not in the important or optional
     * class list for the templateLayer
     */
    public int getMissingImportant() {
        return missingImportant;
    }

    /**
     * Return the number of optional classes found in the pageLayer that are not in the important or optional
     * class list for the templateLayer
     */
    public int getMissingOptional() {
        return missingOptional;
    }

    /**
     * Return the number of important classes found in the templateLayer that are not in the important or optional
     * class list for the pageLayer
     */
    public int getExtraImportant() {
        return extraImportant;
    }

    /**
     * Return the number of optional classes found in the templateLayer that are not in the important or optional
     * class list for the pageLayer
     */
    public int getExtraOptional() {
        return extraOptional;
    }

    /**
     * Return the wrapped page layer
     */
    public Layer getPageLayer() {
        return pageLayer;
    }

    /**
     * Return the wrapped template layer
     */
    public Layer getTemplateLayer() {
        return templateLayer;
    }

    /**
     * Return the rounded absolute difference between the page and template layer text size.
     * Returns 0 unless both layers are paragraphs
     */
    public int getTextSizeDifference() {
        if ((pageLayer instanceof Paragraph) && (templateLayer instanceof Paragraph)) {
            Paragraph pLayer = (Paragraph) pageLayer;
            Paragraph tLayer = (Paragraph) templateLayer;

            // Math.round on a float gives an int, so sizes 12.4 and 14 differ by 1.6, which gives
            // 2. Pairs that are not both paragraphs all score 0 here and fall through to the id
            // tie-breaker.
            return Math.round(Math.abs(pLayer.getTextSize() - tLayer.getTextSize()));
        } else {
            return 0;
        }
    }

    /**
     * Return the different in id between the page and template layer ids
     */
    public int getLayerIdDifference() {
        return Math.abs(pageLayer.getId() - templateLayer.getId());
    }

    /**
     * Compare this layer match to another option, based on the defined best match ordering
     */
    public int compare(LayerMatch o) {
        // A negative result means this match ranks better than o.
        return BEST_MATCH_ORDERING.compare(this, o);
    }

}
