/*
 * Decompresses a single gzip member held entirely in memory, with a hand-written deflate decoder.
 * decompress calls inflate, which checks the header and skips its optional fields. It reads the
 * uncompressed size from the last four bytes to size the output, then decodes stored,
 * fixed-Huffman and dynamic-Huffman blocks. All bit reads go through readBits and decodeSymbol,
 * which share the static cursor inPos, bitBuffer and bitCount. For that reason decompress is
 * synchronized and inflate resets the cursor before each phase. Huffman tables come from
 * buildHuffmanTable, and readCodeLengths supplies the lengths for dynamic blocks.
 */
package com.sylador.creditcard.util;

import java.io.IOException;

public class GzipDecoder {
    /**
     * inPos is the index of the next input byte, bitBuffer holds the current byte, and bitCount
     * (0-7) is how many of its bits are already used; at 0 the next bit read fetches a new byte.
     */
    static int inPos = 0, bitBuffer = 0, bitCount = 0;

    private static final int[] LENGTH_EXTRA_BITS;
    /**
     * Base match length per length symbol minus 257, with the LENGTH_EXTRA_BITS count of extra
     * bits added. For example, symbol 266 is index 9: base 13 plus one bit gives 13 or 14.
     */
    private static final int[] LENGTH_BASE = {3, 4, 5, 6, 7, 8, 9, 10, 11, 13,
            15, 17, 19, 23, 27, 31, 35, 43, 51, 59, 67, 83, 99, 115, 131, 163,
            195, 227, 258};
    private static final int[] DIST_EXTRA_BITS;
    /**
     * Base distance per distance symbol 0-29. For example, symbol 6 has base 9 and two extra bits,
     * covering 9 to 12.
     */
    private static final int[] DIST_BASE = {1, 2, 3, 4, 5, 7, 9, 13, 17, 25,
            33, 49, 65, 97, 129, 193, 257, 385, 513, 769, 1025, 1537, 2049,
            3073, 4097, 6145, 8193, 12289, 16385, 24577};
    /**
     * Order in which a dynamic block sends the 3-bit lengths of the 19 code-length symbols.
     */
    private static final int[] CODE_LENGTH_ORDER = {16, 17, 18, 0, 8, 7, 9, 6,
            10, 5, 11, 4, 12, 3, 13, 2, 14, 1, 15};
    // deflate 格式的最大压缩比
    private static final int MAX_DEFLATE_RATIO = 1032;

    static {
        // Entries left unset stay 0. Length indexes 0-7 and 28 carry no extra bits, and each later
        // group of four adds one. Distance indexes 0-3 carry none, and each later pair adds one.
        int[] tmp = new int[29];
        tmp[8] = 1;
        tmp[9] = 1;
        tmp[10] = 1;
        tmp[11] = 1;
        tmp[12] = 2;
        tmp[13] = 2;
        tmp[14] = 2;
        tmp[15] = 2;
        tmp[16] = 3;
        tmp[17] = 3;
        tmp[18] = 3;
        tmp[19] = 3;
        tmp[20] = 4;
        tmp[21] = 4;
        tmp[22] = 4;
        tmp[23] = 4;
        tmp[24] = 5;
        tmp[25] = 5;
        tmp[26] = 5;
        tmp[27] = 5;
        LENGTH_EXTRA_BITS = tmp;
        tmp = new int[30];
        tmp[4] = 1;
        tmp[5] = 1;
        tmp[6] = 2;
        tmp[7] = 2;
        tmp[8] = 3;
        tmp[9] = 3;
        tmp[10] = 4;
        tmp[11] = 4;
        tmp[12] = 5;
        tmp[13] = 5;
        tmp[14] = 6;
        tmp[15] = 6;
        tmp[16] = 7;
        tmp[17] = 7;
        tmp[18] = 8;
        tmp[19] = 8;
        tmp[20] = 9;
        tmp[21] = 9;
        tmp[22] = 10;
        tmp[23] = 10;
        tmp[24] = 11;
        tmp[25] = 11;
        tmp[26] = 12;
        tmp[27] = 12;
        tmp[28] = 13;
        tmp[29] = 13;
        DIST_EXTRA_BITS = tmp;

    }

    /**
     * Returns the next rsize bits, least significant first, as deflate packs them. The unused high
     * bits of the current byte fill the low end of the result, then whole bytes are shifted in
     * above them. For example, at bitCount 5 a 3-bit read returns the top three bits of bitBuffer
     * with no new byte and wraps bitCount to 0. A 16-bit read at bitCount 0 takes two bytes,
     * little-endian.
     */
    private static int readBits(byte[] in, int rsize) {
        int sh = 0;
        int r = 0;
        if (bitCount != 0) {
            sh = 8 - bitCount;
            r = (bitBuffer >> bitCount);
        }
        while (sh < rsize) {
            bitBuffer = in[inPos++] & 0xFF;
            r |= (bitBuffer << sh);
            sh += 8;
        }
        bitCount = (bitCount + rsize) & 7;
        // Drops bits gathered beyond rsize: -1 >>> (32 - rsize) has rsize low ones, e.g. 0x7 for 3
        // or 0xFFFF for 16.
        r &= (-1 >>> (32 - rsize));
        return r;
    }

    /**
     * Walks a buildHuffmanTable tree one input bit at a time. A 0 bit follows the left-child index
     * in the node's high 16 bits, and a 1 bit follows the right child in the low 16. A leaf has
     * the sign bit set, which ends the loop, and its low 16 bits are the symbol. The bit is taken
     * at position bitCount, so the walk stays in step with readBits.
     */
    private static int decodeSymbol(byte[] in, int[] codeTree) {
        int ctPos = codeTree[0];
        while (ctPos >= 0) {
            if (bitCount == 0) {
                bitBuffer = in[inPos++] & 0xFF;
            }
            if ((bitBuffer & (1 << bitCount)) == 0) {
                ctPos = codeTree[ctPos >> 16];
            } else {
                ctPos = codeTree[ctPos & 0xFFFF];
            }
            bitCount = ((bitCount + 1) & 7);
        }
        return ctPos & 0xFFFF;
    }

    /************************************************************************************
     * 解压缩Gzip编码的字节数组.
     * @param in Gzip编码的字节数组
     * @return 原始字节数组
     * @throws IOException 压缩数据格式或方法错误时
     */
    public static synchronized byte[] decompress(byte[] in) throws IOException {
        // Truncated or inconsistent input surfaces as an out-of-range array access anywhere in the
        // decoder, including an empty array; it is reported as IOException like the header checks.
        try {
            return inflate(in);
        } catch (IndexOutOfBoundsException e) {
            throw new IOException("不能正确解压数据.");
        }
    }

    private static byte[] inflate(byte[] in) throws IOException {
        // Bytes 0-1 must be the gzip ID 0x1f 0x8b. Byte 2 is the method, where only 8 (deflate) is
        // accepted. Byte 3 holds the flag bits tested below.
        if ((in[0] != 31)||(in[1] != (byte) 139)) {
            throw new IOException("压缩数据格式错误!");
        }
        if (in[2] != 8) {
            throw new IOException("压缩数据方法错误!");
        }
        byte flags = in[3];
        // 再 inPos为10
        inPos = 10;
        // The fixed header is ten bytes, so optional fields start at offset 10. The bit state is
        // cleared so the readBits call below starts on a byte boundary.
        bitCount = bitBuffer = 0;

        if ((flags & 4) != 0) {
            // Extra field present
            int extraLength = readBits(in, 16);
            inPos += extraLength;
        }

        // The name and comment fields are zero-terminated; each loop stops just past its
        // terminator.
        if ((flags & 8) != 0) {
            // Name is present
            while (in[inPos++] != 0)
                ;
        }
        if ((flags & 16) != 0) {
            // Comment is present
            while (in[inPos++] != 0)
                ;
        }
        if ((flags & 2) != 0) {
            // CRC16 is present
            inPos += 2;
        }

        // Keeps the start of the deflate data while the trailer is read first.
        int dstPos = inPos;
        // ... CRC32 and original input size is "included"
        inPos = in.length - 4;

        // The last four bytes hold the uncompressed size modulo 2^32, read as two little-endian
        // halves. The CRC32 before them is not read.
        int expectedOutputSize = readBits(in, 16) | (readBits(in, 16) << 16);
        // A size of 2^31 or more comes out negative and is rejected. So is any size above
        // MAX_DEFLATE_RATIO times the input length: a 1000-byte input allows at most 1,032,000
        // bytes.
        if (expectedOutputSize < 0
                || (long) expectedOutputSize > (long) in.length * MAX_DEFLATE_RATIO) {
            throw new IOException("压缩数据格式错误!");
        }
        // Allocated at exactly the declared size. Decoding that writes past it throws
        // IndexOutOfBoundsException, and the array is returned without trimming.
        byte[] out = new byte[expectedOutputSize];

        // Now, dstPos is the position of the compressed data and (inPos,
        // inbitCount, inbitBuffer) is at the end of the bitstream
        inPos = dstPos;
        int outPos = 0;
        int inFinal = 0;
        int hdr;
        bitCount = bitBuffer = 0;

        while (inFinal == 0) {

            // Each block begins with a final-block bit and a 2-bit type: 0 is stored, 1 is fixed
            // Huffman, 2 is dynamic, and 3 is rejected below.
            inFinal = readBits(in, 1);
            hdr = readBits(in, 2);

            if (hdr == 0) {
                // Stored block

                // Go to byte boundary
                bitCount = 0;

                // Clearing bitCount just above drops the rest of the current byte, so LEN is read
                // from the next byte boundary.
                int len = readBits(in, 16);

                // skip nlen
                inPos += 2;

                System.arraycopy(in, inPos, out, outPos, len);
                inPos += len;
                outPos += len;

            } else {
                int[] curLengthTree;
                int[] curDistTree;
                if (hdr == 1) {
                    // Huffman tree, static
                    byte[] lc = new byte[288];
                    // Fixed deflate code lengths: literal/length symbols 0-143 get 8 bits, 144-255
                    // get 9, 256-279 get 7 and 280-287 get 8. All 32 distance codes get 5 bits.
                    int n = 0;
                    while (n < 144) {
                        lc[n++] = (byte) 8;
                    }
                    while (n < 256) {
                        lc[n++] = (byte) 9;
                    }
                    while (n < 280) {
                        lc[n++] = (byte) 7;
                    }
                    while (n < 288) {
                        lc[n++] = (byte) 8;
                    }
                    curLengthTree = buildHuffmanTable(lc);

                    byte[] distc = new byte[32];
                    for (int m = 0; m < distc.length; m++) {
                        distc[m] = (byte) 5;
                    }
                    curDistTree = buildHuffmanTable(distc);

                } else if (hdr == 2) {
                    // Dynamic tree
                    int hlit = readBits(in, 5) + 257;
                    // These counts are stored minus 257, 1 and 4. For example, a 5-bit HLIT field
                    // of 29 means 286 literal/length codes.
                    int hdist = readBits(in, 5) + 1;
                    int hclen = readBits(in, 4) + 4;

                    // Code-length symbols past hclen are not sent and keep length 0, so they get
                    // no code.
                    byte[] codeLengths = new byte[19];
                    for (int i = 0; i < hclen; i++) {
                        codeLengths[CODE_LENGTH_ORDER[i]] = (byte) readBits(
                                in, 3);
                    }

                    int[] codeLengthTree = buildHuffmanTable(codeLengths);

                    // Literal/length lengths come first, then distance lengths, both decoded with
                    // the same code-length table.
                    byte[] lengths = readCodeLengths(in, codeLengthTree, hlit);
                    byte[] distLengths = readCodeLengths(in, codeLengthTree,
                            hdist);

                    curLengthTree = buildHuffmanTable(lengths);
                    curDistTree = buildHuffmanTable(distLengths);
                } else {
                    throw new IOException("不能正确解压数据.");
                }

                // Symbols 0-255 are literal bytes and 256 ends the block. Symbols 257-285 are
                // match lengths, each followed by a distance code.
                while (true) {
                    int symbol = decodeSymbol(in, curLengthTree);
                    if (symbol == 256) {
                        // end of block
                        break;
                    }
                    if (symbol < 256) {
                        out[outPos++] = (byte) symbol;
                    } else {
                        // repeat more
                        symbol -= 257; // symbol is now a "litlen" code
                        // For example, symbol 270 becomes index 13: base 23 plus 2 extra bits
                        // gives a length of 23 to 26.
                        int length = LENGTH_BASE[symbol];
                        if (LENGTH_EXTRA_BITS[symbol] > 0) {
                            length += readBits(in, LENGTH_EXTRA_BITS[symbol]);
                        }
                        symbol = decodeSymbol(in, curDistTree);
                        // For example, distance symbol 10 gives base 33 plus 4 extra bits,
                        // covering 33 to 48.
                        int offs = DIST_BASE[symbol];
                        if (DIST_EXTRA_BITS[symbol] > 0) {
                            offs += readBits(in, DIST_EXTRA_BITS[symbol]);
                        }
                        // When the distance is shorter than the length, the match repeats bytes it
                        // is itself producing. arraycopy on overlapping ranges behaves as if
                        // copying through a temporary array, so the copy goes offs bytes at a
                        // time. For example, offs 2 and length 5 copy 2 bytes, then 2, then the
                        // final 1 below.
                        while (offs < length) {
                            System.arraycopy(out, outPos - offs, out, outPos,
                                    offs);
                            outPos += offs;
                            length -= offs;
                        }
                        // The remainder is at most offs bytes, so the source and target ranges do
                        // not overlap.
                        System
                                .arraycopy(out, outPos - offs, out, outPos,
                                        length);
                        outPos += length;
                    }

                }
            }
        }
        return out;
    }

    /**
     * Decodes nlengths code lengths. Symbols 0-15 are lengths and become the value that 16 repeats
     * 3-6 times (2 extra bits). Symbol 17 writes 3-10 zeros (3 bits), and 18 writes 11-138 zeros
     * (7 bits). Zero runs reset the remembered length, so a later 16 repeats 0. A run past
     * nlengths throws IndexOutOfBoundsException.
     */
    private static byte[] readCodeLengths(byte[] in, int[] codeLengthTree,
                                          int nlengths) {
        byte[] lengths = new byte[nlengths];
        int n = 0;
        byte curLength = 0;
        while (n < nlengths) {
            int lenCode = decodeSymbol(in, codeLengthTree);
            int fill = 1;
            if (lenCode == 16) {
                fill = readBits(in, 2) + 3;
                lenCode = curLength;
            } else if (lenCode == 17) {
                fill = readBits(in, 3) + 3;
                lenCode = 0;
                curLength = 0;
            } else if (lenCode == 18) {
                // For example, extra bits of 5 give 16 zeros, and the maximum 127 gives 138.
                fill = readBits(in, 7) + 11;
                lenCode = 0;
                curLength = 0;
            } else {
                curLength = (byte) lenCode;
                lengths[n++] = curLength;
                fill = 0;
            }
            for (int m = 0; m < fill; m++) {
                lengths[n++] = (byte) lenCode;
            }
        }

        return lengths;
    }

    /**
     * Builds the tree for the canonical Huffman code whose bit length per symbol is codeLens,
     * where 0 means unused. Each int is a node: left-child index in the high 16 bits, right-child
     * index in the low 16. A 0 child index means none, since index 0 is the root and never a
     * child. Leaves carry the sign bit plus the symbol.
     */
    private static int[] buildHuffmanTable(byte[] codeLens) {
        int bits, n, codeLen, lpos;

        int[] bl_count = new int[17];
        for (n = 0; n < codeLens.length; n++) {
            bits = codeLens[n];
            bl_count[bits]++;
        }
        // Length-0 symbols must not count toward code assignment.
        bl_count[0] = 0;
        // Now we know how many codes there are of each length
        int[] next_code = new int[17];
        int code = 0;
        // next_code[b] is the first code of length b: count the shorter codes, then shift one bit
        // left. For example, lengths {2,1,3,3} give first codes 0, 2 and 6, so the symbols get 10,
        // 0, 110 and 111.
        for (int nbits = 1; nbits <= 16; nbits++) {
            code += bl_count[nbits - 1];
            code <<= 1;
            next_code[nbits] = code;
        }

        // A full tree over n used symbols has 2n-1 nodes, which fits in this many slots.
        int[] codetree = new int[(codeLens.length - 1) * 2 + 16];
        int treepos = 1;
        // tree: (0 0 [a b])*
        for (n = 0; n < codeLens.length; n++) {
            codeLen = codeLens[n];
            if (codeLen != 0) {
                code = next_code[codeLen];
                next_code[codeLen]++;
                lpos = 0;
                codeLen--;
                while (codeLen >= 0) {
                    // Code bits are taken from the most significant end, the order decodeSymbol
                    // reads them. A missing child gets the next free slot, and an existing one is
                    // followed.
                    if (((1 << codeLen) & code) == 0) {
                        // left
                        if ((codetree[lpos] >> 16) == 0) {
                            codetree[lpos] |= treepos << 16;
                            lpos = treepos;
                            treepos += 1;
                        } else {
                            lpos = codetree[lpos] >> 16;
                        }
                    } else {
                        // right
                        if ((codetree[lpos] & 0xFFFF) == 0) {
                            codetree[lpos] |= treepos;
                            lpos = treepos;
                            treepos += 1;
                        } else {
                            lpos = codetree[lpos] & 0xFFFF;
                        }
                    }
                    codeLen--;
                }
                // The node reached after the last bit becomes the leaf for symbol n.
                codetree[lpos] = 0x80000000 | n;
            }
        }

        return codetree;
    }

}
