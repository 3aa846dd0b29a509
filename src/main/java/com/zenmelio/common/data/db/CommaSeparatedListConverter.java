/*
 * Maps a list of longs to a comma-joined text column and back, e.g. [3, 5, 8] is stored as
 * "3,5,8".
 */
package com.zenmelio.common.data.db;

import com.google.common.base.Joiner;
import com.zenmelio.common.utils.Longs;
import com.zenmelio.sqlite.model.converter.Converter;

import java.lang.reflect.Type;
import java.util.List;

public class CommaSeparatedListConverter implements Converter<String, List<Long>> {

    @Override
    public List<Long> toModel(String value, Type type) {
        return Longs.parseCommaSeparatedList(value);
    }

    @Override
    public String toDb(List<Long> model, Type type) {
        // Guava's Joiner throws on a null element; an empty list yields an empty string.
        return Joiner.on(',').join(model);
    }

}
