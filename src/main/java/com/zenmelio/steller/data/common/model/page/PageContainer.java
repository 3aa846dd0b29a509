package com.zenmelio.steller.data.common.model.page;

import java.util.List;

/**
 * Interface for an object which holds pages.
 *
 */
public interface PageContainer {
    /**
     * @return The pages of the object.
     */
    List<Page> getPages();

    /**
     * @return The number of pages in the object.
     */
    int getPageCount();
}
