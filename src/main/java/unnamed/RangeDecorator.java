package unnamed;

/** A decorator that draws a rounded box behind a range of the text. */
public interface RangeDecorator {
    /** Its extension; feature id 389740320 in the flat form. */
    ProtoExtension EXTENSION = new ProtoExtension(389740320);

    int start();
    int end();
    long color();
    float radius();
    float paddingStart();
    float paddingTop();
    float paddingEnd();
    float paddingBottom();
    byte[] toBytes();
}
