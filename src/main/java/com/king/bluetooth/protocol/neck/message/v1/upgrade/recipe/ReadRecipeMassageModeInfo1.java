/*
 * Requests, then decodes, the recipe ids and versions of a group. build sends a one-byte zero
 * body. The multi-packet response is framed by BaseRecipeMultiPkgMessage1, and parseBody turns the
 * assembled body into a count, an id list and a version list. Read failures that occur after the
 * lists are created are logged instead of thrown.
 */
package com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe;

import com.king.bluetooth.fastble.utils.BleLog;
import com.king.bluetooth.fastble.utils.HexUtil;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class ReadRecipeMassageModeInfo1 extends BaseRecipeMultiPkgMessage1<ReadRecipeMassageModeInfo1> {

    /**
     * 方案组中方案种类的个数
     */
    private byte recipeSize;
    /**
     * 方案组中方案id列表
     */
    private List<Integer> recipeIdList;
    /**
     * 方案组中方案版本号列表
     */
    private List<Long> recipeVersionList;

    @Override
    public byte[] build() {
        return buildMessage(new byte[1]);
    }

    public List<Integer> getRecipeIdList() {
        return recipeIdList;
    }

    public byte getRecipeSize() {
        return recipeSize;
    }

    public List<Long> getRecipeVersionList() {
        return recipeVersionList;
    }

    @Override
    public byte getReqCmd() {
        return CmdUtils.CMD_READ_RECIPE_INFO_REQUEST_CODE;
    }

    @Override
    public byte getRspCmd() {
        return CmdUtils.CMD_READ_RECIPE_INFO_RESPONSE_CODE;
    }

    public void setRecipeIdList(List<Integer> recipeIdList) {
        this.recipeIdList = recipeIdList;
    }

    public void setRecipeSize(byte recipeSize) {
        this.recipeSize = recipeSize;
    }

    public void setRecipeVersionList(List<Long> recipeVersionList) {
        this.recipeVersionList = recipeVersionList;
    }

    @Override
    public String toString() {
        return "ReadRecipeMassageModeInfo1{" +
                "recipeSize=" + recipeSize +
                ", recipeIdList=" + recipeIdList +
                ", recipeVersionList=" + recipeVersionList +
                "} " + super.toString();
    }

    @Override
    public ReadRecipeMassageModeInfo1 parseBody(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data);
        // The body is one count byte, then count 4-byte ids, then count 8-byte versions. A count
        // of 2 needs 1 + 8 + 16 = 25 bytes.
        recipeSize = buffer.get();
        recipeIdList = new ArrayList<>(recipeSize);
        recipeVersionList = new ArrayList<>(recipeSize);
        // If the data runs short, the exception is caught and logged with the whole array in hex.
        // The lists then keep only the entries read before the failure.
        try {
            for (int i = 0; i < recipeSize; i++) {
                recipeIdList.add(buffer.getInt());
            }
            for (int i = 0; i < recipeSize; i++) {
                recipeVersionList.add(buffer.getLong());
            }
        } catch (Exception e) {
            BleLog.e(e + "\uff0c\n" + HexUtil.encodeHexStr(buffer.array()));
        }
        return this;
    }

}
