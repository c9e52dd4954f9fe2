package com.lxj.xpopup.interfaces;

/** Stand-in for XPopup's confirm callback (see com.lxj.xpopup.XPopup). */
public interface OnConfirmListener {
    void onConfirm();
}
