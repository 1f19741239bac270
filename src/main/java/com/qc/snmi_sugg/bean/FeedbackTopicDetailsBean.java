/*
 * Wraps a topic list response: Code, Msg and a Detail list of FeedbackTopic items whose times are
 * raw strings. FeedbackAdapter binds each item as one row, taking a title from SubjectContent and
 * a formatted time from SubjectDT.
 */
package com.qc.snmi_sugg.bean;

import java.io.Serializable;
import java.util.List;

public class FeedbackTopicDetailsBean implements Serializable {

    private int Code;
    private String Msg;
    /**
     * Null until set; nothing here swaps in an empty list.
     */
    private List<FeedbackTopic> Detail;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public List<FeedbackTopic> getDetail() {
        return Detail;
    }

    public void setDetail(List<FeedbackTopic> Detail) {
        this.Detail = Detail;
    }

    /**
     * Static and Serializable, so the outer bean serializes with items in the list.
     */
    public static class FeedbackTopic implements Serializable {

        private String TopicId;
        private String TopicName;
        private String TopicDescription;
        private String ChannelId;
        private String SubjectId;
        /**
         * FeedbackAdapter titles a row with the text before "类型", minus the character just before
         * it. When "类型" is absent, it uses the whole text.
         */
        private String SubjectContent;
        private String SysUserId;
        /**
         * Unlike in FeedbackTopicBean, both times are Strings here.
         */
        private String TopicDT;
        /**
         * FeedbackAdapter reads the text between the first "(" and the first ")" as epoch
         * milliseconds, so "/Date(1000)/" becomes 1000 ms. Any other shape that makes substring or
         * parseLong fail is caught inside the adapter's try and printed, and that row's time stays
         * unset.
         */
        private String SubjectDT;

        public String getTopicId() {
            return TopicId;
        }

        public void setTopicId(String TopicId) {
            this.TopicId = TopicId;
        }

        public String getTopicName() {
            return TopicName;
        }

        public void setTopicName(String TopicName) {
            this.TopicName = TopicName;
        }

        public String getTopicDescription() {
            return TopicDescription;
        }

        public void setTopicDescription(String TopicDescription) {
            this.TopicDescription = TopicDescription;
        }

        public String getChannelId() {
            return ChannelId;
        }

        public void setChannelId(String ChannelId) {
            this.ChannelId = ChannelId;
        }

        public String getSubjectId() {
            return SubjectId;
        }

        public void setSubjectId(String SubjectId) {
            this.SubjectId = SubjectId;
        }

        public String getSubjectContent() {
            return SubjectContent;
        }

        public void setSubjectContent(String SubjectContent) {
            this.SubjectContent = SubjectContent;
        }

        public String getSysUserId() {
            return SysUserId;
        }

        public void setSysUserId(String SysUserId) {
            this.SysUserId = SysUserId;
        }

        public String getTopicDT() {
            return TopicDT;
        }

        public void setTopicDT(String TopicDT) {
            this.TopicDT = TopicDT;
        }

        public String getSubjectDT() {
            return SubjectDT;
        }

        public void setSubjectDT(String SubjectDT) {
            this.SubjectDT = SubjectDT;
        }
    }
}
