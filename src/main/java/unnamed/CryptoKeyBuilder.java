/*
 * Serves three unrelated roles from one set of seven untyped fields. As an ad component builder,
 * the setters store parts and return this for chaining, zzh builds an AdSessionInstance from them,
 * and the other overrides unwrap or forward the stored values. The static methods decode a
 * bit-packed bitmap format: readColorTable fills palettes, readChunk parses a chunk header and its
 * maps, and drawEncodedRow draws run-length coded rows with those palettes. buildRsaPrivateKey and
 * buildCrtPrivateKey read the same fields as RSA key parts and check that they agree. Each role
 * casts the fields to its own types, so an instance filled for one role and read in another throws
 * ClassCastException.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.zzcwa;
import com.google.android.gms.internal.ads.zzczr;
import com.google.android.gms.internal.ads.zzdbu;
import com.google.android.gms.internal.ads.zzdcw;
import com.google.android.gms.internal.ads.zzdcz;
import com.google.android.gms.internal.ads.zzdjp;
import com.google.android.gms.internal.ads.zzdov;
import com.google.android.gms.internal.ads.zzdoz;
import com.google.android.gms.internal.ads.zzdpa;
import com.google.android.gms.internal.ads.zzeay;
import com.google.android.gms.internal.ads.zzemf;
import com.google.android.gms.internal.ads.zzemh;
import com.google.android.gms.internal.ads.zzemi;
import com.google.android.gms.internal.ads.zzeqm;
import com.google.android.gms.internal.ads.zzeui;
import com.google.android.gms.internal.ads.zzfic;
import com.google.android.gms.internal.ads.zzfiy;
import com.google.android.gms.internal.ads.zzfjj;
import com.google.android.gms.internal.ads.zzfku;
import com.google.android.gms.internal.ads.zzfkx;
import com.google.android.gms.internal.ads.zzfla;
import com.google.android.gms.internal.ads.zzfnc;
import com.google.android.gms.internal.ads.zzioe;
import com.google.android.gms.internal.ads.zziof;

import java.math.BigInteger;

// Shared builder state: ad component building, run-length coded bitmap drawing and RSA private key validation.
public final class CryptoKeyBuilder implements zzdoz, zzfjj, zzfkx, SessionProvider {
    /**
     * The meaning of each slot depends on the role: the ad setters put zz* parts here and zzh
     * reads publicKey as a ParentAdComponent, zza_3 reads Strings and views, and the key builders
     * read a public key object and ValueHolder values.
     */
    public Object publicKey;
    public Object privateExponent;
    public Object primeP;
    public Object primeQ;
    public Object primeExponentP;
    public Object primeExponentQ;
    public Object crtCoefficient;

    /**
     * Each setter writes one slot and returns this so calls chain; calling it again replaces the
     * earlier value.
     */
    @Override
    public zzdoz zzb(zzfic zzficVar) {
        this.primeP = zzficVar;
        return this;
    }

    @Override
    public zzdoz zzc(zzfiy zzfiyVar) {
        this.privateExponent = zzfiyVar;
        return this;
    }

    @Override
    public zzdoz zzd(zzcwa zzcwaVar) {
        this.crtCoefficient = zzcwaVar;
        return this;
    }

    @Override
    public zzdoz zze(zzdov zzdovVar) {
        this.primeExponentQ = zzdovVar;
        return this;
    }

    @Override
    public zzdoz zzf(zzdcz zzdczVar) {
        this.primeExponentP = zzdczVar;
        return this;
    }

    @Override
    public zzdoz zzg(zzdjp zzdjpVar) {
        this.primeQ = zzdjpVar;
        return this;
    }

    @Override
    public zzdpa zzh() {
        // Only the parts in primeQ, primeExponentP, primeExponentQ and crtCoefficient go through
        // zzioe.zzc with their classes; publicKey, privateExponent and primeP reach the
        // constructor without that step.
        zzioe.zzc((zzdjp) this.primeQ, zzdjp.class);
        zzioe.zzc((zzdcz) this.primeExponentP, zzdcz.class);
        zzioe.zzc((zzdov) this.primeExponentQ, zzdov.class);
        zzioe.zzc((zzcwa) this.crtCoefficient, zzcwa.class);
        // The constructor gets fresh zzczr, zzfnc, zzdbu and zzeay objects plus zzeqm.zza()
        // between the stored parts, and its argument order differs from the field order, so
        // reorder with care.
        return new AdSessionInstance((ParentAdComponent) this.publicKey, (zzcwa) this.crtCoefficient, (zzdov) this.primeExponentQ, new zzczr(), new zzfnc(), new zzdbu(), new zzeay(), (zzdjp) this.primeQ, (zzdcz) this.primeExponentP, zzeqm.zza(), (zzfiy) this.privateExponent, (zzfic) this.primeP);
    }

    /**
     * Writes the same slot as zzb but returns the zzdcw view of this object, so setters called
     * through either interface overwrite each other.
     */
    @Override
    public zzdcw zzi(zzfic zzficVar) {
        this.primeP = zzficVar;
        return this;
    }

    /**
     * Shares the privateExponent slot with zzc, just as zzi shares primeP with zzb.
     */
    @Override
    public zzdcw zzj(zzfiy zzfiyVar) {
        this.privateExponent = zzfiyVar;
        return this;
    }

    /**
     * Unwraps crtCoefficient through zziof.zzb(); zzb below reads the same slot with a different
     * cast, so only the one matching what the slot yields succeeds.
     */
    @Override
    public zzeui zza_4() {
        return (zzeui) ((zziof) this.crtCoefficient).zzb();
    }

    /**
     * Unwraps primeExponentP through zziof.zzb() and casts the result to zzfla.
     */
    @Override
    public zzfla zza() {
        return (zzfla) ((zziof) this.primeExponentP).zzb();
    }

    @Override
    public Object zza_3() {
        // In this role publicKey, privateExponent, primeP and primeExponentQ must be Strings,
        // primeQ a zzemh, primeExponentP a WebView and crtCoefficient a zzemi; the literal
        // "javascript" and an empty string fill the third and eighth arguments.
        return zzemf.zzm((String) this.publicKey, (String) this.privateExponent, "javascript", (String) this.primeP, (zzemh) this.primeQ, (WebView) this.primeExponentP, (String) this.primeExponentQ, "", (zzemi) this.crtCoefficient);
    }

    @Override
    public zzfku zzb() {
        return (zzfku) ((zziof) this.crtCoefficient).zzb();
    }

    /**
     * Default table for 2-bit codes when type is 2 and no map2To4 has been read.
     */
    public static final byte[] EXPAND_2BIT = new byte[]{0, 7, 8, 15};

    /**
     * Default table for 2-bit codes when type is 3 and no map2To8 has been read.
     */
    public static final byte[] EXPAND_2BIT_WIDE = new byte[]{0, 119, -120, -1};

    /**
     * Default table for 4-bit codes when type is 3 and no map4To8 has been read; its 16 entries
     * cover every 4-bit index.
     */
    public static final byte[] EXPAND_4BIT =
            new byte[]{0, 17, 34, 51, 68, 85, 102, 119, -120, -103, -86, -69, -52, -35, -18, -1};

    // Decodes run-length coded pixel data and draws each run as a one-pixel-high rectangle.
    public static void drawEncodedRow(
            byte[] imageData, int[] colorTable, int type, int x, int y, Paint paint, Canvas canvas) {
        // The reader covers the whole array, and the outer loop ends only when bitsLeft() reaches
        // zero.
        BitReader reader = new BitReader(imageData, imageData.length);

        // These start null so the EXPAND_* defaults apply; symbols 32 to 34 replace them for the
        // rest of this call.
        byte[] map2To4 = null;
        byte[] map2To8 = null;
        byte[] map4To8 = null;
        // Kept so symbol 240 can send x back to the left edge.
        int startingX = x;

        // A symbol that matches no case consumes its 8 bits and draws nothing.
        while (reader.bitsLeft() != 0) {
            // 16, 17, 18: 2-, 4- and 8-bit pixel code strings;
            // 32, 33, 34: replace a map table; 240: end of line, move down two rows.
            int symbol = reader.readBits(8);

            switch (symbol) {
                case 0x11: // 17 - 4-bit pixel codes
                {
                    byte[] conversionTable = null;
                    boolean done = false;
                    // Only type 3 translates 4-bit indices; for other types the index goes
                    // straight into colorTable.
                    if (type == 3) {
                        conversionTable = map4To8 != null ? map4To8 : EXPAND_4BIT;
                    }

                    do {
                        int count;
                        // A nonzero nibble is one pixel; 0 then bit 0 then a nonzero 3-bit n gives
                        // n+2 pixels of index 0, and n = 0 ends the string; 0,1,0 gives 4 to 7
                        // pixels of a following nibble; 0,1,1 then a 2-bit command gives 1 or 2
                        // pixels of index 0, 9 to 24 pixels, or 25 to 280 pixels of a following
                        // nibble.
                        int colorIndex = reader.readBits(4);

                        if (colorIndex != 0) {
                            count = 1;
                        } else if (reader.readBit()) {
                            if (!reader.readBit()) {
                                // Example: bits 11 give count 3 + 4 = 7 pixels of the nibble read
                                // next.
                                count = reader.readBits(2) + 4;
                                colorIndex = reader.readBits(4);
                            } else {
                                int command = reader.readBits(2);
                                switch (command) {
                                    case 0:
                                        count = 1;
                                        break;
                                    case 1:
                                        count = 2;
                                        break;
                                    case 2:
                                        count = reader.readBits(4) + 9;
                                        colorIndex = reader.readBits(4);
                                        break;
                                    case 3:
                                        // An 8-bit length plus 25 covers 25 to 280, so readBits(8)
                                        // = 255 draws 280 pixels.
                                        count = reader.readBits(8) + 25;
                                        colorIndex = reader.readBits(4);
                                        break;
                                    default:
                                        count = 0;
                                        break;
                                }
                            }
                        } else {
                            // The run uses index 0 because colorIndex was read as zero to reach
                            // this branch.
                            count = reader.readBits(3);
                            if (count != 0) {
                                count += 2;
                            } else {
                                done = true;
                            }
                        }

                        // If paint & canvas were passed in, draw the line
                        if (paint != null && count != 0) {
                            // The & 0xFF turns a signed table byte such as -1 into 255 before
                            // indexing colorTable; canvas must be non-null whenever paint is.
                            int finalColorIndex =
                                    conversionTable != null ? conversionTable[colorIndex] & 0xFF : colorIndex;
                            paint.setColor(colorTable[finalColorIndex]);
                            canvas.drawRect(x, y, x + count, y + 1, paint);
                        }
                        // x advances even when nothing is drawn, so a null paint still walks the
                        // stream and tracks position; each end code adds 0.
                        x += count;
                    } while (!done);

                    // Pad to the next byte boundary.
                    reader.byteAlign();
                    continue;
                }
                case 0x10: // 16 - 2-bit pixel codes
                {
                    byte[] conversionTable = null;
                    boolean done = false;
                    // Type 3 looks 2-bit indices up in an 8-bit table and type 2 in a 4-bit one;
                    // other types index colorTable directly.
                    if (type == 3) {
                        conversionTable =
                                map2To8 != null ? map2To8 : EXPAND_2BIT_WIDE;
                    } else if (type == 2) {
                        conversionTable = map2To4 != null ? map2To4 : EXPAND_2BIT;
                    }

                    do {
                        int count;
                        // A nonzero pair is one pixel; 00,1 gives 3 to 10 pixels of a following
                        // 2-bit index; 00,0,1 gives one pixel of index 0; 00,0,0 then command 0
                        // ends the string, 1 gives two pixels of index 0, 2 gives 12 to 27 and 3
                        // gives 29 to 284 pixels of a following index.
                        int colorIndex = reader.readBits(2);

                        if (colorIndex != 0) {
                            count = 1;
                        } else if (reader.readBit()) {
                            // Example: bits 00 1 010 11 give 2 + 3 = 5 pixels of index 3, which
                            // for type 2 without map2To4 draws colorTable[EXPAND_2BIT[3]].
                            count = reader.readBits(3) + 3;
                            colorIndex = reader.readBits(2);
                        } else if (!reader.readBit()) {
                            int command = reader.readBits(2);
                            switch (command) {
                                case 0:
                                    done = true;
                                    count = 0;
                                    break;
                                case 1:
                                    count = 2;
                                    break;
                                case 2:
                                    count = reader.readBits(4) + 12;
                                    colorIndex = reader.readBits(2);
                                    break;
                                case 3:
                                    count = reader.readBits(8) + 29;
                                    colorIndex = reader.readBits(2);
                                    break;
                                default:
                                    count = 0;
                                    break;
                            }
                        } else {
                            count = 1;
                        }

                        // If paint & canvas were passed in, draw the line
                        if (paint != null && count != 0) {
                            int finalColorIndex =
                                    conversionTable != null ? conversionTable[colorIndex] & 0xFF : colorIndex;
                            paint.setColor(colorTable[finalColorIndex]);
                            canvas.drawRect(x, y, x + count, y + 1, paint);
                        }
                        x += count;
                    } while (!done);

                    // Pad to the next byte boundary.
                    reader.byteAlign();
                    continue;
                }
                case 0x12: // 18 - 8-bit pixel codes
                {
                    // Every code in this case is a whole number of bytes (8, 16 or 24 bits), so no
                    // byteAlign is needed after it.
                    boolean done = false;

                    do {
                        int count;
                        // Run lengths here are 7 bits, so one code covers at most 127 pixels, and
                        // a coloured run of length 0 draws nothing without ending the string.
                        int colorIndex = reader.readBits(8);

                        if (colorIndex != 0) {
                            // Single literal color
                            count = 1;
                        } else if (!reader.readBit()) {
                            // Run of color 0; a zero length ends the string
                            count = reader.readBits(7);
                            if (count == 0) done = true;
                        } else {
                            // Run of the given color
                            count = reader.readBits(7);
                            colorIndex = reader.readBits(8);
                        }

                        // If paint & canvas were passed in, draw the line
                        if (paint != null && count != 0) {
                            // No conversion table applies to 8-bit codes, so colorTable needs 256
                            // entries for any byte index.
                            paint.setColor(colorTable[colorIndex]);
                            canvas.drawRect(x, y, x + count, y + 1, paint);
                        }
                        x += count;
                    } while (!done);
                    continue;
                }
                case 0x20: // 32: Don't draw anything, just update map2To4
                    // Four 4-bit entries here, four 8-bit entries for 33 and sixteen 8-bit entries
                    // for 34 take 16, 32 and 128 bits, so byte alignment is kept without
                    // byteAlign.
                    map2To4 = readBytes(4, 4, reader);
                    break;
                case 0x21: // 33: Don't draw anything, just update map2To8
                    map2To8 = readBytes(4, 8, reader);
                    break;
                case 0x22: // 34: Don't draw anything, just update map4To8
                    map4To8 = readBytes(16, 8, reader);
                    break;
                case 0xf0: // 240: Reset x-coordinate and increment y-coordinate
                    x = startingX;
                    // Rows advance by two, so one call fills every other line starting at the
                    // given y.
                    y += 2;
                    break;
            }
        }
    }

    /**
     * Bits 0, 1 and 2 of the index set red, green and blue, and bit 3 picks 0x7F instead of 0xFF;
     * for example 9 (binary 1001) gives opaque red 0x7F, while 1 gives red 0xFF.
     */
    public static int[] createPalette16() {
        int[] palette = new int[16];
        // Index 0 is transparent; 1-7 are full-intensity colors, 8-15 half-intensity colors.
        palette[0] = 0;
        for (int i = 1; i < 16; i++) {
            if (i < 8) {
                palette[i] =
                        packArgb(
                                0xFF,
                                (i & 1) != 0 ? 0xFF : 0,
                                (i & 2) != 0 ? 0xFF : 0,
                                (i & 4) != 0 ? 0xFF : 0);
            } else {
                palette[i] =
                        packArgb(
                                0xFF,
                                (i & 1) != 0 ? 0x7F : 0,
                                (i & 2) != 0 ? 0x7F : 0,
                                (i & 4) != 0 ? 0x7F : 0);
            }
        }
        return palette;
    }

    /**
     * Entries below 8 get alpha 63 with channels from bits 0 to 2; higher entries use bits 3 and 7
     * (mask 0x88) to pick one of four formulas, in which bits 0 to 2 and 4 to 6 add per-channel
     * amounts.
     */
    public static int[] createPalette256() {
        int[] palette = new int[256];
        palette[0] = 0;
        for (int i = 0; i < 256; i++) {
            if (i < 8) {
                palette[i] =
                        packArgb(
                                63,
                                (i & 1) != 0 ? 0xFF : 0,
                                (i & 2) != 0 ? 0xFF : 0,
                                (i & 4) != 0 ? 0xFF : 0);
            } else {
                // Every value of i & 0x88 is one of the four cases, so each entry is set. Example:
                // 0x91 masks to 0x80, giving red 0x2B + 0x7F + 0x55 = 0xFF (bits 0 and 4 set) and
                // green and blue 0x7F.
                switch (i & 0x88) {
                    case 0:
                        palette[i] =
                                packArgb(
                                        0xFF,
                                        ((i & 1) != 0 ? 0x55 : 0) + ((i & 16) != 0 ? 0xAA : 0),
                                        ((i & 2) != 0 ? 0x55 : 0) + ((i & 32) != 0 ? 0xAA : 0),
                                        ((i & 4) != 0 ? 0x55 : 0) + ((i & 64) != 0 ? 0xAA : 0));
                        break;
                    case 8:
                        palette[i] =
                                packArgb(
                                        0x7F,
                                        ((i & 1) != 0 ? 0x55 : 0) + ((i & 16) != 0 ? 0xAA : 0),
                                        ((i & 2) != 0 ? 0x55 : 0) + ((i & 32) != 0 ? 0xAA : 0),
                                        ((i & 4) != 0 ? 0x55 : 0) + ((i & 64) != 0 ? 0xAA : 0));
                        break;
                    case 128:
                        palette[i] =
                                packArgb(
                                        0xFF,
                                        ((i & 1) != 0 ? 0x2B : 0) + 0x7F + ((i & 16) != 0 ? 0x55 : 0),
                                        ((i & 2) != 0 ? 0x2B : 0) + 0x7F + ((i & 32) != 0 ? 0x55 : 0),
                                        ((i & 4) != 0 ? 0x2B : 0) + 0x7F + ((i & 64) != 0 ? 0x55 : 0));
                        break;
                    case 136:
                        palette[i] =
                                packArgb(
                                        0xFF,
                                        ((i & 1) != 0 ? 0x2B : 0) + ((i & 16) != 0 ? 0x55 : 0),
                                        ((i & 2) != 0 ? 0x2B : 0) + ((i & 32) != 0 ? 0x55 : 0),
                                        ((i & 4) != 0 ? 0x2B : 0) + ((i & 64) != 0 ? 0x55 : 0));
                        break;
                }
            }
        }
        return palette;
    }

    /**
     * Channels are ORed in without masking, so each must stay within 0 to 255; the palette sums
     * reach exactly 0xFF (0x55 + 0xAA, 0x2B + 0x7F + 0x55). Example: packArgb(0xFF, 0x7F, 0, 0) is
     * 0xFF7F0000.
     */
    public static int packArgb(int alpha, int red, int green, int blue) {
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    /**
     * Each value is truncated to a byte, so an 8-bit entry of 255 is stored as -1, which
     * drawEncodedRow undoes with & 0xFF.
     */
    public static byte[] readBytes(int size, int increment, BitReader reader) {
        byte[] array = new byte[size];
        for (int i = 0; i < size; i++) {
            array[i] = (byte) reader.readBits(increment);
        }
        return array;
    }

    /**
     * Reads a color lookup table.
     *
     * @param reader The bit reader
     * @param length The length of the table data in bytes
     * @return The color table
     */
    public static ColorTableResult readColorTable(
            BitReader reader, int length) {
        // The first byte is returned as colorSpaceIndex and the second is skipped; length then
        // drops by 2 for both.
        int colorSpaceIndex = reader.readBits(8);
        reader.skipBits(8);

        length -= 2;

        // Entries start from the built-in tables, so indices the data never names keep their
        // defaults; paletteLow has four slots, so an index of 4 or more aimed at it throws
        // ArrayIndexOutOfBoundsException.
        int[] paletteLow = {0, 0xFFFFFFFF, 0xFF000000, 0xFF7F7F7F};
        int[] palette16 = createPalette16();
        int[] palette256 = createPalette256();

        int[] selectedPalette;

        // Each entry uses 6 bytes in full form and 4 in reduced form, and the loop stops once
        // length reaches zero or below.
        while (length > 0) {
            int colorIndex = reader.readBits(8);
            int control = reader.readBits(8);

            // Bit 7 of control picks the 4-entry table, else bit 6 the 16-entry one, else the
            // 256-entry one; each entry writes exactly one palette.
            if ((control & 128) != 0) {
                selectedPalette = paletteLow;
            } else if ((control & 64) != 0) {
                selectedPalette = palette16;
            } else {
                selectedPalette = palette256;
            }

            int y;
            int cr;
            int cb;
            int alpha;

            // Bit 0 selects full 8-bit samples; otherwise Y, Cr, Cb and alpha arrive as 6, 4, 4
            // and 2 bits shifted up to 8 bits, so a 6-bit Y of 63 becomes 252 and a 2-bit alpha of
            // 3 becomes 192.
            if ((control & 1) != 0) {
                y = reader.readBits(8);
                cr = reader.readBits(8);
                cb = reader.readBits(8);
                alpha = reader.readBits(8);
                length -= 6;
            } else {
                y = reader.readBits(6) << 2;
                cr = reader.readBits(4) << 4;
                cb = reader.readBits(4) << 4;
                alpha = reader.readBits(2) << 6;
                length -= 4;
            }

            // A zero Y forces alpha to 255, which packs as 255 - 255 = 0, a fully transparent
            // entry.
            if (y == 0) {
                cr = 0;
                cb = 0;
                alpha = 255;
            }

            // Convert the sample from YCbCr to RGB.
            int green = (int) (y - 0.34414 * (cb - 128) - (cr - 128) * 0.71414);
            // Example: Y 128, Cr 255, Cb 128 give red 128 + 1.402 * 127 = 306, which is limited to
            // 255 below, green 128 - 90.7 = 37 and blue 128.
            int blue = (int) ((cb - 128) * 1.772 + y);
            int red = (int) (1.402 * (cr - 128) + y);

            // The sample alpha is inverted, so 0 packs as 255 (opaque); the (byte) cast of 255 is
            // -1, whose shift by 24 still yields 0xFF000000.
            int colorValue = packArgb(
                    (byte) (255 - (alpha & 0xFF)),
                    MathUtils.clamp(red, 0, 255),
                    MathUtils.clamp(green, 0, 255),
                    MathUtils.clamp(blue, 0, 255));

            // A later entry with the same index overwrites an earlier one.
            selectedPalette[colorIndex] = colorValue;
        }

        return new ColorTableResult(colorSpaceIndex, paletteLow, palette16, palette256);
    }

    /**
     * The header is a 16-bit x, 4 skipped bits, a 2-bit chunk type, a full flag and one more
     * skipped bit, 24 bits in all.
     */
    public static FrameChunk readChunk(BitReader reader) {
        int x = reader.readBits(16);
        reader.skipBits(4);

        int chunkType = reader.readBits(2);
        boolean chunkIsFull = reader.readBit();
        reader.skipBits(1);

        byte[] lowColorMap = MathUtils.EMPTY_BYTE_ARRAY;
        byte[] highColorMap = MathUtils.EMPTY_BYTE_ARRAY;

        if (chunkType == 1) {
            // Type 1 bodies are skipped; the 8-bit count is in 16-bit units, so a count of 3 skips
            // 48 bits.
            int skipLength = reader.readBits(8) * 16;
            reader.skipBits(skipLength);
        } else if (chunkType == 0) {
            // Type 0 carries two 16-bit byte counts, each followed by that many bytes.
            int widthMinus1 = reader.readBits(16);
            int heightMinus1 = reader.readBits(16);
            if (widthMinus1 > 0) {
                lowColorMap = new byte[widthMinus1];
                reader.readBytes(widthMinus1, lowColorMap);
            }
            if (heightMinus1 > 0) {
                highColorMap = new byte[heightMinus1];
                reader.readBytes(heightMinus1, highColorMap);
            } else {
                // Without a second table both maps are the same array, so writing into one changes
                // the other.
                highColorMap = lowColorMap;
            }
        }
        // Chunk types other than 0, and type 0 with both counts zero, return
        // MathUtils.EMPTY_BYTE_ARRAY for both maps.
        return new FrameChunk(x, chunkIsFull, lowColorMap, highColorMap);
    }

    /**
     * Checks that the stored parts form one consistent RSA CRT key. On the first failed check it
     * reports and returns null rather than throwing. publicKey must hold an RsaPublicKey and the
     * other fields ValueHolder values.
     */
    public RsaPrivateCrtKey buildRsaPrivateKey() {
        // The casts run before the null checks: a null field passes, but a field of another type
        // throws ClassCastException here instead of being reported.
        RsaPublicKey publicKey = (RsaPublicKey) this.publicKey;
        ValueHolder primeP = (ValueHolder) this.primeP;
        ValueHolder primeQ = (ValueHolder) this.primeQ;
        ValueHolder privateExponent = (ValueHolder) this.privateExponent;
        ValueHolder primeExponentP = (ValueHolder) this.primeExponentP;
        ValueHolder primeExponentQ = (ValueHolder) this.primeExponentQ;
        ValueHolder crtCoefficient = (ValueHolder) this.crtCoefficient;
        if (publicKey == null) {
            ErrorReporter2.report("Cannot build without a RSA SSA PKCS1 public key");
            return null;
        }
        if (primeP == null || primeQ == null) {
            ErrorReporter2.report("Cannot build without prime factors");
            return null;
        }
        if (privateExponent == null) {
            ErrorReporter2.report("Cannot build without private exponent");
            return null;
        }
        if (primeExponentP == null || primeExponentQ == null) {
            ErrorReporter2.report("Cannot build without prime exponents");
            return null;
        }
        if (crtCoefficient == null) {
            ErrorReporter2.report("Cannot build without CRT coefficient");
            return null;
        }
        // A holder whose value is null passes the checks above and then throws
        // NullPointerException at the first BigInteger call.
        BigInteger exponent = publicKey.parameters.publicExponent;
        BigInteger modulus = publicKey.modulus;
        BigInteger primeFactor1 = (BigInteger) primeP.value;
        BigInteger primeFactor2 = (BigInteger) primeQ.value;
        BigInteger privateExp = (BigInteger) privateExponent.value;
        BigInteger primeExp1 = (BigInteger) primeExponentP.value;
        BigInteger primeExp2 = (BigInteger) primeExponentQ.value;
        BigInteger crtCoeff = (BigInteger) crtCoefficient.value;
        // 1) Both prime factors are primes, p = prime1, q = prime2
        if (!primeFactor1.isProbablePrime(10)) {
            ErrorReporter2.report("p is not a prime");
            return null;
        }
        if (!primeFactor2.isProbablePrime(10)) {
            ErrorReporter2.report("q is not a prime");
            return null;
        }
        // 2) The modulus represents the product of the 2 prime factors.
        if (!primeFactor1.multiply(primeFactor2).equals(modulus)) {
            ErrorReporter2.report("Prime p times prime q is not equal to the public key's modulus");
            return null;
        }
        // Carmichael totient function of n is: LCM(p-1, q-1).
        // Since p and q are prime LCM(p-1, q-1) = (p-1)(q-1)/GCD(p-1, q-1).
        BigInteger gcd = primeFactor1.subtract(BigInteger.ONE).gcd(primeFactor2.subtract(BigInteger.ONE));
        // Dividing p-1 by the gcd first is exact and keeps the product smaller. Example: p = 61, q
        // = 53 give gcd(60, 52) = 4 and lambda = 15 * 52 = 780.
        BigInteger lambda = primeFactor1.subtract(BigInteger.ONE)
                .divide(gcd)
                .multiply(primeFactor2.subtract(BigInteger.ONE));
        // 3) Check the public exponent and private exponent are invertible.
        if (!exponent.multiply(privateExp).mod(lambda).equals(BigInteger.ONE)) {
            ErrorReporter2.report("D is invalid.");
            return null;
        }
        // 4) Check the CRT exponents and the coefficient.
        if (!exponent.multiply(primeExp1).mod(primeFactor1.subtract(BigInteger.ONE))
                .equals(BigInteger.ONE)) {
            ErrorReporter2.report("dP is invalid.");
            return null;
        }
        if (!exponent.multiply(primeExp2).mod(primeFactor2.subtract(BigInteger.ONE))
                .equals(BigInteger.ONE)) {
            ErrorReporter2.report("dQ is invalid.");
            return null;
        }
        // qInv must invert q modulo p: 53 * 38 = 2014 = 33 * 61 + 1, so 38 passes for the example.
        if (!primeFactor2.multiply(crtCoeff).mod(primeFactor1).equals(BigInteger.ONE)) {
            ErrorReporter2.report("qInv is invalid.");
            return null;
        }
        // The fields themselves are passed on, so the key holds the same holder objects that
        // passed the checks.
        return new RsaPrivateCrtKey(
                (RsaPublicKey) this.publicKey,
                (ValueHolder) this.primeP,
                (ValueHolder) this.primeQ,
                (ValueHolder) this.privateExponent,
                (ValueHolder) this.primeExponentP,
                (ValueHolder) this.primeExponentQ,
                (ValueHolder) this.crtCoefficient);
    }

    /**
     * Runs the same checks in the same order with the same messages as buildRsaPrivateKey, but
     * reads publicKey as a KeyParamsHolder and returns a CrtPrivateKey, so a change to one check
     * needs the same change in both methods.
     */
    public CrtPrivateKey buildCrtPrivateKey() {
        KeyParamsHolder publicKey = (KeyParamsHolder) this.publicKey;
        ValueHolder primeP = (ValueHolder) this.primeP;
        ValueHolder primeQ = (ValueHolder) this.primeQ;
        ValueHolder privateExponent = (ValueHolder) this.privateExponent;
        ValueHolder primeExponentP = (ValueHolder) this.primeExponentP;
        ValueHolder primeExponentQ = (ValueHolder) this.primeExponentQ;
        ValueHolder crtCoefficient = (ValueHolder) this.crtCoefficient;
        if (publicKey == null) {
            ErrorReporter2.report("Cannot build without a RSA SSA PKCS1 public key");
            return null;
        }
        if (primeP == null || primeQ == null) {
            ErrorReporter2.report("Cannot build without prime factors");
            return null;
        }
        if (privateExponent == null) {
            ErrorReporter2.report("Cannot build without private exponent");
            return null;
        }
        if (primeExponentP == null || primeExponentQ == null) {
            ErrorReporter2.report("Cannot build without prime exponents");
            return null;
        }
        if (crtCoefficient == null) {
            ErrorReporter2.report("Cannot build without CRT coefficient");
            return null;
        }
        BigInteger exponent = publicKey.parameters.publicExponent;
        BigInteger modulus = publicKey.modulus;
        BigInteger primeFactor1 = (BigInteger) primeP.value;
        BigInteger primeFactor2 = (BigInteger) primeQ.value;
        BigInteger privateExp = (BigInteger) privateExponent.value;
        BigInteger primeExp1 = (BigInteger) primeExponentP.value;
        BigInteger primeExp2 = (BigInteger) primeExponentQ.value;
        BigInteger crtCoeff = (BigInteger) crtCoefficient.value;
        // 1) Both prime factors are primes, p = prime1, q = prime2
        if (!primeFactor1.isProbablePrime(10)) {
            ErrorReporter2.report("p is not a prime");
            return null;
        }
        if (!primeFactor2.isProbablePrime(10)) {
            ErrorReporter2.report("q is not a prime");
            return null;
        }
        // 2) The modulus represents the product of the 2 prime factors.
        if (!primeFactor1.multiply(primeFactor2).equals(modulus)) {
            ErrorReporter2.report("Prime p times prime q is not equal to the public key's modulus");
            return null;
        }
        // Carmichael totient function of n is: LCM(p-1, q-1).
        // Since p and q are prime LCM(p-1, q-1) = (p-1)(q-1)/GCD(p-1, q-1).
        BigInteger gcd = primeFactor1.subtract(BigInteger.ONE).gcd(primeFactor2.subtract(BigInteger.ONE));
        BigInteger lambda = primeFactor1.subtract(BigInteger.ONE)
                .divide(gcd)
                .multiply(primeFactor2.subtract(BigInteger.ONE));
        // 3) Check the public exponent and private exponent are invertible.
        if (!exponent.multiply(privateExp).mod(lambda).equals(BigInteger.ONE)) {
            ErrorReporter2.report("D is invalid.");
            return null;
        }
        // 4) Check the CRT exponents and the coefficient.
        if (!exponent.multiply(primeExp1).mod(primeFactor1.subtract(BigInteger.ONE))
                .equals(BigInteger.ONE)) {
            ErrorReporter2.report("dP is invalid.");
            return null;
        }
        if (!exponent.multiply(primeExp2).mod(primeFactor2.subtract(BigInteger.ONE))
                .equals(BigInteger.ONE)) {
            ErrorReporter2.report("dQ is invalid.");
            return null;
        }
        if (!primeFactor2.multiply(crtCoeff).mod(primeFactor1).equals(BigInteger.ONE)) {
            ErrorReporter2.report("qInv is invalid.");
            return null;
        }
        return new CrtPrivateKey(
                (KeyParamsHolder) this.publicKey,
                (ValueHolder) this.primeP,
                (ValueHolder) this.primeQ,
                (ValueHolder) this.privateExponent,
                (ValueHolder) this.primeExponentP,
                (ValueHolder) this.primeExponentQ,
                (ValueHolder) this.crtCoefficient);
    }
}
