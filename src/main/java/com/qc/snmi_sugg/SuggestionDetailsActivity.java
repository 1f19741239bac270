/*
 * Shows the reply thread of one feedback subject and lets the user post another reply. It reads
 * SubjectId, feedback_token and mKfNumber from the intent that SuggestionActivity builds and loads
 * the replies from GetReplyBySubjectId. After each reply request returns, it reloads the same
 * thread so the new reply appears. The reply list and an empty-state view are toggled according to
 * whether the thread has entries.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.qc.snmi_sugg.adapter.FeedbackDetalisAdapter;
import com.qc.snmi_sugg.bean.FeedbackReplayBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 意见详情反馈
 */
public class SuggestionDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView iv_back;
    private TextView toolbar_title;
    private EditText feedback_content;
    private TextView feedback_btn;
    private String selectTips = "建议";

    private LinearLayout no_content_menu;
    private TextView helper_text;

    private RecyclerView feedbackdetails_list;
    private FeedbackDetalisAdapter feedbackDetalisAdapter;
    /**
     * Taken from the intent in initData and sent with each reply as the token parameter.
     */
    private String feedback_token;
    private String SubjectId;
    private String mKfNumber;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before initData, because the reply load started there updates the
        // views it finds when the response arrives.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestiondetails);
        mKfNumber = getIntent().getStringExtra("mKfNumber");
        initViews();
        initListener();
        initData();
    }

    protected void initViews() {
        iv_back = findViewById(R.id.iv_back);
        toolbar_title = findViewById(R.id.toolbar_title);
        feedback_content = findViewById(R.id.feedback_content);
        feedback_btn = findViewById(R.id.feedback_btn);
        no_content_menu = findViewById(R.id.no_content_menu);
        helper_text = findViewById(R.id.helper_text);
        feedbackdetails_list = findViewById(R.id.feedbackdetails_list);
        //添加下划线
        helper_text.getPaint().setFlags(helper_text.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

    }

    protected void initData() {
        toolbar_title.setText(getResources().getString(R.string.feedback_detail));
        iv_back.setVisibility(View.VISIBLE);
        Intent intent = getIntent();

        SubjectId = intent.getStringExtra("SubjectId");
        feedback_token = intent.getStringExtra("feedback_token");

        // Without a subject id nothing is loaded, so the list and the empty-state view keep their
        // layout defaults.
        if (!TextUtils.isEmpty(SubjectId)) {
            GetReplyBySubjectId(SubjectId);
        }
    }

    protected void initListener() {
        iv_back.setOnClickListener(this);
        feedback_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.feedback_btn://提交

                String replyContent = feedback_content.getText().toString();

                // Blank input is rejected locally with a hint toast, and nothing is sent.
                if (TextUtils.isEmpty(replyContent)) {
                    Toast.makeText(this, getResources().getString(R.string.feedback_enter_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
                InsertReply(replyContent);
                break;
        }
    }


    public void InsertReply(String replycontent) {

        // The reply goes as query parameters of a GET with an empty parentid, and the input field
        // is not cleared afterwards.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", feedback_token);
        params.put("subjectid", SubjectId);
        params.put("replycontent", replycontent);
        params.put("parentid", "");

        OkHttpUtils
                .get()
                .url("https://cs.service.example/chat/InsertReply")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("mrs", "=======InsertReply============", e);
                        // On a network or HTTP failure the thread is not reloaded; the user only
                        // sees the failure toast.
                        Toast.makeText(SuggestionDetailsActivity.this, getResources().getString(R.string.feedback_submit_fail), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("mrs", "=======InsertReply============" + response);
                        // Any response, whatever its content, triggers a reload of the thread
                        // instead of being parsed. Success shows only as the reply appearing in
                        // the reloaded list.
                        if (!TextUtils.isEmpty(SubjectId)) {
                            GetReplyBySubjectId(SubjectId);
                        }

                    }
                });
    }


    //列表 详情
    public void GetReplyBySubjectId(String SubjectId) {
        // Loads the replies for the given subject. The parameter shadows the field of the same
        // name, so the caller decides which id is fetched.
        Log.d("mrs", "=======SubjectId============" + SubjectId);
        Map<String, String> params = new HashMap<String, String>();
        params.put("subjectid", SubjectId);
        OkHttpUtils
                .get()
                .url("https://cs.service.example/chat/GetReplyBySubjectId")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("mrs", "=======GetReplyBySubjectId============", e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("mrs", "=======GetReplyBySubjectId============" + response);
                        if (!TextUtils.isEmpty(response)) {
                            // A parse error returns early and leaves both views as they were.
                            FeedbackReplayBean bean;
                            try {
                                bean = new Gson().fromJson(response, FeedbackReplayBean.class);
                            } catch (JsonParseException e) {
                                Log.e("mrs", "=======GetReplyBySubjectId============", e);
                                return;
                            }
                            // A missing or empty detail shows the empty-state view instead of the
                            // list. An empty response body, or one that is not this JSON, changes
                            // neither view.
                            if (bean != null && bean.getDetail() != null && bean.getDetail().size() > 0) {
                                //有数据

                                feedbackDetalisAdapter = new FeedbackDetalisAdapter(SuggestionDetailsActivity.this);
                                // Each load builds a new adapter, so the list is replaced as a
                                // whole and never appended to.
                                feedbackDetalisAdapter.setNewData(bean.getDetail());
                                feedbackdetails_list.setAdapter(feedbackDetalisAdapter);
                                no_content_menu.setVisibility(View.GONE);
                                feedbackdetails_list.setVisibility(View.VISIBLE);

                            } else {
                                no_content_menu.setVisibility(View.VISIBLE);
                                feedbackdetails_list.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

}
