package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.util.Map;

/**
 * The app's route groups, in the form ARouter's annotation processor generates (the annotations
 * are not in the sources, so the tables are written out). A group is loaded on its first use.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("base", ARouter$$Group$$base.class);
    routes.put("im", ARouter$$Group$$im.class);
    routes.put("res", ARouter$$Group$$res.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("video", ARouter$$Group$$video.class);
  }
}
