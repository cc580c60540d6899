/*
 * Registers the video group's single route, the face beauty activity, through the app group's put
 * helper; the path's first segment gives group video.
 */
package com.alibaba.android.arouter.routes;

import com.midazo.ui.BizFaceUnityBeautyActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.Map;

public class ARouter$$Group$$video implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    ARouter$$Group$$app.put(atlas, RouteType.ACTIVITY, BizFaceUnityBeautyActivity.class, "/video/beauty/faceBeauty");
  }
}
