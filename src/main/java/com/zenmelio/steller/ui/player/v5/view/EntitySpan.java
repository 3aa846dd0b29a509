/*
 * A clickable text span that holds one Entities.Entity and passes it to its listener each time the
 * span is tapped.
 */
package com.zenmelio.steller.ui.player.v5.view;

import android.text.style.ClickableSpan;
import android.view.View;

import com.zenmelio.common.data.model.Entities;

public class EntitySpan extends ClickableSpan {

    public interface Listener {
        void onClick(Entities.Entity entity);
    }

    private final Entities.Entity entity;
    private final Listener listener;

    public EntitySpan(final Entities.Entity entity, final Listener listener) {
        this.entity = entity;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(entity);
    }
}
