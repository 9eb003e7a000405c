package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Base of the lite messages: public fields with presence bits, copied before each builder write.
 * Lists held by a message are frozen when it is copied, so a built message never changes. A
 * message's bytes are its Java serialized form, which parseFrom reads back.
 */
public abstract class MessageBase implements Cloneable, Serializable {

    public MessageBuilder createBuilder() {
        MessageBuilder builder = newBuilder();
        builder.instance = copy();
        return builder;
    }

    public MessageBuilder toBuilder() {
        return createBuilder();
    }

    /** The builder type of this message; a message with its own builder class overrides this. */
    protected MessageBuilder newBuilder() {
        return new MessageBuilder();
    }

    public MessageBase copy() {
        try {
            MessageBase message = (MessageBase) super.clone();
            for (Field field : getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && ProtoList.class.isAssignableFrom(field.getType())) {
                    ProtoList list = (ProtoList) field.get(message);
                    if (list != null) {
                        field.set(message, ProtoArrayList.frozen(list));
                    }
                }
            }
            return message;
        } catch (CloneNotSupportedException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(this);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** Reads a message of the default instance's type from bytes written by toByteArray. */
    public static MessageBase parseFrom(Object defaultInstance, byte[] bytes) throws InvalidProtoException {
        Object message;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            // Only message classes and the JDK values they hold are read.
            in.setObjectInputFilter(info -> info.serialClass() == null || info.serialClass().isPrimitive()
                    || info.serialClass().getName().matches("(unnamed|java\\.lang|java\\.util)\\.[^.]+|\\[.*")
                    ? ObjectInputFilter.Status.UNDECIDED : ObjectInputFilter.Status.REJECTED);
            message = in.readObject();
        } catch (IOException | ClassNotFoundException | RuntimeException e) {
            throw new InvalidProtoException("Protocol message could not be parsed: " + e);
        }
        if (message == null || message.getClass() != defaultInstance.getClass()) {
            throw new InvalidProtoException("Protocol message is not a " + defaultInstance.getClass().getSimpleName());
        }
        return (MessageBase) message;
    }

    public static MessageBase parseFrom(Object defaultInstance, byte[] bytes, com.google.protobuf.ExtensionRegistryLite registry) throws InvalidProtoException {
        return parseFrom(defaultInstance, bytes);
    }

    public static ProtoList mutableCopy(ProtoList list) {
        return new ProtoArrayList(list);
    }

    public static ProtoList emptyProtobufList() {
        return ProtoArrayList.frozen(new ProtoArrayList());
    }
}
