// Stands in for TUICore's ITUIService (Tencent TUIKit, not served): a service registered with
// TUICore.registerService.
package com.tencent.qcloud.tuicore.interfaces;

import java.util.Map;

public interface ITUIService {
    Object onCall(String method, Map<String, Object> param);
}
