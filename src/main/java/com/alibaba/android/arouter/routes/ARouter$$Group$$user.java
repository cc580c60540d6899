/*
 * Registers the user group's single route, the login activity, through the app group's put helper;
 * the path's first segment gives group user.
 */
package com.alibaba.android.arouter.routes;

import chat.bithouse.kachi.login.LoginActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    ARouter$$Group$$app.put(atlas, RouteType.ACTIVITY, LoginActivity.class, "/user/user/login");
  }
}
