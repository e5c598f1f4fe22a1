package com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe;

/**
 * Sends config file data with the inherited package-number framing; the response uses its own
 * command.
 */
public class SendConfFile1 extends RecipeMessage1<SendConfFile1> {

    @Override
    public byte getReqCmd() {
        return (byte)0xeb;
    }

    @Override
    public byte getRspCmd() {
        return (byte)0xcf;
    }
}
