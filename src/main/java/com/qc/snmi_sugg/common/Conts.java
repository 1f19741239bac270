/*
 * Holds endpoint URLs as string constants. Most append a path to MIDDLEGROUND, while the
 * privacy-policy and file-upload addresses stand alone.
 */
package com.qc.snmi_sugg.common;

/**
 * Each field is a static final String built only from literals, so it is a constant expression
 * that Java copies into every class that reads it. After editing MIDDLEGROUND or a path, rebuild
 * those classes as well, or they keep the old URL.
 */
public class Conts {
    //中台URL
    public static final String MIDDLEGROUND = "https://api.service.example";

    //用户个人信息
    public static final String GETUSERINFO = MIDDLEGROUND+"/user/GetUserInfo";

    //设备注册
    public static final String DEVICEREGIST = MIDDLEGROUND+"/user/DeviceRegist";

    //获取价格列表
    public static final String GETPRICES = MIDDLEGROUND+"/pay/getprices";

    //更新用户资料
    public static final String UPDATEUSER = MIDDLEGROUND+"/user/UpdateUserInfo";

    //获取隐私政策地址
    public static final String GETAPPPRIVACYURI = "http://203.0.113.10:95/api/wifiTask/getAppPrivacyUrl";

    //查询流水是否成功
    public static final String QUERYTRAN = MIDDLEGROUND+"/pay/QueryTran";
    //微信支付
    public static final String WXVIPPAY = MIDDLEGROUND+"/pay/wxvippay";


    //新增反馈主题回复
    public static final String INSERTREPLY = MIDDLEGROUND+"/chat/InsertReply";

    //按主题ID获取回复
    public static final String GETREPLYBYSUBJECTID = MIDDLEGROUND+"/chat/GetReplyBySubjectId";

    //按包名获取主题
    public static final String GETTOPICBYPKGNAME = MIDDLEGROUND+"/chat/GetTopicByPkgName";

    //新增主题
    public static final String INSERTSUBJECT = MIDDLEGROUND+"/chat/InsertSubject";

    //获取聊天列表
    public static final String GETSUBJECTLIST = MIDDLEGROUND+"/chat/GetSubjectList";

    //根据token获取聊天列表
    public static final String GETSUBJECTLISTBYTOKEN = MIDDLEGROUND+"/chat/GetSubjectByToken";

    //文件上传
    public static final String UPLOADFILES = "https://files.service.example/oss/uploadtempfiles";

}
