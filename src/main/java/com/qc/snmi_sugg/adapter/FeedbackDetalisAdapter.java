/*
 * Binds FeedbackReplay items into item_feedbackreplay rows. Each row shows the subject text cut
 * before "类型" and the reply text. BaseQuickAdapter calls convert once per bound row, passing the
 * item at that position.
 */
package com.qc.snmi_sugg.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qc.snmi_sugg.R;
import com.qc.snmi_sugg.bean.FeedbackReplayBean;

import java.util.ArrayList;

public class FeedbackDetalisAdapter extends BaseQuickAdapter<FeedbackReplayBean.FeedbackReplay,BaseViewHolder> {
    Context mContext ;

    public FeedbackDetalisAdapter(Context context) {
        super(R.layout.item_feedbackreplay, new ArrayList<FeedbackReplayBean.FeedbackReplay>());
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackReplayBean.FeedbackReplay item) {
        try{
            String subjectContent = item.getSubjectContent();
            if(!TextUtils.isEmpty(subjectContent))
            {

                // Cuts the text one character before "类型", as the topic list does; without "类型"
                // the whole text is shown.
                int end = subjectContent.indexOf("类型");
                // For "反馈内容,类型:建议", end is 5 and the row shows "反馈内容". When "类型" opens the text,
                // Math.max holds the cut at 0 and the row is blank.
                helper.setText(R.id.my_feedback_text,end < 0 ? subjectContent : subjectContent.substring(0,Math.max(end-1,0)));
            }
            else
            {
                helper.setText(R.id.my_feedback_text,"");
            }
            String replyContent = item.getReplyContent();
            if(!TextUtils.isEmpty(replyContent))
            {
                helper.setText(R.id.item_ReplyContent,replyContent);
            }
            else
            {
                // A null or empty reply clears the row's earlier text.
                helper.setText(R.id.item_ReplyContent,"");
            }
        }catch (Exception e)
        {
            // Any exception while binding is only printed, so the row stays partly filled and the
            // list keeps working.
            e.printStackTrace();
        }
    }
}
