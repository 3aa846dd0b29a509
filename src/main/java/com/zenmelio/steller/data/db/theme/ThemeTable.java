/*
 * Describes the SQLite "Theme" table through the Table interface: its name and the statement that
 * creates it, plus public column-name constants reached through the single shared instance. Each
 * constant's value matches a column quoted in the CREATE statement, so renaming or adding a column
 * means changing both places. The statement uses IF NOT EXISTS, so running it against a database
 * that already holds the table leaves that table untouched.
 */
package com.zenmelio.steller.data.db.theme;

import com.zenmelio.sqlite.model.Table;

public class ThemeTable implements Table {

    /**
     * The constructor is private, so this is the only instance; the column constants are instance
     * fields and are read through it.
     */
    public static final ThemeTable INSTANCE = new ThemeTable();

    public final String ID = "id";
    public final String REVISION = "revision";
    public final String NAME = "name";
    public final String ATTRIBUTION = "attribution";
    public final String ATTRIBUTION_ENTITIES = "attributionEntities";
    public final String DESCRIPTION = "description";
    public final String DEFAULT_TEMPLATES = "defaultTemplates";
    public final String EXAMPLE_STORY_ID = "exampleStoryId";
    public final String TEMPLATES_UPDATED = "templatesUpdated";
    public final String TILE_IMAGE_URL = "tileImageUrl";
    public final String TILE_IMAGE_BG = "tileImageBg";
    public final String BANNER_IMAGE_URL = "bannerImageUrl";
    public final String BANNER_IMAGE_BG = "bannerImageBg";
    public final String PROMOTED = "promoted";

    private ThemeTable(){}

    @Override
    public String getName() {
        // Must match the quoted table name inside getCreateTableStatement.
        return "Theme";
    }

    @Override
    public String getCreateTableStatement() {
        // In SQLite an INTEGER PRIMARY KEY column is an alias of the rowid, so "id" is unique and
        // indexed; the other columns take no constraints and accept NULL.
        return new StringBuilder()
                .append("CREATE TABLE IF NOT EXISTS \"Theme\" (")
                .append("\"id\" INTEGER PRIMARY KEY, ")
                .append("\"revision\" INTEGER, ")
                .append("\"name\" TEXT, ")
                .append("\"attribution\" TEXT, ")
                .append("\"attributionEntities\" TEXT, ")
                .append("\"description\" TEXT, ")
                .append("\"defaultTemplates\" TEXT, ")
                .append("\"exampleStoryId\" INTEGER, ")
                .append("\"templatesUpdated\" INTEGER, ")
                .append("\"tileImageUrl\" TEXT, ")
                .append("\"tileImageBg\" TEXT, ")
                .append("\"bannerImageUrl\" TEXT, ")
                .append("\"bannerImageBg\" TEXT, ")
                .append("\"promoted\" INTEGER")
                .append(")")
                .toString();
    }

}
