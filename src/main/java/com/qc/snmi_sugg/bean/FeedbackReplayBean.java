/*
 * Models a reply list response: Code, Msg and a Detail list of FeedbackReplay items. Each item
 * pairs one reply with the subject it belongs to. FeedbackDetalisAdapter binds one row per item,
 * showing SubjectContent cut before "类型" along with ReplyContent.
 */
package com.qc.snmi_sugg.bean;

import java.io.Serializable;
import java.util.List;

public class FeedbackReplayBean implements Serializable {

    private int Code;
    private String Msg;
    /**
     * Null until set; nothing here replaces it with an empty list.
     */
    private List<FeedbackReplay> Detail;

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

    public List<FeedbackReplay> getDetail() {
        return Detail;
    }

    public void setDetail(List<FeedbackReplay> Detail) {
        this.Detail = Detail;
    }

    /**
     * Static and Serializable, so a FeedbackReplayBean serializes with a non-empty Detail list.
     */
    public static class FeedbackReplay implements Serializable {

        private String ReplyId;
        private String ParentReplyId;
        private String SysUserId;
        private String SubjectId;
        /**
         * FeedbackDetalisAdapter shows this as it is, and a null or empty value clears the reply
         * view.
         */
        private String ReplyContent;
        /**
         * ReplyDT and SubjectDT are kept as raw strings. Nothing here parses them, and the reply
         * row shows neither.
         */
        private String ReplyDT;
        /**
         * FeedbackDetalisAdapter shows only the part before "类型", dropping the character just
         * before it.
         */
        private String SubjectContent;
        private String SubjectDT;

        public String getReplyId() {
            return ReplyId;
        }

        public void setReplyId(String ReplyId) {
            this.ReplyId = ReplyId;
        }

        public String getParentReplyId() {
            return ParentReplyId;
        }

        public void setParentReplyId(String ParentReplyId) {
            this.ParentReplyId = ParentReplyId;
        }

        public String getSysUserId() {
            return SysUserId;
        }

        public void setSysUserId(String SysUserId) {
            this.SysUserId = SysUserId;
        }

        public String getSubjectId() {
            return SubjectId;
        }

        public void setSubjectId(String SubjectId) {
            this.SubjectId = SubjectId;
        }

        public String getReplyContent() {
            return ReplyContent;
        }

        public void setReplyContent(String ReplyContent) {
            this.ReplyContent = ReplyContent;
        }

        public String getReplyDT() {
            return ReplyDT;
        }

        public void setReplyDT(String ReplyDT) {
            this.ReplyDT = ReplyDT;
        }

        public String getSubjectContent() {
            return SubjectContent;
        }

        public void setSubjectContent(String SubjectContent) {
            this.SubjectContent = SubjectContent;
        }

        public String getSubjectDT() {
            return SubjectDT;
        }

        public void setSubjectDT(String SubjectDT) {
            this.SubjectDT = SubjectDT;
        }
    }
}
