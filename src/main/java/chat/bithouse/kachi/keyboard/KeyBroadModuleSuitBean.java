package chat.bithouse.kachi.keyboard;

import android.view.ViewGroup;
import android.widget.ImageView;

public class KeyBroadModuleSuitBean {

    public ViewGroup container;
    public ImageView icon;
    public int layoutWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    public int layoutHeight = ViewGroup.LayoutParams.MATCH_PARENT;

    public boolean selected = false;
    /**
     * KeyBroadLayout.resolveSuitHeight compares this against 103. Being a byte, it holds
     * -128..127.
     */
    public byte moduleType = 100;

}
