/*
 * Fills ARouter's interceptor map with the app's eight interceptors, each under its own priority
 * key.
 */
package com.alibaba.android.arouter.routes;

import chat.bithouse.kachi.biz.baseui.arouter.interceptor.PermissionInterceptor;
import chat.bithouse.kachi.dynamic.interceptor.DynamicDetailsInterceptor;
import chat.bithouse.kachi.dynamic.interceptor.DynamicPostInterceptor;
import chat.bithouse.kachi.main.my.interceptor.VerificationRouteInterceptor;
import chat.bithouse.kachi.main.my.wallet.interceptor.MyCoinsInterceptor;
import chat.bithouse.kachi.phrases.interceptor.PhrasesInterceptor;
import chat.bithouse.kachi.room.interceptor.RoomInterceptor;
import chat.bithouse.kachi.video.interceptor.VideoCallInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import java.util.Map;

/** The app's interceptors by priority (unique; a lower one runs first). */
public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // The room interceptor is consulted first. A new interceptor needs a key not yet used here,
    // and its number decides where it falls in this order.
    interceptors.put(1, RoomInterceptor.class);
    interceptors.put(2, VideoCallInterceptor.class);
    interceptors.put(3, MyCoinsInterceptor.class);
    interceptors.put(4, VerificationRouteInterceptor.class);
    interceptors.put(5, DynamicPostInterceptor.class);
    interceptors.put(6, DynamicDetailsInterceptor.class);
    interceptors.put(7, PhrasesInterceptor.class);
    // Priority 8 puts the permission check after all the screen-specific interceptors above.
    interceptors.put(8, PermissionInterceptor.class);
  }
}
