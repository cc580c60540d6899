// Stands in for TUICore's ITUINotification (Tencent TUIKit, not served): receives the events
// registered with TUICore.registerEvent.
package com.tencent.qcloud.tuicore.interfaces;

import java.util.Map;

public interface ITUINotification {
    void onNotifyEvent(String key, String subKey, Map<String, Object> param);
}
