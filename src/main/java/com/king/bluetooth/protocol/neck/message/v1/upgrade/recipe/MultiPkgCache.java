/*
 * Keeps multi-packet messages in arrival order in one list per command byte, and reports from put
 * whether the packet just added is the last one.
 */
package com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiPkgCache {

    private final Map<Byte, List<BaseRecipeMultiPkgMessage1>> CACHE = new HashMap<>();

    public void clear(){
        CACHE.clear();
    }

    public List<BaseRecipeMultiPkgMessage1> get(byte cmd){
        return CACHE.get(cmd);
    }

    public boolean put(BaseRecipeMultiPkgMessage1 message){
        return put(message.getCmd(), message);
    }

    public void remove(byte cmd){
        CACHE.remove(cmd);
    }

    /**
     * Returns true when the first cached message's count equals this pkgNo + 1. For example, count
     * 3 with packets 0, 1, 2 gives true on packet 2. This relies on packet 0 being added first,
     * since later packets carry count -1.
     */
    public boolean put(byte cmd, BaseRecipeMultiPkgMessage1 message){
        if(CACHE.containsKey(cmd)){
            CACHE.get(cmd).add(message);
        }else {
            List<BaseRecipeMultiPkgMessage1> list = new ArrayList<>();
            list.add(message);
            CACHE.put(cmd, list);
        }
        List<BaseRecipeMultiPkgMessage1> list = CACHE.get(cmd);
        return list.get(0).getPkgNumber() == message.getPkgNo() + 1;
    }

}
