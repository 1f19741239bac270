package com.qc.snmi_sugg.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qc.snmi_sugg.R;
import com.qc.snmi_sugg.bean.FeedbackTopicDetailsBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * List adapter for feedback topics; each row shows the subject title and the time it was made.
 */
public class FeedbackAdapter extends BaseQuickAdapter<FeedbackTopicDetailsBean.FeedbackTopic,BaseViewHolder> {

    Context mContext;
    public FeedbackAdapter(Context context)
    {
        // Starts with an empty list, so items are added later through the base adapter.
        super(R.layout.item_feedback,new ArrayList<FeedbackTopicDetailsBean.FeedbackTopic>());
        mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, FeedbackTopicDetailsBean.FeedbackTopic item) {
        // A time that fails to parse is caught and printed, which leaves that row's time unset and
        // does not crash the list.
        try{
            String subjectContent = item.getSubjectContent();
            if(!TextUtils.isEmpty(subjectContent))
            {
                // Keeps the text before "类型" and drops one more character. For "abc,类型x" the title
                // is "abc". Without "类型" the whole text is the title.
                int end = subjectContent.indexOf("类型");
                helper.setText(R.id.item_title,end < 0 ? subjectContent : subjectContent.substring(0,Math.max(end-1,0)));
            }
            else
            {
                helper.setText(R.id.item_title,"");
            }
            String subjectDT = item.getSubjectDT();
            if(!TextUtils.isEmpty(subjectDT))
            {
                // 时间格式形如 /Date(毫秒)/，取括号内的时间戳
                int start = subjectDT.indexOf("(");
                // For "/Date(1600000000000)/" the digits between the parentheses are parsed as
                // epoch milliseconds. Without both parentheses, substring or parseLong throws.
                int end = subjectDT.indexOf(")");
                helper.setText(R.id.item_time,timeStampToDate(Long.parseLong(subjectDT.substring(start+1,end))));
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Formats epoch milliseconds in the device locale and time zone, with the weekday name added
     * at the end.
     */
    public String timeStampToDate(long time)
    {
        // A new formatter is built on each call because SimpleDateFormat keeps mutable state.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss E", Locale.getDefault());
        return simpleDateFormat.format(time);
    }

}
