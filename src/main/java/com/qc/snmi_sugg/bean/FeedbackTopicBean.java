/*
 * Wraps a single-topic response: Code, Msg and one FeedbackTopic in Detail. Its FeedbackTopic has
 * the same fields as FeedbackTopicDetailsBean.FeedbackTopic but holds TopicDT and SubjectDT as
 * java.util.Date rather than strings. The two nested types are therefore distinct and cannot be
 * swapped, and FeedbackAdapter works with the list version and its string times.
 */
package com.qc.snmi_sugg.bean;

import java.io.Serializable;
import java.util.Date;

public class FeedbackTopicBean implements Serializable {

    private int Code;
    private String Msg;
    /**
     * Holds a single topic, unlike the Detail list of FeedbackTopicDetailsBean, and is null until
     * set.
     */
    private FeedbackTopic Detail;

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

    public FeedbackTopic getDetail() {
        return Detail;
    }

    public void setDetail(FeedbackTopic Detail) {
        this.Detail = Detail;
    }

    /**
     * Static and Serializable, so the outer bean serializes with a Detail present.
     */
    public static class FeedbackTopic implements Serializable {

        private String TopicId;
        private String TopicName;
        private String TopicDescription;
        private String ChannelId;
        private String SubjectId;
        private String SubjectContent;
        private String SysUserId;
        /**
         * Held as Date, so any string form must be converted before calling setTopicDT or
         * setSubjectDT; this class does no parsing.
         */
        private Date TopicDT;
        private Date SubjectDT;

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

        /**
         * Returns the stored Date itself, not a copy, so changing the returned object changes this
         * bean.
         */
        public Date getTopicDT() {
            return TopicDT;
        }

        /**
         * Stores the given Date reference, so later changes the caller makes to that object show
         * here too.
         */
        public void setTopicDT(Date TopicDT) {
            this.TopicDT = TopicDT;
        }

        public Date getSubjectDT() {
            return SubjectDT;
        }

        public void setSubjectDT(Date SubjectDT) {
            this.SubjectDT = SubjectDT;
        }
    }
}
