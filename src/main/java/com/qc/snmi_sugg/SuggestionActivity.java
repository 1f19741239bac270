/*
 * Shows a feedback form and a list of this device's earlier feedback, switched by two tabs, and
 * talks to a customer-service backend through OkHttpUtils. On create it starts two independent
 * requests: DeviceRegist fills feedback_token, and GetTopicByPkgName fills TopicId and ChannelId.
 * Both callbacks only write fields that submit and the list read later, so a result is used only
 * if it arrives before the user acts. Submitting posts one joined text string to InsertSubject and
 * reports the outcome to a class named by the clzName extra through SuggestionInterface. Tapping a
 * listed item opens SuggestionDetailsActivity with the subject id, the token and kfNumber.
 */
package com.qc.snmi_sugg;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.qc.snmi_sugg.Interface.SuggestionInterface;
import com.qc.snmi_sugg.adapter.FeedbackAdapter;
import com.qc.snmi_sugg.bean.FeedabackResponseBean;
import com.qc.snmi_sugg.bean.FeedabackUserBean;
import com.qc.snmi_sugg.bean.FeedbackTopicBean;
import com.qc.snmi_sugg.bean.FeedbackTopicDetailsBean;
import com.qc.snmi_sugg.utils.ApiReportedUtils;
import com.qc.snmi_sugg.utils.AppLoginUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 意见反馈
 */
public class SuggestionActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView iv_back;
    private TextView toolbar_title;
    private EditText feedback_content, feedback_contact;
    private TextView feedback_btn;
    private RadioGroup radiogroup;
    /**
     * Type label that is appended to the submitted text. It starts as the same label the
     * suggest_rb case sets, so submitting without touching the radio group reports that type; the
     * checked-change listener overwrites it.
     */
    private String selectTips = "建议";

    private TextView helper_text;
    private TextView feedback_text, Myfeedback_text;

    private RecyclerView feedback_list;
    /**
     * A new instance replaces this on each switch to the my-feedback tab, and GetSubjectList's
     * callback fills whichever instance is current when the response arrives.
     */
    private FeedbackAdapter feedbackAdapter;
    /**
     * Set only by the DeviceRegist response. While it is empty, submit only shows the failure toast
     * and the "my feedback" list is not loaded.
     */
    private String feedback_token;
    /**
     * Read from the launching intent's kfNumber extra and only passed on to the details screen as
     * mKfNumber.
     */
    private String kfNumber;
    /**
     * Set by the GetTopicByPkgName response; while either is null or empty it is left out of the
     * submit parameters.
     */
    private String TopicId, ChannelId;
    private ScrollView feedback_menu;
    /**
     * Fully qualified class name from the clzName extra, instantiated by goReqSuccess and
     * goReqFailed to deliver the submit result.
     */
    private String className;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);
        kfNumber = getIntent().getStringExtra("kfNumber");
        className = getIntent().getStringExtra("clzName");
        initViews();
        initListener();
        initData();
    }

    protected void initViews() {
        iv_back = findViewById(R.id.iv_back);
        toolbar_title = findViewById(R.id.toolbar_title);
        feedback_content = findViewById(R.id.feedback_content);
        feedback_contact = findViewById(R.id.feedback_contact);
        feedback_btn = findViewById(R.id.feedback_btn);
        radiogroup = findViewById(R.id.radiogroup_sdk);
        helper_text = findViewById(R.id.helper_text);
        feedback_text = findViewById(R.id.feedback_text);
        Myfeedback_text = findViewById(R.id.Myfeedback_text);
        feedback_menu = findViewById(R.id.feedback_menu);
        feedback_list = findViewById(R.id.feedback_list);
        //添加下划线
        helper_text.getPaint().setFlags(helper_text.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    protected void initData() {
        // Each of the two requests below runs with no ordering between them, and their callbacks
        // only assign fields.
        toolbar_title.setText(getResources().getString(R.string.feedback));
        iv_back.setVisibility(View.VISIBLE);
        getUserLoginToken();
        GetTopicByPkgName();
        // Reports this app's name, version and package with a fixed SDK tag; nothing here uses the
        // result of the call.
        ApiReportedUtils.setSdkReport(AppLoginUtils.getAppName(this), AppLoginUtils.getVersionName(this),
                AppLoginUtils.getPackageName(this), "SuggestionSdK");
    }

    protected void initListener() {
        iv_back.setOnClickListener(this);
        feedback_btn.setOnClickListener(this);
        feedback_text.setOnClickListener(this);
        Myfeedback_text.setOnClickListener(this);
        // Maps each radio id to its type label. A checked id not listed here, such as -1 when the
        // group is cleared, keeps the previous label.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.suggest_rb) {
                    selectTips = "建议";
                } else if (checkedId == R.id.complaint_rb) {
                    selectTips = "投诉";
                } else if (checkedId == R.id.fault_rb) {
                    selectTips = "故障";
                } else if (checkedId == R.id.rest_rb) {
                    selectTips = "其他";
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Ids not handled by a case fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.feedback_btn://提交

                // Only the content is required. An empty contact is still sent, leaving an empty
                // segment after the contact label.
                String contentString = feedback_content.getText().toString();
                String contactString = feedback_contact.getText().toString();

                if (TextUtils.isEmpty(contentString)) {
                    Toast.makeText(this, getResources().getString(R.string.feedback_enter_hint), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Tapping submit before the token arrives, or after registration failed, sends
                // nothing and shows the failure toast.
                if (TextUtils.isEmpty(feedback_token)) {
                    Toast.makeText(this, getResources().getString(R.string.feedback_submit_fail), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Joins content, type, package, contact and app version into one string with
                // underscores and labels. For example, content "abc", type 故障, package com.x,
                // empty contact, version 1.0 and code 3 give "abc_类型:故障_com.x联系方式:_1.0_3", with no
                // separator between the package name and the contact label.
                String content = contentString + "_类型:" + selectTips + "_" + getPackageName() +
                        "联系方式:" + contactString + "_" +
                        AppLoginUtils.getVersionName(this) + "_" + AppLoginUtils.getVersionCode(this);
                Map<String, String> param = new HashMap<>();
                if (!TextUtils.isEmpty(ChannelId)) {
                    param.put("channelid", ChannelId);
                }
                // feedback_token is non-empty at this point, so the token key is always sent.
                if (!TextUtils.isEmpty(feedback_token)) {
                    param.put("token", feedback_token);
                }
                if (!TextUtils.isEmpty(TopicId)) {
                    param.put("topicid", TopicId);
                }
                // subjectcontent is always present; the other three keys appear only when their
                // values are known.
                param.put("subjectcontent", content);
                OkHttpUtils.post()
                        .url("https://cs.service.example/chat/InsertSubject")
                        .params(param)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // A network or HTTP failure first notifies the host class, then
                                // shows the toast.
                                goReqFailed(className);
                                Toast.makeText(SuggestionActivity.this, getResources().getString(R.string.feedback_submit_fail), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // A null response triggers neither callback nor toast. An empty
                                // body, or one that is not this JSON, counts as a failure.
                                if (response != null) {
                                    FeedabackResponseBean bean = null;
                                    try {
                                        // A parse error is logged and leaves bean null, which the
                                        // check below treats as a failure instead of crashing.
                                        bean = new Gson().fromJson(response, FeedabackResponseBean.class);
                                    } catch (JsonParseException e) {
                                        Log.e("mrs", "=======InsertSubject============", e);
                                    }
                                    // Success needs a parsed body whose code is exactly 200. Any
                                    // other code, for example 500 in the JSON, reports failure
                                    // even though the HTTP call itself succeeded.
                                    if (bean != null && bean.getCode() == 200) {
                                        goReqSuccess(className);
                                        Toast.makeText(SuggestionActivity.this, getResources().getString(R.string.feedback_submit_success), Toast.LENGTH_SHORT).show();
                                        // The screen closes only on success, so after a failure
                                        // the typed text stays for another try.
                                        finish();
                                    } else {
                                        goReqFailed(className);
                                        Toast.makeText(SuggestionActivity.this, getResources().getString(R.string.feedback_submit_fail), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                break;
            case R.id.feedback_text:
                startFeedback();
                break;
            case R.id.Myfeedback_text:
                startMyFeedback();
                break;
        }
    }

    /**
     * Highlights the form tab, dims the other tab and swaps which view is visible; nothing is
     * cleared or reloaded.
     */
    public void startFeedback() {
        feedback_text.setTextColor(getResources().getColor(R.color.text_bg_color));
        Myfeedback_text.setTextColor(getResources().getColor(R.color.text_bg_color_default));
        feedback_list.setVisibility(View.GONE);
        feedback_menu.setVisibility(View.VISIBLE);
    }

    public void startMyFeedback() {
        Myfeedback_text.setTextColor(getResources().getColor(R.color.text_bg_color));
        feedback_text.setTextColor(getResources().getColor(R.color.text_bg_color_default));
        feedback_menu.setVisibility(View.GONE);
        feedback_list.setVisibility(View.VISIBLE);

        // A fresh, empty adapter is set on every switch to this tab, so the list shows nothing
        // until GetSubjectList's response fills it. Without a token the list stays empty.
        feedbackAdapter = new FeedbackAdapter(SuggestionActivity.this);
        feedback_list.setAdapter(feedbackAdapter);

        if (!TextUtils.isEmpty(feedback_token)) {
            GetSubjectList(feedback_token);
        }
    }

    public void getUserLoginToken() {
        Map<String, String> params = new HashMap<String, String>();
        // Registers this device by its Android id and package name; the server's detail.token
        // becomes feedback_token.
        params.put("DeviceId", AppLoginUtils.getAndroidId(SuggestionActivity.this));
        params.put("PkgName", AppLoginUtils.getPackageName(SuggestionActivity.this));

        OkHttpUtils
                .get()
                .url("https://cs.service.example/user/DeviceRegist")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // When the token request fails, feedback_token stays null.
                        Log.e("mrs", "=======DeviceRegist============", e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            if (!TextUtils.isEmpty(response)) {
                                FeedabackUserBean bean = new Gson().fromJson(response, FeedabackUserBean.class);
                                if (bean != null) {
                                    // A body without detail throws NullPointerException here. The
                                    // catch below swallows it and leaves the token unset.
                                    feedback_token = bean.getDetail().getToken();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void GetTopicByPkgName() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("PkgName", AppLoginUtils.getPackageName(SuggestionActivity.this));

        OkHttpUtils
                .get()
                .url("https://cs.service.example/chat/GetTopicByPkgName")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("mrs", "=======GetTopicByPkgName============", e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty(response)) {
                            FeedbackTopicBean bean = null;
                            try {
                                bean = new Gson().fromJson(response, FeedbackTopicBean.class);
                            } catch (JsonParseException e) {
                                Log.e("mrs", "=======GetTopicByPkgName============", e);
                            }
                            if (bean != null) {
                                // Only a response that carries detail overwrites the ids;
                                // otherwise the earlier values, null at start, stay.
                                if (bean.getDetail() != null) {
                                    TopicId = bean.getDetail().getTopicId();
                                    ChannelId = bean.getDetail().getChannelId();
                                }
                            }
                        }
                    }
                });
    }


    public void GetSubjectList(String token) {
        // Loads the subjects submitted with this token into feedbackAdapter, which must already
        // exist; startMyFeedback creates it just before this call.
        Log.d("mrs", "================");
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        OkHttpUtils
                .get()
                .url("https://cs.service.example/chat/GetSubjectByToken")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("mrs", "=======GetSubjectByToken============", e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("mrs", "=======response============" + response);
                        if (!TextUtils.isEmpty(response)) {
                            FeedbackTopicDetailsBean bean = null;
                            try {
                                bean = new Gson().fromJson(response, FeedbackTopicDetailsBean.class);
                            } catch (JsonParseException e) {
                                Log.e("mrs", "=======GetSubjectByToken============", e);
                            }
                            if (bean != null) {
                                if (bean.getDetail() != null) {
                                    List<FeedbackTopicDetailsBean.FeedbackTopic> list = bean.getDetail();
                                    // setNewData replaces the adapter's items. An empty list shows
                                    // no rows, and a missing detail leaves the adapter's current
                                    // empty data.
                                    feedbackAdapter.setNewData(list);

                                    // The click listener is attached only after data arrives, and
                                    // it reads the tapped item from the adapter's current data by
                                    // position.
                                    feedbackAdapter.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            FeedbackTopicDetailsBean.FeedbackTopic topic = (FeedbackTopicDetailsBean.FeedbackTopic) adapter.getData().get(position);
                                            Intent intent = new Intent(SuggestionActivity.this, SuggestionDetailsActivity.class);
                                            intent.putExtra("SubjectId", topic.getSubjectId());
                                            // The details screen sends this token when posting
                                            // replies and uses the subject id to load them.
                                            intent.putExtra("feedback_token", feedback_token);
                                            intent.putExtra("mKfNumber", kfNumber);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Each call creates a new instance of the host-supplied class through its no-argument
     * constructor. If that instance implements SuggestionInterface, this activity is passed to
     * doReqSuccessed. A null or unknown name, a class that cannot be instantiated, or an exception
     * thrown by the callback is caught and only printed, so submit handling carries on.
     */
    public void goReqSuccess(String className){
        try {
            Class<?> mClass = Class.forName(className);
            Object entity = mClass.newInstance();
            if (entity instanceof SuggestionInterface){
                ((SuggestionInterface) entity).doReqSuccessed(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does the same reflective lookup as goReqSuccess but calls doReqFailed. A class that does not
     * implement the interface is still instantiated and then ignored.
     */
    public void goReqFailed(String className){
        try {
            Class<?> mClass = Class.forName(className);
            Object entity = mClass.newInstance();
            if (entity instanceof SuggestionInterface){
                ((SuggestionInterface) entity).doReqFailed(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
