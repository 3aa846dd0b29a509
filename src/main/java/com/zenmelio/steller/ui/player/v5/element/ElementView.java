/*
 * Contract for element views: show binds a holder with its style, and clear lets the view release
 * what it holds.
 */
package com.zenmelio.steller.ui.player.v5.element;

import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.ui.authoring.v2.element.ServiceContext;

public interface ElementView<T extends ElementHolder> {
    void show(ServiceContext serviceContext, T holder, Style style);

    void clear();
}
