/*
 * Shows question and answer pairs, writing each bean's question and answer into two TextViews of
 * one item layout.
 */
package com.talnevia.masxl.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnevia.masxl.R;
import com.talnevia.masxl.base.adapter.BaseRecyclerMoreAdapter;
import com.talnevia.masxl.bean.home.UserDetailQuestionBean;

public class UserDetailQuestionAdapter extends BaseRecyclerMoreAdapter<UserDetailQuestionBean> {

    /**
     * Holds the same context passed to super, and it is used for inflating.
     */
    private Context mContext;

    public UserDetailQuestionAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding does nothing when the list is null or empty, which guards mDatas.get against
        // such a list.
        if (mDatas == null) return;
        if (mDatas.size() == 0) return;
        // onCreateViewHolder only creates QuestionViewHolder, so this check passes for every
        // holder this adapter makes.
        if (holder instanceof QuestionViewHolder) {
            QuestionViewHolder viewHolder = (QuestionViewHolder) holder;
            UserDetailQuestionBean bean = mDatas.get(position);
            viewHolder.tvQuestion.setText(bean.getQuestion());
            viewHolder.tvAnswer.setText(bean.getAnswer());
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuestionViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_detail_question, parent, false));
    }

    /**
     * Looks up tv_question and tv_answer once per holder, so binding only sets text.
     */
    public static class QuestionViewHolder extends RecyclerView.ViewHolder {
        private TextView tvQuestion, tvAnswer;

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            tvQuestion = itemView.findViewById(R.id.tv_question);
            tvAnswer = itemView.findViewById(R.id.tv_answer);
        }
    }
}
