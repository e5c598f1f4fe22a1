// Stand-in for the unserved external-device BLE SDK: answer of one command (isTimeout true when the device did not answer).
package callback;

public interface ResultCallback<T> {
    void onResult(boolean isTimeout, T result);
}
