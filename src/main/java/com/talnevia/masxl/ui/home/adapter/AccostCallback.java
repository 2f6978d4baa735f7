/*
 * Handles the server reply to an accost request sent from a home list row. On success it sets the
 * row's bean to chat_type 1 and calls notifyItemChanged on that position. If the reply carries a
 * gift image, it also posts an AccostGiftEvent with that image and the avatar's screen location.
 * On error it acts only on a MyServerException: code 100009 opens a note dialog, and code 400015
 * opens an AccostDialog built from the exception's data. That dialog's listener later makes the
 * same row update as a success. All fields are fixed at construction.
 */
package com.talnevia.masxl.ui.home.adapter;

import android.text.TextUtils;

import com.talnevia.masxl.bean.base.ChatAccostBean;
import com.talnevia.masxl.bean.home.ItemUserInfoBean;
import com.talnevia.masxl.callback.JsonCallback;
import com.talnevia.masxl.callback.LzyResponse;
import com.talnevia.masxl.callback.MyServerException;
import com.talnevia.masxl.dialog.AccostDialog;
import com.talnevia.masxl.dialog.AccostNoteDialog;
import com.talnevia.masxl.event.AccostGiftEvent;
import com.google.gson.Gson;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the adapter, the row's bean, the row position, the avatar's on-screen coordinates and the
 * target user id, so both result paths can update the right row.
 */
class AccostCallback extends JsonCallback<LzyResponse<ChatAccostBean>> {
    final HomeItemAdapter homeAdapter;
    final ItemUserInfoBean bean;
    final int position;
    final int[] location;
    final int userId;

    AccostCallback(
        HomeItemAdapter homeAdapter, boolean isLocalCache,
        ItemUserInfoBean bean, int position, int[] location, int userId) {
        // The flag is passed straight to JsonCallback; the adapter always passes false.
        super(isLocalCache);
            this.homeAdapter = homeAdapter;
            this.bean = bean;
            this.position = position;
            this.location = location;
            this.userId = userId;
        }

        @Override
        public void onError(Response<LzyResponse<ChatAccostBean>> response) {
            super.onError(response);
            Logger.d(" onError =  " + response.getException().getMessage());
            // Only server-coded errors get a dialog; any other failure goes no further than the
            // log line and the handling in super.onError.
            if (response != null && response.getException() != null && response.getException() instanceof MyServerException) {
                MyServerException exception = (MyServerException) response.getException();
                if (exception.getCode() == 100009) {
                    new AccostNoteDialog(homeAdapter.mActivity).show();
                }
                else if (exception.getCode() == 400015) {
                    Object data = exception.getData();
                    // A 400015 error gets a dialog only when its data is a ChatAccostBean; any
                    // other payload, or none, shows nothing.
                    if (data != null && data instanceof ChatAccostBean) {
                        ChatAccostBean chatBean = (ChatAccostBean) data;
                        AccostDialog dialog = new AccostDialog(homeAdapter.mContext, chatBean, userId,1,location);
                        // The listener keeps a reference to this callback so it can reach the same
                        // bean, position and adapter once the dialog confirms.
                        dialog.setListener(new AccostDialogListener(this));
                        dialog.show();
                    }

                }
            }
        }

        @Override
        public void onSuccess(Response<LzyResponse<ChatAccostBean>> response) {
            Logger.d(" onSuccess  = " + new Gson().toJson(response.body().data));
            // A null adapter context ends handling before the bean or the row is touched.
            if(homeAdapter.mContext==null){
                return;
            }
            if (response != null && response.body().data != null) {
                String giftShowImage = response.body().data.getGift_show_image();
                // chat_type 1 makes the next bind of this row show the already-chatted state: the
                // chat icon in the grid, and the "聊聊" label with the accost icon hidden in the
                // list.
                bean.setChat_type(1);
                homeAdapter.notifyItemChanged(position,"");
                // The gift event is posted only for a non-empty image; location carries the avatar
                // position measured when the button was tapped.
                if (!TextUtils.isEmpty(giftShowImage)) {
                    EventBus.getDefault().post(new AccostGiftEvent(giftShowImage,1,location));
                }
            }
        }
    }
