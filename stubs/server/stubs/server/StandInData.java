// Stand-in for the app's server (which can't be had here): its data files (stubs/server/data on the
// test class path), its media, and the JSON and date forms the app's Moshi reads.
package stubs.server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class StandInData {
    private static final String ROOT = "/stubs/server/data/";
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    /** The adapter the app registers for java.util.Date (AppModule.provideSmartAddApi). */
    private static final Rfc3339DateJsonAdapter DATES = new Rfc3339DateJsonAdapter();

    final Map<String, Object> rules = object("rules.json");
    final Map<String, Object> config = object(object("config.json").get("appdefaultconfig"));
    final List<Map<String, Object>> cities = objects(object("cities.json").get("cities"));
    final List<Map<String, Object>> interests = objects(object("interests.json").get("interests"));
    final List<Map<String, Object>> ads = objects(object("ads.json").get("ads"));
    final List<Map<String, Object>> vouchers = objects(object("vouchers.json").get("vouchers"));
    final List<Map<String, Object>> notifications = objects(object("notifications.json").get("notifications"));
    /** The zip of the HTML ad, made once from media/html/. */
    private final byte[] htmlZip = zip("html", "index.html");

    static Object parse(String json) throws IOException {
        return JSON.fromJson(json);
    }

    static String write(Object value) {
        return JSON.toJson(value);
    }

    /** A date as the app's Rfc3339DateJsonAdapter reads it. */
    static String date(long millis) {
        return (String) DATES.toJsonValue(new Date(millis));
    }

    static Date parseDate(Object value) {
        return value instanceof String ? DATES.fromJsonValue(value) : null;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> object(Object value) {
        return (Map<String, Object>) value;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> objects(Object value) {
        return (List<Map<String, Object>>) value;
    }

    static List<String> strings(Object value) {
        List<String> out = new ArrayList<>();
        if (value instanceof List) for (Object o : (List<?>) value) if (o != null) out.add(o.toString());
        return out;
    }

    int rule(String name) {
        return ((Number) rules.get(name)).intValue();
    }

    /** A media file by name; null when there is none. */
    byte[] media(String name) {
        if (name.equals("html.zip")) return htmlZip;
        if (name.contains("/") || name.contains("..")) return null;
        return bytesOrNull("media/" + name);
    }

    private Map<String, Object> object(String file) {
        try {
            return object(whole(parse(new String(bytes(file), StandardCharsets.UTF_8))));
        } catch (IOException e) {
            throw new UncheckedIOException(file, e);
        }
    }

    /** Moshi reads every JSON number as a double: whole ones become longs again, so they are written back as 900000, not 900000.0. */
    private static Object whole(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) return ((Double) value).longValue();
        if (value instanceof Map) object(value).replaceAll((k, v) -> whole(v));
        if (value instanceof List) {
            @SuppressWarnings("unchecked") List<Object> list = (List<Object>) value;
            list.replaceAll(StandInData::whole);
        }
        return value;
    }

    private byte[] zip(String folder, String... names) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (String name : names) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(bytes("media/" + folder + "/" + name));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static byte[] bytes(String file) {
        byte[] b = bytesOrNull(file);
        if (b == null) throw new IllegalStateException("missing data file " + ROOT + file);
        return b;
    }

    private static byte[] bytesOrNull(String file) {
        try (InputStream in = StandInData.class.getResourceAsStream(ROOT + file)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
