/*
 * Registers the im group's single route, the snapshot activity, through the app group's put
 * helper; the path's first segment gives group im.
 */
package com.alibaba.android.arouter.routes;

import chat.bithouse.kachi.biz.im.BizIMSnapshotAct;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.Map;

public class ARouter$$Group$$im implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    ARouter$$Group$$app.put(atlas, RouteType.ACTIVITY, BizIMSnapshotAct.class, "/im/im/snapshot");
  }
}
