/*
 * Fetches the dialog config from the server and indexes each entry by pop_type in a shared static
 * map that other code reads.
 */
package com.talnevia.masxl.utils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.bean.guide.AllDialogBean;
import com.talnevia.masxl.callback.JsonCallback;
import com.talnevia.masxl.callback.LzyResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务器下发的弹窗开关，按弹窗类型（pop_type）
 */
public class ShowDialogHelper {
    public static Map<String, AllDialogBean.ShowListDTO> extraDialogMap = new HashMap<>();

    public static void loadDialogConfig() {
        OkGo.<LzyResponse<AllDialogBean>>post(ApiUrls.DIALOG_CONFIG).execute(new JsonCallback<LzyResponse<AllDialogBean>>(false) {
            @Override
            public void onSuccess(Response<LzyResponse<AllDialogBean>> response) {
                // The map is emptied only on success, so a failed request keeps the previous
                // config, while a response with no list leaves the map empty.
                extraDialogMap.clear();
                if (response.body().data != null && response.body().data.getShow_list() != null) {
                    for (AllDialogBean.ShowListDTO dto : response.body().data.getShow_list()) {
                        // When a pop_type repeats, the last entry in the list wins.
                        extraDialogMap.put(dto.getPop_type(), dto);
                    }
                }
            }
        });
    }
}
