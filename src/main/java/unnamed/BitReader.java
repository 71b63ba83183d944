package unnamed;

/**
 * Reads bits from byte buffers.
 */
public final class BitReader {
    public byte[] data;
    public int length;
    public int bytePosition;
    public int bitPosition;

    /**
     * @param data The data to read bits from. The bytes are read most significant bit first.
     */
    public BitReader(byte[] data) {
        this.length = data.length;
        this.data = data;
    }

    /**
     * Reads the given number of bits from the current place in the buffer and returns them as an int.
     *
     * @param value is the number of bits to read.
     * @return The bits read.
     */
    public final int readBits(int value) {
        int returnVal = 0;
        if (value == 0) return 0;
        int byteCount = value / 8;
        for (int i = 0; i < byteCount; ++i) {
            int tmp;
            if (bitPosition != 0) {
                tmp = ((data[bytePosition] & 0xFF) << bitPosition) | ((data[bytePosition + 1] & 0xFF) >>> (8 - bitPosition));
            } else {
                tmp = data[bytePosition];
            }
            value -= 8;
            returnVal |= (0xFF & tmp) << value;
            bytePosition++;
        }
        if (value > 0) {
            int nextBit = bitPosition + value;
            byte mask = (byte) (0xFF >> (8 - value));
            if (nextBit > 8) {
                returnVal |= (((data[bytePosition] & 0xFF) << nextBit - 8 | ((data[bytePosition + 1] & 0xFF) >> 16 - nextBit)) & mask);
                ++bytePosition;
            } else {
                returnVal |= (((data[bytePosition] & 0xFF) >> 8 - nextBit) & mask);
                if (nextBit == 8) ++bytePosition;
            }
            bitPosition = nextBit % 8;
        }
        ListUtils.checkState(bytePosition >= 0 && bitPosition >= 0 && bitPosition < 8 && (bytePosition < length || (bytePosition == length && bitPosition == 0)));
        return returnVal;
    }
}
