/*
 * A circular byte buffer where bytes are appended at writePos and consumed from readPos, with both
 * indices wrapping at the array length. One slot is always left empty so that equal indices mean
 * empty, which gives a capacity of data.length - 1. The read, checksum, readInt and get methods
 * look at bytes relative to readPos without moving it. Only drop, readAndDrop and discardAll
 * consume data.
 */
package buffer;

public class ByteRingBuffer implements MutableBuffer
{
    public int checksum(int skip, int size)
    {
        // Sums unsigned byte values over min(size, stored) bytes starting skip bytes in; for
        // example, stored bytes 0xFF and 0x01 sum to 256.
        int ret = 0;
        do {
            int count = getSize();
            if (count <= 0)
                break;

            int offset = skip;
            // A skip larger than the stored count wraps modulo that count, while a skip equal to
            // it is left unchanged.
            if (offset > count)
                offset = offset % count;

            int index = readPos + offset;

            if (count > size)
                count = size;

            for (int i = 0; i < count; i++, index++) {
                // index grows past the array end at most once per pass, so a single subtraction
                // wraps it.
                if (index >= data.length)
                    index -= data.length;
                ret += data[index] & 0xFF;
            }
        } while(false);

        return ret;
    }

    public int read(int skip, byte[] buffer)
    {
        int ret = 0;
        do {
            if(buffer == null)
                break;

            int count = getSize();
            if(count <= 0)
                break;

            int offset = skip;
            if(offset > count)
                offset = offset % count;

            int index = readPos + offset;

            if(count > buffer.length)
                count = buffer.length;

            for(int i = 0; i < count; ++i){
                int j = index + i;
                if(j >= data.length)
                    j -= data.length;
                // Copies at most buffer.length bytes, and the return value tells how many were
                // copied.
                buffer[i] = data[j];
            }

            ret = count;
        } while(false);
        return ret;
    }

    public int readInt(int skip, int size, boolean fixEndian)
    {
        int ret = 0;
        do {
            int count = getSize();
            if (count <= 0)
                break;

            int offset = skip;
            if (offset > count)
                offset = offset % count;

            int index = readPos + offset;

            // Assembles up to four bytes big-endian; for example, bytes 0x12, 0x34 with size 2
            // give 0x1234.
            if (size > 4) size = 4;
            if (count > size) count = size;

            for (int i = 0; i < count; ++i) {
                int j = index + i;
                if (j >= data.length)
                    j -= data.length;
                ret = (ret << 8) | (data[j] & 0xFF);
            }

            if (!fixEndian) {
                // Reverses byte order by moving ret's low byte into temp each step, so 0x1234
                // becomes 0x3412.
                int temp = 0;
                for (int i = 0; i < count; ++i) {
                    temp = (temp << 8) | (ret & 0xFF);
                    ret = ret >> 8;
                }
                ret = temp;
            }
        } while(false);
        return ret;
    }

    public int readAndDrop(int skip, byte[] buffer)
    {
        int ret = read(skip, buffer);
        // Consumes the skipped bytes together with the ones copied.
        drop(skip + ret);
        return ret;
    }

    public void drop(int size)
    {
        int count = writePos - readPos;

        // A negative difference means the stored data wraps past the array end, and data.length +
        // count is then the stored size.
        if(count < 0)
        {
            if(size < data.length + count)
                readPos = (readPos + size) % data.length;
            else
                readPos = writePos;
        }
        else
        {
            if(size < count)
                readPos += size;
            else
                readPos = writePos;
        }
    }

    @Override
    public int getStart()
    {
        return readPos;
    }

    @Override
    public int getFreeSpace()
    {
        // Subtracts one for the slot that must stay empty to tell a full buffer from an empty one.
        int ret = data.length - getSize() - 1;
        if(ret < 0)
            ret = 0;
        return ret;
    }

    @Override
    public int getEnd()
    {
        return writePos;
    }

    @Override
    public int get(int offset)
    {
        // offset counts from readPos and is not checked against the stored size.
        int index = readPos + offset;
        if(index >= data.length)
            index = index % data.length;

        return ((int)data[index]) & 0xFF;
    }

    @Override
    public int getSize()
    {
        int ret = writePos - readPos;
        // Example: with a length of 8, readPos 6 and writePos 2, the result is -4 + 8 = 4.
        if(ret < 0)
            ret += data.length;
        return ret;
    }

    public void discardAll()
    {
        readPos = writePos;
    }

    @Override
    public int put(byte[] source, int offset, int size)
    {
        int ret = 0;
        do {
            if(source == null)
                break;

            int count = data.length - getSize() - 1;
            if(count <= 0)
                break;

            // A non-positive size means the whole source array, and the count is then cut to the
            // free space.
            if(size <= 0)
                size = source.length;

            if(size > count)
                size = count;

            int index = offset;
            for(int i = 0; i < size; ++i)
                put(source[index++]);

            ret = size;
        } while(false);
        return ret;
    }

    @Override
    public boolean put(byte value)
    {
        int pos = writePos + 1;
        if(pos >= data.length)
            pos -= data.length;

        // The buffer is full when advancing writePos would reach readPos, and the byte is then
        // refused.
        if(pos == readPos)
            return false;

        data[writePos] = value;
        writePos = pos;
        return true;
    }

    public ByteRingBuffer(int size)
    {
        // An array of size bytes holds at most size - 1 bytes of data.
        data = new byte[size];
    }

    private int readPos;
    private int writePos;
    private byte[] data;
}
