/*
 * Groups static encoders for attributed text with instance adapters built around one untyped
 * delegate. encodeTextNode sends each part of an AttributedString (spans, paragraphs, styled
 * ranges, runs, decorators, scaled value) to its own helper. Each helper writes that part into a
 * FlatBuilder and returns its offset, where 0 means the part is absent, and encodeTextRecord then
 * assembles the record. adjustAttributedString rewrites the content with adjustments from
 * SpanAdjuster and remaps every stored range, rebuilding either a flat buffer or a protobuf
 * message to match the input. Most instance methods cast delegate to the one type they need, such
 * as a listener Set, a Map, a Clock, a store client or a context holder. An instance therefore
 * works only with the methods that fit what its constructor stored, and any other call fails with
 * ClassCastException.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.google.android.gms.auth.HasCapabilitiesRequest;
import com.google.android.libraries.elements.interfaces.IntersectionCriteria;
import com.google.android.libraries.notifications.platform.registration.AccountRepresentation;
import com.google.android.libraries.youtube.account.identity.AccountIdentity;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;
import com.textlink.viewpool.injectorutil.ClassNameProvider;

import internal.org.jni_zero.JniInit;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Helpers {
    /**
     * Set once by a constructor and never reassigned. Most instance methods cast it without
     * checking, so its runtime type decides which of them can run. deleteRecursively is one method
     * that does not read it.
     */
    public final Object delegate;

    public Helpers(Object o) {
        this.delegate = o;
    }

    /**
     * The argument must be an Identity, or the cast throws ClassCastException. The result carries
     * the key from IdentityKeys.keyOf and a fixed data-source label.
     */
    public static Object buildIncognitoMessage(Object o) {
        Identity identity = (Identity) o;
        ExtendableMessageBuilder builder = (ExtendableMessageBuilder) ((ProtoMessage) IdentityMessage.DEFAULT_INSTANCE).createBuilder();
        // Every write to builder.instance is preceded by copyOnWrite, the pattern this file
        // follows for all message builders. The bit OR'd into bitField records that the field is
        // set: 1 for accountKey and 256 for dataSource.
        String key = IdentityKeys.keyOf(identity);
        ((ProtoBuilder) builder).copyOnWrite();
        IdentityMessage message = (IdentityMessage) builder.instance;
        message.bitField |= 1;
        message.accountKey = key;
        ((ProtoBuilder) builder).copyOnWrite();
        IdentityMessage incognitoMessage = (IdentityMessage) builder.instance;
        incognitoMessage.bitField |= 256;
        incognitoMessage.dataSource = "youtube-incognito";
        return (IdentityMessage) ((ProtoBuilder) builder).build();
    }

    /**
     * Guards.checkArgument rejects the store unless its variant is a WarmableDataStore. That check
     * is what lets getMessage later cast the variant. The store is wrapped in a Helpers and
     * handed, with the constant 2, to the WarmupTask that StoreWarmer runs on
     * DirectExecutor.INSTANCE.
     */
    public static StoreWarmer createWarmableStore(DataStoreHolder store) {
        Guards.checkArgument(store.variant instanceof WarmableDataStore, "Variant does not implement WarmableXDataStore");
        Helpers finalElems = new Helpers(store);
        return new StoreWarmer(new WarmupTask(store, finalElems, 2), DirectExecutor.INSTANCE);
    }

    /**
     * Adapts a Task to a ListenableFuture. Only failures of type TaskException are handed to
     * CatchingFunction(11), which runs on DirectExecutor.INSTANCE; fetchByName relies on this for
     * every fetch it starts.
     */
    public static ListenableFuture toFuture(Task task) {
        ListenableFuture future = TaskFutures.toListenableFuture(task);
        CatchingFunction fallback = new CatchingFunction(11);
        DirectExecutor executor = DirectExecutor.INSTANCE;
        return CatchingFutures.create(future, TaskException.class, fallback, executor);
    }

    /**
     * Negative values qualify too, because Java's % keeps the sign of the dividend. For example,
     * -300 % 100 is 0 and returns true, while 150 leaves 50 and returns false.
     */
    public static final boolean isMultipleOfHundred(long value) {
        return value % 100 == 0;
    }

    /**
     * Converts pixels to density-independent units, rounding up. The division is done in float
     * because density is a float. Example: 301 px at density 2.0 is 150.5, returned as 151.
     */
    private static int toDp(DisplayMetrics displayMetrics, int i) {
        return (int) Math.ceil(i / displayMetrics.density);
    }

    /**
     * Writes the layout's offset pairs as two parallel long vectors in a two-slot table, with keys
     * in slot 1 and values in slot 0. Returns 0 when the layout has no pairs or when the key and
     * value counts differ, so a pair is never written misaligned.
     */
    private static int encodeLongPairs(FlatBuilder builder, Paragraph paragraph) {
        if (!paragraph.layout().hasOffsetPairs()) {
            return 0;
        }
        int keyCount = paragraph.layout().offsetPairs().keyCount();
        int valueCount = paragraph.layout().offsetPairs().valueCount();
        long[] keys = new long[keyCount];
        long[] values = new long[valueCount];
        if (keyCount != valueCount) {
            return 0;
        }
        // Pair i is key(i) with value(i). With a count of 3, indices 0, 1 and 2 of both arrays are
        // filled.
        for (int i = 0; i < keyCount; i++) {
            keys[i] = paragraph.layout().offsetPairs().key(i);
            values[i] = paragraph.layout().offsetPairs().value(i);
        }
        // Both vectors are created before startTable, the order every encoder here keeps. A table
        // under construction only receives offsets of objects that were written before it was
        // opened.
        int keysOffset = LongVectors.createLongVector(builder, keys);
        int valuesOffset = LongVectors.createLongVector(builder, values);
        builder.startTable(2);
        builder.addOffset(1, keysOffset);
        builder.addOffset(0, valuesOffset);
        return builder.endTable();
    }

    /**
     * Copies every layout offset into one long vector inside a one-slot table. Returns 0 only when
     * the layout has no offsets; a count of 0 still produces a table around an empty vector.
     */
    private static int encodeLongs(FlatBuilder builder, Paragraph paragraph) {
        if (!paragraph.layout().hasOffsets()) {
            return 0;
        }
        long[] offsets = new long[paragraph.layout().offsets().count()];
        for (int i = 0; i < offsets.length; i++) {
            offsets[i] = paragraph.layout().offsets().offsetAt(i);
        }
        int vectorOffset = LongVectors.createLongVector(builder, offsets);
        builder.startTable(1);
        builder.addOffset(0, vectorOffset);
        return builder.endTable();
    }

    /**
     * Writes the layout bounds as a two-slot table: upper as a long in slot 1 through
     * JniInit.addLongAtSlotOne, and lower in slot 0. Returns 0 when the layout has no bounds.
     */
    private static int encodeOffsetPair(FlatBuilder builder, Paragraph paragraph) {
        if (!paragraph.layout().hasBounds()) {
            return 0;
        }
        long lower = paragraph.layout().bounds().lower();
        long upper = paragraph.layout().bounds().upper();
        builder.startTable(2);
        JniInit.addLongAtSlotOne(builder, upper);
        // The cast keeps the low 32 bits of lower, so a value within int range, such as 42, is
        // stored unchanged.
        builder.addInt(0, (int) lower);
        return builder.endTable();
    }

    /**
     * Encodes each run as a table of start, end, an optional element node, the EnumCodes kind code
     * and the exclusivity flag, kept in run order. Returns a vector of these tables, or 0 when
     * there are no runs. A run's element is re-encoded from its flat table by the recursive
     * encodeNode.
     */
    public static int encodeRuns(FlatBuilder builder, AttributedString text) {
        if (text.runCount() == 0) {
            return 0;
        }
        int[] offsets = new int[text.runCount()];
        for (int i = 0; i < text.runCount(); i++) {
            TextRun run = text.run(i);
            offsets[i] = FlatTable.createRun(builder, run.start(), run.end(), run.hasElement() ? encodeNode(builder, ((FlatElement) run.element()).table) : 0, EnumCodes.runKindCode(run.kind()), run.isExclusive());
        }
        return JniInit.createVectorOfTables(builder, offsets);
    }

    /**
     * Serializes a whole AttributedString into builder as one text record and returns the record's
     * table offset. When the text has no content it returns 0 and writes none of the parts.
     * One-based enum accessors are shifted down by one, so an alignment of 1 is stored as 0.
     */
    public static int encodeTextNode(FlatBuilder builder, AttributedString text) {
        if (!text.hasContent()) {
            return 0;
        }
        // Java evaluates arguments left to right, so the content string and every part table are
        // finished before encodeTextRecord opens the record table.
        return encodeTextRecord(builder, builder.createString(text.content()), text.textSize(), text.alignment() - 1, text.direction() - 1, encodeSpans(builder, text), encodeParagraphs(builder, text), encodeRunsB(builder, text), encodeRuns(builder, text), text.truncate(), text.overflow() - 1, encodeStyles(builder, text), text.hasScaledValue() ? encodeFloatParam(builder, text.scaledValue()) : 0);
    }

    /**
     * Encodes each span as start, end, optional start and end feature tables, and an optional
     * link. Returns a vector of span tables, or 0 when there are no spans.
     */
    public static int encodeSpans(FlatBuilder builder, AttributedString text) {
        if (text.spanCount() == 0) {
            return 0;
        }
        int[] offsets = new int[text.spanCount()];
        for (int i = 0; i < text.spanCount(); i++) {
            TextSpan span = text.span(i);
            int startFeatures = span.hasStartFeatures() ? encodeFeatures(builder, span.startFeatures()) : 0;
            // A link is written only when the span has a link whose target has a URL. The URL
            // string is wrapped in a one-field table, which is wrapped again in a second one-field
            // table; otherwise the link offset is 0.
            offsets[i] = FlatTable.createSpan(builder, span.start(), span.end(), startFeatures, span.hasEndFeatures() ? encodeFeatures(builder, span.endFeatures()) : 0, (span.hasLink() && span.link().hasTarget() && span.link().target().hasUrl()) ? JniInit.createOffsetTable(builder, JniInit.createOffsetTable(builder, builder.createString(span.link().target().url()))) : 0);
        }
        return JniInit.createVectorOfTables(builder, offsets);
    }

    /**
     * Turns each decorator into a feature table and wraps each one in a one-field table. Returns a
     * vector of those wrappers in decorator order, or 0 when there are no decorators.
     */
    public static int encodeStyles(FlatBuilder builder, AttributedString text) {
        if (text.decoratorCount() == 0) {
            return 0;
        }
        int[] features = new int[text.decoratorCount()];
        // All feature tables are written in this first pass and all wrappers in the second. Each
        // wrapper is therefore created after every feature table has been finished.
        for (int i = 0; i < text.decoratorCount(); i++) {
            features[i] = encodeFeatures(builder, text.decoratorEntry(i).decorator());
        }
        int[] offsets = new int[text.decoratorCount()];
        int i = 0;
        while (i < text.decoratorCount()) {
            offsets[i] = JniInit.createOffsetTable(builder, features[i]);
            i++;
        }
        return JniInit.createVectorOfTables(builder, offsets);
    }

    /** Encodes only the first feature of the set, or returns 0 when there is none. */
    static int encodeFeatures(FlatBuilder builder, FeatureSet features) {
        int[] ids = features.featureIds();
        if (ids.length != 0) {
            int id = ids[0];
            FrozenList values = features.values(id);
            if (!values.isEmpty()) {
                // The type code is 1 when FeatureTypes.isSingleValue accepts the id and 2
                // otherwise. If the first id has no values, the method returns 0 even when later
                // ids have values.
                return FlatTable.createFeature(builder, id, builder.createByteString((ByteBuffer) values.get(0)), FeatureTypes.isSingleValue(id) ? 1 : 2);
            }
        }
        return 0;
    }

    /**
     * Unlike encodeFeatures, writes every value of every feature id, in id order and then value
     * order. For example, ids 7 and 9 with two values and one value give three feature tables.
     * Returns 0 for a null set or a set with no ids. When ids exist but all their value lists are
     * empty, it still returns a table around an empty vector.
     */
    static int encodeFeatureList(FlatBuilder builder, FeatureSet features) {
        if (features == null) {
            return 0;
        }
        List offsets = new ArrayList();
        int[] ids = features.featureIds();
        int length = ids.length;
        if (length == 0) {
            return 0;
        }
        for (int id : ids) {
            FrozenList values = features.values(id);
            for (int i = 0; i < values.size(); i++) {
                offsets.add(Integer.valueOf(FlatTable.createFeature(builder, id, builder.createByteString((ByteBuffer) values.get(i)), FeatureTypes.isSingleValue(id) ? 1 : 2)));
            }
        }
        // IntMapper(11) unboxes the collected offsets into an int array. That array goes into an
        // offset vector, which is wrapped in a one-field table.
        return JniInit.createOffsetTable(builder, FlatTable.createOffsetVector(builder, offsets.stream().mapToInt(new IntMapper(11)).toArray()));
    }

    /**
     * Writes a scaled value as a two-slot table: the EnumCodes unit code in slot 1 and the float
     * value in slot 0. It has no absent case and always writes a table, so each caller checks
     * hasScaledValue before calling it.
     */
    public static int encodeFloatParam(FlatBuilder builder, ScaledValue scaledValue) {
        float value = scaledValue.value();
        int unit = EnumCodes.unitCode(scaledValue.unit());
        builder.startTable(2);
        builder.addInt(1, unit);
        builder.addFloat(0, value);
        return builder.endTable();
    }

    /**
     * Encodes each styled range as start, end and an optional style table that holds the EnumCodes
     * style code. Returns a vector of them, or 0 when there are no ranges.
     */
    public static int encodeRunsB(FlatBuilder builder, AttributedString text) {
        if (text.rangeCount() == 0) {
            return 0;
        }
        int[] offsets = new int[text.rangeCount()];
        for (int i = 0; i < text.rangeCount(); i++) {
            StyledRange range = text.range(i);
            offsets[i] = FlatTable.createStyledRange(builder, range.start(), range.end(), range.hasStyle() ? FlatTable.createRangeStyle(builder, EnumCodes.styleCode(range.style().value())) : 0);
        }
        return JniInit.createVectorOfTables(builder, offsets);
    }

    /**
     * Encodes each paragraph with its range, optional locale and font-family strings, and its line
     * and spacing metrics. The one-based enums are shifted down by one, every value of its
     * features is kept, and the layout table is optional. Returns a vector of paragraph tables, or
     * 0 when there are none.
     */
    public static int encodeParagraphs(FlatBuilder builder, AttributedString text) {
        if (text.paragraphCount() == 0) {
            return 0;
        }
        int[] offsets = new int[text.paragraphCount()];
        for (int i = 0; i < text.paragraphCount(); i++) {
            Paragraph paragraph = text.paragraph(i);
            long start = paragraph.start();
            long end = paragraph.end();
            // Strings and the feature list are written while the fields are gathered, so all of
            // them exist before createParagraph opens the paragraph table.
            int locale = paragraph.hasLocale() ? builder.createString(paragraph.locale()) : 0;
            float lineHeight = paragraph.lineHeight();
            int textAlign = EnumCodes.alignCode(paragraph.textAlign());
            long maxLines = paragraph.maxLines();
            int wrapMode = paragraph.wrapMode() - 1;
            int featureList = encodeFeatureList(builder, paragraph.features());
            float letterSpacing = paragraph.letterSpacing();
            long minLines = paragraph.minLines();
            int breakStrategy = paragraph.breakStrategy() - 1;
            boolean includePadding = paragraph.includePadding();
            int hyphenation = paragraph.hyphenation() - 1;
            int justification = paragraph.justification() - 1;
            int fontFamily = paragraph.hasFontFamily() ? builder.createString(paragraph.fontFamily()) : 0;
            // The layout table takes the sub-tables from encodeLongs, encodeOffsetPair and
            // encodeLongPairs, in that order. Each of them may be 0 when its part of the layout is
            // absent.
            offsets[i] = FlatTable.createParagraph(builder, start, end, locale, lineHeight, textAlign, maxLines, wrapMode, featureList, letterSpacing, minLines, breakStrategy, includePadding, hyphenation, justification, fontFamily, paragraph.indent(), paragraph.firstLineIndent(), paragraph.hasLayout() ? FlatTable.createParagraphLayout(builder, encodeLongs(builder, paragraph), encodeOffsetPair(builder, paragraph), encodeLongPairs(builder, paragraph)) : 0);
        }
        return JniInit.createVectorOfTables(builder, offsets);
    }

    /**
     * Assembles the top-level text table from offsets and scalars that are already written, and
     * any offset argument may be 0 for an absent part. The table is opened with 16 slots, of which
     * slots 0 to 5 and 8 to 13 are filled. Ranges go to slot 13 and runs to slot 8, so these slot
     * numbers must match whatever reads the record.
     */
    public static int encodeTextRecord(FlatBuilder builder, int content, float textSize, int alignment, int direction, int spans, int paragraphs, int ranges, int runs, boolean truncate, int overflow, int decorators, int scaledValue) {
        builder.startTable(16);
        builder.addOffset(0, content);
        builder.addFloat(1, textSize);
        builder.addInt(2, alignment);
        builder.addInt(3, direction);
        builder.addOffset(4, spans);
        builder.addOffset(5, paragraphs);
        builder.addOffset(13, ranges);
        builder.addOffset(8, runs);
        // true is passed as the third argument, the default value for truncate.
        builder.addBoolean(9, truncate, true);
        builder.addInt(10, overflow);
        builder.addOffset(11, decorators);
        builder.addOffset(12, scaledValue);
        return builder.endTable();
    }

    /**
     * Rewrites the content of text and remaps every range stored with it, using the adjustments
     * SpanAdjuster.findAdjustments derives from the text and set. A FlatAttributedString yields a
     * new flat buffer and a ProtoAttributedString a new proto-backed string; any other
     * implementation throws ConversionException. Text without content, or with no adjustments
     * found, is returned as given. In the proto branch, parse failures are reported through
     * reporter instead of thrown. The flat branch has no catch, so anything it throws reaches the
     * caller.
     */
    public static AttributedString adjustAttributedString(AttributedString text, ReportContext context, ErrorReporter reporter, Set set) {
        if (text instanceof FlatAttributedString) {
            if (text.hasContent()) {
                String content = text.content();
                List entries = new ArrayList<>();
                // findAdjustments also fills entries with run entries whose ranges are used
                // exactly as given. The runs written below come only from these entries, never
                // from the text's own run list.
                int[] adjustments = SpanAdjuster.findAdjustments(text, entries, set);
                // A null or empty array means there is nothing to change, so control falls through
                // to the final return of the original text.
                if (adjustments != null && adjustments.length != 0) {
                    FlatBuilder builder = new FlatBuilder();
                    // The content is rewritten by applyAdjustments with a non-breaking space as
                    // the character argument. The same array then remaps spans, paragraphs, styled
                    // ranges and range decorators through adjustSpan or adjustRange.
                    int contentOffset = builder.createString(SpanAdjuster.applyAdjustments(content, adjustments, '\u00a0'));
                    float textSize = text.textSize();
                    int alignment = text.alignment() - 1;
                    int direction = text.direction() - 1;
                    int spans;
                    if (text.spanCount() == 0) {
                        spans = 0;
                    } else {
                        int[] offsets = new int[text.spanCount()];
                        for (int i = 0; i < text.spanCount(); i++) {
                            TextSpan span = text.span(i);
                            // The span encoding mirrors encodeSpans. The only change is that start
                            // and end go through adjustSpan.
                            int startFeatures = span.hasStartFeatures() ? encodeFeatures(builder, span.startFeatures()) : 0;
                            int endFeatures = span.hasEndFeatures() ? encodeFeatures(builder, span.endFeatures()) : 0;
                            int link = span.hasLink() && span.link().hasTarget() && span.link().target().hasUrl()
                                    ? JniInit.createOffsetTable(builder, JniInit.createOffsetTable(builder, builder.createString(span.link().target().url()))) : 0;
                            long start = span.start();
                            long end = span.end();
                            if (adjustments.length > 0) {
                                // Spans and range decorators are remapped with adjustSpan.
                                // Paragraphs and styled ranges use adjustRange with true as the
                                // last argument.
                                AdjustedRange adjusted = SpanAdjuster.adjustSpan(span.start(), span.end(), adjustments);
                                end = adjusted.end;
                                start = adjusted.start;
                            }
                            offsets[i] = FlatTable.createSpan(builder, start, end, startFeatures, endFeatures, link);
                        }
                        spans = JniInit.createVectorOfTables(builder, offsets);
                    }
                    int paragraphs;
                    if (text.paragraphCount() == 0) {
                        paragraphs = 0;
                    } else {
                        int[] offsets = new int[text.paragraphCount()];
                        for (int i = 0; i < text.paragraphCount(); i++) {
                            Paragraph paragraph = text.paragraph(i);
                            long start = paragraph.start();
                            long end = paragraph.end();
                            if (adjustments.length > 0) {
                                AdjustedRange adjusted = SpanAdjuster.adjustRange(paragraph.start(), paragraph.end(), adjustments, true);
                                end = adjusted.end;
                                start = adjusted.start;
                            }
                            int locale;
                            if (paragraph.hasLocale()) {
                                locale = builder.createString(paragraph.locale());
                            } else {
                                locale = 0;
                            }
                            float lineHeight = paragraph.lineHeight();
                            int textAlign = EnumCodes.alignCode(paragraph.textAlign());
                            int maxLines = paragraph.maxLines();
                            int wrapMode = paragraph.wrapMode() - 1;
                            int featureList = encodeFeatureList(builder, paragraph.features());
                            float letterSpacing = paragraph.letterSpacing();
                            int minLines = paragraph.minLines();
                            int breakStrategy = paragraph.breakStrategy() - 1;
                            boolean includePadding = paragraph.includePadding();
                            int hyphenation = paragraph.hyphenation() - 1;
                            int justification = paragraph.justification() - 1;
                            int fontFamily = paragraph.hasFontFamily() ? builder.createString(paragraph.fontFamily()) : 0;
                            long indent = paragraph.indent();
                            float firstLineIndent = paragraph.firstLineIndent();
                            int layout;
                            if (paragraph.hasLayout()) {
                                // The layout's own offsets, bounds and pairs are copied without
                                // remapping; only the paragraph's start and end change.
                                layout = FlatTable.createParagraphLayout(builder, encodeLongs(builder, paragraph), encodeOffsetPair(builder, paragraph), encodeLongPairs(builder, paragraph));
                            } else {
                                layout = 0;
                            }
                            offsets[i] = FlatTable.createParagraph(builder, start, end, locale, lineHeight, textAlign, maxLines, wrapMode, featureList, letterSpacing, minLines, breakStrategy, includePadding, hyphenation, justification, fontFamily, indent, firstLineIndent, layout);
                        }
                        paragraphs = JniInit.createVectorOfTables(builder, offsets);
                    }
                    int ranges;
                    if (text.rangeCount() == 0) {
                        ranges = 0;
                    } else {
                        int[] offsets = new int[text.rangeCount()];
                        for (int i = 0; i < text.rangeCount(); i++) {
                            StyledRange range = text.range(i);
                            int style = range.hasStyle() ? FlatTable.createRangeStyle(builder, EnumCodes.styleCode(range.style().value())) : 0;
                            long start = range.start();
                            long end = range.end();
                            if (adjustments.length > 0) {
                                AdjustedRange adjusted = SpanAdjuster.adjustRange(range.start(), range.end(), adjustments, true);
                                end = adjusted.end;
                                start = adjusted.start;
                            }
                            offsets[i] = FlatTable.createStyledRange(builder, start, end, style);
                        }
                        ranges = JniInit.createVectorOfTables(builder, offsets);
                    }
                    // Entries are sorted before encoding, so runs are written in the order
                    // sortEntries defines rather than the order findAdjustments added them.
                    EnumChecks.sortEntries(entries);
                    int runs;
                    if (entries.isEmpty()) {
                        runs = 0;
                    } else {
                        int[] offsets = new int[entries.size()];
                        for (int i = 0; i < entries.size(); i++) {
                            RunEntry entry = (RunEntry) entries.get(i);
                            // Each run keeps its element, kind and exclusivity flag; only its
                            // range comes from the entry.
                            int element = ((TextRun) entry.run).hasElement() ? encodeNode(builder, ((FlatElement) ((TextRun) entry.run).element()).table) : 0;
                            AdjustedRange range = (AdjustedRange) entry.range;
                            offsets[i] = FlatTable.createRun(builder, range.start, range.end, element, EnumCodes.runKindCode(((TextRun) entry.run).kind()), ((TextRun) entry.run).isExclusive());
                        }
                        runs = JniInit.createVectorOfTables(builder, offsets);
                    }
                    boolean truncate = text.truncate();
                    int overflow = text.overflow() - 1;
                    int decorators;
                    if (text.decoratorCount() == 0) {
                        decorators = 0;
                    } else {
                        int[] offsets = new int[text.decoratorCount()];
                        for (int i = 0; i < text.decoratorCount(); i++) {
                            DecoratorEntry entry = text.decoratorEntry(i);
                            int feature;
                            // An entry with no decorator, or with an empty feature-id list,
                            // becomes a wrapper around 0. Otherwise only the first feature id
                            // decides the branch.
                            if (entry.hasDecorator() && entry.decorator().featureIds().length > 0) {
                                TextDecorator decorator = entry.decorator();
                                int featureId = decorator.featureIds()[0];
                                switch (featureId) {
                                    // For these two ids the decorator's first feature is
                                    // re-encoded unchanged through encodeFeatures.
                                    case 381326004:
                                    case 381326005:
                                        feature = encodeFeatures(builder, decorator);
                                        break;
                                    // This id carries a RangeDecorator extension. Its start and
                                    // end are remapped the way a span is, and its color, radius
                                    // and paddings are copied as read.
                                    case 389740320:
                                        {
                                            RangeDecorator rangeDecorator = (RangeDecorator) decorator.getExtension(RangeDecorator.EXTENSION);
                                            long start = rangeDecorator.start();
                                            long end = rangeDecorator.end();
                                            if (adjustments.length > 0) {
                                                AdjustedRange adjusted = SpanAdjuster.adjustSpan(rangeDecorator.start(), rangeDecorator.end(), adjustments);
                                                end = adjusted.end;
                                                start = adjusted.start;
                                            }
                                            // The adjusted decorator is serialized into its own buffer and embedded as raw bytes.
                                            FlatBuilder decoratorBuilder = new FlatBuilder();
                                            long color = rangeDecorator.color();
                                            float radius = rangeDecorator.radius();
                                            float paddingStart = rangeDecorator.paddingStart();
                                            float paddingTop = rangeDecorator.paddingTop();
                                            float paddingEnd = rangeDecorator.paddingEnd();
                                            float paddingBottom = rangeDecorator.paddingBottom();
                                            // Slots run from padding bottom at 7 down to start at
                                            // 0. End is written as a long in slot 1, while color
                                            // and start are narrowed to int.
                                            decoratorBuilder.startTable(8);
                                            decoratorBuilder.addFloat(7, paddingBottom);
                                            decoratorBuilder.addFloat(6, paddingEnd);
                                            decoratorBuilder.addFloat(5, paddingTop);
                                            decoratorBuilder.addFloat(4, paddingStart);
                                            decoratorBuilder.addFloat(3, radius);
                                            decoratorBuilder.addInt(2, (int) color);
                                            JniInit.addLongAtSlotOne(decoratorBuilder, end);
                                            decoratorBuilder.addInt(0, (int) start);
                                            decoratorBuilder.finish(decoratorBuilder.endTable());
                                            // After finish, the finished bytes lie from space to
                                            // the end of the buffer, so size is capacity minus
                                            // space. requireFinished confirms finish has run; the
                                            // buffer is then positioned at space and exactly size
                                            // bytes are read out.
                                            int space = decoratorBuilder.space;
                                            int size = decoratorBuilder.buffer.capacity() - decoratorBuilder.space;
                                            decoratorBuilder.requireFinished();
                                            byte[] bytes = new byte[size];
                                            ((Buffer) decoratorBuilder.buffer).position(space);
                                            decoratorBuilder.buffer.get(bytes);
                                            // The bytes are stored as a feature with this id and
                                            // type code 1, the same shape that encodeFeatures
                                            // produces.
                                            feature = FlatTable.createFeature(builder, 389740320, builder.createByteVector(bytes), 1);
                                            break;
                                        }
                                    // Any other decorator id is copied through encodeFeatures with
                                    // its range left as is. A TEXT_SPANS error carrying that id is
                                    // then reported with context.
                                    default:
                                        {
                                            feature = encodeFeatures(builder, decorator);
                                            ProtoBuilder detailBuilder = ((ProtoMessage) ErrorDetail.DEFAULT_INSTANCE).createBuilder();
                                            ErrorCategory category = ErrorCategory.TEXT_SPANS;
                                            detailBuilder.copyOnWrite();
                                            ErrorDetail detail = (ErrorDetail) detailBuilder.instance;
                                            detail.category = category.number;
                                            detail.bitField |= 2;
                                            detailBuilder.addCode(featureId);
                                            reporter.report((ErrorDetail) detailBuilder.build(), context, "Unssuported TextDecorator adjustment.",
                                                    new Object[0]);
                                            break;
                                        }
                                }
                            } else {
                                feature = 0;
                            }
                            offsets[i] = JniInit.createOffsetTable(builder, feature);
                        }
                        decorators = JniInit.createVectorOfTables(builder, offsets);
                    }
                    // The scaled-value table is written before encodeTextRecord opens its table,
                    // because arguments are evaluated first. The finished buffer is taken out with
                    // sizedByteArray and wrapped as a new FlatAttributedString.
                    builder.finish(encodeTextRecord(builder, contentOffset, textSize, alignment, direction, spans, paragraphs, ranges, runs, truncate, overflow, decorators, text.hasScaledValue() ? encodeFloatParam(builder, text.scaledValue()) : 0));
                    return new FlatAttributedString(FlatTable.wrap(builder.sizedByteArray()));
                }
            }
        } else {
            // Anything other than the two handled implementations is rejected. The message
            // includes the class name from ClassNameProvider.
            if (!(text instanceof ProtoAttributedString)) {
                throw new ConversionException("Unknown implementation of AttributedString: "
                        .concat(String.valueOf((String) ClassNameProvider.invoke(text.getClass()))));
            }
            // Only InvalidProtoException is caught here. It leads to a report and to the original
            // text being returned.
            try {
                if (text.hasContent()) {
                    String content = text.content();
                    List entries = new ArrayList<>();
                    int[] adjustments = SpanAdjuster.findAdjustments(text, entries, set);
                    if (adjustments != null && adjustments.length != 0) {
                        ProtoBuilder builder = ((ProtoMessage) AttributedStringProto.DEFAULT_INSTANCE).createBuilder();
                        String adjustedContent = SpanAdjuster.applyAdjustments(content, adjustments, '\u00a0');
                        builder.copyOnWrite();
                        AttributedStringProto contentMessage = (AttributedStringProto) builder.instance;
                        // getClass() acts as a null check: a null string throws
                        // NullPointerException here before it is stored. The same idiom guards
                        // element, wrapper and scaledValue below.
                        adjustedContent.getClass();
                        contentMessage.bitField |= 1;
                        contentMessage.content = adjustedContent;
                        // In this branch each scalar is copied only when the source reports it
                        // present, so absent fields stay unset instead of taking defaults.
                        if (text.hasTextSize()) {
                            float textSize = text.textSize();
                            builder.copyOnWrite();
                            AttributedStringProto sizeMessage = (AttributedStringProto) builder.instance;
                            sizeMessage.bitField |= 2;
                            sizeMessage.textSize = textSize;
                        }
                        if (text.hasAlignment()) {
                            // A checked result of 0 leaves alignment unset. Otherwise the stored
                            // value is one lower, so a checked value of 3 is stored as 2 and bit 4
                            // is set. Direction and overflow follow the same rule with bits 8 and
                            // 0x20.
                            int alignment = EnumChecks.checkTextEnum(text.alignment() - 1);
                            if (alignment != 0) {
                                builder.copyOnWrite();
                                AttributedStringProto alignmentMessage = (AttributedStringProto) builder.instance;
                                alignment--;
                                alignmentMessage.alignment = alignment;
                                alignmentMessage.bitField |= 4;
                            }
                        }
                        if (text.hasDirection()) {
                            int direction = EnumChecks.checkDirection(text.direction() - 1);
                            if (direction != 0) {
                                builder.copyOnWrite();
                                AttributedStringProto directionMessage = (AttributedStringProto) builder.instance;
                                direction--;
                                directionMessage.direction = direction;
                                directionMessage.bitField |= 8;
                            }
                        }
                        // Each span is round-tripped through its bytes into a SpanProto builder,
                        // so all its other fields carry over and only start and end are replaced.
                        if (text.spanCount() > 0) {
                            FrozenList spans;
                            if (text.spanCount() == 0) {
                                int flags = FrozenList.FLAGS;
                                spans = EmptyFrozenList.EMPTY;
                            } else {
                                FrozenListBuilder listBuilder = FrozenList.builderWithCapacity(text.spanCount());
                                for (int i = 0; i < text.spanCount(); i++) {
                                    TextSpan span = text.span(i);
                                    byte[] bytes = span.toBytes();
                                    ExtendableMessageBuilder spanBuilder = ((SpanProto) ProtoMessage.parseFrom(SpanProto.DEFAULT_INSTANCE, bytes)).toBuilder();
                                    int start = span.start();
                                    int end = span.end();
                                    if (adjustments.length > 0) {
                                        AdjustedRange adjusted = SpanAdjuster.adjustSpan(span.start(), span.end(), adjustments);
                                        start = adjusted.start;
                                        end = adjusted.end;
                                    }
                                    ((ProtoBuilder) spanBuilder).copyOnWrite();
                                    SpanProto startMessage = (SpanProto) spanBuilder.instance;
                                    startMessage.bitField |= 1;
                                    startMessage.start = start;
                                    // start is always written, even when the source span had none,
                                    // while end is written only when the span had one.
                                    if (span.hasEnd()) {
                                        ((ProtoBuilder) spanBuilder).copyOnWrite();
                                        SpanProto endMessage = (SpanProto) spanBuilder.instance;
                                        endMessage.bitField |= 2;
                                        endMessage.end = end;
                                    }
                                    listBuilder.add((SpanProto) ((ProtoBuilder) spanBuilder).build());
                                }
                                spans = listBuilder.build();
                            }
                            builder.copyOnWrite();
                            AttributedStringProto spansMessage = (AttributedStringProto) builder.instance;
                            // ensureSpansIsMutable makes the repeated field writable before
                            // appending. The ranges, runs and decorators blocks do the same step
                            // by hand with isModifiable and mutableCopy.
                            spansMessage.ensureSpansIsMutable();
                            AbstractProto.addAll(spans, spansMessage.spans);
                        }
                        if (text.paragraphCount() > 0) {
                            FrozenList paragraphs;
                            if (text.paragraphCount() == 0) {
                                int flags = FrozenList.FLAGS;
                                paragraphs = EmptyFrozenList.EMPTY;
                            } else {
                                FrozenListBuilder listBuilder = FrozenList.builderWithCapacity(text.paragraphCount());
                                for (int i = 0; i < text.paragraphCount(); i++) {
                                    Paragraph paragraph = text.paragraph(i);
                                    int start = paragraph.start();
                                    int end = paragraph.end();
                                    if (adjustments.length > 0) {
                                        AdjustedRange adjusted = SpanAdjuster.adjustRange(paragraph.start(), paragraph.end(), adjustments, true);
                                        start = adjusted.start;
                                        end = adjusted.end;
                                    }
                                    byte[] bytes = paragraph.toBytes();
                                    ExtendableMessageBuilder paragraphBuilder = ((ParagraphProto) ProtoMessage.parseFrom(ParagraphProto.DEFAULT_INSTANCE, bytes)).toBuilder();
                                    ((ProtoBuilder) paragraphBuilder).copyOnWrite();
                                    ParagraphProto startMessage = (ParagraphProto) paragraphBuilder.instance;
                                    startMessage.bitField |= 1;
                                    startMessage.start = start;
                                    if (paragraph.hasEnd()) {
                                        ((ProtoBuilder) paragraphBuilder).copyOnWrite();
                                        ParagraphProto endMessage = (ParagraphProto) paragraphBuilder.instance;
                                        endMessage.bitField |= 2;
                                        endMessage.end = end;
                                    }
                                    listBuilder.add((ParagraphProto) ((ProtoBuilder) paragraphBuilder).build());
                                }
                                paragraphs = listBuilder.build();
                            }
                            // Paragraphs are appended through the builder's own addAllParagraphs,
                            // which needs no separate mutability step here.
                            builder.addAllParagraphs(paragraphs);
                        }
                        if (text.rangeCount() > 0) {
                            FrozenList ranges;
                            if (text.rangeCount() == 0) {
                                int flags = FrozenList.FLAGS;
                                ranges = EmptyFrozenList.EMPTY;
                            } else {
                                FrozenListBuilder listBuilder = FrozenList.builderWithCapacity(text.rangeCount());
                                for (int i = 0; i < text.rangeCount(); i++) {
                                    StyledRange range = text.range(i);
                                    int start = range.start();
                                    int end = range.end();
                                    if (adjustments.length > 0) {
                                        AdjustedRange adjusted = SpanAdjuster.adjustRange(range.start(), range.end(), adjustments, true);
                                        start = adjusted.start;
                                        end = adjusted.end;
                                    }
                                    // Unlike spans and paragraphs, styled ranges are parsed with
                                    // an empty extension registry, and both start and end are
                                    // always written.
                                    byte[] bytes = range.toBytes();
                                    ExtensionRegistryLite generatedRegistry = ExtensionRegistryLite.getEmptyRegistry();
                                    ProtoBuilder rangeBuilder = ((RangeProto) ProtoMessage.parseFrom(RangeProto.DEFAULT_INSTANCE, bytes, generatedRegistry)).toBuilder();
                                    rangeBuilder.copyOnWrite();
                                    RangeProto startMessage = (RangeProto) rangeBuilder.instance;
                                    startMessage.bitField |= 1;
                                    startMessage.start = start;
                                    rangeBuilder.copyOnWrite();
                                    RangeProto endMessage = (RangeProto) rangeBuilder.instance;
                                    endMessage.bitField |= 2;
                                    endMessage.end = end;
                                    listBuilder.add((RangeProto) rangeBuilder.build());
                                }
                                ranges = listBuilder.build();
                            }
                            builder.copyOnWrite();
                            AttributedStringProto rangesMessage = (AttributedStringProto) builder.instance;
                            ProtoList rangeList = rangesMessage.ranges;
                            if (!rangeList.isModifiable()) {
                                rangesMessage.ranges = ProtoMessage.mutableCopy(rangeList);
                            }
                            AbstractProto.addAll(ranges, rangesMessage.ranges);
                        }
                        if (text.runCount() > 0) {
                            // Each RunProto starts empty and gets only start, end, a checked kind
                            // and the element. Any other field of the source run is left out of
                            // the result.
                            EnumChecks.sortEntries(entries);
                            FrozenList runs;
                            if (entries.isEmpty()) {
                                int flags = FrozenList.FLAGS;
                                runs = EmptyFrozenList.EMPTY;
                            } else {
                                FrozenListBuilder listBuilder = FrozenList.builderWithCapacity(entries.size());
                                for (int i = 0; i < entries.size(); i++) {
                                    RunEntry entry = (RunEntry) entries.get(i);
                                    ExtendableMessageBuilder runBuilder = (ExtendableMessageBuilder) ((ProtoMessage) RunProto.DEFAULT_INSTANCE).createBuilder();
                                    int start = ((AdjustedRange) entry.range).start;
                                    ((ProtoBuilder) runBuilder).copyOnWrite();
                                    RunProto startMessage = (RunProto) runBuilder.instance;
                                    startMessage.bitField |= 1;
                                    startMessage.start = start;
                                    int end = ((AdjustedRange) entry.range).end;
                                    ((ProtoBuilder) runBuilder).copyOnWrite();
                                    RunProto endMessage = (RunProto) runBuilder.instance;
                                    endMessage.bitField |= 2;
                                    endMessage.end = end;
                                    // The kind code follows the same rule as alignment. A checked
                                    // 0 leaves kind unset; otherwise the stored kind is one lower
                                    // and bit 8 is set.
                                    int kind = EnumChecks.checkRunKind(EnumCodes.runKindCode(((TextRun) entry.run).kind()));
                                    if (kind != 0) {
                                        ((ProtoBuilder) runBuilder).copyOnWrite();
                                        RunProto kindMessage = (RunProto) runBuilder.instance;
                                        kind--;
                                        kindMessage.kind = kind;
                                        kindMessage.bitField |= 8;
                                    }
                                    if (((TextRun) entry.run).hasElement()) {
                                        // The element is copied by serializing it and parsing the
                                        // bytes as an ElementProto.
                                        byte[] bytes = ((TextRun) entry.run).element().toBytes();
                                        ElementProto element = (ElementProto) ProtoMessage.parseFrom(ElementProto.DEFAULT_INSTANCE, bytes);
                                        ((ProtoBuilder) runBuilder).copyOnWrite();
                                        RunProto elementMessage = (RunProto) runBuilder.instance;
                                        element.getClass();
                                        elementMessage.element = element;
                                        elementMessage.bitField |= 4;
                                    }
                                    listBuilder.add((RunProto) ((ProtoBuilder) runBuilder).build());
                                }
                                runs = listBuilder.build();
                            }
                            builder.copyOnWrite();
                            AttributedStringProto runsMessage = (AttributedStringProto) builder.instance;
                            ProtoList runList = runsMessage.runs;
                            if (!runList.isModifiable()) {
                                runsMessage.runs = ProtoMessage.mutableCopy(runList);
                            }
                            AbstractProto.addAll(runs, runsMessage.runs);
                        }
                        if (text.hasTruncate()) {
                            boolean truncate = text.truncate();
                            builder.copyOnWrite();
                            AttributedStringProto truncateMessage = (AttributedStringProto) builder.instance;
                            truncateMessage.bitField |= 0x10;
                            truncateMessage.truncate = truncate;
                        }
                        if (text.hasOverflow()) {
                            int overflow = EnumChecks.checkTextEnum(text.overflow() - 1);
                            if (overflow != 0) {
                                builder.copyOnWrite();
                                AttributedStringProto overflowMessage = (AttributedStringProto) builder.instance;
                                overflow--;
                                overflowMessage.overflow = overflow;
                                overflowMessage.bitField |= 0x20;
                            }
                        }
                        if (text.decoratorCount() > 0) {
                            FrozenList decorators;
                            if (text.decoratorCount() == 0) {
                                int flags = FrozenList.FLAGS;
                                decorators = EmptyFrozenList.EMPTY;
                            } else {
                                FrozenListBuilder listBuilder = FrozenList.builderWithCapacity(text.decoratorCount());
                                for (int i = 0; i < text.decoratorCount(); i++) {
                                    DecoratorEntry entry = text.decoratorEntry(i);
                                    byte[] bytes = entry.toBytes();
                                    ProtoBuilder entryBuilder = ((DecoratorEntryProto) ProtoMessage.parseFrom(DecoratorEntryProto.DEFAULT_INSTANCE, bytes)).toBuilder();
                                    // Only entries whose decorator has the RangeDecorator
                                    // extension are changed. All other entries are added exactly
                                    // as parsed, with their ranges untouched.
                                    if (entry.hasDecorator() && entry.decorator().hasExtension(RangeDecorator.EXTENSION)) {
                                        RangeDecorator rangeDecorator = (RangeDecorator) entry.decorator().getExtension(RangeDecorator.EXTENSION);
                                        int start = rangeDecorator.start();
                                        int end = rangeDecorator.end();
                                        if (adjustments.length > 0) {
                                            AdjustedRange adjusted = SpanAdjuster.adjustSpan(rangeDecorator.start(), rangeDecorator.end(), adjustments);
                                            start = adjusted.start;
                                            end = adjusted.end;
                                        }
                                        byte[] decoratorBytes = rangeDecorator.toBytes();
                                        ProtoBuilder decoratorBuilder = ((RangeDecoratorProto) ProtoMessage.parseFrom(RangeDecoratorProto.DEFAULT_INSTANCE, decoratorBytes)).toBuilder();
                                        decoratorBuilder.copyOnWrite();
                                        RangeDecoratorProto startMessage = (RangeDecoratorProto) decoratorBuilder.instance;
                                        startMessage.bitField |= 1;
                                        startMessage.start = start;
                                        decoratorBuilder.copyOnWrite();
                                        RangeDecoratorProto endMessage = (RangeDecoratorProto) decoratorBuilder.instance;
                                        endMessage.bitField |= 2;
                                        endMessage.end = end;
                                        RangeDecoratorProto decoratorMessage = (RangeDecoratorProto) decoratorBuilder.build();
                                        // The entry's decorator is replaced by a new
                                        // DecoratorProto that holds just the adjusted range
                                        // extension. No other content of the original decorator
                                        // message is carried into it.
                                        ExtendableMessageBuilder wrapperBuilder = (ExtendableMessageBuilder) ((ProtoMessage) DecoratorProto.DEFAULT_INSTANCE).createBuilder();
                                        wrapperBuilder.setExtension(RangeDecoratorProto.EXTENSION, decoratorMessage);
                                        entryBuilder.copyOnWrite();
                                        DecoratorEntryProto entryMessage = (DecoratorEntryProto) entryBuilder.instance;
                                        DecoratorProto wrapper = (DecoratorProto) ((ProtoBuilder) wrapperBuilder).build();
                                        wrapper.getClass();
                                        entryMessage.decorator = wrapper;
                                        entryMessage.bitField |= 1;
                                    }
                                    listBuilder.add((DecoratorEntryProto) entryBuilder.build());
                                }
                                decorators = listBuilder.build();
                            }
                            builder.copyOnWrite();
                            AttributedStringProto decoratorsMessage = (AttributedStringProto) builder.instance;
                            ProtoList decoratorList = decoratorsMessage.decorators;
                            if (!decoratorList.isModifiable()) {
                                decoratorsMessage.decorators = ProtoMessage.mutableCopy(decoratorList);
                            }
                            AbstractProto.addAll(decorators, decoratorsMessage.decorators);
                        }
                        // The unit is set only when its checked code is nonzero, stored one lower
                        // with bit 2. The value is always set, with bit 1.
                        if (text.hasScaledValue()) {
                            ProtoBuilder valueBuilder = ((ProtoMessage) ScaledValueProto.DEFAULT_INSTANCE).createBuilder();
                            int unit = EnumChecks.checkUnit(EnumCodes.unitCode(text.scaledValue().unit()));
                            if (unit != 0) {
                                valueBuilder.copyOnWrite();
                                ScaledValueProto unitMessage = (ScaledValueProto) valueBuilder.instance;
                                unit--;
                                unitMessage.unit = unit;
                                unitMessage.bitField |= 2;
                            }
                            float value = text.scaledValue().value();
                            valueBuilder.copyOnWrite();
                            ScaledValueProto valueMessage = (ScaledValueProto) valueBuilder.instance;
                            valueMessage.bitField |= 1;
                            valueMessage.value = value;
                            builder.copyOnWrite();
                            AttributedStringProto scaledMessage = (AttributedStringProto) builder.instance;
                            ScaledValueProto scaledValue = (ScaledValueProto) valueBuilder.build();
                            scaledValue.getClass();
                            scaledMessage.scaledValue = scaledValue;
                            scaledMessage.bitField |= 0x40;
                        }
                        // The built message is serialized and handed to
                        // ProtoAttributedString.fromBytes, so the result is rebuilt from those
                        // bytes.
                        return ProtoAttributedString.fromBytes(((AttributedStringProto) builder.build()).toByteArray());
                    }
                }
            } catch (InvalidProtoException e) {
                // The failure is reported under TEXT_SPANS, after which the unmodified text is
                // returned by the final return.
                reporter.reportException(ErrorCategory.TEXT_SPANS, context, e, "Failed to adjust text spans", new Object[0]);
            }
        }
        return text;
    }

    /**
     * The flag passed to IntersectionCriteria is false only when mode is 3; every other mode
     * passes true.
     */
    public static IntersectionCriteria toIntersectionCriteria(IntersectionSpec spec) {
        return new IntersectionCriteria(spec.value(), spec.mode() != 3);
    }

    public static boolean hasAnySource(SourceSpec source) {
        return source.hasPrimary() || source.hasSecondary();
    }

    public static boolean hasAnyTemplateSource(TemplateSource source) {
        return source.hasPrimary() || source.hasSecondary();
    }

    /**
     * Copies a flat node tree into builder depth first. Header, attribute entries and children are
     * written before the node table that points at them, and each child goes through a recursive
     * call, so stack depth grows with tree height. Returns 0 for a null node, and that 0 is also
     * what a null child contributes to its parent's vector.
     */
    static int encodeNode(FlatBuilder builder, FlatTable node) {
        if (node == null) {
            return 0;
        }
        int headerOffset = encodeSubtree(builder, node.header());
        int attributeOffset = 0;
        if (node.attributeTable() != null) {
            FlatTable attributes = node.attributeTable();
            int[] offsets = new int[attributes.entryCount()];
            // Each attribute entry is written as a feature through encodeSubtree, with a new
            // FlatTable passed to entryAt for each index. The offsets are then gathered into a
            // one-field table around an offset vector.
            for (int k = 0; k < attributes.entryCount(); k++) {
                offsets[k] = encodeSubtree(builder, attributes.entryAt(new FlatTable(), k));
            }
            attributeOffset = JniInit.createOffsetTable(builder, FlatTable.createOffsetVector(builder, offsets));
        }
        int childOffset = 0;
        if (node.childCount() > 0) {
            int[] childOffsets = new int[node.childCount()];
            for (int c = 0; c < node.childCount(); c++) {
                childOffsets[c] = encodeNode(builder, node.child(c));
            }
            childOffset = JniInit.createVectorOfTables(builder, childOffsets);
        }
        // The label string is written only when it is non-null. Like every other argument, it is
        // created before createNode opens the node table.
        return FlatTable.createNode(builder, headerOffset, attributeOffset, childOffset, node.label() != null ? builder.createString(node.label()) : 0);
    }

    /**
     * Writes a node's raw bytes as a feature carrying the node's own id and type code. A node with
     * byteLength 0 gets a byte offset of 0, and a null node returns 0.
     */
    static int encodeSubtree(FlatBuilder builder, FlatTable node) {
        if (node == null) {
            return 0;
        }
        int p = node.byteLength();
        int i = 0;
        if (p > 0) {
            byte[] bytes = new byte[node.byteLength()];
            // The relative get reads byteLength bytes from the buffer's current position and
            // advances that position past them.
            node.byteBuffer().get(bytes);
            i = builder.createByteVector(bytes);
        }
        return FlatTable.createFeature(builder, node.featureId(), i, node.featureType());
    }

    /**
     * Only an AccountIdentity carries an account name. Any other identity, including null, returns
     * null without touching the store.
     */
    public final Account findAccount(Identity identity) {
        if (!(identity instanceof AccountIdentity)) {
            return null;
        }
        return ((AccountStore) this.delegate).findByName(((AccountIdentity) identity).getAccountName());
    }

    /**
     * Same filter as findAccount, but it searches the store's accounts list through the static
     * AccountStore.find instead of findByName.
     */
    public final Account resolveAccount(Identity identity) {
        if (!(identity instanceof AccountIdentity)) {
            return null;
        }
        return AccountStore.find(((AccountIdentity) identity).getAccountName(), ((AccountStore) this.delegate).accounts());
    }

    /**
     * The delegate must be a Set, so adding a listener that is already present leaves the set
     * unchanged.
     */
    public final void addListener(ResponseListener listener) {
        ((Set) this.delegate).add(listener);
    }

    /**
     * Calls onResponse on each listener in the set's iteration order. A listener that throws stops
     * the remaining listeners from being called.
     */
    public final void notifyListeners(ResponsePayload payload) {
        Iterator iterator = ((Set) this.delegate).iterator();
        while (iterator.hasNext()) {
            ((ResponseListener) iterator.next()).onResponse(payload);
        }
    }

    /**
     * The update function is trace-wrapped and applied on DirectExecutor.INSTANCE. The four update
     * methods differ in the function type, the second argument (0 or 1) and whether asFuture is
     * applied.
     */
    public final ListenableFuture applyUpdate(UpdateRequest request) {
        return ((DataStoreClient) this.delegate).store().update(TraceWrapping.wrap(new StoreUpdateFunction(request, 0)), DirectExecutor.INSTANCE).asFuture();
    }

    public final ListenableFuture applyAsyncUpdate(AsyncUpdateRequest request) {
        return ((DataStoreClient) this.delegate).store().update(TraceWrapping.wrap(new StoreUpdateAsyncFunction(request, 0)), DirectExecutor.INSTANCE).asFuture();
    }

    /**
     * Unlike its neighbors, this returns the ChainedFuture from update directly instead of calling
     * asFuture.
     */
    public final ChainedFuture applyMutation(StoreMutation mutation) {
        return ((DataStoreClient) this.delegate).store().update(TraceWrapping.wrap(new StoreUpdateFunction(mutation, 1)), DirectExecutor.INSTANCE);
    }

    public final ListenableFuture applyAsyncMutation(StoreMutation mutation) {
        return ((DataStoreClient) this.delegate).store().update(TraceWrapping.wrap(new StoreUpdateAsyncFunction(mutation, 1)), DirectExecutor.INSTANCE).asFuture();
    }

    /**
     * Requires a DataStoreHolder delegate whose variant is a WarmableDataStore, the condition
     * createWarmableStore checks. The variant's current value is returned cast to MessageLite.
     */
    public final MessageLite getMessage() {
        return (MessageLite) ((WarmableDataStore) ((DataStoreHolder) this.delegate).variant).currentValue();
    }

    /**
     * A null name throws NullPointerException before the fetch starts. The resulting task goes
     * through toFuture, so TaskException failures are handled there.
     */
    public final ListenableFuture fetchByName(String name) {
        name.getClass();
        return toFuture(((TaskSource) this.delegate).fetch(name));
    }

    /**
     * Reads the account representation from a string extra of intent and resolves it through the
     * lazily provided AccountResolver. A missing or empty extra, or one that fails to parse, gives
     * a success holding absent. A LookupException thrown during resolution gives a LookupFailure
     * instead.
     */
    public final LookupResult getAccountRepresentation(Intent intent) {
        Object result;
        try {
            LogFacade logger = IntentExtrasHelper.logger;
            String stringExtra = intent.getStringExtra("com.google.android.libraries.notifications.ACCOUNT_REPRESENTATION");
            Maybe representation;
            if (TextUtils.isEmpty(stringExtra)) {
                representation = AbsentMaybe.INSTANCE;
            } else {
                try {
                    representation = Maybe.of(AccountRepresentations.parse(stringExtra));
                } catch (RuntimeException e) {
                    ((BaseLogger) IntentExtrasHelper.logger).atSevere().withCause(e)
                            .withInjectedLogSite("com/google/android/libraries/notifications/internal/systemtray/impl/IntentExtrasHelper",
                            "getAccountRepresentation", 70, "IntentExtrasHelper.java").log();
                    // A parse failure is logged at severe level with its cause, then treated like
                    // a missing extra.
                    representation = AbsentMaybe.INSTANCE;
                }
            }
            if (representation.isPresent()) {
                ResolvedAccount account = ((AccountResolver) ((LazyProvider) this.delegate).get()).resolve((AccountRepresentation) representation.get());
                // Maybe.fromNullable turns a null resolution into absent, so a representation with
                // no matching account still counts as a success.
                result = new LookupSuccess(Maybe.fromNullable(account));
            } else {
                result = new LookupSuccess(AbsentMaybe.INSTANCE);
            }
        } catch (LookupException e2) {
            result = new LookupFailure(e2);
        }
        return (LookupResult) result;
    }

    /**
     * Deletes children before their directory, because File.delete fails on a non-empty directory.
     * Each call has its own try, so when one child throws, the error is logged with that path and
     * its siblings are still processed.
     */
    public final void deleteRecursively(File file) {
        try {
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                for (File child : listFiles) {
                    deleteRecursively(child);
                }
            }
            boolean delete = file.delete();
        } catch (Exception e) {
            Logs.logError("Error attempting to delete ".concat(String.valueOf(file.getPath())), e);
        }
    }

    /**
     * Calls onCleared on every observer in the delegate set; an observer that throws stops the
     * rest.
     */
    public final void notifyAllListeners() {
        Iterator iterator = ((Set) this.delegate).iterator();
        while (iterator.hasNext()) {
            ((StateObserver) iterator.next()).onCleared();
        }
    }

    /**
     * Walks the set the same way as notifyAllListeners, but passes change to onStateChanged on
     * each observer.
     */
    @Deprecated
    public final void notifyAllListenersWith(StateChange change) {
        Iterator iterator = ((Set) this.delegate).iterator();
        while (iterator.hasNext()) {
            ((StateObserver) iterator.next()).onStateChanged(change);
        }
    }

    public final void addCallback(StateObserver observer) {
        ((Set) this.delegate).add(observer);
    }

    /**
     * The delegate must be a Set of StateObserver. Removing an observer that is not present does
     * nothing.
     */
    public final void removeCallback(StateObserver observer) {
        ((Set) this.delegate).remove(observer);
    }

    /**
     * Returns the stored value if there is one, otherwise falls back to the key's defaults, using
     * CacheDefaults.DEFAULT_INSTANCE when those are null. If the lowest bit of the defaults'
     * bitField is set, it returns their value, or CachedValue.DEFAULT_INSTANCE when that value is
     * null. If the bit is clear, the result is null.
     */
    public final CachedValue getCachedValue(CacheKey key) {
        CachedValue cached = (CachedValue) ((Map) this.delegate).get(key);
        if (cached != null) {
            return cached;
        }
        CacheDefaults defaults = key.defaults;
        if (((defaults == null ? CacheDefaults.DEFAULT_INSTANCE : defaults).bitField & 1) == 0) {
            return null;
        }
        CacheDefaults fallback = key.defaults;
        CachedValue defaultValue = (fallback == null ? CacheDefaults.DEFAULT_INSTANCE : fallback).value;
        if (defaultValue == null) {
            return CachedValue.DEFAULT_INSTANCE;
        }
        return defaultValue;
    }

    /**
     * Replaces any value already stored for key; the map the delegate holds decides how keys
     * compare.
     */
    public final void putCachedValue(CacheKey key, CachedValue value) {
        ((Map) this.delegate).put(key, value);
    }

    /**
     * Uses the same fallback rule as getCachedValue. It is true when the map contains the key, or
     * when the key's defaults have their lowest bit set, and false otherwise.
     */
    public final boolean hasCachedValue(CacheKey key) {
        boolean cached = true;
        if (!((Map) this.delegate).containsKey(key)) {
            CacheDefaults defaults = key.defaults;
            if (((defaults == null ? CacheDefaults.DEFAULT_INSTANCE : defaults).bitField & 1) == 0) {
                cached = false;
            }
        }
        return cached;
    }

    /**
     * Reads configInfo from the holder's current state on every call, so it reflects the latest
     * state.
     */
    public final ConfigInfo getConfigInfo() {
        return (((SessionHolder) this.delegate).state()).configInfo;
    }

    /**
     * True only when a current session exists and reports itself active. A null session yields
     * false rather than an exception.
     */
    public final Boolean getBooleanFlag() {
        boolean active = true;
        if (((SessionHolder) this.delegate).currentSession() == null || !((SessionHolder) this.delegate).currentSession().isActive()) {
            active = false;
        }
        return Boolean.valueOf(active);
    }

    /**
     * Returns the current session's timing value, or null when there is no session or the session
     * has no timing.
     */
    public final Long getLongValue() {
        Timing timing;
        Session session = ((SessionHolder) this.delegate).currentSession();
        if (session != null) {
            timing = session.timing();
        } else {
            timing = null;
        }
        if (timing != null) {
            return timing.value();
        }
        return null;
    }

    /**
     * The trigger methods treat the delegate as a Map keyed by trigger name. A name that is not
     * registered gives null from both get and remove.
     */
    public final Trigger getTrigger(String name) {
        return (Trigger) ((Map) this.delegate).get(name);
    }

    public final Trigger removeTrigger(String name) {
        return (Trigger) ((Map) this.delegate).remove(name);
    }

    /**
     * Returns a copy of the registered triggers, so callers can iterate it while triggers are
     * added or removed. If copying throws a RuntimeException, such as one from a concurrent
     * change, the error and whether the caller is on the main thread are logged, and an empty list
     * is returned.
     */
    public final List getAllTriggers() {
        try {
            Collection triggers = ((Map) this.delegate).values();
            List arrayList = new ArrayList(triggers.size());
            arrayList.addAll(triggers);
            return arrayList;
        } catch (RuntimeException e) {
            Looper myLooper = Looper.myLooper();
            EventLogger.log(LogLevel.WARNING, LogCategory.GENERAL, "[Control flow] failed to grab registered triggers. Is main thread? " + (myLooper == Looper.getMainLooper()) + ", error: " + e.getMessage());
            return new ArrayList();
        }
    }

    /**
     * Replaces any trigger already registered under name.
     */
    public final void putTrigger(String name, Trigger trigger) {
        ((Map) this.delegate).put(name, trigger);
    }

    public final boolean hasTrigger(String name) {
        return ((Map) this.delegate).containsKey(name);
    }

    /**
     * Reads the client name from the injected ClientIdentity on every call.
     */
    public final String getStringValue() {
        return ((ClientIdentity) ((InjectedProvider) this.delegate).get()).clientName();
    }

    public final boolean isEnabled() {
        return ((FeatureFlag) this.delegate).isEnabled();
    }

    /**
     * Looks up the configured decision for the request's animation category. If bit 1 of bitField
     * is clear, it warns and returns UNSPECIFIED. Otherwise the checked category, with 0 treated
     * as 1, is mapped to a name and looked up in the config's decisions map, defaulting to
     * UNSPECIFIED. UNSPECIFIED is also returned when that map is empty.
     */
    public final AnimationDecision getAnimationDecision(AnimationRequest request) {
        int b = request.bitField;
        int i = 1;
        if ((b & 1) != 0) {
            int category = EnumChecks.checkCategory(request.category);
            if (category != 0) {
                i = category;
            }
            Integer.toString(i - 1);
            // A null animationConfig falls back to AnimationConfig.DEFAULT_INSTANCE, so the lookup
            // never dereferences null.
            AnimationConfig config = ((ConfigProvider) this.delegate).config().animationConfig;
            if (config == null) {
                config = AnimationConfig.DEFAULT_INSTANCE;
            }
            if (!Collections.unmodifiableMap(new ConvertedMap(config.decisions, AnimationConfig.DECISION_CONVERTER)).isEmpty()) {
                Map decisions = Collections.unmodifiableMap(new ConvertedMap(config.decisions, AnimationConfig.DECISION_CONVERTER));
                String categoryName;
                // Values 1 to 7 map to their own names and any other value maps to the
                // subscribe-button name. For example, a category of 3 looks up
                // ANIMATION_CATEGORY_PROGRESS_INDICATOR.
                switch (i) {
                    case 1:
                        categoryName = "ANIMATION_CATEGORY_UNKNOWN";
                        break;
                    case 2:
                        categoryName = "ANIMATION_CATEGORY_WATCH_TRANSITION";
                        break;
                    case 3:
                        categoryName = "ANIMATION_CATEGORY_PROGRESS_INDICATOR";
                        break;
                    case 4:
                        categoryName = "ANIMATION_CATEGORY_PAGE_TRANSITION";
                        break;
                    case 5:
                        categoryName = "ANIMATION_CATEGORY_ANIMATED_IMAGES";
                        break;
                    case 6:
                        categoryName = "ANIMATION_CATEGORY_ANIMATED_INTERACTION";
                        break;
                    case 7:
                        categoryName = "ANIMATION_CATEGORY_ENGAGEMENT_PANEL_TRANSITION";
                        break;
                    default:
                        categoryName = "ANIMATION_CATEGORY_ANIMATED_SUBSCRIBE_BUTTON";
                        break;
                }
                return (AnimationDecision) decisions.getOrDefault(categoryName, AnimationDecision.UNSPECIFIED);
            }
            return AnimationDecision.UNSPECIFIED;
        }
        Logs.logWarning("AdaptAnimHlprImp", "#getAnimationDecisionForCategory: no category provided");
        return AnimationDecision.UNSPECIFIED;
    }

    /**
     * Runs runner only when the decision's ordinal is 0 or 1, and then returns 2. Ordinal 3
     * returns 1 without logging, while ordinal 2 or any other ordinal returns 1 after a warning.
     */
    public final int maybeAnimate(AnimationRequest request, AnimationRunner runner) {
        AnimationDecision animationDecision = getAnimationDecision(request);
        String.valueOf(animationDecision);
        switch (animationDecision.ordinal()) {
            case 0:
            case 1:
                runner.run();
                return 2;
            case 2:
            default:
                Logs.logWarning("AdaptAnimHlprImp", "#maybeAnimate: no animation run");
                return 1;
            case 3:
                return 1;
        }
    }

    /**
     * Asks the authentication service whether account has the listed capabilities and returns its
     * integer answer. It checks the context, the account and a non-empty account name first, and
     * refuses to run on the main thread because the call can reach the network. When AuthFlags
     * reports enabled, client info from the context is attached as the request options.
     */
    public final Integer hasCapabilities(Account account, String[] capabilities) {
        HasCapabilitiesRequest hasCapabilitiesRequest = new HasCapabilitiesRequest(account, capabilities, null);
        Object heldContext = ((ContextHolder) this.delegate).context;
        String[] knownTypes = AuthUtil.KNOWN_TYPES;
        CallChecks.checkNotNull(heldContext);
        CallChecks.checkNotNull(hasCapabilitiesRequest.account);
        CallChecks.checkNotEmpty(hasCapabilitiesRequest.account.name);
        CallChecks.checkNotMainThread("This call can involve network request. It is unsafe to call from main thread.");
        Context context = (Context) heldContext;
        ContextValidator.validate(context);
        if (AuthFlags.INSTANCE.flags().isEnabled()) {
            Bundle bundle = new Bundle();
            AuthUtil.addClientInfo(context, bundle);
            hasCapabilitiesRequest.options = bundle;
        }
        HasCapabilitiesCall call = new HasCapabilitiesCall(hasCapabilitiesRequest);
        Integer num = (Integer) AuthUtil.runWithService(context, AuthUtil.CAPABILITIES_SERVICE, call);
        // Unboxing makes a null result throw NullPointerException here, so callers never receive
        // null.
        num.intValue();
        return num;
    }

    /**
     * Both account queries take the context from a ContextHolder delegate and pass it to AuthUtil.
     */
    public final Account[] getAccounts() {
        return AuthUtil.getAccounts((Context) ((ContextHolder) this.delegate).context);
    }

    public final Account[] getAccountsByType(String[] strArr) {
        return AuthUtil.getAccountsByType((Context) ((ContextHolder) this.delegate).context, strArr);
    }

    /**
     * Returns spec.animationId when the decision's ordinal is 0 or 1, and 0 otherwise. Ordinal 3
     * returns 0 without logging, while ordinal 2 and unknown ordinals log a warning first.
     */
    public final int selectAnimation(AnimationRequest request, AnimationSpec spec) {
        AnimationDecision animationDecision = getAnimationDecision(request);
        String.valueOf(animationDecision);
        switch (animationDecision.ordinal()) {
            case 0:
            case 1:
                return spec.animationId;
            case 2:
                Optional.empty().isPresent();
                break;
            case 3:
                return 0;
        }
        Logs.logWarning("AdaptAnimHlprImp", "#selectAnimation: none selected");
        return 0;
    }

    /**
     * Binds source and context to the ErrorReporter held in the delegate.
     */
    public final ScopedErrorReporter createScopedReporter(ReportSource source, ReportContext context) {
        return new ScopedErrorReporter(source, (ErrorReporter) this.delegate, context);
    }

    /**
     * With a pending sample, maps its result through SampleMapper(6). Without one, it draws a
     * random long; a multiple of 100, about one draw in a hundred, gives an outcome with sampled
     * set to false, and any other draw gives absent. Both futures in that case are created already
     * complete.
     */
    public final ListenableFuture getRandomBucketFuture(Maybe sample) {
        if (!sample.isPresent()) {
            if (!isMultipleOfHundred(((Random) this.delegate).nextLong())) {
                return FutureUtils.immediate(AbsentMaybe.INSTANCE);
            }
            ProtoBuilder createBuilder = ((ProtoMessage) SampleOutcome.DEFAULT_INSTANCE).createBuilder();
            createBuilder.copyOnWrite();
            SampleOutcome outcome = (SampleOutcome) createBuilder.instance;
            outcome.bitField |= 1;
            outcome.sampled = false;
            return FutureUtils.immediate(Maybe.of((SampleOutcome) createBuilder.build()));
        }
        return FutureChain.from(((PendingSample) sample.get()).result()).transform(new SampleMapper(6), DirectExecutor.INSTANCE);
    }

    /**
     * Wraps callable for tracing and submits it with executor to the TaskSequencer held in the
     * delegate. submitFunction does the same for asynchronous work.
     */
    public final ListenableFuture submitCallable(Callable callable, Executor executor) {
        return ((TaskSequencer) this.delegate).submit(TraceWrapping.wrapCallable(callable), executor);
    }

    public final ListenableFuture submitFunction(AsyncWork work, Executor executor) {
        return ((TaskSequencer) this.delegate).submitAsync(TraceWrapping.wrapAsyncCallable(work), executor);
    }

    /**
     * Unlike submitCallable, this passes callable to the SequencerHolder without trace wrapping.
     */
    public final ListenableFuture submitCallableTo(Callable callable, Executor executor) {
        return ((SequencerHolder) this.delegate).submit(callable, executor);
    }

    /**
     * Wraps work for tracing and submits it to the holder's sequencer field rather than through
     * the holder itself.
     */
    public final ListenableFuture submitFunctionTo(AsyncWork work, Executor executor) {
        Object sequencer = ((SequencerHolder) this.delegate).sequencer;
        AsyncWork wrapped = TraceWrapping.wrapAsyncCallable(work);
        return ((AsyncSubmitter) sequencer).submitAsync(wrapped, executor);
    }

    /**
     * Fetches the service from the LazyValue delegate on every call.
     */
    public final ManagedService getService() {
        return (ManagedService) ((LazyValue) this.delegate).get();
    }

    /**
     * Wall-clock milliseconds since the epoch, taken from the Clock's now(). elapsedRealtime
     * instead returns the Clock's elapsedMillis.
     */
    public final long currentEpochMillis() {
        return ((Clock) this.delegate).now().toEpochMilli();
    }

    public final long elapsedRealtime() {
        return ((Clock) this.delegate).elapsedMillis();
    }

    /**
     * Measures in dp how much of view, or of the inset area that request names, is showing. Both
     * fractions are zero when the view has no display, when request is suppressed, when the view
     * or any ancestor is not VISIBLE, or when its window lacks focus. Otherwise the target
     * fraction is visible area over target area, and the display fraction is visible area over
     * display area.
     */
    public final VisibilityResult computeViewVisibility(VisibilityRequest request, View view) {
        DisplayMetrics displayMetrics;
        if (view.getDisplay() == null) {
            // Without a display there is nothing to measure, so every rectangle in the result is
            // null as well.
            return new VisibilityResult(0.0d, 0.0d, null, null, null, null);
        }
        DisplayMetrics viewMetrics = view.getContext().getResources().getDisplayMetrics();
        double displayFraction = 0.0d;
        // The screen rectangle comes from the view's resource metrics. The display rectangle below
        // comes from metrics cached per display id.
        Rect screenRect = new Rect(0, 0, toDp(viewMetrics, viewMetrics.widthPixels), toDp(viewMetrics, viewMetrics.heightPixels));
        int i = DisplayMetricsCache.DEFAULT_SIZE;
        Display display = view.getDisplay();
        if (display == null) {
            displayMetrics = null;
        } else {
            DisplayMetricsCache cache = (DisplayMetricsCache) ((DisplayMetricsProvider) this.delegate).metricsCache;
            HashMap metricsById = cache.metricsById;
            Integer displayId = display.getDisplayId();
            // Metrics already cached for this display id are reused; a missing id is computed
            // through the cache.
            if (metricsById.containsKey(displayId)) {
                displayMetrics = (DisplayMetrics) cache.metricsById.get(displayId);
            } else {
                displayMetrics = cache.compute(display);
            }
        }
        Rect displayRect = new Rect(0, 0, toDp(displayMetrics, displayMetrics.widthPixels), toDp(displayMetrics, displayMetrics.heightPixels));
        int width = view.getWidth();
        int height = view.getHeight();
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int left = toDp(viewMetrics, location[0]);
        int top = toDp(viewMetrics, location[1]);
        // The view rectangle is its window position and size converted to dp. For example, a view
        // 200 px wide at x 100 px with density 2.0 gives left 50 and right 150.
        Rect viewRect = new Rect(left, top, toDp(viewMetrics, width) + left, toDp(viewMetrics, height) + top);
        Rect targetRect = viewRect;
        // Insets are read as a sub-rectangle measured from the view's top-left corner: all four
        // values are added to the view origin, so right and bottom are far-edge coordinates rather
        // than margins. For example, insets 0, 0, 100, 40 on a view at 50, 60 give a target from
        // 50, 60 to 150, 100.
        if (request.insets != null) {
            targetRect = new Rect(viewRect.left + request.insets.left, viewRect.top + request.insets.top, viewRect.left + request.insets.right, viewRect.top + request.insets.bottom);
        }
        if (!request.isSuppressed()) {
            View current = view;
            do {
                // 0 is View.VISIBLE, so an INVISIBLE or GONE view or ancestor means nothing is
                // shown. The walk ends at the first parent that is not a View.
                if (current.getVisibility() != 0) {
                    return new VisibilityResult(0.0d, 0.0d, targetRect, viewRect, screenRect, displayRect);
                }
                if (current.getParent() instanceof View) {
                    current = (View) current.getParent();
                } else {
                    current = null;
                }
            } while (current != null);
            if (view.hasWindowFocus()) {
                int displayArea = displayRect.height() * displayRect.width();
                int targetArea = targetRect.height() * targetRect.width();
                Rect visibleRect = new Rect();
                Rect localRect = new Rect();
                int[] sharedLocation = ViewCompatState.LOCATION;
                // A detached view leaves localRect empty, so the visible area becomes zero.
                if (view.isAttachedToWindow()) {
                    view.getLocalVisibleRect(localRect);
                }
                // The local visible rectangle is converted to dp, shifted by the view origin and
                // clipped to the target. If the two rectangles do not intersect, setIntersect
                // leaves visibleRect empty and the area is 0.
                visibleRect.setIntersect(new Rect(viewRect.left + toDp(viewMetrics, localRect.left), viewRect.top + toDp(viewMetrics, localRect.top), viewRect.left + toDp(viewMetrics, localRect.right), viewRect.top + toDp(viewMetrics, localRect.bottom)), targetRect);
                double visibleArea = visibleRect.height() * visibleRect.width();
                double targetFraction = 0.0d;
                // Each fraction is computed only for a positive denominator, so a zero-area target
                // or display yields 0 instead of a division by zero. Example: a visible area of
                // 2500 against a target area of 5000 gives 0.5.
                if (((double) targetArea) > 0.0d) {
                    targetFraction = visibleArea / ((double) targetArea);
                }
                if (((double) displayArea) > 0.0d) {
                    displayFraction = visibleArea / ((double) displayArea);
                }
                return new VisibilityResult(targetFraction, displayFraction, targetRect, viewRect, screenRect, displayRect);
            }
        }
        return new VisibilityResult(0.0d, 0.0d, targetRect, viewRect, screenRect, displayRect);
    }

    // The array parameters of the following constructors only select the overload.
    public Helpers(Object o, byte[] marker) {
        this.delegate = o;
    }

    /**
     * The factory is wrapped in a ServiceSupplier and passed through Guards.memoize, and that
     * result becomes the delegate.
     */
    public Helpers(ServiceFactory factory) {
        delegate = Guards.memoize(new ServiceSupplier(factory, 13));
    }

    /**
     * flag.getClass() throws NullPointerException for a null flag at construction, not at the
     * first isEnabled call.
     */
    public Helpers(FeatureFlag flag) {
        flag.getClass();
        this.delegate = flag;
    }

    /**
     * Wraps a new HashSet with Collections.synchronizedSet, so each single add or remove is
     * synchronized; this suits the listener and observer methods.
     */
    public Helpers(byte[] marker, byte[] marker2) {
        delegate = Collections.synchronizedSet(new HashSet<>());
    }

    /**
     * Keeps the application context rather than the one passed in, so the instance does not hold
     * on to a shorter-lived context such as an activity.
     */
    public Helpers(Context context) {
        delegate = context.getApplicationContext();
    }

    /**
     * Creates a plain, unsynchronized HashSet for the Set-based methods; the three- and four-array
     * constructors create the same.
     */
    public Helpers(byte[] marker) {
        delegate = new HashSet<>();
    }

    public Helpers(byte[] marker, byte[] marker2, byte[] marker3, byte[] marker4) {
        delegate = new HashSet<>();
    }

    /**
     * Creates a new SequencerHolder, which submitCallableTo and submitFunctionTo cast the delegate
     * to.
     */
    public Helpers() {
        delegate = new SequencerHolder();
    }

    public Helpers(byte[] marker, byte[] marker2, byte[] marker3) {
        delegate = new HashSet<>();
    }

    /**
     * Uses the same eager null check as the FeatureFlag constructor, before the provider is
     * stored.
     */
    public Helpers(LazyProvider provider) {
        provider.getClass();
        this.delegate = provider;
    }

    public Helpers(short[] marker, byte[] marker2) {
        delegate = new ArrayList<>();
    }

    /**
     * A null source fails here with NullPointerException instead of inside fetchByName.
     */
    public Helpers(TaskSource source) {
        source.getClass();
        this.delegate = source;
    }

    /**
     * A plain HashMap compares keys with equals and suits the trigger and cache methods when used
     * from one thread.
     */
    public Helpers(char[] marker, byte[] marker2) {
        delegate = new HashMap<>();
    }

    /**
     * Keys in this map compare by identity, so two equal but distinct keys are stored as separate
     * entries. The wrapper synchronizes each single call on the map.
     */
    public Helpers(byte[] marker, char[] marker2) {
        delegate = Collections.synchronizedMap(new IdentityHashMap<>());
    }

    /**
     * Creates the same synchronized HashSet as the two-byte-array constructor.
     */
    public Helpers(short[] marker) {
        delegate = Collections.synchronizedSet(new HashSet<>());
    }
}
