/*
 * Sends the key-lock switch as one flag byte followed by the operation source; the response
 * updates only the operation source.
 */
package com.king.bluetooth.protocol.neck.message.v1;

import com.king.bluetooth.protocol.neck.message.BasicMessage;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

public class ChangeKeyLockState extends ShortMessage1<ChangeKeyLockState> {
	
	private boolean switchState;

	public boolean isSwitchState() {
		return switchState;
	}

	public void setSwitchState(boolean switchState) {
		this.switchState = switchState;
	}

	@Override
	public byte[] build() {
		byte[] bits = new byte[2];
		if (isSwitchState()) {
			bits[0] = 1;
		} else {
			bits[0] = 0;
		}
		bits[1] = getOperationSource();
		
		return buildMessage(bits);
	}

	@Override
	public boolean match(BasicMessage iSend) {
		return iSend != null && iSend instanceof ChangeKeyLockState;
	}

	@Override
	public ChangeKeyLockState parse(ByteBuffer byteBuffer) {
    	// Skips the switch byte, so isSwitchState keeps the value set before sending.
    	byteBuffer.get();
    	setOperationSource(byteBuffer.get());
    	byteBuffer.get();
		return this;
	}

	@Override
	public byte getReqCmd() {
		return CmdUtils.CMD_CHANGE_KEY_LOCK_SWITCH_REQUEST_CODE;
	}

	@Override
	public byte getRspCmd() {
		return CmdUtils.CMD_CHANGE_KEY_LOCK_SWITCH_RESPONSE_CODE;
	}

}
