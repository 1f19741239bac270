package com.qc.snmi_sugg.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qc.snmi_sugg.R;
import com.qc.snmi_sugg.bean.FeedbackReplayBean;

import java.util.ArrayList;

/**
 * List adapter for the replies to one feedback subject; each row shows the user's subject text and
 * the reply.
 */
public class FeedbackDetalisAdapter extends BaseQuickAdapter<FeedbackReplayBean.FeedbackReplay,BaseViewHolder> {
    Context mContext ;

    public FeedbackDetalisAdapter(Context context) {
        super(R.layout.item_feedbackreplay, new ArrayList<FeedbackReplayBean.FeedbackReplay>());
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackReplayBean.FeedbackReplay item) {
        // A failed parse is printed and skipped, so that row keeps whatever text its view held
        // before.
        try{
            String subjectContent = item.getSubjectContent();
            if(!TextUtils.isEmpty(subjectContent))
            {

                // Cuts the text one character before "类型", as the topic list does; if "类型" is
                // absent, substring throws.
                helper.setText(R.id.my_feedback_text,subjectContent.substring(0,subjectContent.indexOf("类型")-1));
            }
            String replyContent = item.getReplyContent();
            if(!TextUtils.isEmpty(replyContent))
            {
                // A null or empty reply is not written, so the row's earlier text remains.
                helper.setText(R.id.item_ReplyContent,replyContent);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
