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
    private final int opCode;

	public final Object operand;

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
				final StatusMessage subtitles = (StatusMessage) object;
				final Object component = this.operand;
				return new StatusUpdate(subtitles, (StatusSource) component);
			case 3:
				final SyncOutcome state = (SyncOutcome) object;
				final Object builder2 = this.operand;
				// SKIPPED and SUCCEEDED share one status code. Every other outcome, null included,
				// takes the else branch.
				if (state == SyncOutcome.SKIPPED || state == SyncOutcome.SUCCEEDED) {
					final MessageBuilder builder3 = (MessageBuilder) builder2;
					builder3.copyOnWrite();
					final StatusMessage subtitles2 = (StatusMessage) builder3.instance;
					final StatusMessage subtitles3 = StatusMessage.DEFAULT_INSTANCE;
					subtitles2.statusCode = StatusCodes.fromNumber(4);
					// statusCode and its presence bit 0x1 are always written together.
					subtitles2.bitField0_ |= 0x1;
				} else {
					final MessageBuilder builder4 = (MessageBuilder) builder2;
					builder4.copyOnWrite();
					final StatusMessage subtitles4 = (StatusMessage) builder4.instance;
					final StatusMessage subtitles5 = StatusMessage.DEFAULT_INSTANCE;
					subtitles4.statusCode = StatusCodes.fromNumber(5);
					subtitles4.bitField0_ |= 0x1;
				}
				// The operand builder is mutated on every call, so it keeps the code from the
				// latest outcome.
				return (StatusMessage) ((MessageBuilder) builder2).build();
			case 4:
				final StorageReport responseItem = (StorageReport) object;
				final int mergeVersion = StorageStatsCollector.CONFIG_VERSION;
				// Result -1 means no entry matches the operand.
				final int index = ListSearch.indexOf(responseItem.entries, new MatchPredicate(this.operand, 16));
				if (index == -1) {
					// No matching entry yet: append the operand as a new entry
					final MessageBuilder builder5 = ((MessageBase) responseItem).toBuilder();
					builder5.copyOnWrite();
					final StorageReport responseItem2 = (StorageReport) builder5.instance;
					final Object operand2 = this.operand;
					// getClass() throws NullPointerException for a null operand before the list is
					// touched.
					operand2.getClass();
					responseItem2.ensureEntriesIsMutable();
					responseItem2.entries.add(operand2);
					return (StorageReport) builder5.build();
				}
				// Matching entry found: add the operand's totals to it
				final StorageEntry responseItem3 = (StorageEntry) responseItem.entries.get(index);
				final MessageBuilder entryBuilder = ((MessageBase) responseItem3).toBuilder();
				final StorageEntry item = (StorageEntry) this.operand;
				// Sums are plain long additions, with no overflow check. Example: an entry with
				// 100 bytes and 3 files plus an operand with 50 bytes and 2 files gives 150 bytes
				// and 5 files.
				final long totalBytes = responseItem3.totalBytes + item.totalBytes;
				entryBuilder.copyOnWrite();
				final StorageEntry responseItem4 = (StorageEntry) entryBuilder.instance;
				// Bits 0x10 and 0x20 mark totalBytes and fileCount as present. Each bit is set
				// with its field.
				responseItem4.bitField0_ |= 0x10;
				responseItem4.totalBytes = totalBytes;
				final long fileCount = responseItem3.fileCount + item.fileCount;
				entryBuilder.copyOnWrite();
				final StorageEntry responseItem5 = (StorageEntry) entryBuilder.instance;
				responseItem5.bitField0_ |= 0x20;
				responseItem5.fileCount = fileCount;
				final StorageEntry responseItem6 = (StorageEntry) entryBuilder.build();
				final MessageBuilder builder6 = ((MessageBase) responseItem).toBuilder();
				builder6.copyOnWrite();
				final StorageReport responseItem7 = (StorageReport) builder6.instance;
				responseItem6.getClass();
				responseItem7.ensureEntriesIsMutable();
				// The merged entry replaces the one at the same index, so entry order is kept.
				responseItem7.entries.set(index, responseItem6);
				return (StorageReport) builder6.build();
			case 5:
				final StorageReport item2 = (StorageReport) object;
				ReportMetadata metadata;
				if ((metadata = item2.metadata)
						== null) {
					metadata = ReportMetadata.DEFAULT_INSTANCE;
				}
				// Bit 0x1 marks reportId as set. A report that already has one is returned
				// unchanged, so the id and timestamp are only assigned once.
				if ((metadata.bitField0_ & 0x1) != 0x0) {
					return item2;
				}
				final StorageStatsCollector collector = (StorageStatsCollector) this.operand;
				// The id is random, with no check against earlier ids.
				final long nextLong = collector.random.nextLong();
				final MessageBuilder reportBuilder = ((MessageBase) item2).toBuilder();
				// A missing metadata message starts from the default instance, so the builder
				// never works on null.
				MessageBase currentMetadata = item2.metadata;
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
				metadataWithTime.bitField0_ |= 0x2;
				reportBuilder.copyOnWrite();
				final StorageReport item3 = (StorageReport) reportBuilder.instance;
				final ReportMetadata builtMetadata = (ReportMetadata) metadataBuilder.build();
				builtMetadata.getClass();
				item3.metadata = builtMetadata;
				// Bit 0x4 marks metadata as present on the report.
				item3.bitField0_ |= 0x4;
				return (StorageReport) reportBuilder.build();
			case 6:
				final Void void1 = (Void) object;
				final int snapshotVersion = StorageStatsCollector.CONFIG_VERSION;
				// Returns whatever the shared reference holds, possibly null. The Void input is
				// ignored.
				return (OptionalResult) ((AtomicReference) this.operand).get();
			case 7:
				final StorageReport responseItem8 = (StorageReport) object;
				final int clearVersion = StorageStatsCollector.CONFIG_VERSION;
				final ProtoList entries = responseItem8.entries;
				((AtomicReference) this.operand).set(entries);
				final MessageBuilder clearedBuilder = ((MessageBase) responseItem8).toBuilder();
				clearedBuilder.copyOnWrite();
				((StorageReport) clearedBuilder.instance).entries = StorageReport.emptyProtobufList();
				return (StorageReport) clearedBuilder.build();
			case 8:
				final Void void2 = (Void) object;
				final int listVersion = StorageStatsCollector.CONFIG_VERSION;
				return (List) ((AtomicReference) this.operand).get();
			case 9:
				final Uri uri = (Uri) object;
				final Object operand3 = this.operand;
				// Yields 0 for a null uri and also when fileSize throws IOException. The failure
				// is logged, not rethrown.
				long size = 0L;
				if (uri != null) {
					try {
						size = ((FileStorage) ((StorageComponents) operand3).storage).fileSize(uri);
						return size;
					} catch (IOException ioException) {
						StorageLog.logError(ioException, "%s: Failed to call mobstore fileSize on uri %s!", new Object[]{"StorageLogger", uri});
					}
				}
				return size;
			case 10:
				final PayloadResponse response = (PayloadResponse) object;
				// A present payload field that is null is replaced by the default instance.
				// Otherwise the operand supplies the fallback.
				if (PayloadLoader.hasPayload(response)) {
					PayloadMessage payloadMessage = response.payload;
					if (payloadMessage == null) {
						payloadMessage = PayloadMessage.DEFAULT_INSTANCE;
					}
					return OptionalResult.of(payloadMessage);
				}
				return ((PayloadLoader) this.operand).loadDefault();
			case 11:
				return ((ObjectInvoker) this.operand).invoke(object);
			case 12:
				return ((ObjectInvoker) this.operand).invoke(object);
			case 13:
				try {
					final String processName = (String) object;
					// The process is started but never waited on. A start failure sets
					// triggerFailed and returns null.
					return new ProcessBuilder(new String[]{"/system/bin/trigger_perfetto", processName}).start();
				} catch (IOException startException) {
					((PerfettoTracer) this.operand).triggerFailed = true;
					return null;
				}
			case 14:
				final StateHolder holder = (StateHolder) ((ResultWrapper) object).value;
				// holder.state must be present before its code is read.
				CommonChecks.verifyPresent(holder.state);
				final int state2 = holder.state.code;
				// Codes 1 and 3 enable the flag, and every other code disables it. The same value
				// is stored and returned.
				final boolean kindleSwipe = state2 == 1 || state2 == 3;
				((FeatureState) this.operand).enabled.set(kindleSwipe);
				return kindleSwipe;
			case 15:
				// Returns null when no config is cached under the name.
				return (PackageConfig) ((ConcurrentMap) ((PackageConfigCache) this.operand).configsByName).get((String) object);
			case 16:
				// Copies every entry while leaving out the operand value
				final PackageEntries regexConfigurations = (PackageEntries) object;
				final LogTag logcatHandler = AccountPackageMapping.LOG;
				final MessageBuilder regexConfigurations2 = ((MessageBase) PackageEntries.DEFAULT_INSTANCE).createBuilder();
				// Every key is kept, even when all of its values are removed.
				for (final Object element : Collections.unmodifiableMap(regexConfigurations.entriesByKey).entrySet()) {
					final Map.Entry entry = (Map.Entry) element;
					final PackageEntry actionRegexConfig = (PackageEntry) entry.getValue();
					final MessageBuilder actionRegexConfig2 = ((MessageBase) PackageEntry.DEFAULT_INSTANCE).createBuilder();
					// A primaryValue equal to the operand is left unset in the copy rather than
					// copied.
					if (!actionRegexConfig.primaryValue.equals(this.operand)) {
						final String entryPrimaryValue = actionRegexConfig.primaryValue;
						actionRegexConfig2.copyOnWrite();
						final PackageEntry description2 = (PackageEntry) actionRegexConfig2.instance;
						entryPrimaryValue.getClass();
						description2.bitField0_ |= 0x1;
						description2.primaryValue = entryPrimaryValue;
					}
					for (final Object valueElement : actionRegexConfig.values) {
						final String entryValue = (String) valueElement;
						if (!entryValue.equals(this.operand)) {
							actionRegexConfig2.addValue(entryValue);
						}
					}
					regexConfigurations2.putEntry((String) entry.getKey(), (PackageEntry) actionRegexConfig2.build());
				}
				return (PackageEntries) regexConfigurations2.build();
			case 17:
				final PackageEntries regexConfigurations3 = (PackageEntries) object;
				final LogTag logcatHandler2 = AccountPackageMapping.LOG;
				final PackageEntry defaultInstance = PackageEntry.DEFAULT_INSTANCE;
				final Map entriesMap = regexConfigurations3.entriesByKey;
				final Object operand4 = this.operand;
				// A missing key yields the values of the default entry.
				if (entriesMap.containsKey(operand4)) {
					return ((PackageEntry) entriesMap.get(operand4)).values;
				}
				return defaultInstance.values;
			case 18:
				final PackageEntries description3 = (PackageEntries) object;
				final LogTag regexConfigurations4 = AccountPackageMapping.LOG;
				final Object key = this.operand;
				// getClass() throws NullPointerException for a null key.
				key.getClass();
				final PackageEntry actionRegexConfig3 = PackageEntry.DEFAULT_INSTANCE;
				final Map entriesByKey = description3.entriesByKey;
				return ((entriesByKey.containsKey(key) ? ((PackageEntry) entriesByKey.get(key)) : actionRegexConfig3)).primaryValue;
			case 19:
				final FlagStoreState storeState = (FlagStoreState) object;
				final WriteOption writeOption = new WriteOption();
				final StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
				// Disk writes are permitted only for the writes below. The previous policy is
				// restored in finally, even when a write fails.
				StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskWrites().build());
				final Object operand5 = this.operand;
				try {
					// The two locks are taken one after the other and never nested.
					synchronized (FlagDataStore.PRIMARY_LOCK) {
						final FileStorage primaryStorage = ((FileStorage) ((FlagDataStore) operand5).storageSupplier.get());
						final Uri primaryUri = ((FlagDataStore) operand5).primaryUri;
						final PrimaryStoreData storedPrimary = storeState.primary;
						// A null part is written as its default instance.
						final PrimaryStoreData primaryToWrite = (((storedPrimary == null) ? PrimaryStoreData.DEFAULT_INSTANCE : storedPrimary));
						final WriteSpec primarySpec = new WriteSpec(primaryToWrite);
						primarySpec.options = new WriteOption[]{writeOption};
						primaryStorage.write(primaryUri, primarySpec);
						((FlagDataStore) operand5).primaryData = (((storeState.primary == null) ? PrimaryStoreData.DEFAULT_INSTANCE : storeState.primary));
					}
					synchronized (FlagDataStore.SECONDARY_LOCK) {
						final FileStorage secondaryStorage = ((FileStorage) ((FlagDataStore) operand5).storageSupplier.get());
						final Uri secondaryUri = ((FlagDataStore) operand5).secondaryUri;
						final SecondaryStoreData storedSecondary = storeState.secondary;
						final SecondaryStoreData keyValueStore = (((storedSecondary == null) ? SecondaryStoreData.DEFAULT_INSTANCE : storedSecondary));
						final WriteSpec secondarySpec = new WriteSpec(keyValueStore);
						secondarySpec.options = new WriteOption[]{writeOption};
						secondaryStorage.write(secondaryUri, secondarySpec);
						((FlagDataStore) operand5).secondaryData = (((storeState.secondary == null) ? SecondaryStoreData.DEFAULT_INSTANCE : storeState.secondary));
					}
				} catch (IOException cause) {
					// IOException is rethrown unchecked, since apply cannot declare it.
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
				final TimeoutException timeout = (TimeoutException) object;
				((AtomicBoolean) this.operand).set(false);
				return null;
		}
    }
}
