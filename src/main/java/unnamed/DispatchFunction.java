/*
 * Turns one input object into a result by running the mapping that the constructor's opCode picks,
 * using operand as the mapping's fixed second argument. Some mappings are map lookups that return
 * null when the key is absent. Others rebuild immutable message objects through MessageBuilder,
 * calling copyOnWrite before each write to the builder's instance and setting the bitField0_ bit
 * that goes with each field. The rest read or update mutable state owned by operand, such as an
 * AtomicReference, a flag or a cached result. That state is the only thing two instances can
 * share, because the class keeps nothing besides opCode and operand.
 */
package unnamed;

import android.net.Uri;
import android.os.StrictMode;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Applies one of twenty-two mappings, chosen by opCode. The type of operand depends on the opCode, so
 * a mismatched pair only fails with ClassCastException when apply runs.
 */
public final class DispatchFunction implements MappingFunction {
    /**
     * Fixed at construction and read once per apply call to pick the switch case.
     */
    private final int opCode;

	/**
	 * Its required type depends on opCode: a map key in cases 0, 1, 17 and 18, a builder in case
	 * 3, a StorageEntry in case 4, or a holder whose fields the case reads or writes.
	 */
	public final Object operand;

	/**
	 * No check ties operand to opCode here, so a mismatched pair is only caught later by a cast
	 * inside apply.
	 */
	public DispatchFunction(final Object operand, final int opCode) {
		this.opCode = opCode;
		this.operand = operand;
	}

	@Override
    public final Object apply(final Object object) {
		// Every case casts both the argument and operand to its own types. Any opCode outside 0 to
		// 21 falls through to the TimeoutException case.
		switch (this.opCode) {
			case 0:
				return (StorageRecord) ((KeyedMap) object).get(this.operand);
			case 1:
				return (Uri) ((KeyedMap) object).get(this.operand);
			case 2:
				final StatusMessage message = (StatusMessage) object;
				return new StatusUpdate(message, (StatusSource) this.operand);
			case 3:
				final SyncOutcome state = (SyncOutcome) object;
				final MessageBuilder statusBuilder = (MessageBuilder) this.operand;
				// Any other outcome, including null, takes the else branch and gets code 5 instead
				// of 4.
				if (state == SyncOutcome.SKIPPED || state == SyncOutcome.SUCCEEDED) {
					statusBuilder.copyOnWrite();
					final StatusMessage status = (StatusMessage) statusBuilder.instance;
					status.statusCode = StatusCodes.fromNumber(4);
					status.bitField0_ |= 0x1;
				} else {
					statusBuilder.copyOnWrite();
					final StatusMessage status = (StatusMessage) statusBuilder.instance;
					status.statusCode = StatusCodes.fromNumber(5);
					status.bitField0_ |= 0x1;
				}
				return (StatusMessage) statusBuilder.build();
			case 4:
				final StorageReport report = (StorageReport) object;
				// Yields -1 when no entry matches, which sends control to the append path.
				final int index = ListSearch.indexOf(report.entries, new MatchPredicate(this.operand, 16));
				if (index == -1) {
					// No matching entry yet: append the operand as a new entry
					final MessageBuilder appendBuilder = ((MessageBase) report).toBuilder();
					appendBuilder.copyOnWrite();
					final StorageReport appended = (StorageReport) appendBuilder.instance;
					// getClass is called only for its NullPointerException, so a null operand
					// fails before the entry list is changed.
					this.operand.getClass();
					appended.ensureEntriesIsMutable();
					appended.entries.add(this.operand);
					return (StorageReport) appendBuilder.build();
				}
				// Matching entry found: add the operand's totals to it
				final StorageEntry matched = (StorageEntry) report.entries.get(index);
				final MessageBuilder entryBuilder = ((MessageBase) matched).toBuilder();
				final StorageEntry addition = (StorageEntry) this.operand;
				// Worked example: a matched entry with 100 bytes and 3 files, plus an addition
				// with 50 bytes and 2 files, gives 150 bytes and 5 files.
				final long totalBytes = matched.totalBytes + addition.totalBytes;
				entryBuilder.copyOnWrite();
				final StorageEntry totalsDraft = (StorageEntry) entryBuilder.instance;
				totalsDraft.bitField0_ |= 0x10;
				totalsDraft.totalBytes = totalBytes;
				final long fileCount = matched.fileCount + addition.fileCount;
				entryBuilder.copyOnWrite();
				final StorageEntry countDraft = (StorageEntry) entryBuilder.instance;
				countDraft.bitField0_ |= 0x20;
				countDraft.fileCount = fileCount;
				final StorageEntry mergedEntry = (StorageEntry) entryBuilder.build();
				// The entry is rebuilt on its own first and then put back into a fresh report
				// builder at the same index, so its position in the list stays the same.
				final MessageBuilder mergedBuilder = ((MessageBase) report).toBuilder();
				mergedBuilder.copyOnWrite();
				final StorageReport mergedReport = (StorageReport) mergedBuilder.instance;
				mergedEntry.getClass();
				mergedReport.ensureEntriesIsMutable();
				mergedReport.entries.set(index, mergedEntry);
				return (StorageReport) mergedBuilder.build();
			case 5:
				final StorageReport storedReport = (StorageReport) object;
				ReportMetadata metadata;
				if ((metadata = storedReport.metadata)
						== null) {
					metadata = ReportMetadata.DEFAULT_INSTANCE;
				}
				// Bit 0x1 marks that a reportId was already set, so a report that passes through
				// again keeps its first id and timestamp.
				if ((metadata.bitField0_ & 0x1) != 0x0) {
					return storedReport;
				}
				final StorageStatsCollector collector = (StorageStatsCollector) this.operand;
				final long nextLong = collector.random.nextLong();
				final MessageBuilder reportBuilder = ((MessageBase) storedReport).toBuilder();
				// The metadata is fetched again instead of reusing the earlier local variable,
				// with the same null-to-default rule.
				MessageBase currentMetadata = storedReport.metadata;
				if (currentMetadata == null) {
					currentMetadata = ReportMetadata.DEFAULT_INSTANCE;
				}
				final MessageBuilder metadataBuilder = currentMetadata.toBuilder();
				metadataBuilder.copyOnWrite();
				final ReportMetadata metadataDraft = (ReportMetadata) metadataBuilder.instance;
				metadataDraft.bitField0_ |= 0x1;
				metadataDraft.reportId = nextLong;
				final TimestampMessage value = TimestampConversions.fromMillis(collector.clock.currentTimeMillis());
				metadataBuilder.copyOnWrite();
				final ReportMetadata metadataWithTime = (ReportMetadata) metadataBuilder.instance;
				value.getClass();
				metadataWithTime.createdAt = value;
				// The metadata gets bits 0x1 and 0x2 for id and time, and the report gets its own
				// bit 0x4 when the built metadata is attached.
				metadataWithTime.bitField0_ |= 0x2;
				reportBuilder.copyOnWrite();
				final StorageReport reportDraft = (StorageReport) reportBuilder.instance;
				final ReportMetadata builtMetadata = (ReportMetadata) metadataBuilder.build();
				builtMetadata.getClass();
				reportDraft.metadata = builtMetadata;
				reportDraft.bitField0_ |= 0x4;
				return (StorageReport) reportBuilder.build();
			case 6:
				final Void ignoredSnapshot = (Void) object;
				// The Void input is ignored, so the result is whatever the reference holds at this
				// moment, including null.
				return (OptionalResult) ((AtomicReference) this.operand).get();
			case 7:
				final StorageReport drainedReport = (StorageReport) object;
				final ProtoList entries = drainedReport.entries;
				((AtomicReference) this.operand).set(entries);
				final MessageBuilder clearedBuilder = ((MessageBase) drainedReport).toBuilder();
				clearedBuilder.copyOnWrite();
				((StorageReport) clearedBuilder.instance).entries = StorageReport.emptyProtobufList();
				return (StorageReport) clearedBuilder.build();
			case 8:
				final Void ignoredList = (Void) object;
				return (List) ((AtomicReference) this.operand).get();
			case 9:
				final Uri uri = (Uri) object;
				long size = 0L;
				// A null uri and a failed fileSize call both return 0, so callers cannot tell
				// either case apart from an empty file.
				if (uri != null) {
					try {
						size = ((FileStorage) ((StorageComponents) this.operand).storage).fileSize(uri);
						return size;
					} catch (IOException ioException) {
						StorageLog.logError(ioException, "%s: Failed to call mobstore fileSize on uri %s!", new Object[]{"StorageLogger", uri});
					}
				}
				return size;
			case 10:
				final PayloadResponse response = (PayloadResponse) object;
				if (PayloadLoader.hasPayload(response)) {
					// A payload that is reported as present but holds null is replaced by the
					// default instance, so OptionalResult.of never gets null from this path.
					PayloadMessage payloadMessage = response.payload;
					if (payloadMessage == null) {
						payloadMessage = PayloadMessage.DEFAULT_INSTANCE;
					}
					return OptionalResult.of(payloadMessage);
				}
				// Runs only when hasPayload is false for the response.
				return ((PayloadLoader) this.operand).loadDefault();
			case 11:
				return ((ObjectInvoker) this.operand).invoke(object);
			case 12:
				return ((ObjectInvoker) this.operand).invoke(object);
			case 13:
				try {
					final String processName = (String) object;
					// The process is started and returned without waiting, so its exit status is
					// left to the caller.
					return new ProcessBuilder(new String[]{"/system/bin/trigger_perfetto", processName}).start();
				} catch (IOException startException) {
					((PerfettoTracer) this.operand).triggerFailed = true;
					return null;
				}
			case 14:
				final StateHolder holder = (StateHolder) ((ResultWrapper) object).value;
				// The check runs before state.code is read, so a missing state fails there and not
				// with a bare NullPointerException.
				CommonChecks.verifyPresent(holder.state);
				final int code = holder.state.code;
				// Codes 1 and 3 enable the feature, and any other code disables it; for example,
				// code 2 stores false.
				final boolean enabled = code == 1 || code == 3;
				((FeatureState) this.operand).enabled.set(enabled);
				return enabled;
			case 15:
				// Returns null for a name that has no cached config.
				return (PackageConfig) ((ConcurrentMap) ((PackageConfigCache) this.operand).configsByName).get((String) object);
			case 16:
				// Copies every entry while leaving out the operand value
				final PackageEntries packageEntries = (PackageEntries) object;
				final MessageBuilder copyBuilder = ((MessageBase) PackageEntries.DEFAULT_INSTANCE).createBuilder();
				for (final Object element : Collections.unmodifiableMap(packageEntries.entriesByKey).entrySet()) {
					final Map.Entry entry = (Map.Entry) element;
					final PackageEntry packageEntry = (PackageEntry) entry.getValue();
					final MessageBuilder entryCopyBuilder = ((MessageBase) PackageEntry.DEFAULT_INSTANCE).createBuilder();
					// A primary value equal to operand is left unset on the copy instead of being
					// copied.
					if (!packageEntry.primaryValue.equals(this.operand)) {
						final String entryPrimaryValue = packageEntry.primaryValue;
						entryCopyBuilder.copyOnWrite();
						final PackageEntry entryDraft = (PackageEntry) entryCopyBuilder.instance;
						entryPrimaryValue.getClass();
						entryDraft.bitField0_ |= 0x1;
						entryDraft.primaryValue = entryPrimaryValue;
					}
					// Values equal to operand are dropped and the others keep their order. For
					// example, with operand "a", values ["a","b"] become ["b"]. Every key stays in
					// the copy, even when its entry ends up empty.
					for (final Object valueElement : packageEntry.values) {
						final String entryValue = (String) valueElement;
						if (!entryValue.equals(this.operand)) {
							entryCopyBuilder.addValue(entryValue);
						}
					}
					copyBuilder.putEntry((String) entry.getKey(), (PackageEntry) entryCopyBuilder.build());
				}
				return (PackageEntries) copyBuilder.build();
			case 17:
				final PackageEntries lookupEntries = (PackageEntries) object;
				final PackageEntry defaultInstance = PackageEntry.DEFAULT_INSTANCE;
				final Map entriesMap = lookupEntries.entriesByKey;
				// An absent key gives the values list of the default entry instead of null.
				if (entriesMap.containsKey(this.operand)) {
					return ((PackageEntry) entriesMap.get(this.operand)).values;
				}
				return defaultInstance.values;
			case 18:
				final PackageEntries primaryEntries = (PackageEntries) object;
				final Object key = this.operand;
				// Fails fast on a null key before the map is used.
				key.getClass();
				final PackageEntry defaultEntry = PackageEntry.DEFAULT_INSTANCE;
				final Map entriesByKey = primaryEntries.entriesByKey;
				return ((entriesByKey.containsKey(key) ? ((PackageEntry) entriesByKey.get(key)) : defaultEntry)).primaryValue;
			case 19:
				final FlagStoreState storeState = (FlagStoreState) object;
				final WriteOption writeOption = new WriteOption();
				final StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
				// Disk writes are allowed only for this block, and the finally clause puts back
				// the caller's policy on every exit path.
				StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskWrites().build());
				try {
					final FlagDataStore dataStore = (FlagDataStore) this.operand;
					// Each file is written under its own lock, and the cached copy on the store is
					// updated only after its write returns. If the primary write succeeds and the
					// secondary one fails, the primary file and cache keep their new value.
					synchronized (FlagDataStore.PRIMARY_LOCK) {
						final FileStorage primaryStorage = ((FileStorage) dataStore.storageSupplier.get());
						final Uri primaryUri = dataStore.primaryUri;
						final PrimaryStoreData storedPrimary = storeState.primary;
						// A null part of the state is written as its default instance, so the file
						// and the cached field always receive a non-null message.
						final PrimaryStoreData primaryToWrite = (((storedPrimary == null) ? PrimaryStoreData.DEFAULT_INSTANCE : storedPrimary));
						final WriteSpec primarySpec = new WriteSpec(primaryToWrite);
						primarySpec.options = new WriteOption[]{writeOption};
						primaryStorage.write(primaryUri, primarySpec);
						dataStore.primaryData = (((storeState.primary == null) ? PrimaryStoreData.DEFAULT_INSTANCE : storeState.primary));
					}
					synchronized (FlagDataStore.SECONDARY_LOCK) {
						final FileStorage secondaryStorage = ((FileStorage) dataStore.storageSupplier.get());
						final Uri secondaryUri = dataStore.secondaryUri;
						final SecondaryStoreData storedSecondary = storeState.secondary;
						final SecondaryStoreData secondaryToWrite = (((storedSecondary == null) ? SecondaryStoreData.DEFAULT_INSTANCE : storedSecondary));
						final WriteSpec secondarySpec = new WriteSpec(secondaryToWrite);
						secondarySpec.options = new WriteOption[]{writeOption};
						secondaryStorage.write(secondaryUri, secondarySpec);
						dataStore.secondaryData = (((storeState.secondary == null) ? SecondaryStoreData.DEFAULT_INSTANCE : storeState.secondary));
					}
				} catch (IOException cause) {
					// The checked IOException is rethrown unchecked, so apply's signature can stay
					// free of it.
					throw new RuntimeException(cause);
				} finally {
					StrictMode.setThreadPolicy(threadPolicy);
				}
				return null;
			case 20:
				// A sync participant's result is kept as the manager's latest and passed on.
				((SyncManager) this.operand).lastResult = object;
				return object;
			case 21:
				// A failed account sync request is kept on the task; the fallback value is null.
				((AccountSyncTask) this.operand).lastFailure = (SyncException) object;
				return null;
			default:
				// The cast is the only use of the input, and operand's flag is always cleared
				// here, including for an opCode above 21.
				final TimeoutException timeout = (TimeoutException) object;
				((AtomicBoolean) this.operand).set(false);
				return null;
		}
    }
}
