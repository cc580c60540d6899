/*
 * Registers the base group's four service routes through the app group's put helper, so each group
 * name is cut from its path the same way.
 */
package com.alibaba.android.arouter.routes;

import chat.bithouse.kachi.router.ChargeCancelServiceImpl;
import chat.bithouse.kachi.router.FirstChargeLogServiceImpl;
import chat.bithouse.kachi.router.MainBlackVMServiceImpl;
import chat.bithouse.kachi.router.UploadDataCenterServiceImpl;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.Map;

public class ARouter$$Group$$base implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each path begins with /base/, so put yields group "base", the key the root table uses for
    // this class.
    ARouter$$Group$$app.put(atlas, RouteType.PROVIDER, ChargeCancelServiceImpl.class, "/base/service/charge/cancel");
    ARouter$$Group$$app.put(atlas, RouteType.PROVIDER, FirstChargeLogServiceImpl.class, "/base/service/first/charge");
    ARouter$$Group$$app.put(atlas, RouteType.PROVIDER, MainBlackVMServiceImpl.class, "/base/service/main/black");
    ARouter$$Group$$app.put(atlas, RouteType.PROVIDER, UploadDataCenterServiceImpl.class, "/base/service/upload/data");
  }
}
