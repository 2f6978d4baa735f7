/*
 * Collects version lookup, an error toast for third-party sign-in, and a full-screen image viewer.
 * The viewer is a Dialog holding a ViewPager2, with an anonymous adapter that loads each URL
 * through ImageLoadeUtils.
 */
package com.talnevia.masxl.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.talnevia.masxl.MyApplication;
import com.talnevia.masxl.base.adapter.BaseRecyclerMoreAdapter;

import java.util.List;

public class Utils {

    public static String getVersionName() {
        return getVerName(MyApplication.getInstance());
    }

    public static String getVerName(Context context) {
        try {
            // A NameNotFoundException yields an empty string instead of an exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 第三方授权失败的提示
     */
    public static void showUMShareError(Throwable throwable) {
        String msg = throwable == null ? null : throwable.getMessage();
        // A null or empty message shows the plain failure text; otherwise the message is appended
        // after a colon.
        ToastUtil.showToast(TextUtils.isEmpty(msg) ? "授权失败" : "授权失败：" + msg);
    }

    /**
     * 全屏看图：从第 position 张开始左右翻，点图片关闭
     */
    public static void lookImage(Context context, int position, List<String> images) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager2 pager = new ViewPager2(context);
        BaseRecyclerMoreAdapter<String> adapter = new BaseRecyclerMoreAdapter<String>(context) {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each page is a plain full-size ImageView that fits the whole image, and tapping
                // any page closes the dialog.
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> dialog.dismiss());
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // This position is the page being bound, not the starting page passed to
                // lookImage, which it shadows.
                ImageLoadeUtils.loadImage(context, mDatas.get(position), (ImageView) holder.itemView);
            }
        };
        adapter.updateItems(images);
        pager.setAdapter(adapter);
        // false jumps straight to the starting page without a scroll animation.
        pager.setCurrentItem(position, false);
        dialog.setContentView(pager);
        dialog.show();
    }
}
