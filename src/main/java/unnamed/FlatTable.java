/*
 * Builds and reads flat-buffer tables for attributed text. Each static create method opens a
 * table, adds fields by slot and returns the offset that endTable gives. Any string, vector or
 * child table it references must already be finished in the same builder, because building one
 * table cannot be nested inside another. On the read side, root finds the root table and at moves
 * a view onto a position. The typed getters map a slot to its vtable entry and return a default
 * when that entry is zero.
 */
package unnamed;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Writes and reads the tables of a flat attributed string. Slot layouts:
 * span 0 start, 1 end, 2 start features, 3 end features, 4 link; run 0 start, 1 end, 2 element
 * node, 3 kind, 4 exclusive; styled range 0 start, 1 end, 2 style (0 code); feature 0 id, 1 data,
 * 2 type; node 0 header feature, 1 attributes (0 feature vector), 2 children, 3 label; paragraph
 * slots 0 to 17 in createParagraph's argument order; layout 0 offsets, 1 bounds, 2 pairs.
 * As a reader, an instance is also the node and feature view of its table.
 */
public class FlatTable extends Table implements TextDecorator {

    public FlatTable() {
    }

    // ---- writers

    public static int createSpan(FlatBuilder builder, long start, long end, int startFeatures, int endFeatures, int link) {
        // startTable's count must be the highest slot plus one, here 5. The order of adds changes
        // only the byte layout, not how fields are read.
        builder.startTable(5);
        builder.addOffset(4, link);
        builder.addOffset(3, endFeatures);
        builder.addOffset(2, startFeatures);
        builder.addInt(1, (int) end);
        builder.addInt(0, (int) start);
        return builder.endTable();
    }

    public static int createRun(FlatBuilder builder, long start, long end, int element, int kind, boolean exclusive) {
        builder.startTable(5);
        builder.addOffset(2, element);
        builder.addInt(3, kind);
        builder.addInt(1, (int) end);
        builder.addInt(0, (int) start);
        // With default false, a run that is not exclusive stores no slot 4 and reads back false.
        builder.addBoolean(4, exclusive, false);
        return builder.endTable();
    }

    public static int createStyledRange(FlatBuilder builder, long start, long end, int style) {
        builder.startTable(3);
        builder.addOffset(2, style);
        builder.addInt(1, (int) end);
        builder.addInt(0, (int) start);
        return builder.endTable();
    }

    public static int createRangeStyle(FlatBuilder builder, int code) {
        builder.startTable(1);
        builder.addInt(0, code);
        return builder.endTable();
    }

    public static int createFeature(FlatBuilder builder, int id, int data, int type) {
        builder.startTable(3);
        builder.addOffset(1, data);
        builder.addInt(2, type);
        builder.addInt(0, id);
        return builder.endTable();
    }

    public static int createOffsetVector(FlatBuilder builder, int[] offsets) {
        // offsets must be tables already ended in this builder; the vector keeps their references
        // in array order.
        return builder.createVectorOfTables(offsets);
    }

    public static int createParagraphLayout(FlatBuilder builder, int offsets, int bounds, int pairs) {
        builder.startTable(3);
        builder.addOffset(2, pairs);
        builder.addOffset(1, bounds);
        builder.addOffset(0, offsets);
        return builder.endTable();
    }

    public static int createNode(FlatBuilder builder, int header, int attributes, int children, int label) {
        builder.startTable(4);
        builder.addOffset(3, label);
        builder.addOffset(2, children);
        builder.addOffset(1, attributes);
        builder.addOffset(0, header);
        return builder.endTable();
    }

    public static int createParagraph(FlatBuilder builder, long start, long end, int locale, float lineHeight, int textAlign, long maxLines, int wrapMode, int featureList, float letterSpacing, long minLines, int breakStrategy, boolean includePadding, int hyphenation, int justification, int fontFamily, long indent, float firstLineIndent, int layout) {
        builder.startTable(18);
        // Adding the 8-byte field first and the 1-byte boolean last keeps alignment padding small.
        // Readers look fields up by slot number, not by the order they were added.
        builder.addLong(15, indent, 0L);
        builder.addOffset(17, layout);
        builder.addOffset(14, fontFamily);
        builder.addOffset(7, featureList);
        builder.addOffset(2, locale);
        builder.addInt(0, (int) start);
        builder.addInt(1, (int) end);
        builder.addFloat(3, lineHeight);
        builder.addInt(4, textAlign);
        builder.addInt(5, (int) maxLines);
        builder.addInt(6, wrapMode);
        builder.addFloat(8, letterSpacing);
        builder.addInt(9, (int) minLines);
        builder.addInt(10, breakStrategy);
        builder.addInt(12, hyphenation);
        builder.addInt(13, justification);
        builder.addFloat(16, firstLineIndent);
        builder.addBoolean(11, includePadding, false);
        return builder.endTable();
    }

    /** The root table of finished flat-buffer bytes. */
    public static FlatTable wrap(byte[] bytes) {
        return root(ByteBuffer.wrap(bytes));
    }

    static FlatTable root(ByteBuffer bytes) {
        // slice makes index 0 the current position, so nested bytes work as well as a whole array.
        // The first 4 bytes, read little-endian, are the root table's offset.
        ByteBuffer buffer = bytes.slice().order(ByteOrder.LITTLE_ENDIAN);
        return new FlatTable().at(buffer.getInt(0), buffer);
    }

    // ---- reading

    FlatTable at(int position, ByteBuffer buffer) {
        // Returning this lets a view be positioned and used in one expression.
        __reset(position, buffer);
        return this;
    }

    /** This table read through another view. */
    <T extends FlatTable> T as(T view) {
        // Only the position and buffer carry over, so the new view reads the same bytes.
        return (T) view.at(this.bb_pos, this.bb);
    }

    private int field(int slot) {
        // A vtable holds two 2-byte sizes and then one 2-byte entry per slot, so slot 0 is at 4
        // and slot 17 at 38. __offset gives 0 for a slot that was never written or lies past the
        // vtable.
        return __offset(4 + 2 * slot);
    }

    boolean has(int slot) {
        return field(slot) != 0;
    }

    int intAt(int slot, int def) {
        int o = field(slot);
        // Field offsets are relative to the table start, hence the added bb_pos.
        return o != 0 ? this.bb.getInt(o + this.bb_pos) : def;
    }

    long longAt(int slot) {
        int o = field(slot);
        return o != 0 ? this.bb.getLong(o + this.bb_pos) : 0L;
    }

    float floatAt(int slot) {
        int o = field(slot);
        return o != 0 ? this.bb.getFloat(o + this.bb_pos) : 0f;
    }

    boolean booleanAt(int slot, boolean def) {
        int o = field(slot);
        return o != 0 ? this.bb.get(o + this.bb_pos) != 0 : def;
    }

    String stringAt(int slot) {
        int o = field(slot);
        return o != 0 ? __string(o + this.bb_pos) : null;
    }

    /** The table at the slot read into the given view, or null when absent. */
    <T extends FlatTable> T tableAt(int slot, T view) {
        int o = field(slot);
        // The field holds a relative offset; __indirect resolves it, and the given view is moved
        // there and returned.
        return o != 0 ? (T) view.at(__indirect(o + this.bb_pos), this.bb) : null;
    }

    int vectorLength(int slot) {
        int o = field(slot);
        // An absent vector counts as empty, so loops over entryCount or childCount run zero times.
        return o != 0 ? __vector_len(o) : 0;
    }

    <T extends FlatTable> T vectorTable(int slot, int i, T view) {
        // Table elements are 4-byte offsets, and there is no presence or bounds check, so i must
        // be below vectorLength(slot).
        return (T) view.at(__indirect(__vector(field(slot)) + i * 4), this.bb);
    }

    long vectorLong(int slot, int i) {
        return this.bb.getLong(__vector(field(slot)) + i * 8);
    }

    // ---- node and feature view

    public FlatTable header() {
        return tableAt(0, new FlatTable());
    }

    public FlatTable attributeTable() {
        return tableAt(1, new FlatTable());
    }

    public int entryCount() {
        return vectorLength(0);
    }

    public FlatTable entryAt(FlatTable reuse, int i) {
        return vectorTable(0, i, reuse);
    }

    public int childCount() {
        return vectorLength(2);
    }

    public FlatTable child(int i) {
        return vectorTable(2, i, new FlatTable());
    }

    public String label() {
        return stringAt(3);
    }

    public int featureId() {
        return intAt(0, 0);
    }

    public int byteLength() {
        return vectorLength(1);
    }

    public ByteBuffer byteBuffer() {
        // 4 + 2 is slot 1's vtable entry with 1-byte elements; the library returns null when the
        // vector is absent.
        return __vector_as_bytebuffer(4 + 2, 1);
    }

    public int featureType() {
        return intAt(2, 0);
    }

    @Override
    public int[] featureIds() {
        // FlatBuilder omits an int equal to 0, so a feature written with id 0 has no slot 0 and
        // reads as having no ids.
        return has(0) ? new int[] {featureId()} : new int[0];
    }

    @Override
    public FrozenList values(int id) {
        if (!has(0) || id != featureId()) {
            return EmptyFrozenList.EMPTY;
        }
        ByteBuffer data = byteBuffer();
        // Gives a one-element list: the whole data vector, or an empty buffer when no data was
        // written.
        return FrozenList.of(data != null ? data : ByteBuffer.allocate(0));
    }

    @Override
    public boolean hasExtension(Object extension) {
        // Any extension that is not a ProtoExtension throws ClassCastException; a match needs its
        // number to equal this feature's id.
        return has(0) && featureId() == ((ProtoExtension) extension).number;
    }

    /** The range decorator written as this feature's bytes. */
    @Override
    public Object getExtension(Object extension) {
        if (!hasExtension(extension)) {
            return null;
        }
        // The data bytes are themselves a finished flat buffer, so root finds its table and reads
        // it as a range decorator.
        return root(byteBuffer()).as(new FlatRangeDecorator());
    }
}
