/*
 * Keeps one item list for a RecyclerView. updateItems replaces the list's contents and addItems
 * appends to it; both redraw the whole list, and null input adds nothing.
 */
package com.talnevia.masxl.base.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有数据，可整体替换或追加
 */
public abstract class BaseRecyclerMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    /**
     * This list is never null and never replaced. getDatas() returns this same list, so edits made
     * through it also need a notify call.
     */
    protected List<T> mDatas = new ArrayList<>();

    public BaseRecyclerMoreAdapter(Context context) {
        this.mContext = context;
    }

    public void updateItems(List<T> items) {
        mDatas.clear();
        if (items != null) {
            mDatas.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        if (items != null) {
            mDatas.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        // Removes only the first item equal to the argument, and redraws only if one was found.
        if (mDatas.remove(item)) {
            notifyDataSetChanged();
        }
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public int getDataSize() {
        return mDatas.size();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
