/*
 * Carries a user response: integer Code, text Msg, a top-level Token, and a nested Detail with a
 * SysUserId and its own Token. The class has only getters and setters, and nothing in it links the
 * two Token fields.
 */
package com.qc.snmi_sugg.bean;

import java.io.Serializable;

public class FeedabackUserBean implements Serializable {

    private Detail Detail;
    private String Msg;
    private String Token;
    private int Code;

    public Detail getDetail() {
        return Detail;
    }

    public void setDetail(Detail Detail) {
        this.Detail = Detail;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    /**
     * Detail is an inner class, not a static one, so each instance holds a reference to an
     * enclosing FeedabackUserBean and must be created through one, as in bean.new Detail().
     * Serializing a Detail also writes that enclosing bean.
     */
    public class Detail implements Serializable {

        private String SysUserId;
        private String Token;

        public String getSysUserId() {
            return SysUserId;
        }

        public void setSysUserId(String SysUserId) {
            this.SysUserId = SysUserId;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }
    }
}
