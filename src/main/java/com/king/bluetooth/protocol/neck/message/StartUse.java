/*
 * Long message that starts a session with a mode, gear, temperature, voice setting and timer in
 * minutes. build writes these five bytes in that order and zero-pads to the body length; parse
 * reads them back in the same order, so the two must change together. match accepts a reply only
 * when all five values equal the request's, except that the gear is skipped while
 * MessageUtils.isIgnoreGareMatch is true.
 */
package com.king.bluetooth.protocol.neck.message;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

public class StartUse extends LongMessage<StartUse>{

    /**
     * The defaults give a 15-minute session in mode 1, gear 1, temperature code 0x10 and silent
     * voice.
     */
    private byte timingMinute = 15;// 定时时间

    private byte currModel = 0x01;//当前模式

    private byte currGears = 0x01; //当前档位

    private byte currTemperature = 0x10; //当前温度

    private byte currVoice = 0x01;//当前语音模式：
    //	语音播报：0x10
    //	静音播报（默认）：0x01

    @Override
    public byte[] build() {

        ByteBuffer buffer = ByteBuffer.allocate(getBodyLength());

        buffer.put(currModel);
        buffer.put(currGears);
        buffer.put(currTemperature);
        buffer.put(currVoice);
        buffer.put(timingMinute);


        MessageUtils.fill00(buffer,buffer.capacity()-buffer.position());

        return buildMessage(buffer.array());
    }

    public byte getCurrGears() {
        return currGears;
    }

    public byte getCurrModel() {
        return currModel;
    }

    public byte getCurrTemperature() {
        return currTemperature;
    }

    public byte getCurrVoice() {
        return currVoice;
    }

    public byte getTimingMinute() {
        return timingMinute;
    }

    @Override
    public boolean match(BasicMessage req) {

        if(req == null || !(req instanceof  StartUse))
            return false;

        StartUse startUse = (StartUse)req;

        if(timingMinute != startUse.timingMinute)
            return false;

        if(currModel != startUse.currModel)
            return false;

        // Global switch shared by every StartUse instance; it must be set before replies are
        // matched, since a reply whose gear differs passes only while it is true.
        if(!MessageUtils.isIgnoreGareMatch){

            if(currGears != startUse.currGears)
                return false;
        }

        if(currTemperature != startUse.currTemperature)
            return false;

        if(currVoice != startUse.currVoice)
            return false;


        return true;
    }

    public void setCurrGears(byte currGears) {
        this.currGears = currGears;
    }

    public void setCurrModel(byte currModel) {
        this.currModel = currModel;
    }

    public void setCurrTemperature(byte currTemperature) {
        this.currTemperature = currTemperature;
    }

    public void setCurrVoice(byte currVoice) {
        this.currVoice = currVoice;
    }

    public void setTimingMinute(byte timingMinute) {
        this.timingMinute = timingMinute;
    }

    /**
     * Shortcut for setCurrVoice that only ever sets one of the two codes listed on currVoice.
     */
    public void setVoiceVibrate(boolean isVoiceVibrate){

        if(isVoiceVibrate){

            currVoice = 0x10;

        }else {

            currVoice = 0x01;
        }
    }

    @Override
    public String toString() {

        return "StartUse{" +
                "timingMinute=" + timingMinute +
                ", currModel=" + currModel +
                ", currGears=" + currGears +
                ", currTemperature=" + currTemperature +
                ", currVoice=" + currVoice +
                "} " + super.toString();
    }

    @Override
    public StartUse parse(ByteBuffer buffer) {

        // Same order as build; a reply with fewer than five body bytes throws
        // BufferUnderflowException.
        currModel = buffer.get();
        currGears = buffer.get();
        currTemperature = buffer.get();
        currVoice = buffer.get();
        timingMinute = buffer.get();

        return this;
    }

    @Override
    public byte getReqCmd() {
        return CmdUtils.CMD_START_USE_OLD_REQUEST_CODE;
    }

    @Override
    public byte getRspCmd() {
        return CmdUtils.CMD_START_USE_OLD_RESPONSE_CODE;
    }
}
