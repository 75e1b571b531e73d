/*
 * Tests TaskAdapter, one class whose constructors set it up for unrelated jobs, each checked
 * against an independent result. On the crypto side, the sender's DHKEM encapsulation for three
 * NIST curves is checked by redoing the recipient's ECDH and labelled HKDF with JCA classes. Other
 * tests check JSON output for a params object, two varint readers that keep a running byte count,
 * a rolling fuzzy hash, ad-test report parameters, and bitmap-to-JPEG transcoding. The rest check
 * image-view attributes, a then() step that sends only on success, bottom-sheet state and a
 * fixed-size int slot array. The helpers at the end do big-endian padding, byte concatenation and
 * one-shot HMAC.
 */
package app.transcode;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.util.JsonWriter;
import android.widget.ImageView;
import androidx.core.widget.ImageViewCompat;
import com.fastvideodownloader.free.video.downloader.R;
import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;
import com.google.android.ads.mediationtestsuite.dataobjects.TestResult;
import com.google.android.gms.internal.ads.a5_2;
import com.google.android.gms.internal.ads.e5_2;
import com.google.android.gms.internal.ads.l8_2;
import com.google.android.gms.internal.ads.yj0;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import crypto.Encapsulation;
import engine.Resource;
import java.io.ByteArrayOutputStream;
import java.io.StringWriter;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class TaskAdapterTest {
    @Test
    public void recipientDerivesTheEncapsulatedSecret() throws Exception {
        // Kind 1 to 3 select P-256 with HmacSHA256, P-384 with HmacSHA384 and P-521 with
        // HmacSHA512.
        String[][] suites = {{"secp256r1", "HmacSHA256"}, {"secp384r1", "HmacSHA384"}, {"secp521r1", "HmacSHA512"}};
        for (int kind = 1; kind <= 3; kind++) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec(suites[kind - 1][0]));
            KeyPair recipient = generator.generateKeyPair();
            ECPublicKey publicKey = (ECPublicKey) recipient.getPublic();
            // The coordinate length in bytes, rounded up: 256 bits gives 32, 384 gives 48, 521
            // gives 66.
            int size = (publicKey.getParams().getCurve().getField().getFieldSize() + 7) / 8;
            // The recipient key is an uncompressed point, a 4 byte then X then Y, each padded to
            // size, so 65 bytes for P-256.
            byte[] recipientKey = cat(new byte[]{4}, fixed(publicKey.getW().getAffineX(), size), fixed(publicKey.getW().getAffineY(), size));

            Encapsulation sent = TaskAdapter.createHmac(kind).b(recipientKey);

            // The recipient's side of DHKEM (RFC 9180): its own ECDH and labelled HKDF.
            byte[] enc = sent.encapsulatedKey;
            // The encapsulated key uses the same layout, so X and Y are read after the leading
            // byte as unsigned big-endian values.
            ECPoint point = new ECPoint(new BigInteger(1, Arrays.copyOfRange(enc, 1, 1 + size)), new BigInteger(1, Arrays.copyOfRange(enc, 1 + size, enc.length)));
            KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
            agreement.init(recipient.getPrivate());
            agreement.doPhase(KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(point, publicKey.getParams())), true);
            String alg = suites[kind - 1][1];
            int length = Mac.getInstance(alg).getMacLength();
            // The suite id is "KEM" followed by a two-byte KEM id; 0x0f + kind gives 0x10, 0x11
            // and 0x12.
            byte[] suite = cat(bytes("KEM"), new byte[]{0, (byte) (0x0f + kind)});
            // The extract step, keyed with a zero salt as long as the hash output, over the
            // labelled ECDH secret.
            byte[] prk = hmac(alg, new byte[length], cat(bytes("HPKE-v1"), suite, bytes("eae_prk"), agreement.generateSecret()));
            // The expand step for exactly one hash-length block: a two-byte length whose high byte
            // is 0 because every length is under 256, the labelled context of enc and recipient
            // key, and counter byte 1.
            byte[] secret = hmac(alg, prk, cat(new byte[]{0, (byte) length}, bytes("HPKE-v1"), suite, bytes("shared_secret"), enc, recipientKey, new byte[]{1}));
            assertEquals(1 + 2 * size, enc.length);
            assertArrayEquals(secret, sent.secret);
        }
    }

    @Test
    public void jsonHoldsFirstlineBesidePayload() throws Exception {
        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        writer.beginObject();
        // The writer is already inside an open object, so the adapter's output becomes a "params"
        // member of that object.
        new TaskAdapter(7, Map.of("k", "v")).a(writer);
        writer.endObject();
        writer.close();
        assertEquals("{\"params\":{\"firstline\":{\"code\":7},\"k\":\"v\"}}", out.toString());
    }

    @Test
    public void varintsKeepARunningByteCount() throws Exception {
        byte[] input = {(byte) 0x81, 0x41, 0x23, 0x10, 1, 2, 3, 1, (byte) 0x80, 0, 0, 0, 0, 0, 1, 0, (byte) 0x80};
        long[] values = {1, 291, 0x010203, (1L << 55) + 1, Long.MIN_VALUE, 0};
        // Running byte counts after each read: 1, then +2 = 3, then +4 = 7, then +8 = 15.
        // Long.MIN_VALUE leaves the count at 15, and the final 0 brings it to 16.
        int[] counts = {1, 3, 7, 15, 15, 16};
        for (int way = 0; way < 2; way++) {
            ByteBuffer buffer = ByteBuffer.wrap(input);
            // Both passes read the same bytes, one through action 14 with readVarint and one
            // through action 4 with readVarintFrom, and must agree on every value and count.
            TaskAdapter reader = new TaskAdapter(way == 0 ? 14 : 4, false);
            for (int i = 0; i < values.length; i++) {
                // Each read pulls n bytes from the buffer's current position into t at offset o;
                // the fourth parameter is unused.
                long value = way == 0 ? reader.readVarint((t, o, n, e) -> buffer.get(t, o, n)) : reader.readVarintFrom((t, o, n, e) -> buffer.get(t, o, n));
                assertEquals(values[i], value);
                assertEquals(counts[i], reader.mode);
            }
        }
    }

    @Test
    public void fuzzyHashRollsLikeAFreshHash() {
        // The two-line input must hash the same as the one-line input, so letter case makes no
        // difference here, and moving on through the second line must match hashing all the words
        // at once.
        assertEquals(fuzzy("a b c d e f", "B C D E F G"), fuzzy("A b c d e f g"));
        assertNotEquals("", fuzzy("a b c d e f g"));
        assertEquals("", fuzzy("", ""));
    }

    @Test
    public void parametersReportTheRequestResult() {
        NetworkConfig.Adapter adapter = new NetworkConfig.Adapter("x.Adapter", new NetworkConfig.Format("banner"));
        // Each case is {config, origin code, expected map}: origin 1 reports batch_test_ad_unit,
        // origin 2 reports test_individual_ad_source, null ad-unit and adapter-name keys are left
        // out, and TestResult(3) reports failed with error_code "3".
        Object[][] cases = {
            {new NetworkConfig("unit", adapter, "Net", TestResult.SUCCESS), 1,
                Map.of("ad_unit", "unit", "format", "banner", "adapter_class", "x.Adapter", "adapter_name", "Net", "request_result", "success", "origin_screen", "batch_test_ad_unit")},
            {new NetworkConfig(null, adapter, null, TestResult.UNTESTED), 2,
                Map.of("format", "banner", "adapter_class", "x.Adapter", "request_result", "incomplete", "origin_screen", "test_individual_ad_source")},
            {new NetworkConfig("unit", adapter, null, new TestResult(3)), 1,
                Map.of("ad_unit", "unit", "format", "banner", "adapter_class", "x.Adapter", "request_result", "failed", "error_code", "3", "origin_screen", "batch_test_ad_unit")},
        };
        for (Object[] c : cases) {
            assertEquals(c[2], new TaskAdapter(c[0], (int) c[1]).getParameters());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void transcodeCompressesAsJpegAndRecycles() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Resource resource = new Resource() {
            public Object get() { return bitmap; }
            public void recycle() { bitmap.recycle(); }
        };
        byte[] bytes = (byte[]) new TaskAdapter(0, false).transcode(resource, null).get();
        // Any JPEG stream begins with the start-of-image marker FF D8.
        assertEquals((byte) 0xff, bytes[0]);
        assertEquals((byte) 0xd8, bytes[1]);
        assertTrue(bitmap.isRecycled());
    }

    @Test
    public void imageViewTakesDrawableTintAndModeFromAttributes() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        TaskAdapter adapter = new TaskAdapter(view);
        adapter.applyImageAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.srcCompat, "@drawable/wall_fav")
                .addAttribute(R.attr.tint, "#ff00ff00")
                .addAttribute(R.attr.tintMode, "src_in").build(), 0);
        assertNotNull(view.getDrawable());
        assertEquals(0xff00ff00, ImageViewCompat.getImageTintList(view).getDefaultColor());
        assertEquals(PorterDuff.Mode.SRC_IN, ImageViewCompat.getImageTintMode(view));
        // Resource id 0 clears the drawable instead of failing.
        adapter.setImageResource(0);
        assertNull(view.getDrawable());
        adapter.setImageResource(R.drawable.press_tab);
        assertNotNull(view.getDrawable());
    }

    @Test
    public void thenSendsOnlyOnSuccess() {
        List<Object> sent = new ArrayList<>();
        yj0 client = (code, payload) -> sent.add(code + ":" + new String(payload, StandardCharsets.UTF_8));
        TaskAdapter adapter = new TaskAdapter(new a5_2(new e5_2(bytes("report"))), 5);
        // A failed task yields FALSE and nothing is sent; a successful one yields TRUE and sends
        // code 5 with the "report" bytes.
        assertEquals(Boolean.FALSE, adapter.then(Tasks.forException(new Exception())));
        assertEquals(List.of(), sent);
        assertEquals(Boolean.TRUE, adapter.then(Tasks.forResult(client)));
        assertEquals(List.of("5:report"), sent);
    }

    @Test
    public void performSetsSheetStateAndPutValueSetsFlags() {
        BottomSheetBehavior sheet = new BottomSheetBehavior();
        // perform sets the sheet to the state given to the constructor.
        new TaskAdapter(BottomSheetBehavior.STATE_EXPANDED, sheet).perform(null);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());

        TaskAdapter slots = new TaskAdapter(2, false);
        slots.putValue(3, 7);
        // Index 10 is past the end of the ten-slot array, so the value is dropped without an
        // exception and slot 3 holds the only value.
        slots.putValue(10, 9);
        assertArrayEquals(new int[]{0, 0, 0, 7, 0, 0, 0, 0, 0, 0}, (int[]) slots.payload);
        assertTrue(slots.isFlagSet(3));
        assertFalse(slots.isFlagSet(10));
    }

    private static String fuzzy(String... lines) {
        // Action 10 with an l8_2 selects the fuzzy hash; the list is copied into an ArrayList
        // because List.of returns an immutable list.
        return new TaskAdapter(10, new l8_2()).computeFuzzyHash(new ArrayList<>(List.of(lines)));
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] fixed(BigInteger value, int size) {
        // toByteArray may add a leading sign byte, for example 33 bytes for a 32-byte coordinate
        // whose top bit is set, so keeping the last n bytes drops it and shorter values are
        // left-padded with zeros.
        byte[] raw = value.toByteArray(), out = new byte[size];
        int n = Math.min(raw.length, size);
        System.arraycopy(raw, raw.length - n, out, size - n, n);
        return out;
    }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    private static byte[] hmac(String alg, byte[] key, byte[] data) throws Exception {
        Mac mac = Mac.getInstance(alg);
        mac.init(new SecretKeySpec(key, alg));
        // One-shot HMAC with the given raw key, used for both the extract and the expand step
        // above.
        return mac.doFinal(data);
    }
}
