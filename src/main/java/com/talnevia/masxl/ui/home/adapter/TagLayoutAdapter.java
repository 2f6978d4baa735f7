/*
 * Shows a list of tag groups, where each row puts the group's type name in a title and fills a
 * nested RecyclerView with that group's tags. The nested list uses a FlexboxLayoutManager, so the
 * tags wrap onto further lines as needed. The type given to the constructor is passed unchanged to
 * every nested TagItemAdapter this class creates.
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
import com.talnevia.masxl.bean.home.TagItemBean;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class TagLayoutAdapter extends BaseRecyclerMoreAdapter<TagItemBean.ListBean> {

    /**
     * Only read when building each row's TagItemAdapter; it does not change how this adapter lays
     * out its own rows.
     */
    private int type;

    public TagLayoutAdapter(Context context,int type) {
        super(context);
        this.type =type;
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tags, parent, false);
        return new TagsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TagItemBean.ListBean bean = mDatas.get(position);
        TagsViewHolder tagsViewHolder = (TagsViewHolder) holder;
        tagsViewHolder.tvTitle.setText(bean.getType_name());

        // A new layout manager and a new adapter are made on every bind, so a recycled row never
        // keeps the previous group's nested adapter. When tags is null, updateItems is skipped and
        // the new adapter is attached without being given any items.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        tagsViewHolder.rvTags.setLayoutManager(layoutManager);
        List<TagItemBean.ListBean.TagsBean> tags = bean.getTags();
        TagItemAdapter adapter = new TagItemAdapter(mContext,type);
        if(tags != null){
            adapter.updateItems(tags);
        }
        tagsViewHolder.rvTags.setAdapter(adapter);
    }


    public static class TagsViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private RecyclerView rvTags;

        public TagsViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            rvTags = itemView.findViewById(R.id.rv_tags);

        }

    }
}
