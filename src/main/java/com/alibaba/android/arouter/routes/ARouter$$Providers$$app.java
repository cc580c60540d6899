/*
 * Indexes the app's services by interface name rather than by path. Every entry repeats a path and
 * implementation class that a group table also registers. The two tables must change together when
 * a service is added, moved or renamed: the interface name is the key here, and the path is the
 * key there.
 */
package com.alibaba.android.arouter.routes;

import chat.bithouse.kachi.router.BackgroundBuriedServiceImpl;
import chat.bithouse.kachi.router.ChargeCancelServiceImpl;
import chat.bithouse.kachi.router.DispatchBuriedServiceImpl;
import chat.bithouse.kachi.router.EventTrackingBuriedServiceImpl;
import chat.bithouse.kachi.router.FirstChargeLogServiceImpl;
import chat.bithouse.kachi.router.MainBlackVMServiceImpl;
import chat.bithouse.kachi.router.PermissionBuriedServiceImpl;
import chat.bithouse.kachi.router.UploadDataCenterServiceImpl;
import chat.bithouse.kachi.router.UploadDataWithJsonServiceImpl;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import java.util.Map;

/** The app's services by interface name, for ARouter.navigation(Class). */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The keys are full interface names held as plain strings, so renaming or moving an interface
    // means changing its key here by hand.
    put(providers, "chat.bithouse.kachi.service.BackgroundBuriedService", BackgroundBuriedServiceImpl.class, "/app/service/background");
    put(providers, "chat.bithouse.kachi.service.DispatchBuriedService", DispatchBuriedServiceImpl.class, "/app/service/dispatch");
    put(providers, "chat.bithouse.kachi.service.PermissionsBuriedService", PermissionBuriedServiceImpl.class, "/app/service/permission");
    put(providers, "chat.bithouse.kachi.service.UploadDataWithJsonService", UploadDataWithJsonServiceImpl.class, "/app/service/upload/data");
    // Services from the base package sit under /base/ paths and therefore in the base group.
    put(providers, "chat.bithouse.kachi.biz.base.jump.arouter.ChargeCancelBuriedService", ChargeCancelServiceImpl.class, "/base/service/charge/cancel");
    put(providers, "chat.bithouse.kachi.biz.base.jump.arouter.FirstChargeLogBuriedService", FirstChargeLogServiceImpl.class, "/base/service/first/charge");
    put(providers, "chat.bithouse.kachi.biz.base.jump.arouter.MainBlackVMBuriedService", MainBlackVMServiceImpl.class, "/base/service/main/black");
    put(providers, "chat.bithouse.kachi.biz.base.jump.arouter.UpLoadDataCenterBuriedService", UploadDataCenterServiceImpl.class, "/base/service/upload/data");
    put(providers, "chat.bithouse.kachi.service.EventTrackingBuriedService", EventTrackingBuriedServiceImpl.class, "/res/service/event/tracking");
  }

  /**
   * Works like the app group's put, except the entry is keyed by interface name and the type is
   * always PROVIDER; for example, "/res/service/event/tracking" yields group "res".
   */
  private static void put(Map<String, RouteMeta> providers, String service, Class<?> destination, String path) {
    providers.put(service, RouteMeta.build(RouteType.PROVIDER, destination, path, path.substring(1, path.indexOf('/', 1)), null, -1, -2147483648));
  }
}
