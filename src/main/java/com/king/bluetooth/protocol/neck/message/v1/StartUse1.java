/*
 * Starts a session with a full set of working parameters. build writes mode, gear, temperature,
 * voice and timing minute into the body and zero-pads the rest, and parse reads the same five
 * bytes in the same order. A reply matches only if all five values agree, except that gear is
 * skipped while the shared MessageUtils.isIgnoreGareMatch flag is set. Unlike the short messages,
 * it extends BasicMessage1 directly and reports a length of 10.
 */
package com.king.bluetooth.protocol.neck.message.v1;

import com.king.bluetooth.protocol.neck.message.BasicMessage;
import com.king.bluetooth.protocol.neck.message.MessageUtils;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

public class StartUse1 extends BasicMessage1<StartUse1> {
    /**
     * 工作时间
     * Byte = 分钟
     */
    private byte timingMinute = 15;
    /**
     * build sends these defaults of 1 for mode, gear, temperature and voice, with a 15-minute
     * timer, when no setter has run.
     */
    private byte currModel = (byte) 1;
    private byte currGears = (byte) 1;
    private byte currTemperature = (byte) 1;
    private byte currVoice = (byte) 1;

    public StartUse1() {
    }

    public byte[] build() {
        ByteBuffer msg = ByteBuffer.allocate(this.getBodyLength());
        msg.put(this.currModel);
        msg.put(this.currGears);
        msg.put(this.currTemperature);
        msg.put(this.currVoice);
        // The wire order is model, gear, temperature, voice, then minute, which differs from the
        // field declaration order.
        msg.put(this.timingMinute);
        // Zero-fills whatever is left of the getBodyLength-sized body after the five parameter
        // bytes.
        MessageUtils.fill00(msg, msg.capacity() - msg.position());
        return this.buildMessage(msg.array());
    }

    public byte getCurrGears() {
        return this.currGears;
    }

    public byte getCurrModel() {
        return this.currModel;
    }

    public byte getCurrTemperature() {
        return this.currTemperature;
    }

    public byte getCurrVoice() {
        return this.currVoice;
    }

    public byte getTimingMinute() {
        return this.timingMinute;
    }

    public byte getLength() {
        return 10;
    }

    public byte getReqCmd() {
        return CmdUtils.CMD_START_USE_NEW_REQUEST_CODE;
    }

    public byte getRspCmd() {
        return CmdUtils.CMD_START_USE_NEW_RESPONSE_CODE;
    }

    public boolean match(BasicMessage message) {
        if (message != null && message instanceof StartUse1) {
            StartUse1 temp = (StartUse1) message;
            if (this.timingMinute != temp.timingMinute) {
                return false;
            } else if (this.currModel != temp.currModel) {
                return false;
            } else if (!MessageUtils.isIgnoreGareMatch && this.currGears != temp.currGears) {
                return false;
            } else if (this.currTemperature != temp.currTemperature) {
                return false;
            } else {
                return this.currVoice == temp.currVoice;
            }
        } else {
            return false;
        }
    }


    public void setCurrGears(byte gears) {
        this.currGears = gears;
    }

    public void setCurrModel(byte model) {
        this.currModel = model;
    }

    public void setCurrTemperature(byte temperature) {
        this.currTemperature = temperature;
    }

    public void setCurrVoice(byte voice) {
        this.currVoice = voice;
    }

    public void setTimingMinute(byte minute) {
        this.timingMinute = minute;
    }

    /**
     * Writes currVoice directly: true gives 0x10 (16) and false gives 0x01, replacing any value
     * set through setCurrVoice.
     */
    public void setVoiceVibrate(boolean voiceVibrate) {
        if (voiceVibrate) {
            currVoice = 0b00010000;
        } else {
            currVoice = 0b00000001;
        }
    }

    public String toString() {
        return "StartUse1{timingMinute=" + this.timingMinute + ", currModel=" + this.currModel + ", currGears=" + this.currGears + ", currTemperature=" + this.currTemperature + ", currVoice=" + this.currVoice + "} " + super.toString();
    }

    public StartUse1 parse(ByteBuffer byteBuffer) {
        // Must mirror the order used in build; changing one side without the other misreads every
        // field.
        this.currModel = byteBuffer.get();
        this.currGears = byteBuffer.get();
        this.currTemperature = byteBuffer.get();
        this.currVoice = byteBuffer.get();
        this.timingMinute = byteBuffer.get();
        return this;
    }
}
