/*
 * Static helpers that build styled text. They wrap a string with a StyleSpan, append a colored
 * relative timestamp, and place drawables on placeholder space characters through
 * CenteredImageSpan. linkify turns entity ranges into clickable spans: each EntitySpan sends its
 * click to the EntityListener, and the UnderlineStyle decides whether it is underlined.
 */
package com.zenmelio.common.ui.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenmelio.common.data.model.Entities;
import com.zenmelio.common.ui.CenteredImageSpan;
import com.zenmelio.common.utils.RelativeTime;

public class Spans {

    /**
     * Wraps the string in a new SpannableString. style is a Typeface style constant passed to
     * StyleSpan, and start and end must lie within the string.
     */
    public static SpannableString style(String str, int start, int end, int style) {
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new StyleSpan(style), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Adds the span to the given instance and returns that same object, so several styles can be
     * chained on one string.
     */
    public static SpannableString style(SpannableString str, int start, int end, int style) {
        str.setSpan(new StyleSpan(style), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return str;
    }

    public static void appendTimestamp(Context context,
                                       Editable editable,
                                       long timestampSecs) {
        // start is read before appending, so the colored span covers both the leading space and
        // the relative time text.
        int start = editable.length();
        editable.append(" ").append(RelativeTime.get(context, timestampSecs));
        editable.setSpan(new ForegroundColorSpan(Color.parseColor("#a4a4a4")),
                start,
                editable.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static SpannableStringBuilder image(Context context, int imageResId, int color) {
        SpannableStringBuilder sb = new SpannableStringBuilder(" ");
        // mutate() gives this drawable its own state, so the color filter does not tint other
        // drawables loaded from the same resource.
        Drawable drawable = ContextCompat.getDrawable(context, imageResId).mutate();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        // Bounds are set to the intrinsic size because a drawable with empty bounds draws nothing.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The image span replaces the single space at index 0.
        sb.setSpan(new CenteredImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    public static SpannableStringBuilder prependImage(Drawable drawable, String str) {
        // Index 0 holds the image; the second space stays as a gap before str.
        SpannableStringBuilder sb = new SpannableStringBuilder("  " + str);
        sb.setSpan(new CenteredImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    public static SpannableStringBuilder imageImage(Drawable drawable1, Drawable drawable2) {
        // The images sit on indices 0 and 1, and the third space follows the second image.
        SpannableStringBuilder sb = new SpannableStringBuilder("   ");
        sb.setSpan(new CenteredImageSpan(drawable1), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new CenteredImageSpan(drawable2), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    public static SpannableStringBuilder linkify(String text,
                                                 Entities entities,
                                                 EntityListener listener,
                                                 UnderlineStyle underlineStyle) {
        final int length = text.length();

        final SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // Entity ranges are clamped to the text length because setSpan rejects spans past the end.
        // With 10 characters, an entity at 8 to 14 becomes 8 to 10, and one starting at 12 becomes
        // an empty span at 10.
        for (Entities.Entity entity : entities.all()) {
            ssb.setSpan(
                    new EntitySpan(entity, listener, underlineStyle.shouldUnderlineEntity(entity)),
                    Math.min(entity.getRange().getStart(), length),
                    Math.min(entity.getRange().getEnd(), length),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }


    public interface EntityListener {
        void onClickEntity(Entities.Entity entity);
    }

    public enum UnderlineStyle {
        NONE,
        ALL,
        URL_ONLY;

        /**
         * NONE never underlines, ALL always does, and URL_ONLY underlines only Entities.Url
         * instances.
         */
        public boolean shouldUnderlineEntity(Entities.Entity entity) {
            return this == ALL || (this == URL_ONLY && entity instanceof Entities.Url);
        }
    }

    private static class EntitySpan extends ClickableSpan {

        private final Entities.Entity entity;
        private final EntityListener listener;
        private final boolean underline;

        public EntitySpan(Entities.Entity entity, EntityListener listener, boolean underline) {
            this.entity = entity;
            this.listener = listener;
            this.underline = underline;
        }


        @Override
        public void onClick(View widget) {
            // The listener may be null, in which case clicks are ignored.
            if (listener != null) {
                listener.onClickEntity(entity);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // ClickableSpan underlines by default; this override underlines only when asked but
            // always applies the link color.
            if (underline) {
                ds.setFlags(ds.getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
            ds.setColor(ds.linkColor);
        }
    }
}
