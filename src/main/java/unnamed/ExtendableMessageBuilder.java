/*
 * Builder that stores an extension's value in the built message's map, under the extension's
 * number.
 */
package unnamed;

/** Builder of an ExtendableProto. */
public class ExtendableMessageBuilder extends ProtoBuilder {

    public void setExtension(Object extension, Object value) {
        copyOnWrite();
        ((ExtendableProto) this.instance).extensions.put(((ProtoExtension) extension).number, value);
    }
}
