/*
 * Turns a DTS stream into samples through a three-state machine that keeps its place across
 * consume calls, so a sync word, header or frame split between buffers resumes where it stopped.
 * Each frame is found by its 32-bit sync word. Its 18-byte header is gathered in scratch, parsed
 * for frame size and duration, and written to the track ahead of the rest of the frame. The Format
 * comes only from the first header. createTracks must run before consume; packetStarted supplies
 * timestamps, and seek drops any partial progress.
 */
package unnamed;

import java.util.Arrays;

/**
 * Parses a continuous DTS byte stream and extracts individual samples.
 */
public final class DtsReader implements ElementaryStreamReader {
    private static final int STATE_FINDING_SYNC = 0;
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_READING_SAMPLE = 2;

    /**
     * Marks an unknown time. While sampleTimeUs holds it, frame bytes are still written but no
     * sample metadata is.
     */
    private static final long TIME_UNSET = -9223372036854775807L;
    private static final int TRACK_TYPE_AUDIO = 1;
    private static final int BUFFER_FLAG_KEY_FRAME = 1;
    private static final long MICROS_PER_SECOND = 1000000L;

    /**
     * Sync words for big-endian, little-endian and the two 14-bit packed layouts, compared against
     * the last four bytes read as one int.
     */
    private static final int SYNC_VALUE_BE = 0x7FFE8001;
    private static final int SYNC_VALUE_LE = 0xFE7F0180;
    private static final int SYNC_VALUE_14B_BE = 0x1FFFE800;
    private static final int SYNC_VALUE_14B_LE = 0xFF1F00E8;

    /**
     * The first byte of each sync word tells the parsers which layout the header uses. The casts
     * are needed because 0xFE and 0xFF exceed the signed byte range.
     */
    private static final byte FIRST_BYTE_BE = 0x7F;
    private static final byte FIRST_BYTE_LE = (byte) 0xFE;
    private static final byte FIRST_BYTE_14B_BE = 0x1F;
    private static final byte FIRST_BYTE_14B_LE = (byte) 0xFF;

    public final String language;

    // Parser state.
    public final ParsableByteArray scratch;
    public int state;
    /**
     * Counts the bytes of the current frame already handled, including the 4 sync bytes and the
     * header. It is not reset when the header is done, so it is compared against frameSize from
     * the start of the frame.
     */
    public int bytesRead;
    /**
     * Rolling window of the last four bytes read; each shift pushes the oldest byte out.
     */
    public int syncCandidate;

    public long frameDurationUs;
    /**
     * Total frame length in bytes, sync word and header included.
     */
    public int frameSize;
    public String formatId;
    public DataSource trackOutput;
    public long sampleTimeUs;
    public Format format;

    public DtsReader(String language) {
        // The 18-byte buffer holds the header for parsing and is also written to the track as the
        // frame's first 18 bytes.
        scratch = new ParsableByteArray(new byte[18]);
        state = STATE_FINDING_SYNC;
        sampleTimeUs = TIME_UNSET;
        this.language = language;
    }

    @Override
    public void seek() {
        state = STATE_FINDING_SYNC;
        bytesRead = 0;
        // Clearing the window stops bytes from before the seek from completing a sync word with
        // bytes after it.
        syncCandidate = 0;
        sampleTimeUs = TIME_UNSET;
    }

    @Override
    public void packetStarted(long pts, int flags) {
        // A packet without a timestamp keeps the running time, which advances by one frame
        // duration per frame.
        if (pts != TIME_UNSET) {
            sampleTimeUs = pts;
        }
    }

    @Override
    public void packetFinished() {
        // Do nothing.
    }

    @Override
    public void createTracks(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
        // The id is generated before formatId and trackId are read from the generator.
        idGenerator.generateNewId();
        idGenerator.maybeThrowUninitializedError();
        formatId = idGenerator.formatId;

        idGenerator.maybeThrowUninitializedError();
        trackOutput = extractorOutput.track(idGenerator.trackId, TRACK_TYPE_AUDIO);
    }

    @Override
    public void consume(ParsableByteArray data) {
        // consume needs the track from createTracks; checkStateNotNull fails otherwise.
        Assertions2.checkStateNotNull(trackOutput);

        while (data.bytesLeft() > 0) {
            switch (state) {
                case STATE_FINDING_SYNC:
                    if (skipToNextSync(data)) {
                        // The 4 sync bytes are already consumed, so the header read continues at
                        // offset 4.
                        bytesRead = 4;
                        // Put the found sync word back at the start of the header buffer.
                        scratch.data[0] = (byte) ((syncCandidate >> 24) & 0xFF);
                        scratch.data[1] = (byte) ((syncCandidate >> 16) & 0xFF);
                        scratch.data[2] = (byte) ((syncCandidate >> 8) & 0xFF);
                        scratch.data[3] = (byte) (syncCandidate & 0xFF);
                        // Starts the next search from an empty window, so the old sync bytes
                        // cannot take part in a later match.
                        syncCandidate = 0;
                        state = STATE_READING_HEADER;
                    }
                    break;
                case STATE_READING_HEADER:
                    if (continueRead(data, scratch.data, 18)) {
                        // parseHeader runs before the header is written, so frameSize is known
                        // when the sample state begins.
                        parseHeader();
                        // Rewinds scratch so that all 18 header bytes, sync word included, go to
                        // the track.
                        scratch.setPosition(0);
                        trackOutput.sampleData(18, scratch);
                        state = STATE_READING_SAMPLE;
                    }
                    break;
                case STATE_READING_SAMPLE:
                    // Example: with frameSize 2013, bytesRead 18 and 500 bytes left, this writes
                    // 500 and leaves bytesRead at 518. The next call writes the remaining 1495.
                    int bytesToRead = Math.min(data.bytesLeft(), frameSize - bytesRead);
                    trackOutput.sampleData(bytesToRead, data);
                    bytesRead += bytesToRead;
                    if (bytesRead == frameSize) {
                        if (sampleTimeUs != TIME_UNSET) {
                            // Offset 0 with size frameSize marks all the bytes just written for
                            // this frame as one key-frame sample.
                            trackOutput.sampleMetadata(
                                    sampleTimeUs, BUFFER_FLAG_KEY_FRAME, frameSize, 0, /* cryptoInfo= */ null);
                            sampleTimeUs += frameDurationUs;
                        }
                        state = STATE_FINDING_SYNC;
                    }
                    break;
                default:
                    // Unreachable while state only takes the three constants.
                    ErrorReporter3.illegalState();
                    return;
            }
        }
    }

    /**
     * Continues a read from the provided {@code source} into a given {@code target}. It's assumed
     * that the data should be written into {@code target} starting from an offset of zero.
     *
     * @param source The source from which to read.
     * @param target The target into which data is to be read.
     * @param targetLength The target length of the read.
     * @return Whether the target length has been reached.
     */
    private boolean continueRead(ParsableByteArray source, byte[] target, int targetLength) {
        // bytesRead is both the write offset and the progress, so a header split over calls
        // resumes. For example, with bytesRead 4 and 10 bytes left, it copies into offsets 4 to 13
        // and returns false.
        int bytesToRead = Math.min(source.bytesLeft(), targetLength - bytesRead);
        source.readBytes(target, bytesRead, bytesToRead);
        bytesRead += bytesToRead;
        return bytesRead == targetLength;
    }

    /**
     * Returns true right after the fourth byte of a sync word, leaving pesBuffer at the byte that
     * follows it. syncCandidate persists across calls, so a sync word split between buffers still
     * matches.
     */
    private boolean skipToNextSync(ParsableByteArray pesBuffer) {
        while (pesBuffer.bytesLeft() > 0) {
            syncCandidate <<= 8;
            syncCandidate |= pesBuffer.readUnsignedByte();
            if (syncCandidate == SYNC_VALUE_BE
                    || syncCandidate == SYNC_VALUE_LE
                    || syncCandidate == SYNC_VALUE_14B_BE
                    || syncCandidate == SYNC_VALUE_14B_LE) {
                return true;
            }
        }
        return false;
    }

    private void parseHeader() {
        byte[] frameData = scratch.data;
        // Only the first header sets the track format; later frames change only the frame size and
        // duration.
        if (format == null) {
            format = parseDtsFormat(frameData, formatId, language);
            trackOutput.format(format);
        }

        frameSize = getDtsFrameSize(frameData);
        int sampleCount = parseDtsAudioSampleCount(frameData);

        // Example: 512 samples at 48000 Hz gives 512000000 / 48000 = 10666 µs after integer
        // division.
        frameDurationUs =
                (int) (sampleCount * MICROS_PER_SECOND / format.sampleRate);
    }

    private static Format parseDtsFormat(byte[] frame, String id, String formatLanguage) {
        ParsableBitArray frameBits = getNormalizedFrameHeader(frame);
        // The header is normalized first so one bit layout serves all four sync variants. Skipping
        // 60 bits reaches the 6-bit amode field, which indexes the channel table.
        frameBits.skipBits(60);
        int amode = frameBits.readBits(6);
        int channelCount = CoroutineUtils.CHANNELS_BY_AMODE[amode];
        int sfreq = frameBits.readBits(4);
        int sampleRate = CoroutineUtils.SAMPLE_RATE_BY_SFREQ[sfreq];
        int rate = frameBits.readBits(5);
        int[] twiceBitrateKbps = CoroutineUtils.TWICE_BITRATE_KBPS_BY_RATE;
        // Rate values of 29 and above give -1, meaning no peak bitrate. Otherwise the table holds
        // twice the kbps, so an entry of 768 gives 768 * 1000 / 2 = 384000 bits per second.
        int bitrate = rate >= 29 ? -1 : twiceBitrateKbps[rate] * 1000 / 2;
        // Skips 10 bits so that the next 2 bits read are the LFE field.
        frameBits.skipBits(10);
        // An LFE channel adds one to the channel count.
        channelCount += frameBits.readBits(2) > 0 ? 1 : 0;

        FormatBuilder builder = new FormatBuilder();
        builder.id = id;
        builder.sampleMimeType = "audio/vnd.dts";
        builder.peakBitrate = bitrate;
        builder.channelCount = channelCount;
        builder.sampleRate = sampleRate;
        builder.drmInitData = null;
        builder.language = formatLanguage;
        return new Format(builder);
    }

    /** Returns the header as big-endian 16-bit words, packing 14-bit words into contiguous bits. */
    private static ParsableBitArray getNormalizedFrameHeader(byte[] frameHeader) {
        // Big-endian input is wrapped without copying.
        if (frameHeader[0] == FIRST_BYTE_BE) {
            return new ParsableBitArray(frameHeader, frameHeader.length);
        }
        // Works on a copy because the caller writes the original header bytes to the track after
        // parsing.
        byte[] header = Arrays.copyOf(frameHeader, frameHeader.length);
        byte firstByte = header[0];
        if (firstByte == FIRST_BYTE_LE || firstByte == FIRST_BYTE_14B_LE) {
            // Swap the bytes of each 16-bit word.
            for (int i = 0; i < header.length - 1; i += 2) {
                byte temp = header[i];
                int next = i + 1;
                header[i] = header[next];
                header[next] = temp;
            }
        }
        ParsableBitArray frameBits = new ParsableBitArray(header, header.length);
        if (header[0] == FIRST_BYTE_14B_BE) {
            // Reading and writing share one array. Each step reads 16 bits but writes 14, so the
            // write position stays behind the read position and never overwrites unread bits.
            ParsableBitArray scratchBits = new ParsableBitArray(header, header.length);
            while (scratchBits.bitsLeft() >= 16) {
                // Drops the top 2 bits of each 16-bit word, keeping the 14 data bits.
                scratchBits.skipBits(2);
                int value = scratchBits.readBits(14) & 0x3FFF;
                // Write the 14 value bits at the current position of frameBits.
                int firstByteBitCount = Math.min(8 - frameBits.bitOffset, 14);
                int bitOffset = frameBits.bitOffset;
                int firstByteRightPaddingSize = 8 - bitOffset - firstByteBitCount;
                byte[] data = frameBits.data;
                int byteOffset = frameBits.byteOffset;
                // The mask keeps the bits above the write position and the padding bits below it;
                // the compound assignment narrows the result to a byte.
                byte firstByteBits = data[byteOffset] &= 0xFF00 >> bitOffset | (1 << firstByteRightPaddingSize) - 1;
                int remainingBits = 14 - firstByteBitCount;
                data[byteOffset] = (byte) (firstByteBits | value >>> remainingBits << firstByteRightPaddingSize);
                int currentByte = byteOffset + 1;
                while (remainingBits > 8) {
                    data[currentByte] = (byte) (value >>> remainingBits - 8);
                    remainingBits -= 8;
                    currentByte++;
                }
                int lastByteRightPaddingSize = 8 - remainingBits;
                // Clears the top of the last byte, keeping its lower bits, before the low bits of
                // value are placed there.
                data[currentByte] &= (1 << lastByteRightPaddingSize) - 1;
                data[currentByte] = (byte) ((value & (1 << remainingBits) - 1) << lastByteRightPaddingSize | data[currentByte]);
                frameBits.skipBits(14);
                frameBits.assertValidOffset();
            }
        }
        // Rewinds so callers read the packed header from bit 0.
        frameBits.reset(header, header.length);
        return frameBits;
    }

    /**
     * Reads the 14-bit size-minus-one field from byte positions that depend on the layout. For a
     * 14-bit stream, a field giving 1792 scales to 1792 * 16 / 14 = 2048 bytes; multiplying first
     * means the integer division loses nothing there.
     */
    private static int getDtsFrameSize(byte[] data) {
        byte firstByte = data[0];
        int fsize;
        boolean uses14BitPerWord;
        if (firstByte == FIRST_BYTE_LE) {
            fsize = (((data[4] & 0x03) << 12 | (data[7] & 0xFF) << 4) | (data[6] & 0xF0) >> 4) + 1;
            uses14BitPerWord = false;
        } else if (firstByte == FIRST_BYTE_14B_LE) {
            fsize = (((data[7] & 0x03) << 12 | (data[6] & 0xFF) << 4) | (data[9] & 0x3C) >> 2) + 1;
            uses14BitPerWord = true;
        } else if (firstByte == FIRST_BYTE_14B_BE) {
            fsize = (((data[6] & 0x03) << 12 | (data[7] & 0xFF) << 4) | (data[8] & 0x3C) >> 2) + 1;
            uses14BitPerWord = true;
        } else {
            fsize = (((data[5] & 0x03) << 12 | (data[6] & 0xFF) << 4) | (data[7] & 0xF0) >> 4) + 1;
            uses14BitPerWord = false;
        }
        // 14-bit words carry 14 bits of data in each 16 bits of stream.
        return uses14BitPerWord ? fsize * 16 / 14 : fsize;
    }

    /**
     * Reads a 7-bit block count stored minus one and multiplies it by 32 samples per block. For
     * example, big-endian data with bit 0 of data[4] set and data[5] equal to 0xFC gives (63 | 64)
     * + 1 = 128 blocks, or 4096 samples.
     */
    private static int parseDtsAudioSampleCount(byte[] data) {
        byte firstByte = data[0];
        int high;
        int low;
        if (firstByte == FIRST_BYTE_LE) {
            high = (data[5] & 0x01) << 6;
            low = data[4] & 0xFC;
        } else if (firstByte == FIRST_BYTE_14B_LE) {
            high = (data[4] & 0x07) << 4;
            low = data[7] & 0x3C;
        } else if (firstByte == FIRST_BYTE_14B_BE) {
            high = (data[5] & 0x07) << 4;
            low = data[6] & 0x3C;
        } else {
            high = (data[4] & 0x01) << 6;
            low = data[5] & 0xFC;
        }
        int blockCount = (low >> 2 | high) + 1;
        return blockCount * 32;
    }
}
