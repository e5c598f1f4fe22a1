/*
 * Plain data holders that fastjson fills from the course response: course-level totals plus the
 * nodeAxis list of action nodes, each with timings, counts and media entries. In the shown code,
 * HealthVideoSdk reads nodeAxis and each node's actionVideo name and zipUrl, and writes courseSeq
 * itself after mapping.
 */
package com.health.videoplaysdk.bean;

import java.util.List;

public class SportExecuteModel {
    public String       courseId;     //课程id
    /**
     * Filled in by HealthVideoSdk from the requested sequence after deserialization.
     */
    public String       courseSeq;    //课程唯一id
    public String       recordDate;   //记录日期
    public String       courseKind;   //聚合模块类型
    public String       courseName;   //课程名称
    public String       moduleId;     //视频分类
    public String       moduleType;   //视频分类
    public int          actionCount; //完成动作数量
    public String       videoMillisecond;
    public int          anaerobicKcal; //无氧运动消耗
    public int          aerobicKcal; //有氧运动消耗
    public int          consumableKcal;
    public List<String> zipUrls;

    /**
     * Each node's missing video decides which archives are downloaded.
     */
    public List<NodeAxisEntity> nodeAxis;   //动作结构

    public static class NodeAxisEntity {
        public String          actionId;           //活体id———id
        public String          actionName;         //动作名称
        public String          actionUnit;         //动作原视频计数器单位
        public String          actionNum;          //动作组数
        /**
         * Starts false for every node.
         */
        public boolean         isPlayComplete = false;
        /**
         * Archive holding this node's media; nodes sharing a URL cause one download.
         */
        public String zipUrl;
        public long exampleMillisecond;   //演示时长
        public long followMillisecond;    //跟做时长
        public long restMillisecond;      //休息时长
        public int  loopCount;       //循环次数
        public int  nodeNum;     //动作下标
        public int  exerciseKind; //节点动作分类
        public int  exerciseCount;   //训练完成次数
        public float  videoExerciseCount;   //视频训练完成次数
        public double consumableKcal; //节点消耗千卡
        public String explainVideoUrl;
        public MusicEntity   actionNameAudio;    //名称音频
        public MusicEntity  groupCountAudio;    //XX组音频
        public MusicEntity  numberAudio;        //数字音频
        public MusicEntity  unitAudio;        //单位音频
        public MusicEntity  actionExplainAudio; //动作解读音频
        public MusicEntity  endSoundRestAudio;  //休息音频（休息结束）
        public MusicEntity  lastTimeAudio;      //休息音频（马上开始）
        public MusicEntity  clockerAudio;       //跟做音频
        public MusicEntity  bgAudio;            //动作背景音频
        public MusicEntity actionSeqAudio;    //动作序列音频
        /**
         * Its name is the file looked up in the video directory to tell whether the node's archive
         * must be fetched.
         */
        public MusicEntity actionVideo;       //动作视频
        public MusicEntity  actionImage;        //动作动效图
        public MusicEntity  explainImage;       //解读动图
        public List<MusicEntity>       encourageAudio;  //鼓劲音频


    }


    /**
     * Describes one media item by file name, kind and source, with the allowed values given by the
     * static constants below.
     */
    public static class MusicEntity {
        public String name;
        public String where;
        public String type;
        /**
         * Values for type are AUDIO, VIDEO and IMAGE, and values for where are ZIP and LOCAL.
         */
        public static String TYPE_AUDIO = "AUDIO";
        public static String TYPE_VIDEO = "VIDEO";
        public static String TYPE_IMAGE = "IMAGE";
        public static String WHERE_ZIP  = "ZIP";
        public static String WHERE_LOCAL = "LOCAL";

        /**
         * No-argument constructor so JSON mapping can create instances.
         */
        public MusicEntity() {
        }

        /**
         * Arguments come in the order name, type, where, which differs from the field order.
         */
        public MusicEntity(String name, String type, String where) {
            this.name = name;
            this.where = where;
            this.type = type;
        }
    }


}
