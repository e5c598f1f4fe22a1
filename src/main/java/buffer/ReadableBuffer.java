/*
 * Read-side view of a byte buffer that inspects, sums and sizes stored bytes without removing
 * them.
 */
package buffer;

public interface ReadableBuffer
{
    int checksum(int skip, int size);
    int get(int offset);
    int read(int skip, byte[] buffer);
    int readInt(int skip, int size, boolean fixEndian);
    int getSize();
    int getFreeSpace();
    int getStart();
    int getEnd();
}
