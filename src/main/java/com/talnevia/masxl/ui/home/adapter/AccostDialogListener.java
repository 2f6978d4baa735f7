/*
 * Applies the successful-accost update after the accost dialog confirms: it marks the callback's
 * bean chatted and refreshes that row.
 */
package com.talnevia.masxl.ui.home.adapter;

import com.talnevia.masxl.dialog.AccostDialog;

class AccostDialogListener implements AccostDialog.AccostListener {
    final AccostCallback callback;
    AccostDialogListener(AccostCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAccost() {
        callback.bean.setChat_type(1);
        callback.homeAdapter.notifyItemChanged(callback.position,"");
    }

}
