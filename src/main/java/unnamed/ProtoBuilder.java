package unnamed;

/** Builder of a ProtoMessage. */
public class ProtoBuilder extends MessageBuilder {
}
