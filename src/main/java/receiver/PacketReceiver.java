/*
 * Collects incoming byte chunks in a ring buffer and offers the buffered bytes to the g_2
 * transport through its a method. Until the transport accepts an offer, each chunk that arrives
 * triggers an attempt. After acceptance the receiver counts as synced, and later chunks are only
 * stored until tryParse offers them. The tmpBuffer length caps how many bytes one attempt passes,
 * and all state is guarded by this object's monitor.
 */
package receiver;

import com.ralmetro.ble.libcomx.transceiver.g_2;

import buffer.ByteRingBuffer;

public class PacketReceiver implements ReceiverControl
{
    @Override
    public boolean a(byte[] data)
    {
        boolean ok = false;

        do {
            if (data == null)
                break;

            synchronized (this) {
                // try a packet and callback
                if (data.length > buffer.getFreeSpace())
                    break;

                buffer.put(data, 0, data.length);

                if (synced) {
                    ok = true;
                    break;
                }

                int size = buffer.read(0, tmpBuffer);
                if (size <= 0)
                    break;

                byte[] opt = new byte[size];
                System.arraycopy(tmpBuffer, 0, opt, 0, size);
                if (transport.a(opt)) {
                    synced = true;
                    buffer.drop(size);
                    ok = true;
                    break;
                }

                // Rejected bytes are thrown away so that the next chunk starts on an empty buffer.
                buffer.discardAll();
            }
        } while(false);
        return ok;
    }

    @Override
    public void tryParse()
    {
        // try to receive a packet from the buffered data
        synchronized (this) {
            int size = buffer.read(0, tmpBuffer);
            if(size > 0) {
                byte[] opt = new byte[size];
                System.arraycopy(tmpBuffer, 0, opt, 0, size);
                if (transport.a(opt)) {
                    buffer.drop(size);
                    return;
                }
            }
            // A failed or empty attempt clears synced, but buffered data is discarded only if
            // bytes were actually offered.
            this.synced = false;
            if(size > 0)
                buffer.discardAll();
        }
    }

    @Override
    public void setBufferSize(int size)
    {
        synchronized (this) {
            // Only the per-attempt size changes, while the ring buffer keeps its capacity.
            bufferSize = size;
            tmpBuffer = new byte[size];
        }
    }

    @Override
    public void clear()
    {
        synchronized (this) {
            synced = false;
            buffer.discardAll();
        }
    }

    public PacketReceiver(g_2 transport)
    {
        // The default ring buffer holds 4095 bytes.
        this(transport, 4096);
    }

    public PacketReceiver(g_2 transport, int bufferSize)
    {
        this.transport = transport;
        buffer = new ByteRingBuffer(bufferSize);
        // this.bufferSize is still the field default of 20 here, so attempts pass at most 20 bytes
        // until setBufferSize is called.
        tmpBuffer = new byte[this.bufferSize];
    }

    private int bufferSize = 20;
    private ByteRingBuffer buffer;
    private byte[] tmpBuffer;
    private g_2 transport;
    private boolean synced = false;
}
