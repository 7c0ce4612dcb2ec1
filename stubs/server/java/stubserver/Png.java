// Stand-in for the app's backend (com.alvovik.taskdaily): draws the promo banner images the stub server
// serves for app/adhs, as plain PNG files (no AWT needed).
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Builds an RGB PNG in memory. Each scanline starts with filter byte zero, and each pixel blends
 * two adjacent palette colours by (x+y)/(width+height), plus 40 on stripe pixels. The bytes are
 * deflated into one IDAT chunk between IHDR and IEND.
 */
final class Png {

    private static final int[][] PALETTE = {
            {0x3F, 0x51, 0xB5}, {0xFF, 0x98, 0x00}, {0x00, 0x96, 0x88}, {0xE9, 0x1E, 0x63}
    };

    private Png() {
    }

    /** A width×height RGB banner: a diagonal gradient between two palette colours with light stripes. */
    static byte[] banner(int width, int height, int variant) {
        int[] a = PALETTE[variant % PALETTE.length];
        int[] b = PALETTE[(variant + 1) % PALETTE.length];
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);   // filter: none
            for (int x = 0; x < width; x++) {
                float f = (x + y) / (float) (width + height);
                boolean stripe = ((x + y) / 40) % 6 == 0;
                for (int c = 0; c < 3; c++) {
                    int v = Math.round(a[c] + (b[c] - a[c]) * f);
                    raw.write(stripe ? Math.min(255, v + 40) : v);
                }
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(out);
            data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[]{8, 2, 0, 0, 0});   // 8-bit RGB, deflate, no filter set, no interlace
            chunk(data, "IHDR", header.toByteArray());
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) {
                raw.writeTo(z);
            }
            chunk(data, "IDAT", zipped.toByteArray());
            chunk(data, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        out.writeInt(body.length);
        out.write(name);
        out.write(body);
        out.writeInt((int) crc.getValue());
    }
}
