/*
 * Holds a response's integer Code and text Msg. Code stays 0 and Msg null until set.
 */
package com.qc.snmi_sugg.bean;

import java.io.Serializable;

public class FeedabackResponseBean implements Serializable{

    private String Msg;
    private int Code;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }


}
