/*
 * Protobuf-lite message with two fields, an int version and a byte-string keyValue. The static
 * block creates one shared default instance, which backs newBuilder, parseFrom and the schema. The
 * static mutators change the given message directly. f answers the runtime's requests by selector
 * after ComposeHelpers.decrementChecked: it returns the schema, a new instance, a builder, the
 * default instance or a parser created once.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class VersionedKeyValue extends com.google.crypto.tink.shaded.protobuf.e {
    /**
     * The protobuf field numbers for the two fields, with version as 1 and keyValue as 3.
     */
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionedKeyValue DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int version_;
    /**
     * Starts at EMPTY rather than null, so getKeyValue on a new or default message returns an
     * empty sequence.
     */
    private ByteSequence keyValue_ = ByteSequence.EMPTY;

    static {
        VersionedKeyValue defaultInstance = new VersionedKeyValue();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.crypto.tink.shaded.protobuf.e.l(VersionedKeyValue.class, defaultInstance);
    }

    /**
     * Zero is the default for an int field, so the reset leaves version as if it had never been
     * set.
     */
    public static void clearVersion(VersionedKeyValue versionedKeyValue) {
        versionedKeyValue.version_ = 0;
    }

    public static VersionedKeyValueBuilder newBuilder() {
        return (VersionedKeyValueBuilder) DEFAULT_INSTANCE.e();
    }

    public static VersionedKeyValue parseFrom(ByteSequence data, ExtensionLookup extensions)
            throws InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException when the bytes are not a valid encoding of this
        // message.
        return (VersionedKeyValue) com.google.crypto.tink.shaded.protobuf.e.j(DEFAULT_INSTANCE, data, extensions);
    }

    public static void setKeyValue(VersionedKeyValue versionedKeyValue, LiteralByteSequence keyValue) {
        // Throws NullPointerException when the message is null. The keyValue argument itself is
        // not checked.
        versionedKeyValue.getClass();
        versionedKeyValue.keyValue_ = keyValue;
    }

    @Override // com.google.crypto.tink.shaded.protobuf.e
    public final Object f(int method) {
        switch (ComposeHelpers.decrementChecked(method)) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // The field names are listed in the order the schema expects, with version_ before
                // keyValue_.
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case 3:
                return new VersionedKeyValue();
            case 4:
                return new VersionedKeyValueBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Copies the volatile field into a local, so the common path reads it only once.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue.class) {
                        parser = PARSER;
                        // Checked again under the class lock, so concurrent first calls still end
                        // up sharing one parser.
                        if (parser == null) {
                            parser = new DefaultMessageParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                com.appsflyer.internal.l.a();
                return null;
        }
    }

    public final ByteSequence getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }
}
