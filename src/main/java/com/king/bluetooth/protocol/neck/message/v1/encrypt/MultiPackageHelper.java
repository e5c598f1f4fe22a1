/*
 * Keeps a process-wide cache of encrypted message packages, grouped by response command byte, with
 * each package appended in arrival order. Every access locks the map, and get returns a copy so
 * callers can iterate without holding the lock.
 */
package com.king.bluetooth.protocol.neck.message.v1.encrypt;

import com.king.bluetooth.fastble.utils.HexUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 多包数据帮助类 按响应指令缓存加密协议的各包数据
 */
public final class MultiPackageHelper {

    private static final Map<Byte, List<EncryptMessage1>> CACHE = new HashMap<>();

    private MultiPackageHelper() {
    }

    public static void clear() {
        synchronized (CACHE) {
            CACHE.clear();
        }
    }

    /**
     * Returns null when nothing is cached for the command, otherwise a copy of the cached list.
     */
    public static List<EncryptMessage1> get(byte rspCmd) {
        synchronized (CACHE) {
            List<EncryptMessage1> messages = CACHE.get(rspCmd);
            return messages == null ? null : new ArrayList<>(messages);
        }
    }

    public static void put(EncryptMessage1 message) {
        put(message.getRspCmd(), message);
    }

    public static void remove(byte rspCmd) {
        synchronized (CACHE) {
            CACHE.remove(rspCmd);
        }
    }

    public static void put(byte rspCmd, EncryptMessage1 message) {
        synchronized (CACHE) {
            // Calling build() here also recomputes the message's length field from its cipher.
            HexUtil.encodeHexStr(message.build());
            // Repeated packages for the same command are appended without any duplicate check.
            if (CACHE.containsKey(rspCmd)) {
                CACHE.get(rspCmd).add(message);
            } else {
                List<EncryptMessage1> messages = new ArrayList<>();
                messages.add(message);
                CACHE.put(rspCmd, messages);
            }
        }
    }

}
