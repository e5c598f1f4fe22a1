/*
 * Starts a recipe upgrade with a fixed body of five zero bytes, ignoring pkgNo and pkgData. The
 * response is expected under the same command byte as the request.
 */
package com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

public class StartRecipeUpgrade1 extends RecipeMessage1<StartRecipeUpgrade1> {

    @Override
    public byte[] build() {
        return buildMessage(new byte[]{0x00, 0x00, 0x00, 0x00, 0x00});
    }

    @Override
    public byte getRspCmd() {
        return getReqCmd();
    }

    @Override
    public byte getReqCmd() {
        return CmdUtils.CMD_START_RECIPE_UPGRADE_REQUEST_CODE;
    }
}
