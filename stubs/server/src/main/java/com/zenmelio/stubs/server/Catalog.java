// Replacement for the app's REST API server, for running the app here: the catalog the server
// starts with, which the API only reads and has no routes to write: topics, two themes with their
// page templates (photo, video and text pages on the app's 320x480 page), a story style, and the
// fonts installed on this machine (/usr/share/fonts), served from /fonts/<file>.
package com.zenmelio.stubs.server;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

final class Catalog {

    private static final String FONT_DIR = "/usr/share/fonts";

    static void seed(Backend b) {
        for (String name : new String[] {"Travel", "Food", "Photography", "Art", "Nature", "Music"}) {
            long id = b.newId();
            b.topics.put(id, Backend.obj().put("id", id).put("revision", 1).put("name", name)
                    .put("hashtag", name.toLowerCase()).put("followable", true));
        }
        theme(b, "Classic", "Serif type on warm paper.", "DejaVuSerif", "#f4efe6", "#222222");
        theme(b, "Night", "Clean sans type on dark pages.", "DejaVuSans", "#1d1d1f", "#f5f5f5");
        style(b);
        if (new File(FONT_DIR).isDirectory()) {
            try (Stream<Path> files = Files.walk(Paths.get(FONT_DIR))) {
                files.map(Path::toFile).filter(f -> f.getName().matches(".*\\.(ttf|otf)")).forEach(f ->
                        b.fontFiles.put(f.getName().replaceFirst("\\.\\w+$", ""), f));
            } catch (IOException e) {
                System.err.println("Could not list fonts: " + e);
            }
        }
    }

    private static void theme(Backend b, String name, String description, String font, String background, String color) {
        long id = b.newId();
        long image = template(b, id, "Photo", "image",
                layer("picture", 1, 0, 0, 320, 480, true), caption(font));
        long video = template(b, id, "Video", "video",
                layer("video", 1, 0, 0, 320, 480, true).put("volume", 1.0), caption(font));
        ObjectNode backdrop = layer("rectangle", 1, 0, 0, 320, 480, false);
        backdrop.putObject("color").put("background", background);
        ObjectNode text = paragraph(font, 40, 400, "Tell your story", 24, "top", color);
        long textPage = template(b, id, "Text", "text", backdrop, text);
        // Layers stack by id: the ground (1) under the text (2) and the photo (3).
        ObjectNode ground = layer("rectangle", 1, 0, 0, 320, 480, false);
        ground.putObject("color").put("background", background);
        template(b, id, "Photo above text", "image", ground, layer("picture", 3, 0, 0, 320, 320, true),
                paragraph(font, 340, 120, "Write a caption", 20, "top", color));
        ObjectNode defaults = Backend.obj();
        for (String page : new String[] {"cover", "page"}) {
            ObjectNode d = defaults.putObject(page);
            for (String media : new String[] {"image", "video"}) {
                String template = String.valueOf(media.equals("image") ? image : video);
                d.putObject(media).put("portrait", template).put("landscape", template).put("square", template);
            }
            d.put("text", String.valueOf(textPage));
        }
        ObjectNode theme = Backend.obj().put("id", id).put("revision", 1).put("name", name)
                .put("description", description).put("templates_updated", System.currentTimeMillis())
                .put("promoted", true);
        theme.set("default_ids", defaults);
        b.themes.put(id, theme);
    }

    private static long template(Backend b, long theme, String name, String category, ObjectNode... layers) {
        long id = b.newId();
        ObjectNode template = Backend.obj().put("id", id).put("revision", 1).put("version", 1).put("name", name)
                .put("order", b.templates.size()).put("category", category).put("theme_id", theme);
        for (ObjectNode layer : layers) {
            template.withArray("layers").add(layer);
        }
        b.templates.put(id, template);
        return id;
    }

    private static ObjectNode layer(String type, int id, int x, int y, int width, int height, boolean editable) {
        ObjectNode layer = Backend.obj().put("type", type).put("id", id).put("x", x).put("y", y)
                .put("width", width).put("height", height).put("editable", editable).put("movable", false)
                .put("edit_order", id - 1);
        if (type.equals("picture") || type.equals("video")) {
            // The placeholder media, as picked and as shown, that importing a photo or video fills in.
            layer.putObject("original").put("width", width).put("height", height);
            layer.putObject("display").put("width", width).put("height", height);
        }
        layer.putArray("classes");
        return layer;
    }

    private static ObjectNode caption(String font) {
        return paragraph(font, 360, 100, "Write a caption", 20, "bottom", "#ffffff");
    }

    private static ObjectNode paragraph(String font, int y, int height, String text, int size, String align, String color) {
        ObjectNode paragraph = layer("paragraph", 2, 20, y, 280, height, true).put("text", text)
                .put("text_font", font).put("text_size", size).put("text_align", "left")
                .put("vertical_alignment", align);
        paragraph.putObject("color").put("text", color);
        return paragraph;
    }

    private static void style(Backend b) {
        long id = b.newId();
        ObjectNode style = Backend.obj().put("id", id).put("revision", 1).put("name", "Classic");
        style.putObject("global").put("link_color", "#1a73e8").put("link_decoration", "underline")
                .put("background_color", "#ffffff").put("media_padding_above", 16).put("media_padding_top", 0)
                .put("media_padding_bottom", 8).put("media_padding_below", 16);
        ObjectNode styles = style.putObject("styles");
        for (String media : new String[] {"header_media", "body_media", "body_map"}) {
            margins(styles.putObject(media).put("color", "#ffffff"), 0).put("spacing_above", 16).put("spacing_top", 0)
                    .put("spacing_bottom", 8).put("spacing_below", 16);
        }
        String[] texts = {"article_title:32", "article_subtitle:20", "article_byline:13", "article_kicker:13",
            "body_text:17", "primary_heading:26", "secondary_heading:21", "block_quote:19", "pull_quote:24",
            "pull_quote_attribution:14", "ordered_list:17", "unordered_list:17", "caption_description_small:12",
            "caption_description_medium:13", "caption_description_large:14", "caption_description_extra_large:16",
            "caption_title_small:13", "caption_title_medium:14", "caption_title_large:16",
            "caption_title_extra_large:18", "caption_credit:11", "article_footer:13", "map_title:16",
            "story_reference_title:17", "story_reference_description:14"};
        for (String text : texts) {
            String[] nameAndSize = text.split(":");
            margins(styles.putObject(nameAndSize[0]).put("color", "#222222")
                    .put("font_name", nameAndSize[0].contains("title") || nameAndSize[0].contains("heading") ? "DejaVuSerif" : "DejaVuSans")
                    .put("font_size", Integer.parseInt(nameAndSize[1])).put("line_height_multiplier", 1.4)
                    .put("capitalization", nameAndSize[0].equals("article_kicker") ? "uppercase" : "none"), 20);
        }
        ((ObjectNode) styles.get("block_quote")).put("bar_color", "#222222").put("bar_width", 3).put("text_offset", 16);
        ((ObjectNode) styles.get("ordered_list")).put("marker_outset", 20);
        ((ObjectNode) styles.get("unordered_list")).put("marker_outset", 20);
        margins(styles.putObject("story_reference").put("color", "#f4f4f4"), 20).put("line_spacing", 8).put("line_size", 1);
        margins(styles.putObject("gutter").put("color", "#ffffff"), 0);
        style.putArray("frames");
        b.styles.put(id, style);
    }

    private static ObjectNode margins(ObjectNode node, int side) {
        return node.put("margin_top", 0).put("margin_right", side).put("margin_bottom", 16).put("margin_left", side);
    }
}
