/*
 * Jackson deserializer that turns a JSON string into an android Uri through Uri.parse, and yields
 * null for a null string.
 */
package com.zenmelio.common.data.json;

import android.net.Uri;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.FromStringDeserializer;

import java.io.IOException;

public class UriDeserializer extends FromStringDeserializer<Uri> {

    public UriDeserializer() {
        super(Uri.class);
    }

    @Override
    protected Uri _deserialize(final String s, final DeserializationContext c) throws IOException {
        return (s == null) ? null : Uri.parse(s);
    }
}
