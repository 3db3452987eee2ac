package app.repository;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The prefix the app puts before its service names, read at run time from a string constant of one
 * of its compiled classes (the constant that ends with the given service name), and handed to the
 * backend stand-in as "stubs.backend.servicePrefix".
 */
public final class ServicePrefix {

    private ServicePrefix() {
    }

    public static void useFrom(Class<?> owner, String serviceSuffix) {
        System.setProperty("stubs.backend.servicePrefix", read(owner, serviceSuffix));
    }

    static String read(Class<?> owner, String serviceSuffix) {
        String resource = "/" + owner.getName().replace('.', '/') + ".class";
        try (InputStream raw = owner.getResourceAsStream(resource);
             DataInputStream in = new DataInputStream(raw)) {
            in.readInt();
            in.readUnsignedShort();
            in.readUnsignedShort();
            int count = in.readUnsignedShort();
            for (int i = 1; i < count; i++) {
                int tag = in.readUnsignedByte();
                switch (tag) {
                    case 1:
                        String text = in.readUTF();
                        if (text.endsWith(serviceSuffix) && text.length() > serviceSuffix.length()) {
                            return text.substring(0, text.length() - serviceSuffix.length());
                        }
                        break;
                    case 5: case 6:
                        in.skipBytes(8);
                        i++;
                        break;
                    case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                        in.skipBytes(4);
                        break;
                    case 15:
                        in.skipBytes(3);
                        break;
                    case 7: case 8: case 16: case 19: case 20:
                        in.skipBytes(2);
                        break;
                    default:
                        throw new IllegalStateException("constant tag " + tag + " in " + resource);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("no constant ending in " + serviceSuffix + " in " + resource);
    }
}
