/*
 * Lets Gson store class_2960 values as a single JSON string using toString, and read them back
 * with class_2960.method_60654, so they survive a save and load.
 */
package net.alsalia.frycmua.util.client.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

/**
 * The IdentifierAdapter Class is responsible for allowing Identifier to be used with Gson.
 */
@Environment(value=EnvType.CLIENT)
public class IdentifierAdapter extends TypeAdapter<class_2960> {

    @Override
    public void write(JsonWriter out, class_2960 value) throws IOException {
        // Written as one string value, not as an object with fields.
        out.value(value.toString());
    }

    @Override
    public class_2960 read(JsonReader in) throws IOException {
        // Expects a JSON string token and passes its text unchanged to method_60654.
        return class_2960.method_60654(in.nextString());
    }

}
