/*
 * Adds parse, buffer-size and reset operations to the g_2 interface.
 */
package receiver;

import com.ralmetro.ble.libcomx.transceiver.g_2;

public interface ReceiverControl extends g_2
{
    void tryParse();
    void setBufferSize(int size);
    void clear();
}
