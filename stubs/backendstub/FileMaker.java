// Part of the backend stand-in (see BackendStub): builds, once, the files it serves into its temp
// directory: per course the database zip (an SQLite file with exactly the tables, identity hash and
// version of ProductDatabase_Impl, filled from seed.json), per video an HLS master and three
// variant playlists with AES-128-CBC segments and their key, per PDF a 3-page PDF, PNG
// thumbnails, and the HTML pages of the seed.
package backendstub;

import android.database.sqlite.SQLiteDatabase;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class FileMaker {
    /** ProductDatabase_Impl's createAllTables, statement for statement (version 1). */
    private static final String[] CREATE = {
            "CREATE TABLE IF NOT EXISTS `ContentDetails` (`ContentAVChanged` INTEGER NOT NULL, `ContentCode` TEXT NOT NULL, `ContentDescription` TEXT NOT NULL, `ContentDisplayName` TEXT NOT NULL, `ContentDownloadState` INTEGER NOT NULL, `ContentHTML` TEXT NOT NULL, `ContentId` INTEGER NOT NULL, `ContentName` TEXT NOT NULL, `ContentProperty` TEXT NOT NULL, `ContentStatus` INTEGER NOT NULL, `ContentTest` TEXT NOT NULL, `ContentTotalRating` TEXT NOT NULL, `ContentTypeCode` TEXT NOT NULL, `ContentVidPlayResumePos` INTEGER NOT NULL, `ContentVidPlayResumeWindow` TEXT NOT NULL, `CourseId` TEXT NOT NULL, `FileUrl` TEXT NOT NULL, `ImageUrl` TEXT NOT NULL, `IsDeleted` TEXT NOT NULL, `LinkedLevelId` INTEGER NOT NULL, `SequenceNo` INTEGER NOT NULL, PRIMARY KEY(`ContentId`))",
            "CREATE TABLE IF NOT EXISTS `DBInfo` (`InfoName` TEXT NOT NULL, `InfoValue` TEXT NOT NULL, PRIMARY KEY(`InfoName`))",
            "CREATE TABLE IF NOT EXISTS `LevelDetails` (`CourseId` TEXT NOT NULL, `IconColor` TEXT NOT NULL, `IconText` TEXT NOT NULL, `ImageBase64` TEXT NOT NULL, `ImagePath` TEXT NOT NULL, `IsDeleted` TEXT NOT NULL, `LevelDescription` TEXT NOT NULL, `LevelDisplayName` TEXT NOT NULL, `LevelId` INTEGER NOT NULL, `LevelName` TEXT NOT NULL, `LevelType` TEXT NOT NULL, `ParentLevelId` INTEGER NOT NULL, `SequenceNo` INTEGER NOT NULL, PRIMARY KEY(`LevelId`))",
            "CREATE TABLE IF NOT EXISTS `UserActivity` (`UserActivityId` TEXT NOT NULL, `UserId` TEXT NOT NULL, `CourseId` TEXT NOT NULL, `ContentId` INTEGER NOT NULL, `AccessDateTime` TEXT NOT NULL, `AccessDuration` TEXT NOT NULL, `IsSync` INTEGER NOT NULL, PRIMARY KEY(`UserActivityId`))",
            "CREATE TABLE IF NOT EXISTS `UserActivitySummary` (`UserActivitySummaryId` TEXT NOT NULL, `UserId` TEXT NOT NULL, `CourseId` TEXT NOT NULL, `ContentId` INTEGER NOT NULL, `ContentTypeCode` TEXT NOT NULL, `AccessCount` INTEGER NOT NULL, `TotalAccessDuration` TEXT NOT NULL, `FirstAccessDuration` TEXT NOT NULL, `LastAccessDuration` TEXT NOT NULL, `IsSync` INTEGER NOT NULL, `ContentStatus` INTEGER NOT NULL, `Rating` TEXT NOT NULL, `isRatingSync` INTEGER NOT NULL, PRIMARY KEY(`UserActivitySummaryId`))",
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '26a300b787652f781fe3d82c94bddf50')"
    };
    private final BackendStub b;
    private final SecureRandom random = new SecureRandom();

    FileMaker(BackendStub b) {
        this.b = b;
    }

    void build() throws Exception {
        for (JsonObject c : b.courses.values()) {
            String id = BackendStub.s(c, "courseId");
            write("images/" + id + ".png", png(color(c), 0));
            courseDb(id, BackendStub.time(BackendStub.s(c, "built")));
        }
        for (BackendStub.Node n : b.levels.values()) write("images/L" + n.id + ".png", png(color(b.courses.get(n.course)), n.id));
        for (BackendStub.Node n : b.contents.values()) {
            String type = BackendStub.s(n.j, "type"), name = BackendStub.s(n.j, "name");
            write("images/" + n.id + ".png", png(color(b.courses.get(n.course)), n.id));
            if (type.equals("04") || n.j.has("pdf")) write("files/" + n.id + ".pdf", pdf(type.equals("04") ? name : name + " - notes"));
            if (type.equals("01")) hls(n);
        }
        for (Map.Entry<String, JsonElement> e : b.seed.getAsJsonObject("pages").entrySet()) {
            JsonObject p = e.getValue().getAsJsonObject();
            String title = BackendStub.s(p, "title");
            write("pages/" + e.getKey() + ".html", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1><p>" + BackendStub.s(p, "text") + "</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8));
        }
    }

    private void write(String relative, byte[] bytes) throws IOException {
        Path p = b.dir.resolve(relative);
        Files.createDirectories(p.getParent());
        Files.write(p, bytes);
    }

    /** "<courseId>.zip" holding "<courseId>.db" with the levels and contents the course had when it was built. */
    private void courseDb(String courseId, long built) throws IOException {
        Path tmp = Files.createTempDirectory("backendstub-db");
        File db = tmp.resolve(courseId + ".db").toFile();
        SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(db, null);
        try {
            for (String sql : CREATE) d.execSQL(sql);
            d.execSQL("INSERT INTO `DBInfo` (`InfoName`,`InfoValue`) VALUES (?,?)",
                    new Object[]{"CreatedDate", BackendStub.fmt(BackendStub.SEC, built)});
            for (BackendStub.Node n : b.levels.values()) if (inDb(n, courseId, built)) insert(d, "LevelDetails", b.levelRow(n));
            for (BackendStub.Node n : b.contents.values()) if (inDb(n, courseId, built)) insert(d, "ContentDetails", b.contentRow(n));
            d.setVersion(1);
        } finally {
            d.close();
        }
        Files.createDirectories(b.dir.resolve("files"));
        try (ZipOutputStream z = new ZipOutputStream(Files.newOutputStream(b.dir.resolve("files/" + courseId + ".zip")))) {
            z.putNextEntry(new ZipEntry(courseId + ".db"));
            Files.copy(db.toPath(), z);
            z.closeEntry();
        }
        try (Stream<Path> s = Files.walk(tmp)) {
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }

    private boolean inDb(BackendStub.Node n, String courseId, long built) {
        return n.course.equals(courseId) && b.updated(n) <= built
                && !(n.j.has("deleted") && BackendStub.time(BackendStub.s(n.j, "deleted")) <= built);
    }

    private static void insert(SQLiteDatabase d, String table, JsonObject row) {
        List<String> columns = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            JsonPrimitive v = e.getValue().getAsJsonPrimitive();
            columns.add("`" + e.getKey() + "`");
            values.add(v.isNumber() ? (Object) v.getAsLong() : v.getAsString());
        }
        d.execSQL("INSERT INTO `" + table + "` (" + String.join(",", columns) + ") VALUES ("
                + "?,".repeat(columns.size() - 1) + "?)", values.toArray());
    }

    /** Master playlist (the name VideoViewActivity expects), three variants, three encrypted segments each. */
    private void hls(BackendStub.Node n) throws Exception {
        byte[] key = new byte[16];
        random.nextBytes(key);
        b.keys.put(n.course + "/" + n.id, key);
        String base = "hls/" + n.course + "/" + n.id + "/";
        String keyUrl = b.url() + "Content/GetContentKey?CourseId=" + n.course + "&ContentId=" + n.id;
        StringBuilder master = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n");
        for (int[] v : new int[][]{{400000, 426, 240}, {800000, 640, 360}, {1600000, 1280, 720}}) {
            String folder = "q" + v[0] / 1000;
            master.append("#EXT-X-STREAM-INF:BANDWIDTH=").append(v[0]).append(",RESOLUTION=").append(v[1]).append('x')
                    .append(v[2]).append('\n').append(folder).append("/index.m3u8\n");
            StringBuilder p = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:0\n"
                    + "#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-KEY:METHOD=AES-128,URI=\"" + keyUrl + "\"\n");
            for (int i = 0; i < 3; i++) {
                p.append("#EXTINF:4.000,\nseg").append(i).append(".ts\n");
                // No IV attribute: the IV is the segment's media sequence number, as HLS defines it.
                Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
                c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(ByteBuffer.allocate(16).putLong(8, i).array()));
                write(base + folder + "/seg" + i + ".ts", c.doFinal(ts()));
            }
            write(base + folder + "/index.m3u8", p.append("#EXT-X-ENDLIST\n").toString().getBytes(StandardCharsets.UTF_8));
        }
        write(base + BackendStub.MASTER, master.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Eight MPEG-TS null packets (sync byte 0x47, PID 0x1FFF): a valid transport stream carrying no picture. */
    private static byte[] ts() {
        byte[] out = new byte[188 * 8];
        Arrays.fill(out, (byte) 0xFF);
        for (int p = 0; p < 8; p++) {
            out[p * 188] = 0x47;
            out[p * 188 + 1] = 0x1F;
            out[p * 188 + 3] = (byte) (0x10 | p);
        }
        return out;
    }

    /** A 3-page PDF: each page shows the title and its page number (Helvetica, A4). */
    static byte[] pdf(String title) {
        String t = title.replaceAll("[^ -~]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [3 0 R 5 0 R 7 0 R] /Count 3 >>");
        for (int page = 1; page <= 3; page++) {
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 9 0 R >> >> /Contents "
                    + (objects.size() + 2) + " 0 R >>");
            String text = "BT /F1 24 Tf 72 760 Td (" + t + ") Tj /F1 14 Tf 0 -40 Td (Page " + page + " of 3) Tj ET";
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        StringBuilder s = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.size()];
        for (int i = 0; i < objects.size(); i++) {
            offsets[i] = s.length();
            s.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = s.length();
        s.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) s.append(String.format("%010d 00000 n \n", o));
        s.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return s.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static int color(JsonObject course) {
        return Integer.parseInt(BackendStub.s(course, "color").substring(1), 16);
    }

    /** A 160x90 RGB PNG: a band of the colour, shaded by the variant number. */
    static byte[] png(int rgb, int variant) throws IOException {
        int w = 160, h = 90, shade = 40 + variant % 5 * 30;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                boolean band = y > h / 3 && y < 2 * h / 3;
                for (int shift = 16; shift >= 0; shift -= 8) {
                    int c = rgb >> shift & 0xFF;
                    raw.write(band ? Math.min(255, c + shade) : c);
                }
            }
        }
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(data)) {
            raw.writeTo(z);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", data.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
