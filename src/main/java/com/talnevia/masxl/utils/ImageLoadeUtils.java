/*
 * Wraps Glide loads into an ImageView in three shapes: as is, center-cropped with rounded corners,
 * or cropped to a circle.
 */
package com.talnevia.masxl.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载（Glide）
 */
public class ImageLoadeUtils {

    public static void loadImage(String url, ImageView imageView) {
        // Takes the context from the view itself, for callers that have none at hand.
        loadImage(imageView.getContext(), url, imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadCornerImage(Context context, String url, int radius, ImageView imageView) {
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the final cropped
        // bitmap; radius is in pixels.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    public static void loadOvalImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
