package com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe;

/**
 * Sends recipe file data with the inherited package-number framing; the response uses its own
 * command.
 */
public class SendRecipeFile1 extends RecipeMessage1<SendRecipeFile1> {

    @Override
    public byte getReqCmd() {
        return (byte)0xe8;
    }

    @Override
    public byte getRspCmd() {
        return (byte)0xce;
    }
}
