/*
 * Holds the mutable state of a reader: its data source, two flags, two SparseArrays, previous and
 * current FrameState slots, a 128-byte buffer wrapped by a BitReader, and timestamp, frame-type
 * and length fields. The constructor sets only the flags and arrays, and marks the current frame
 * as neither active nor ready.
 */
package unnamed;

import android.util.SparseArray;

public final class H264ReaderState {
    public final DataSource dataSource;
    public final boolean ignoreHeaders;
    public final boolean ignoreSei;
    public final SparseArray programs;
    public final SparseArray streams;
    public FrameState previousState = new FrameState();
    public FrameState currentState = new FrameState();
    public byte[] nalBuffer = new byte[128];
    /**
     * Field initializers run in declaration order, so nalBuffer is already allocated when it is
     * passed to this reader.
     */
    public final BitReader nalReader = new BitReader(nalBuffer, 0, 0);
    public boolean hasStarted = false;
    public boolean isWriting = false;
    public long basePts;
    public long baseDts;
    public boolean hasPendingFrame;
    public long firstPts;
    public long lastPts;
    public int nalUnitType;
    public int pesLength;

    public H264ReaderState(DataSource dataSource, boolean ignoreHeaders, boolean ignoreSei) {
        this.dataSource = dataSource;
        this.ignoreHeaders = ignoreHeaders;
        this.ignoreSei = ignoreSei;
        programs = new SparseArray();
        streams = new SparseArray();
        // Only currentState is reset here; previousState keeps the values a new FrameState starts
        // with.
        FrameState state = this.currentState;
        state.active = false;
        state.ready = false;
    }
}
