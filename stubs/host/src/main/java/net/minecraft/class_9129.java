// Stand-in for Minecraft 1.21.1's RegistryByteBuf (class_9129): the bytes of one payload, written then read.
package net.minecraft;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class class_9129 {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    public void writeBoolean(boolean value) {
        try { out.writeBoolean(value); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public void writeString(String value) {
        try { out.writeUTF(value); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public boolean readBoolean() {
        try { return input().readBoolean(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public String readString() {
        try { return input().readUTF(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    private DataInputStream input() {
        // Reads come from a snapshot taken at the first read, so this stub never sees bytes
        // written later, unlike a Netty buffer, which keeps later writes readable.
        if (in == null) in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        return in;
    }
}
