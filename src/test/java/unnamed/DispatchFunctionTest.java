/*
 * Tests for DispatchFunction, which pairs an operand with an integer kind; its apply(input) picks
 * one behavior from the kind. Each test drives a group of kinds through the apply helper and
 * checks the returned value, the operand's changed state, or that the input was left intact. The
 * entry and report helpers build StorageEntry and StorageReport messages by setting fields and the
 * builder's draft instance directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.StrictMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class DispatchFunctionTest {
    /**
     * A new DispatchFunction is made per call, so nothing carries over between kinds or calls.
     */
    private static Object apply(Object operand, int kind, Object input) {
        return new DispatchFunction(operand, kind).apply(input);
    }

    private static StorageEntry entry(String name, long bytes, long files) {
        var entry = new StorageEntry();
        entry.name = name;
        entry.totalBytes = bytes;
        entry.fileCount = files;
        return entry;
    }

    private static StorageReport report(StorageEntry... entries) {
        // The draft instance behind the builder gets its entries list made mutable before the
        // given entries are appended, then build returns the finished report.
        MessageBuilder builder = StorageReport.DEFAULT_INSTANCE.createBuilder();
        StorageReport draft = (StorageReport) builder.instance;
        draft.ensureEntriesIsMutable();
        draft.entries.addAll(Arrays.asList(entries));
        return (StorageReport) builder.build();
    }

    @Test
    public void lookupKindsReadTheirOperand() {
        var map = new KeyedMap();
        var record = new StorageRecord();
        map.put("record", record);
        // Kind 0 uses the operand as a key into the input map.
        assertSame(record, apply("record", 0, map));
        var source = new StatusSource();
        // Kind 2 wraps the input message in a StatusUpdate whose source is the operand.
        assertSame(source, ((StatusUpdate) apply(source, 2, new StatusMessage())).source);
        ObjectInvoker invoker = value -> "invoked " + value;
        // Kind 11 invokes the operand on the input, so "x" becomes "invoked x".
        assertEquals("invoked x", apply(invoker, 11, "x"));
        var cache = new PackageConfigCache();
        var config = new PackageConfig();
        ((Map) cache.configsByName).put("pkg", config);
        // Kind 15 looks the input name up in the cache; an unknown name gives null rather than an
        // exception.
        assertSame(config, apply(cache, 15, "pkg"));
        assertNull(apply(cache, 15, "other"));
    }

    @Test
    public void statusKindMapsOutcomeToCode() {
        MessageBuilder builder = StatusMessage.DEFAULT_INSTANCE.createBuilder();
        // Kind 3 maps an outcome to a status code: SKIPPED and SUCCEEDED both give SUCCEEDED,
        // FAILED gives FAILED. The same builder serves all three calls.
        StatusMessage skipped = (StatusMessage) apply(builder, 3, SyncOutcome.SKIPPED);
        StatusMessage failed = (StatusMessage) apply(builder, 3, SyncOutcome.FAILED);
        assertSame(StatusCodes.SUCCEEDED, skipped.statusCode);
        assertSame(StatusCodes.FAILED, failed.statusCode);
        // A bitField0_ of 1 marks the status code as set.
        assertEquals(1, failed.bitField0_);
        assertSame(StatusCodes.SUCCEEDED, ((StatusMessage) apply(builder, 3, SyncOutcome.SUCCEEDED)).statusCode);
    }

    @Test
    public void mergeKindAddsOrAppends() {
        StorageReport report = report(entry("a", 100, 3), entry("b", 1, 1));
        // Kind 4 merges by name. Entry "a" matches, so sizes add: 100 + 50 = 150 bytes and 3 + 2 =
        // 5 files. A bitField0_ of 0x30 marks both fields set.
        StorageReport merged = (StorageReport) apply(entry("a", 50, 2), 4, report);
        StorageEntry a = (StorageEntry) merged.entries.get(0);
        assertEquals(150, a.totalBytes);
        assertEquals(5, a.fileCount);
        assertEquals(0x30, a.bitField0_);
        // The input report still holds 100, so the merge works on a copy.
        assertEquals(100, ((StorageEntry) report.entries.get(0)).totalBytes);

        // Name "c" matches nothing and is appended, giving three entries, while merged keeps its
        // two.
        StorageReport appended = (StorageReport) apply(entry("c", 7, 1), 4, merged);
        assertEquals(3, appended.entries.size());
        assertEquals(2, merged.entries.size());
        // A null operand throws even when the report has no entries to compare against.
        assertThrows(NullPointerException.class, () -> apply(null, 4, report()));
    }

    @Test
    public void reportIdKindAssignsAnIdAndTimeOnce() {
        // A seed of 1 and a clock fixed at 5250 ms make the generated id and timestamp
        // predictable.
        var collector = new StorageStatsCollector(new Random(1), () -> 5_250L);
        StorageReport first = (StorageReport) apply(collector, 5, report());
        assertEquals(new Random(1).nextLong(), first.metadata.reportId);
        // 5250 ms splits into 5 whole seconds and 250 ms, which is 250,000,000 nanos.
        assertEquals(5, first.metadata.createdAt.seconds);
        assertEquals(250_000_000, first.metadata.createdAt.nanos);
        // 0x3 marks both id and time set on the metadata; 0x4 marks the metadata set on the
        // report.
        assertEquals(0x3, first.metadata.bitField0_);
        assertEquals(0x4, first.bitField0_);
        // Kind 5 returns a report that already has metadata as the same instance, so the id and
        // time are assigned only once.
        assertSame(first, apply(collector, 5, first));
    }

    @Test
    public void referenceKindsReadOrFill() {
        var reference = new AtomicReference();
        StorageReport report = report(entry("a", 1, 1));
        // Kind 7 stores the report's entries list in the reference and returns the report with its
        // entries emptied.
        StorageReport emptied = (StorageReport) apply(reference, 7, report);
        assertTrue(emptied.entries.isEmpty());
        assertSame(report.entries, reference.get());
        // Kind 8 ignores its input and returns what the reference holds.
        assertSame(report.entries, apply(reference, 8, null));
        OptionalResult result = OptionalResult.of("v");
        reference.set(result);
        // Kind 6 likewise returns the stored OptionalResult itself.
        assertSame(result, apply(reference, 6, null));
    }

    @Test
    public void fileSizeKindGivesZeroForNullOrFailure() {
        var storage = new FileStorage() {
            @Override
            public long fileSize(Uri uri) throws IOException {
                if (uri.getPath().endsWith("missing")) {
                    throw new IOException("missing");
                }
                return 42;
            }

            @Override
            public void write(Uri uri, WriteSpec spec) {
            }
        };
        // Kind 9 reads a file size through the storage wrapper: 42 for a readable file, and 0 when
        // the size call throws IOException or the Uri is null.
        var size = new DispatchFunction(new StorageComponents(storage), 9);
        assertEquals(42L, size.apply(Uri.parse("file:///a")));
        assertEquals(0L, size.apply(Uri.parse("file:///missing")));
        assertEquals(0L, size.apply(null));
    }

    @Test
    public void payloadKindGivesPayloadOrDefault() {
        var present = new PayloadResponse();
        present.bitField0_ = 1;
        // Kind 10 returns the payload when the presence bit 1 is set, here the default payload,
        // without touching the operand, which may be null. Without the bit it falls back to the
        // loader's default value.
        assertSame(PayloadMessage.DEFAULT_INSTANCE, ((OptionalResult) apply(null, 10, present)).value);
        assertEquals("default", ((OptionalResult) apply(new PayloadLoader("default"), 10, new PayloadResponse())).value);
    }

    @Test
    public void perfettoKindFlagsATriggerThatCannotStart() {
        var tracer = new PerfettoTracer();
        // Kind 13 returns null and sets triggerFailed on the tracer when the trigger for "app"
        // cannot start.
        assertNull(apply(tracer, 13, "app"));
        assertTrue(tracer.triggerFailed);
    }

    @Test
    public void flagKindEnablesForStatesOneAndThree() {
        var feature = new FeatureState();
        // Kind 14 reads the nested state code: 3 gives true and sets enabled, 2 gives false and
        // clears it. A missing code throws NullPointerException.
        assertEquals(true, apply(feature, 14, new ResultWrapper(new StateHolder(new StateCode(3)))));
        assertTrue(feature.enabled.get());
        assertEquals(false, apply(feature, 14, new ResultWrapper(new StateHolder(new StateCode(2)))));
        assertFalse(feature.enabled.get());
        assertThrows(NullPointerException.class, () -> apply(feature, 14, new ResultWrapper(new StateHolder(null))));
    }

    @Test
    public void packageEntryKindsDropAValueAndReadByKey() {
        MessageBuilder entries = PackageEntries.DEFAULT_INSTANCE.createBuilder();
        // Each row holds a key, a primary value, then list values: k1 has primary x with values x
        // and y, and k2 has primary z with value x.
        for (String[] row : new String[][]{{"k1", "x", "x", "y"}, {"k2", "z", "x"}}) {
            MessageBuilder entry = PackageEntry.DEFAULT_INSTANCE.createBuilder();
            ((PackageEntry) entry.instance).primaryValue = row[1];
            for (int i = 2; i < row.length; i++) {
                entry.addValue(row[i]);
            }
            entries.putEntry(row[0], (PackageEntry) entry.build());
        }
        PackageEntries all = (PackageEntries) entries.build();
        // Kind 16 drops the operand "x" everywhere: k1's primary value becomes "" and its list
        // keeps only y, and k2's list empties. The source message keeps its values.
        PackageEntries withoutX = (PackageEntries) apply("x", 16, all);
        PackageEntry k1 = (PackageEntry) withoutX.entriesByKey.get("k1");
        assertEquals("", k1.primaryValue);
        assertEquals(Arrays.asList("y"), k1.values);
        assertEquals("z", ((PackageEntry) withoutX.entriesByKey.get("k2")).primaryValue);
        assertEquals(Collections.emptyList(), ((PackageEntry) withoutX.entriesByKey.get("k2")).values);
        assertEquals(Arrays.asList("x", "y"), ((PackageEntry) all.entriesByKey.get("k1")).values);

        // Kind 17 returns the list values for a key, or an empty list for an unknown key.
        assertEquals(Arrays.asList("x"), apply("k2", 17, all));
        assertEquals(Collections.emptyList(), apply("none", 17, all));
        // Kind 18 returns the primary value for a key, "" for an unknown key, and throws on a null
        // key.
        assertEquals("z", apply("k2", 18, all));
        assertEquals("", apply("none", 18, all));
        assertThrows(NullPointerException.class, () -> apply(null, 18, all));
    }

    @Test
    public void flagStoreKindWritesBothPartsAndRestoresPolicy() {
        List<String> writes = new ArrayList<>();
        // A one-element array lets the anonymous storage see the failure switch the test flips
        // later.
        boolean[] fail = {false};
        var storage = new FileStorage() {
            public long fileSize(Uri uri) { return 0; }

            @Override
            public void write(Uri uri, WriteSpec spec) throws IOException {
                if (fail[0]) {
                    throw new IOException("full");
                }
                writes.add(uri.getLastPathSegment() + " " + spec.message.getClass().getSimpleName() + " " + spec.options.length);
            }
        };
        var store = new FlagDataStore(() -> storage, Uri.parse("file:///primary"), Uri.parse("file:///secondary"));
        // A known thread policy is installed first so the test can prove kind 19 puts it back.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskWrites().build());
        String policy = StrictMode.getThreadPolicy().toString();
        var primary = new PrimaryStoreData();
        // Kind 19 writes the primary data and then the secondary data, each with one option, and
        // returns null. A null secondary part is stored as the default instance.
        assertNull(apply(store, 19, new FlagStoreState(primary, null)));
        assertEquals(Arrays.asList("primary PrimaryStoreData 1", "secondary SecondaryStoreData 1"), writes);
        assertSame(primary, store.primaryData);
        assertSame(SecondaryStoreData.DEFAULT_INSTANCE, store.secondaryData);
        assertEquals(policy, StrictMode.getThreadPolicy().toString());

        fail[0] = true;
        // A failing write surfaces as a RuntimeException, and the earlier thread policy is still
        // restored.
        assertThrows(RuntimeException.class, () -> apply(store, 19, new FlagStoreState(null, null)));
        assertEquals(policy, StrictMode.getThreadPolicy().toString());
    }

    @Test
    public void unknownKindClearsTheFlagOnTimeout() {
        var running = new AtomicBoolean(true);
        // Any other kind, such as 99, treats the input as a timeout: it clears the flag and
        // returns null.
        assertNull(apply(running, 99, new TimeoutException()));
        assertFalse(running.get());
    }
}
