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

    private static StorageEntry entry(String name, long bytes, long files) {
        StorageEntry entry = new StorageEntry();
        entry.name = name;
        entry.totalBytes = bytes;
        entry.fileCount = files;
        return entry;
    }

    private static StorageReport report(StorageEntry... entries) {
        MessageBuilder builder = StorageReport.DEFAULT_INSTANCE.createBuilder();
        StorageReport draft = (StorageReport) builder.instance;
        draft.ensureEntriesIsMutable();
        draft.entries.addAll(Arrays.asList(entries));
        return (StorageReport) builder.build();
    }

    @Test
    public void lookupKindsReadTheirOperand() {
        KeyedMap map = new KeyedMap();
        StorageRecord record = new StorageRecord();
        map.put("record", record);
        map.put("uri", Uri.parse("file:///a"));
        assertSame(record, new DispatchFunction("record", 0).apply(map));
        assertEquals(Uri.parse("file:///a"), new DispatchFunction("uri", 1).apply(map));
        StatusSource source = new StatusSource();
        assertSame(source, ((StatusUpdate) new DispatchFunction(source, 2).apply(new StatusMessage())).source);
        ObjectInvoker invoker = value -> "invoked " + value;
        assertEquals("invoked x", new DispatchFunction(invoker, 11).apply("x"));
        assertEquals("invoked y", new DispatchFunction(invoker, 12).apply("y"));
        PackageConfigCache cache = new PackageConfigCache();
        PackageConfig config = new PackageConfig();
        ((Map) cache.configsByName).put("pkg", config);
        assertSame(config, new DispatchFunction(cache, 15).apply("pkg"));
        assertNull(new DispatchFunction(cache, 15).apply("other"));
    }

    @Test
    public void statusKindWritesSucceededForSkippedOrSucceededElseFailed() {
        MessageBuilder builder = StatusMessage.DEFAULT_INSTANCE.createBuilder();
        StatusMessage skipped = (StatusMessage) new DispatchFunction(builder, 3).apply(SyncOutcome.SKIPPED);
        StatusMessage failed = (StatusMessage) new DispatchFunction(builder, 3).apply(SyncOutcome.FAILED);
        assertSame(StatusCodes.SUCCEEDED, skipped.statusCode);
        assertSame(StatusCodes.FAILED, failed.statusCode);
        assertEquals(1, failed.bitField0_);
        assertSame(StatusCodes.SUCCEEDED, ((StatusMessage) new DispatchFunction(builder, 3).apply(SyncOutcome.SUCCEEDED)).statusCode);
    }

    @Test
    public void mergeKindAddsToTheEntryOfTheSameNameOrAppends() {
        StorageReport report = report(entry("a", 100, 3), entry("b", 1, 1));
        StorageReport merged = (StorageReport) new DispatchFunction(entry("a", 50, 2), 4).apply(report);
        StorageEntry a = (StorageEntry) merged.entries.get(0);
        assertEquals(150, a.totalBytes);
        assertEquals(5, a.fileCount);
        assertEquals(0x30, a.bitField0_);
        assertEquals(100, ((StorageEntry) report.entries.get(0)).totalBytes);

        StorageReport appended = (StorageReport) new DispatchFunction(entry("c", 7, 1), 4).apply(merged);
        assertEquals(3, appended.entries.size());
        assertEquals(2, merged.entries.size());
        assertThrows(NullPointerException.class, () -> new DispatchFunction(null, 4).apply(report()));
    }

    @Test
    public void reportIdKindAssignsAnIdAndTimeOnce() {
        StorageStatsCollector collector = new StorageStatsCollector(new Random(1), () -> 5_250L);
        StorageReport first = (StorageReport) new DispatchFunction(collector, 5).apply(report());
        assertEquals(new Random(1).nextLong(), first.metadata.reportId);
        assertEquals(5, first.metadata.createdAt.seconds);
        assertEquals(250_000_000, first.metadata.createdAt.nanos);
        assertEquals(0x3, first.metadata.bitField0_);
        assertEquals(0x4, first.bitField0_);
        assertSame(first, new DispatchFunction(collector, 5).apply(first));
    }

    @Test
    public void referenceKindsReadOrFillTheSharedReference() {
        AtomicReference reference = new AtomicReference();
        StorageReport report = report(entry("a", 1, 1));
        StorageReport emptied = (StorageReport) new DispatchFunction(reference, 7).apply(report);
        assertTrue(emptied.entries.isEmpty());
        assertSame(report.entries, reference.get());
        assertSame(report.entries, new DispatchFunction(reference, 8).apply(null));
        OptionalResult result = OptionalResult.of("v");
        reference.set(result);
        assertSame(result, new DispatchFunction(reference, 6).apply(null));
    }

    @Test
    public void fileSizeKindGivesZeroForNullOrFailure() {
        FileStorage storage = new FileStorage() {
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
        DispatchFunction size = new DispatchFunction(new StorageComponents(storage), 9);
        assertEquals(42L, size.apply(Uri.parse("file:///a")));
        assertEquals(0L, size.apply(Uri.parse("file:///missing")));
        assertEquals(0L, size.apply(null));
    }

    @Test
    public void payloadKindGivesThePresentPayloadElseTheLoadersDefault() {
        PayloadResponse present = new PayloadResponse();
        present.bitField0_ = 1;
        assertSame(PayloadMessage.DEFAULT_INSTANCE, ((OptionalResult) new DispatchFunction(null, 10).apply(present)).value);
        assertEquals("default", ((OptionalResult) new DispatchFunction(new PayloadLoader("default"), 10).apply(new PayloadResponse())).value);
    }

    @Test
    public void perfettoKindFlagsATriggerThatCannotStart() {
        PerfettoTracer tracer = new PerfettoTracer();
        assertNull(new DispatchFunction(tracer, 13).apply("app"));
        assertTrue(tracer.triggerFailed);
    }

    @Test
    public void flagKindEnablesForStatesOneAndThree() {
        FeatureState feature = new FeatureState();
        assertEquals(true, new DispatchFunction(feature, 14).apply(new ResultWrapper(new StateHolder(new StateCode(3)))));
        assertTrue(feature.enabled.get());
        assertEquals(false, new DispatchFunction(feature, 14).apply(new ResultWrapper(new StateHolder(new StateCode(2)))));
        assertFalse(feature.enabled.get());
        assertThrows(NullPointerException.class, () -> new DispatchFunction(feature, 14).apply(new ResultWrapper(new StateHolder(null))));
    }

    @Test
    public void packageEntryKindsDropAValueAndReadByKey() {
        MessageBuilder entries = PackageEntries.DEFAULT_INSTANCE.createBuilder();
        for (String[] row : new String[][]{{"k1", "x", "x", "y"}, {"k2", "z", "x"}}) {
            MessageBuilder entry = PackageEntry.DEFAULT_INSTANCE.createBuilder();
            ((PackageEntry) entry.instance).primaryValue = row[1];
            for (int i = 2; i < row.length; i++) {
                entry.addValue(row[i]);
            }
            entries.putEntry(row[0], (PackageEntry) entry.build());
        }
        PackageEntries all = (PackageEntries) entries.build();
        PackageEntries withoutX = (PackageEntries) new DispatchFunction("x", 16).apply(all);
        PackageEntry k1 = (PackageEntry) withoutX.entriesByKey.get("k1");
        assertEquals("", k1.primaryValue);
        assertEquals(Arrays.asList("y"), k1.values);
        assertEquals("z", ((PackageEntry) withoutX.entriesByKey.get("k2")).primaryValue);
        assertEquals(Collections.emptyList(), ((PackageEntry) withoutX.entriesByKey.get("k2")).values);
        assertEquals(Arrays.asList("x", "y"), ((PackageEntry) all.entriesByKey.get("k1")).values);

        assertEquals(Arrays.asList("x"), new DispatchFunction("k2", 17).apply(all));
        assertEquals(Collections.emptyList(), new DispatchFunction("none", 17).apply(all));
        assertEquals("z", new DispatchFunction("k2", 18).apply(all));
        assertEquals("", new DispatchFunction("none", 18).apply(all));
        assertThrows(NullPointerException.class, () -> new DispatchFunction(null, 18).apply(all));
    }

    @Test
    public void flagStoreKindWritesBothPartsOrDefaultsAndRestoresThePolicy() {
        List<String> writes = new ArrayList<>();
        boolean[] fail = {false};
        FileStorage storage = new FileStorage() {
            @Override
            public long fileSize(Uri uri) {
                return 0;
            }

            @Override
            public void write(Uri uri, WriteSpec spec) throws IOException {
                if (fail[0]) {
                    throw new IOException("full");
                }
                writes.add(uri.getLastPathSegment() + " " + spec.message.getClass().getSimpleName() + " " + spec.options.length);
            }
        };
        FlagDataStore store = new FlagDataStore(() -> storage, Uri.parse("file:///primary"), Uri.parse("file:///secondary"));
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskWrites().build());
        String policy = StrictMode.getThreadPolicy().toString();
        PrimaryStoreData primary = new PrimaryStoreData();
        assertNull(new DispatchFunction(store, 19).apply(new FlagStoreState(primary, null)));
        assertEquals(Arrays.asList("primary PrimaryStoreData 1", "secondary SecondaryStoreData 1"), writes);
        assertSame(primary, store.primaryData);
        assertSame(SecondaryStoreData.DEFAULT_INSTANCE, store.secondaryData);
        assertEquals(policy, StrictMode.getThreadPolicy().toString());

        fail[0] = true;
        assertThrows(RuntimeException.class, () -> new DispatchFunction(store, 19).apply(new FlagStoreState(null, null)));
        assertEquals(policy, StrictMode.getThreadPolicy().toString());
    }

    @Test
    public void unknownKindClearsTheFlagOnTimeout() {
        AtomicBoolean running = new AtomicBoolean(true);
        assertNull(new DispatchFunction(running, 99).apply(new TimeoutException()));
        assertFalse(running.get());
    }
}
