/*
 * Tests the attributed-string code in Helpers, which handles two forms of the same text: a
 * proto-backed ProtoAttributedString and a flat record written with FlatBuilder and read back
 * through FlatAttributedString. encodeTextNode and the smaller encode methods turn the proto form
 * into the flat record, and adjustAttributedString collapses runs of the given kinds into one
 * no-break space and shifts every span, paragraph, range, run and range decorator to match. The
 * fixtures source() and flatSource() describe the same text "abXYZcd" in each form. Problems found
 * while adjusting go to the reporter, whose calls the reports list keeps for the assertions.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import internal.org.jni_zero.JniInit;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/** Helpers' attributed strings: flat encoding and adjustment of the flat and proto forms. */
public class HelpersTextTest {
    /**
     * The run kinds to collapse in most adjust tests: only image runs.
     */
    private static final Set<RunKind> IMAGES = Set.of(RunKind.KIND_IMAGE);
    /**
     * Each reporter call adds one pair: the detail and message of a plain report, or the category
     * and error of an exception report.
     */
    private final List<Object[]> reports = new ArrayList<>();
    private final ErrorReporter reporter = new ErrorReporter() {
        @Override
        public void report(ErrorDetail detail, ReportContext context, String message, Object[] args) {
            reports.add(new Object[] {detail, message});
        }

        @Override
        public void reportException(ErrorCategory category, ReportContext context, Throwable error, String message, Object[] args) {
            reports.add(new Object[] {category, error});
        }
    };

    /**
     * Wraps the items as a proto repeated field.
     */
    private static ProtoList list(Object... items) {
        return new ProtoArrayList(List.of(items));
    }

    /**
     * Builds a span with start and end marked present in bits 1 and 2; a non-null url adds a link
     * and bit 16.
     */
    private static SpanProto span(int start, int end, String url) {
        SpanProto span = new SpanProto();
        span.start = start;
        span.end = end;
        span.bitField = 1 | 2;
        if (url != null) {
            span.link = new LinkProto();
            span.link.url = url;
            span.link.bitField = 1;
            span.bitField |= 16;
        }
        return span;
    }

    /**
     * Builds a run with start, end and kind marked present; a non-null element label adds an
     * element and bit 4. The kind is stored as the enum's ordinal.
     */
    private static RunProto run(int start, int end, RunKind kind, String element) {
        RunProto run = new RunProto();
        run.start = start;
        run.end = end;
        run.kind = kind.ordinal();
        run.bitField = 1 | 2 | 8;
        if (element != null) {
            run.element = new ElementProto();
            run.element.label = element;
            run.bitField |= 4;
        }
        return run;
    }

    /** "abXYZcd": an image run over XYZ, a text run over cd. */
    private static AttributedStringProto source(boolean elements) {
        AttributedStringProto text = new AttributedStringProto();
        // Bit 1 marks the content present; a later test clears it to get a string without content.
        text.bitField = 1 | 2 | 4 | 0x40;
        text.content = "abXYZcd";
        text.textSize = 14f;
        // Alignment 2 here, like wrap mode 1 in the paragraph, is read back from the flat record
        // one higher, as 3 and 2.
        text.alignment = 2;
        text.scaledValue = new ScaledValueProto();
        text.scaledValue.value = 1.5f;
        text.scaledValue.unit = ValueUnit.UNIT_DP.ordinal();
        // A linked span over the whole text and an unlinked one inside XYZ, which adjusting
        // shrinks to nothing.
        text.spans = list(span(0, 7, "https://example.com"), span(3, 4, null));
        ParagraphProto paragraph = new ParagraphProto();
        paragraph.end = 7;
        paragraph.bitField = 2 | 16;
        paragraph.textAlign = TextAlign.ALIGN_CENTER.ordinal();
        paragraph.maxLines = 3;
        paragraph.wrapMode = 1;
        paragraph.layout = new LayoutProto();
        paragraph.layout.bitField = 1 | 2 | 4;
        // Two offsets, bounds whose upper value needs more than 32 bits, and key and value arrays
        // of equal length, which encoding requires before it writes the pair table.
        paragraph.layout.offsets = new long[] {0, 4};
        paragraph.layout.lower = 1;
        paragraph.layout.upper = 1L << 40;
        paragraph.layout.keys = new long[] {1, 2};
        paragraph.layout.values = new long[] {10, 20};
        paragraph.features = new DecoratorProto();
        // A feature whose payload is a whole span message; the flat record keeps it as the span's
        // serialized bytes.
        paragraph.features.extensions.put(381326004, span(1, 2, null));
        text.paragraphs = list(paragraph);
        RangeProto range = new RangeProto();
        range.start = 1;
        range.end = 3;
        range.style = new RangeStyle(StyleType.STYLE_BOLD);
        range.bitField = 1 | 2 | 4;
        text.ranges = list(range);
        // Runs are listed out of order, text before image, so adjusting has to sort them by start.
        text.runs = list(run(5, 7, RunKind.KIND_TEXT, null), run(2, 5, RunKind.KIND_IMAGE, elements ? "img" : null));
        return text;
    }

    /**
     * A range decorator over the given positions, with a fixed color and radius that adjusting
     * carries over unchanged.
     */
    private static RangeDecoratorProto rangeDecorator(int start, int end) {
        RangeDecoratorProto decorator = new RangeDecoratorProto();
        decorator.start = start;
        decorator.end = end;
        decorator.color = 0xff00ff;
        decorator.radius = 4f;
        return decorator;
    }

    @Test
    public void encodeTextNodeWritesATextRecordTheFlatReaderReadsBack() {
        FlatBuilder builder = new FlatBuilder();
        // The finished buffer is wrapped as a flat table and read through the same
        // AttributedString interface as the proto form.
        builder.finish(Helpers.encodeTextNode(builder, new ProtoAttributedString(source(false))));
        AttributedString flat = new FlatAttributedString(FlatTable.wrap(builder.sizedByteArray()));

        assertEquals("abXYZcd", flat.content());
        assertEquals(14f, flat.textSize(), 0f);
        assertEquals(3, flat.alignment());
        assertEquals(1.5f, flat.scaledValue().value(), 0f);
        assertEquals(ValueUnit.UNIT_DP, flat.scaledValue().unit());
        assertEquals(2, flat.spanCount());
        assertEquals(7, flat.span(0).end());
        assertEquals("https://example.com", flat.span(0).link().target().url());
        assertFalse(flat.span(1).hasLink());
        Paragraph paragraph = flat.paragraph(0);
        assertEquals(TextAlign.ALIGN_CENTER, paragraph.textAlign());
        assertEquals(3, paragraph.maxLines());
        assertEquals(2, paragraph.wrapMode());
        assertEquals(2, paragraph.layout().offsets().count());
        assertEquals(4L, paragraph.layout().offsets().offsetAt(1));
        assertEquals(1L << 40, paragraph.layout().bounds().upper());
        assertEquals(2L, paragraph.layout().offsetPairs().key(1));
        assertEquals(20L, paragraph.layout().offsetPairs().value(1));
        assertArrayEquals(new int[] {381326004}, paragraph.features().featureIds());
        // The feature's value comes back as a ByteBuffer; copying its remaining bytes gives
        // exactly the span's serialized form.
        ByteBuffer value = (ByteBuffer) paragraph.features().values(381326004).get(0);
        byte[] bytes = new byte[value.remaining()];
        value.get(bytes);
        assertArrayEquals(span(1, 2, null).toByteArray(), bytes);
        assertEquals(StyleType.STYLE_BOLD, flat.range(0).style().value());
        assertEquals(RunKind.KIND_IMAGE, flat.run(1).kind());
    }

    @Test
    public void aTrueTruncateIsLeftOutOfTheRecordAndReadBackAsTheDefault() {
        AttributedStringProto text = source(false);
        text.truncate = true;
        FlatBuilder builder = new FlatBuilder();
        builder.finish(Helpers.encodeTextNode(builder, new ProtoAttributedString(text)));
        AttributedString flat = new FlatAttributedString(FlatTable.wrap(builder.sizedByteArray()));
        // The record has no truncate field, yet the reader reports true, so true is what the
        // reader gives when the field is left out.
        assertFalse(flat.hasTruncate());
        assertTrue(flat.truncate());
    }

    @Test
    public void encodeWritesAnEntryWithoutADecoratorAsOneWithNoFeatures() {
        AttributedStringProto text = source(false);
        // An entry built with no decorator still gets a decorator in the record, one with no
        // feature ids.
        text.decorators = list(DecoratorEntryProto.DEFAULT_INSTANCE.createBuilder().build());
        FlatBuilder builder = new FlatBuilder();
        builder.finish(Helpers.encodeTextNode(builder, new ProtoAttributedString(text)));
        AttributedString flat = new FlatAttributedString(FlatTable.wrap(builder.sizedByteArray()));
        assertEquals(1, flat.decoratorCount());
        assertEquals(0, flat.decoratorEntry(0).decorator().featureIds().length);
    }

    @Test
    public void encodeLeavesOutAPairTableWithUnequalKeyAndValueCounts() {
        AttributedStringProto text = source(false);
        ((ParagraphProto) text.paragraphs.get(0)).layout.values = new long[] {10};
        FlatBuilder builder = new FlatBuilder();
        builder.finish(Helpers.encodeTextNode(builder, new ProtoAttributedString(text)));
        Paragraph paragraph = new FlatAttributedString(FlatTable.wrap(builder.sizedByteArray())).paragraph(0);
        assertFalse(paragraph.layout().hasOffsetPairs());
        assertTrue(paragraph.layout().hasOffsets());
    }

    /** The flat form of source(): an element node on the image run and two decorators, a range decorator and id 999. */
    private static AttributedString flatSource() {
        // Reuses the encode helpers for content, spans, paragraphs and the ranges value, but
        // builds runs and decorators by hand, so the image run gets a flat element node with
        // feature header id 7 and label img.
        AttributedString proto = new ProtoAttributedString(source(false));
        FlatBuilder builder = new FlatBuilder();
        int content = builder.createString(proto.content());
        int spans = Helpers.encodeSpans(builder, proto);
        int paragraphs = Helpers.encodeParagraphs(builder, proto);
        int ranges = Helpers.encodeRunsB(builder, proto);
        int header = FlatTable.createFeature(builder, 7, builder.createByteVector(new byte[] {1, 2}), 1);
        int node = FlatTable.createNode(builder, header, 0, 0, builder.createString("img"));
        int runs = JniInit.createVectorOfTables(builder, new int[] {
                FlatTable.createRun(builder, 5, 7, 0, RunKind.KIND_TEXT.ordinal(), false),
                FlatTable.createRun(builder, 2, 5, node, RunKind.KIND_IMAGE.ordinal(), true)});
        // The range decorator is a separate flat table: slot 0 holds start 5, slot 1 end 7, slot 2
        // the color and slot 3 the radius; its bytes become the payload of the first decorator's
        // feature.
        FlatBuilder range = new FlatBuilder();
        range.startTable(8);
        range.addFloat(3, 4f);
        range.addInt(2, 0xff00ff);
        JniInit.addLongAtSlotOne(range, 7);
        range.addInt(0, 5);
        range.finish(range.endTable());
        int rangeFeature = FlatTable.createFeature(builder, 389740320, builder.createByteVector(range.sizedByteArray()), 1);
        // A second decorator with feature id 999, which adjusting does not know and only copies.
        int otherFeature = FlatTable.createFeature(builder, 999, builder.createByteVector(new byte[] {9}), 2);
        int decorators = JniInit.createVectorOfTables(builder, new int[] {JniInit.createOffsetTable(builder, rangeFeature), JniInit.createOffsetTable(builder, otherFeature)});
        builder.finish(Helpers.encodeTextRecord(builder, content, 14f, 2, 0, spans, paragraphs, ranges, runs, false, 1, decorators, 0));
        return new FlatAttributedString(FlatTable.wrap(builder.sizedByteArray()));
    }

    @Test
    public void adjustCollapsesTheFlatFormsImageRunsAndShiftsEveryRange() {
        // The image run 2..5 covers XYZ, three characters, which become one no-break space, so the
        // text shrinks from 7 to 5 and positions at 5 or later move back by 2: span 0..7 becomes
        // 0..5, the paragraph ends at 5, the text run 5..7 becomes 3..5 and the range decorator
        // 5..7 becomes 3..5. Positions inside the collapsed run land at 3, just after the space.
        AttributedString text = Helpers.adjustAttributedString(flatSource(), null, reporter, IMAGES);

        assertEquals("ab\u00a0cd", text.content());
        assertEquals(14f, text.textSize(), 0f);
        assertFalse(text.truncate());
        assertEquals(2, text.overflow());
        assertEquals(5, text.span(0).end());
        assertEquals("https://example.com", text.span(0).link().target().url());
        // A span inside the collapsed run shrinks to nothing.
        assertEquals(3, text.span(1).start());
        assertEquals(3, text.span(1).end());
        assertEquals(5, text.paragraph(0).end());
        assertEquals(3, text.range(0).end());
        // Runs come out sorted by start; the image keeps its element node.
        assertEquals(2, text.run(0).start());
        assertEquals(3, text.run(0).end());
        assertTrue(text.run(0).isExclusive());
        assertEquals("img", ((FlatElement) text.run(0).element()).table.label());
        assertEquals(7, ((FlatElement) text.run(0).element()).table.header().featureId());
        assertEquals(3, text.run(1).start());
        assertEquals(5, text.run(1).end());
        RangeDecorator decorator = (RangeDecorator) text.decoratorEntry(0).decorator().getExtension(RangeDecorator.EXTENSION);
        assertEquals(3, decorator.start());
        assertEquals(5, decorator.end());
        assertEquals(0xff00ff, decorator.color());
        assertEquals(4f, decorator.radius(), 0f);
        // Other decorators are copied, and reported as unsupported.
        assertArrayEquals(new int[] {999}, text.decoratorEntry(1).decorator().featureIds());
        // The unknown decorator id produces exactly one report, under TEXT_SPANS, listing 999 as
        // its code.
        assertEquals(1, reports.size());
        ErrorDetail detail = (ErrorDetail) reports.get(0)[0];
        assertEquals(ErrorCategory.TEXT_SPANS.number, detail.category);
        assertEquals(List.of(999), detail.codes);
    }

    @Test
    public void adjustRebuildsTheProtoFormWithNoBreakSpaces() {
        // The proto fixture with an element label on the image run, plus one decorator entry
        // carrying a range decorator over 5..7 and one entry with none.
        AttributedStringProto source = source(true);
        DecoratorEntryProto ranged = new DecoratorEntryProto();
        ranged.decorator = (DecoratorProto) DecoratorProto.DEFAULT_INSTANCE.createBuilder().build();
        ranged.decorator.extensions.put(RangeDecorator.EXTENSION.number, rangeDecorator(5, 7));
        ranged.bitField = 1;
        DecoratorEntryProto plain = new DecoratorEntryProto();
        source.decorators = list(ranged, plain);

        // Adjusting a proto form gives a proto form back, with the same shifts as the flat case
        // and the other fields copied.
        AttributedString text = Helpers.adjustAttributedString(new ProtoAttributedString(source), null, reporter, IMAGES);

        assertTrue(text instanceof ProtoAttributedString);
        assertEquals("ab\u00a0cd", text.content());
        assertEquals(3, text.alignment());
        assertEquals(ValueUnit.UNIT_DP, text.scaledValue().unit());
        assertEquals(0, text.span(0).start());
        assertEquals(5, text.span(0).end());
        assertEquals("https://example.com", text.span(0).link().target().url());
        assertEquals(5, text.paragraph(0).end());
        assertEquals(3, text.paragraph(0).maxLines());
        assertEquals(StyleType.STYLE_BOLD, text.range(0).style().value());
        assertEquals(2, text.run(0).start());
        assertEquals(3, text.run(0).end());
        assertEquals(RunKind.KIND_IMAGE, text.run(0).kind());
        assertEquals("img", ((ElementProto) text.run(0).element()).label);
        TextDecorator decorator = text.decoratorEntry(0).decorator();
        assertTrue(decorator.hasExtension(RangeDecorator.EXTENSION));
        RangeDecorator adjusted = (RangeDecorator) decorator.getExtension(RangeDecorator.EXTENSION);
        assertEquals(3, adjusted.start());
        assertEquals(5, adjusted.end());
        assertEquals(4f, adjusted.radius(), 0f);
        // The entry without a decorator stays without one, and nothing is reported, since the
        // range decorator is a known extension.
        assertFalse(text.decoratorEntry(1).hasDecorator());
        assertTrue(reports.isEmpty());
    }

    @Test
    public void adjustReturnsTheTextItselfWhenThereIsNothingToDo() {
        AttributedString text = new ProtoAttributedString(source(true));
        // Only element runs are to be collapsed and the fixture has none, so the same object comes
        // back.
        assertSame(text, Helpers.adjustAttributedString(text, null, reporter, Set.of(RunKind.KIND_ELEMENT)));
        AttributedStringProto empty = source(true);
        // Clearing bit 1 leaves the string without content, and it too is returned as is, even
        // though it has an image run.
        empty.bitField &= ~1;
        AttributedString noContent = new ProtoAttributedString(empty);
        assertSame(noContent, Helpers.adjustAttributedString(noContent, null, reporter, IMAGES));
    }

    @Test
    public void adjustReportsAPartThatDoesNotParseAndKeepsTheText() {
        AttributedStringProto source = source(true);
        // A proxy span whose toBytes returns three bytes the test expects not to parse, and whose
        // other methods return false or 0.
        TextSpan unreadable = (TextSpan) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {TextSpan.class},
                (proxy, method, args) -> method.getName().equals("toBytes") ? new byte[] {1, 2, 3}
                        : method.getReturnType() == boolean.class ? (Object) false : (Object) 0);
        source.spans = list(unreadable);
        AttributedString text = new ProtoAttributedString(source);

        // The parse failure is reported under TEXT_SPANS with an InvalidProtoException, and
        // adjusting returns the original text rather than failing.
        assertSame(text, Helpers.adjustAttributedString(text, null, reporter, IMAGES));
        assertEquals(ErrorCategory.TEXT_SPANS, reports.get(0)[0]);
        assertTrue(reports.get(0)[1] instanceof InvalidProtoException);
    }

    @Test
    public void adjustRefusesAnUnknownImplementation() {
        // A proxy AttributedString is neither the flat nor the proto form, so adjusting throws
        // ConversionException.
        AttributedString other = (AttributedString) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {AttributedString.class}, (proxy, method, args) -> null);
        assertThrows(ConversionException.class, () -> Helpers.adjustAttributedString(other, null, reporter, IMAGES));
    }
}
