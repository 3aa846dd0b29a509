package com.zenmelio.common.data.db;

/**
 * JSON view used by the {@link JsonConverter} when reading and writing
 * database rows.
 */
public interface LocalOnly {
}
