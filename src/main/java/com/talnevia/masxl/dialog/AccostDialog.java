/*
 * Confirms a paid heart for a user. It shows the gift image and coin cost from the bean, and on
 * sure it posts CHAT_ACCOST again with confirm=1. A success dismisses the dialog, posts an
 * AccostGiftEvent when the reply has a gift image, and notifies the listener. type and location
 * are only passed through to that event. Cancel closes the dialog without a request; a failed
 * request keeps it open, with JsonCallback's toast.
 */
package com.talnevia.masxl.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.talnevia.masxl.R;
import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.bean.base.ChatAccostBean;
import com.talnevia.masxl.callback.JsonCallback;
import com.talnevia.masxl.callback.LzyResponse;
import com.talnevia.masxl.databinding.DialogAccostBinding;
import com.talnevia.masxl.event.AccostGiftEvent;
import com.talnevia.masxl.utils.ImageLoadeUtils;
import com.talnevia.masxl.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 心动要花金币（400015）：确认后带 confirm=1 再心动一次
 */
public class AccostDialog extends Dialog {
    private AccostListener listener;

    public AccostDialog(Context context, ChatAccostBean bean, int userId, int type, int[] location) {
        super(context, R.style.BaseDialog);
        DialogAccostBinding binding = DialogAccostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Width is four fifths of the screen, so a 1080 px screen gives 864; -2 is WRAP_CONTENT
        // height.
        getWindow().setLayout(ScreenUtils.getScreenWidth(context) * 4 / 5, -2);
        ImageLoadeUtils.loadImage(context, bean.getGift_show_image(), binding.ivGift);
        binding.tvCost.setText("送出「" + bean.getGift_name() + "」心动对方，需要 " + bean.getCost() + " 金币");
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvSure.setOnClickListener(v -> OkGo.<LzyResponse<ChatAccostBean>>post(ApiUrls.CHAT_ACCOST)
                .params("chat_user_id", userId)
                .params("confirm", 1)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ChatAccostBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ChatAccostBean>> response) {
                        dismiss();
                        String image = response.body().data == null ? null : response.body().data.getGift_show_image();
                        // A missing data object or an empty image skips the event, so no gift
                        // animation plays.
                        if (!TextUtils.isEmpty(image)) {
                            EventBus.getDefault().post(new AccostGiftEvent(image, type, location));
                        }
                        // Read when the reply arrives, so a listener set after construction still
                        // fires.
                        if (listener != null) {
                            listener.onAccost();
                        }
                    }
                }));
    }

    public void setListener(AccostListener listener) {
        this.listener = listener;
    }

    public interface AccostListener {
        void onAccost();
    }
}
