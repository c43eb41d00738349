/*
 * Message type built on GeneratedMessageLite that holds a count and a total byte figure. A single
 * default instance is created and registered when the class loads, and newBuilder starts from it.
 * dynamicMethod answers the runtime's requests for an initialization byte, message info, new
 * instances, builders, the default instance and a parser that is created lazily.
 */
package unnamed;

public final class UsageRecord extends GeneratedMessageLite {
    private static final UsageRecord DEFAULT_INSTANCE;
    private static volatile MessageSchema parser;
    private int count_;
    private long totalBytes_;

    static {
        // Registering in the static block makes the default instance available as soon as the
        // class is initialized.
        UsageRecord usageRecord = new UsageRecord();
        DEFAULT_INSTANCE = usageRecord;
        GeneratedMessageLite.registerDefaultInstance(UsageRecord.class, usageRecord);
    }

    public static UsageRecordBuilder newBuilder() {
        return (UsageRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static UsageRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setTotalBytes(long totalBytes) {
        this.totalBytes_ = totalBytes;
    }

    public final void setCount(int count) {
        this.count_ = count;
    }

    // Dispatches the per-type operations requested by the message runtime.
    @Override
    public final Object dynamicMethod(int method) {
        // Cases use method - 1, so method 1 returns the byte 1 and method 7 returns the parser.
        // Method 2, or any number out of range, reaches throw null and raises
        // NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objects = {"", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new UsageRecord();
            case 4:
                return new UsageRecordBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile parser field. The first read skips the
                // lock once the parser is set, and the second read under the class lock stops two
                // threads from both creating a LazyMessage.
                MessageSchema messageSchema = parser;
                if (messageSchema == null) {
                    synchronized (UsageRecord.class) {
                        MessageSchema current = parser;
                        messageSchema = current;
                        if (current == null) {
                            MessageSchema created = new LazyMessage(DEFAULT_INSTANCE);
                            parser = created;
                            messageSchema = created;
                        }
                    }
                }
                return messageSchema;
        }
    }

    public final long getTotalBytes() {
        return this.totalBytes_;
    }

    public final int getCount() {
        return this.count_;
    }
}
