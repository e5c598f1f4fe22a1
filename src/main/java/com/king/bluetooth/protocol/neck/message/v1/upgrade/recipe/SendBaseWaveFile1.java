package com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe;

/**
 * Sends wave file data with the inherited package-number framing; the response uses its own
 * command.
 */
public class SendBaseWaveFile1 extends RecipeMessage1<SendBaseWaveFile1> {

    @Override
    public byte getReqCmd() {
        return (byte)0xe6;
    }

    @Override
    public byte getRspCmd() {
        return (byte)0xcd;
    }
}
