/*
 * Adds consuming and writing operations to the read-only buffer view.
 */
package buffer;

public interface MutableBuffer extends ReadableBuffer
{
    int readAndDrop(int skip, byte[] buffer);
    void drop(int size);
    void discardAll();
    int put(byte[] source, int offset, int size);
    boolean put(byte value);
}
