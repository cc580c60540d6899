// Stands in for XToast's OnClickListener (com.github.getActivity:XToast, JitPack, not served): a
// click on a view of the floating window.
package com.hjq.xtoast;

import android.view.View;

public interface OnClickListener {
    void onClick(XToast<?> toast, View view);
}
