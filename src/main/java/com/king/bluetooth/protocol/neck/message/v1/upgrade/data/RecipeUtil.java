/*
 * Turns recipe data into upgrade packets and parses, checks and merges the hex text of recipe
 * packages. parseRecipeFileContent splits the text into config, recipe and base-wave byte arrays.
 * It decodes the config header and checks lengths and checksums against the other two arrays.
 * recipeFileMerge joins several parsed packages into one and rebuilds the config bytes with fresh
 * totals and checksums. buildRecipeUpgradeData slices each array into numbered 14-byte messages,
 * each section followed by its completion message. buildRecipeUpgradeFile writes all of these to a
 * stream as records.
 */
package com.king.bluetooth.protocol.neck.message.v1.upgrade.data;

import com.king.bluetooth.fastble.utils.HexUtil;
import com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe.RecipeMessage1;
import com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe.SendBaseWaveFile1;
import com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe.SendBaseWaveFileComplete1;
import com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe.SendConfFile1;
import com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe.SendConfFileComplete1;
import com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe.SendRecipeFile1;
import com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe.SendRecipeFileComplete1;
import com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe.StartRecipeUpgrade1;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 处方文件工具类<p>
 */
public class RecipeUtil {

    /**
     * A single newline byte that ends every record written by buildRecipeUpgradeFile.
     */
    private static final byte[] LN = new byte[]{10};

    /**
     * Fills the start message and then three sections in a fixed order with type codes 0 (config),
     * 1 (recipe) and 2 (base wave); a null array still yields one packet.
     */
    public static RecipeUpgradeData buildRecipeUpgradeData(RecipeFile recipeFile){

        RecipeUpgradeData recipeUpgradeData = new RecipeUpgradeData();

        StartRecipeUpgrade1 startRecipeUpgrade = new StartRecipeUpgrade1();
        recipeUpgradeData.setStartUpgradeData(startRecipeUpgrade.build());

        // 配置文件
        buildRecipeUpgradeDataItem(recipeFile.getCfgFile(),recipeUpgradeData,0);

        // 处方文件
        buildRecipeUpgradeDataItem(recipeFile.getRecipeFile(),recipeUpgradeData,1);

        // 基础音频文件
        buildRecipeUpgradeDataItem(recipeFile.getBaseWaveFile(),recipeUpgradeData,2);

        return recipeUpgradeData;
    }

    /**
     * The type code picks both the message classes and the setters on recipeUpgradeData, so codes
     * here must match those in buildSendFileMessage.
     */
    private static void buildRecipeUpgradeDataItem(byte[] data,RecipeUpgradeData recipeUpgradeData,int type){

        int length = data == null ? 0 : data.length;

        List<byte[]> dataList;
        if(length > 0){
            // 每包最多 14 字节
            int pageNum = (int) Math.ceil(length * 1.0 / 14.0);

            dataList = new ArrayList<>(pageNum);
            int cIndex = 0;
            // The packet number is a byte, so past packet 127 (over 1792 bytes of data) it wraps
            // to -128.
            byte pIndex = 0;
            byte[] d;
            for(int i = 0 ; i < pageNum ; i ++){

                // Only the last slice can be shorter than 14 bytes; cIndex moves by the slice
                // length so slices never overlap.
                d = new byte[Math.min(length - (i*14),14)];
                System.arraycopy(data,cIndex,d,0,d.length);

                dataList.add(buildSendFileMessage(pIndex,d,type).build());

                pIndex ++;
                cIndex += d.length;
            }
        }else {
            // An empty or null file still sends one packet, numbered 0 with null data, so each
            // section has at least one data message.
            dataList = new ArrayList<>();
            dataList.add(buildSendFileMessage((byte)0,null,type).build());
        }

        if(type == 0){
            SendConfFileComplete1 confComplete = new SendConfFileComplete1();
            // The completion message always carries package number 0, whatever the number of data
            // packets.
            confComplete.setPkgNo((byte)0);

            recipeUpgradeData.setConfigFileDataList(dataList);
            recipeUpgradeData.setConfigFileVerifyData(confComplete.build());

        }else if(type == 1){
            SendRecipeFileComplete1 recipeComplete = new SendRecipeFileComplete1();
            recipeComplete.setPkgNo((byte)0);

            recipeUpgradeData.setRecipeFileDataList(dataList);
            recipeUpgradeData.setRecipeFileVerifyData(recipeComplete.build());

        }else if(type == 2){
            SendBaseWaveFileComplete1 baseWaveComplete = new SendBaseWaveFileComplete1();
            baseWaveComplete.setPkgNo((byte)0);

            recipeUpgradeData.setBaseWaveFileDataList(dataList);
            recipeUpgradeData.setBaseWaveFileVerifyData(baseWaveComplete.build());

        }else {
            throw new IllegalArgumentException("不支持的类型");
        }
    }

    /**
     * 构建处方升级文件
     * @param recipeFile
     * @param outputStream
     */
    public static void buildRecipeUpgradeFile(RecipeFile recipeFile, OutputStream outputStream) throws IOException {
        // Each record is one type byte, one length byte (the payload length cast to a byte), the
        // payload and the newline byte. The sections run start, config data, config complete,
        // recipe data, recipe complete, then base wave.
        RecipeUpgradeData recipeUpgradeData = buildRecipeUpgradeData(recipeFile);

        // ---------------------------------------------------------开始更新----------------------------------------------------------
        // type + length
        outputStream.write(new byte[]{(byte) 0xE2, (byte) recipeUpgradeData.getStartUpgradeData().length});
        // data
        outputStream.write(recipeUpgradeData.getStartUpgradeData());
        // ln
        outputStream.write(LN);

        // ---------------------------------------------------------发送配方文件（配置文件）----------------------------------------------
        for(byte[] bytes : recipeUpgradeData.getConfigFileDataList()){
            // type + length
            outputStream.write(new byte[]{(byte) 0xEB, (byte) bytes.length});
            // data
            outputStream.write(bytes);
            // ln
            outputStream.write(LN);
        }

        // type + length
        outputStream.write(new byte[]{(byte) 0xEA, (byte) recipeUpgradeData.getConfigFileVerifyData().length});
        // data
        outputStream.write(recipeUpgradeData.getConfigFileVerifyData());
        // ln
        outputStream.write(LN);

        // 发送配方文件
        for(byte[] bytes : recipeUpgradeData.getRecipeFileDataList()){
            // type + length
            outputStream.write(new byte[]{(byte) 0xE8, (byte) bytes.length});
            // data
            outputStream.write(bytes);
            // ln
            outputStream.write(LN);
        }

        // type + length
        outputStream.write(new byte[]{(byte) 0xE1, (byte) recipeUpgradeData.getRecipeFileVerifyData().length});
        // data
        outputStream.write(recipeUpgradeData.getRecipeFileVerifyData());
        // ln
        outputStream.write(LN);

        // The base-wave section is written only when its packet list is non-null and non-empty.
        if(recipeUpgradeData.getBaseWaveFileDataList() != null && !recipeUpgradeData.getBaseWaveFileDataList().isEmpty()){
            // 基础波文件
            for(byte[] bytes : recipeUpgradeData.getBaseWaveFileDataList()){
                // type + length
                outputStream.write(new byte[]{(byte) 0xE6, (byte) bytes.length});
                // data
                outputStream.write(bytes);
                // ln
                outputStream.write(LN);
            }

            // type + length
            outputStream.write(new byte[]{(byte) 0xE0, (byte) recipeUpgradeData.getBaseWaveFileVerifyData().length});
            // data
            outputStream.write(recipeUpgradeData.getBaseWaveFileVerifyData());
            // ln
            outputStream.write(LN);
        }

        outputStream.flush();
        // The stream passed in is closed here, so the caller cannot write to it afterwards.
        outputStream.close();
    }

    /**
     * Wraps one slice in the send message for its file type; any type other than 0, 1 or 2 throws
     * IllegalArgumentException.
     */
    private static RecipeMessage1 buildSendFileMessage(byte pkgNo, byte[] pkgData, int type){
        RecipeMessage1 recipeMessage;
        if(type == 0){
            recipeMessage = new SendConfFile1();
        }else if(type == 1){
            recipeMessage = new SendRecipeFile1();
        }else if(type == 2){
            recipeMessage = new SendBaseWaveFile1();
        }else {
            throw new IllegalArgumentException("不支持的类型");
        }
        recipeMessage.setPkgNo(pkgNo);
        recipeMessage.setPkgData(pkgData);

        return recipeMessage;
    }

    /**
     * cfg 文件对象转数据
     * @param recipeInfo
     * @return
     */
    private static byte[] configFileInfoToBytes(RecipeFile.ConfigFileInfo recipeInfo){
        // The 30-byte header holds a short, five ints, an int, a short and two bytes (2 + 20 + 4 +
        // 2 + 1 + 1). Each item adds 16 bytes: an int, a long and two shorts.
        int capacity = 30 + (16 * recipeInfo.getRecipeItemInfoList().size());

        ByteBuffer data = ByteBuffer.allocate(capacity);

        // The leading length counts the bytes from offset 22 to the end, the same span the
        // checksum covers; with two items that is 62 - 22 = 40.
        data.putShort((short)(capacity - 22));
        data.putInt(recipeInfo.getRecipeTotalLength());
        data.putInt(recipeInfo.getBaseWaveTotalLength());
        // This fills offset 10 for now; after the checksum is computed, putInt(10, sum) overwrites
        // it.
        data.putInt(-1);
        data.putInt(recipeInfo.getRecipeFileCheckSum());
        data.putInt(recipeInfo.getBaseWaveFileCheckSum());

        data.putInt(recipeInfo.getRecipeGroupId());
        data.putShort((short)recipeInfo.getRecipeGroupVersion());
        data.put((byte)recipeInfo.getRecipeNumber());
        data.put((byte)recipeInfo.getBaseWaveNumber());

        // RecipeId
        for(RecipeFile.RecipeItemInfo recipeItemInfo : recipeInfo.getRecipeItemInfoList()){
            // Items are written one field at a time across the list: all ids, then all versions,
            // then both length columns.
            data.putInt(recipeItemInfo.getRecipeId());
        }
        // RecipeVersion
        for(RecipeFile.RecipeItemInfo recipeItemInfo : recipeInfo.getRecipeItemInfoList()){
            data.putLong(recipeItemInfo.getRecipeVersion());
        }
        // RecipeLength
        for(RecipeFile.RecipeItemInfo recipeItemInfo : recipeInfo.getRecipeItemInfoList()){
            data.putShort((short) recipeItemInfo.getRecipeLength());
        }
        // BaseWaveLength
        for(RecipeFile.RecipeItemInfo recipeItemInfo : recipeInfo.getRecipeItemInfoList()){
            data.putShort((short) recipeItemInfo.getBaseWaveLength());
        }

        ((Buffer) data).flip();

        // 计算 ConfFileCheckSum
        ((Buffer) data).position(22);
        // Every byte from offset 22 to the limit is added as an unsigned value, so the group id,
        // version, counts and item table are covered, but the length, total and checksum fields
        // are not.
        int sum = 0;
        byte b;
        while (data.limit() > data.position()){
            b = data.get();
            sum += b & 0xFF;
        }

        recipeInfo.setConfigFileCheckSum(sum);
        // The absolute put leaves the position alone and writes the sum at the placeholder's
        // offset.
        data.putInt(10,sum);
        // The buffer was filled to capacity, so the backing array holds exactly the config bytes.
        return data.array();
    }

    /**
     * 解析处方配置文件
     * @param cfgFile
     * @return
     */
    private static RecipeFile.ConfigFileInfo parseConfigFileInfo(byte[] cfgFile){
        // wrap uses big-endian order, so fields are read in the same byte order that
        // configFileInfoToBytes writes.
        ByteBuffer data = ByteBuffer.wrap(cfgFile);
        RecipeFile.ConfigFileInfo configFileInfo = new RecipeFile.ConfigFileInfo();
        // Field order here: length short, two total lengths, three checksums, group id, group
        // version, recipe count and base-wave count.
        configFileInfo.setConfigFileLength(data.getShort());
        configFileInfo.setRecipeTotalLength(data.getInt());
        configFileInfo.setBaseWaveTotalLength(data.getInt());
        configFileInfo.setConfigFileCheckSum(data.getInt());
        configFileInfo.setRecipeFileCheckSum(data.getInt());
        configFileInfo.setBaseWaveFileCheckSum(data.getInt());
        configFileInfo.setRecipeGroupId(data.getInt());
        configFileInfo.setRecipeGroupVersion(data.getShort());
        configFileInfo.setRecipeNumber(data.get());
        configFileInfo.setBaseWaveNumber(data.get());

        RecipeFile.RecipeItemInfo item;
        // RecipeId + RecipeVersion + RecipeLength + BaseWaveLength
        List<RecipeFile.RecipeItemInfo> recipeItemInfoList = new ArrayList<>();
        // Items are read in 16-byte groups (id, version, two lengths) until fewer than 16 bytes
        // remain; a shorter tail is left unread.
        while (data.limit() - data.position() >= 16){
            item = new RecipeFile.RecipeItemInfo();
            item.setRecipeId(data.getInt());
            item.setRecipeVersion(data.getLong());
            item.setRecipeLength(data.getShort());
            item.setBaseWaveLength(data.getShort());
            recipeItemInfoList.add(item);
        }

        configFileInfo.setRecipeItemInfoList(recipeItemInfoList);
        return configFileInfo;
    }

    /**
     * 解析处方文件内容
     * @param recipeFileContent
     * @return
     */
    public static RecipeFile parseRecipeFileContent(byte[] recipeFileContent){
        // The bytes are decoded with the platform default charset before the text parsing.
        return parseRecipeFileContent(new String(recipeFileContent));
    }

    /**
     * 处方文件合并
     * @param recipeFileList
     * @return
     */
    public static RecipeFile recipeFileMerge(List<String> recipeFileList){

        // Each source is parsed and verified first, so one bad package throws before any merging.
        List<RecipeFile> srcRecipeFiles = new ArrayList<>(recipeFileList.size());
        for(String recipeFileContent : recipeFileList){
            srcRecipeFiles.add(parseRecipeFileContent(recipeFileContent));
        }

        int recipeFileLength = 0;
        int baseWaveFileLength = 0;
        for(RecipeFile recipeFile : srcRecipeFiles){
            recipeFileLength += recipeFile.getRecipeFile() != null ? recipeFile.getRecipeFile().length : 0;
            baseWaveFileLength += recipeFile.getBaseWaveFile() != null ? recipeFile.getBaseWaveFile().length : 0;
        }

        RecipeFile.ConfigFileInfo configFileInfo = new RecipeFile.ConfigFileInfo();
        // The merged package always gets group id 1 and group version 1.
        configFileInfo.setRecipeGroupId(1);
        configFileInfo.setRecipeGroupVersion(1);
        configFileInfo.setRecipeItemInfoList(new ArrayList<>());

        byte[] mergeRecipeFileContent = new byte[recipeFileLength];
        byte[] mergeBaseWaveFileContent = new byte[baseWaveFileLength];

        int recipeIndex = 0;
        int baseWaveIndex = 0;
        for(RecipeFile recipeFile : srcRecipeFiles){
            configFileInfo.setRecipeTotalLength(configFileInfo.getRecipeTotalLength() + recipeFile.getConfigFileInfo().getRecipeTotalLength());
            configFileInfo.setBaseWaveTotalLength(configFileInfo.getBaseWaveTotalLength() + recipeFile.getConfigFileInfo().getBaseWaveTotalLength());
            configFileInfo.setRecipeNumber(configFileInfo.getRecipeNumber() + recipeFile.getConfigFileInfo().getRecipeNumber());
            configFileInfo.setBaseWaveNumber(configFileInfo.getBaseWaveNumber() + recipeFile.getConfigFileInfo().getBaseWaveNumber());
            // Only the first item of each source is carried over, so every source needs at least
            // one item or get(0) throws.
            configFileInfo.getRecipeItemInfoList().add(recipeFile.getConfigFileInfo().getRecipeItemInfoList().get(0));

            // Sources are joined in list order; the base-wave array stays zero-length, not null,
            // when no source has one.
            System.arraycopy(recipeFile.getRecipeFile(), 0, mergeRecipeFileContent, recipeIndex, recipeFile.getRecipeFile().length);
            recipeIndex += recipeFile.getRecipeFile().length;

            if(recipeFile.getBaseWaveFile() != null){
                System.arraycopy(recipeFile.getBaseWaveFile(), 0, mergeBaseWaveFileContent, baseWaveIndex, recipeFile.getBaseWaveFile().length);
                baseWaveIndex += recipeFile.getBaseWaveFile().length;
            }
        }

        // Both checksums are recomputed over the joined arrays instead of being summed from the
        // sources.
        configFileInfo.setRecipeFileCheckSum(UpgradeUtil.checksum32(mergeRecipeFileContent));
        configFileInfo.setBaseWaveFileCheckSum(UpgradeUtil.checksum32(mergeBaseWaveFileContent));

        RecipeFile mergeRecipeFile = new RecipeFile();

        // configFileInfoToBytes also stores the new config checksum into configFileInfo before it
        // is attached here.
        mergeRecipeFile.setCfgFile(configFileInfoToBytes(configFileInfo));
        mergeRecipeFile.setRecipeFile(mergeRecipeFileContent);
        mergeRecipeFile.setBaseWaveFile(mergeBaseWaveFileContent);
        mergeRecipeFile.setConfigFileInfo(configFileInfo);

        return mergeRecipeFile;
    }

    /**
     * 验证处方文件内容
     * @param recipeFile
     */
    private static void verifyRecipeFile(RecipeFile recipeFile){

        // Throws RuntimeException at the first mismatch. The lengths are checked before the
        // checksums, and the recipe is checked before the base wave.
        RecipeFile.ConfigFileInfo configFileInfo = recipeFile.getConfigFileInfo();

        if(configFileInfo.getRecipeTotalLength() != recipeFile.getRecipeFile().length){
            throw new RuntimeException("处方文件长度未通过验证：当前："+configFileInfo.getRecipeTotalLength()+"，实际："+recipeFile.getRecipeFile().length );
        }

        // A missing base-wave file counts as length 0, so a header total of 0 passes without one.
        int baseWaveFileLength = recipeFile.getBaseWaveFile() == null ? 0 : recipeFile.getBaseWaveFile().length;
        if(configFileInfo.getBaseWaveTotalLength() != baseWaveFileLength){
            throw new RuntimeException("基础波文件长度未通过验证：当前："+configFileInfo.getBaseWaveTotalLength()+"，实际："+baseWaveFileLength );
        }

        int recipeCheckSum = UpgradeUtil.checksum32(recipeFile.getRecipeFile());
        if(configFileInfo.getRecipeFileCheckSum() != recipeCheckSum){
            throw new RuntimeException("处方文件校验和未通过验证：当前："+configFileInfo.getRecipeFileCheckSum()+"，实际："+recipeCheckSum);
        }

        // The base-wave checksum is checked only when that file is present.
        if(recipeFile.getBaseWaveFile() != null){
            int baseWaveCheckSum = UpgradeUtil.checksum32(recipeFile.getBaseWaveFile());
            if(recipeFile.getConfigFileInfo().getBaseWaveFileCheckSum() != baseWaveCheckSum){
                throw new RuntimeException("基础波文件校验和未通过验证：当前："+configFileInfo.getBaseWaveFileCheckSum()+"，实际："+baseWaveCheckSum);
            }
        }

    }

    /**
     * 解析处方文件内容
     * @param content
     * @return
     */
    public static RecipeFile parseRecipeFileContent(String content) {

        // Stripping line breaks, whitespace, quotes, colons, commas and braces leaves the key
        // names directly followed by their hex text.
        content = content.replaceAll("(\\n|\\r|\\s|\"|:|,|\\{|\\})","");

        int cfgIndex = content.indexOf("CfgFile");
        int recipeIndex = content.indexOf("RecipeFile");
        int baseWaveIndex = content.indexOf("BaseWaveFile");

        // The offsets 7, 10 and 12 are the lengths of the three key names. The keys must appear in
        // the order CfgFile, RecipeFile, BaseWaveFile, or the substring bounds are out of order.
        String cfgFileHexStr = content.substring(cfgIndex + 7,recipeIndex);
        String recipeFileHexStr = content.substring(recipeIndex + 10,baseWaveIndex);
        String baseWaveFileHexStr = content.substring(baseWaveIndex + 12);

        RecipeFile recipeFile = new RecipeFile();
        recipeFile.setCfgFile(HexUtil.hexStringToBytes(cfgFileHexStr));
        recipeFile.setConfigFileInfo(parseConfigFileInfo(recipeFile.getCfgFile()));
        recipeFile.setRecipeFile(HexUtil.hexStringToBytes(recipeFileHexStr));

        // Empty text after the base-wave key leaves the base-wave file null rather than an empty
        // array.
        if(baseWaveFileHexStr != null && !"".equals(baseWaveFileHexStr)){
            recipeFile.setBaseWaveFile(HexUtil.hexStringToBytes(baseWaveFileHexStr));
        }

        // Runs after all fields are set, so a package with bad lengths or checksums is never
        // returned.
        verifyRecipeFile(recipeFile);

        return recipeFile;
    }

}
