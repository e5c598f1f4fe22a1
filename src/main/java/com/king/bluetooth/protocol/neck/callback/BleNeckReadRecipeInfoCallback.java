/*
 * Abstract callback for recipe info: success gets a byte value, a list of recipe ids, a list of
 * Long timestamps and the hex.
 */
package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.util.List;

public abstract class BleNeckReadRecipeInfoCallback {
    public abstract void onReadRecipeInfoResponse(byte value, List<Integer> recipeIds, List<Long> timestamps, String hex);

    public abstract void onReadRecipeInfoFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
