/*
 * Registers the app group's routes with ARouter: each entry maps a path to an activity or to a
 * service provider. loadInto fills the given map, keyed by path. The static put helper builds each
 * entry and is also used by the other groups' tables. Every path here starts with /app/, so its
 * group matches the key under which the root table registers this class.
 */
package com.alibaba.android.arouter.routes;

import chat.bithouse.kachi.dynamic.DynamicDetailsActivity;
import chat.bithouse.kachi.dynamic.DynamicMediaActivity;
import chat.bithouse.kachi.dynamic.DynamicMessageActivity;
import chat.bithouse.kachi.dynamic.PublishDynamicActivity;
import chat.bithouse.kachi.intimacy.ConfessionDetailActivity;
import chat.bithouse.kachi.intimacy.IntimateSpaceActivity;
import chat.bithouse.kachi.intimacy.SendConfessionActivity;
import chat.bithouse.kachi.main.my.certification.CertificationCenterActivity;
import chat.bithouse.kachi.main.my.certification.CertificationFaceActivity;
import chat.bithouse.kachi.main.my.certification.CertificationSexActivity;
import chat.bithouse.kachi.main.my.decoration.UserVehicleActivity;
import chat.bithouse.kachi.main.my.task.TaskCenterActivity;
import chat.bithouse.kachi.main.my.wallet.MyCoinsActivity;
import chat.bithouse.kachi.phrases.CommentPhrasesActivity;
import chat.bithouse.kachi.phrases.CommentPhrasesListActivity;
import chat.bithouse.kachi.room.RoomActivity;
import chat.bithouse.kachi.room.RoomInfoActivity;
import chat.bithouse.kachi.room.music.MusicPlayListActivity;
import chat.bithouse.kachi.room.music.SearchLocalActivity;
import chat.bithouse.kachi.room.report.ReportActivity;
import chat.bithouse.kachi.room.share.RoomShareFriendActivity;
import chat.bithouse.kachi.router.BackgroundBuriedServiceImpl;
import chat.bithouse.kachi.router.DispatchBuriedServiceImpl;
import chat.bithouse.kachi.router.PermissionBuriedServiceImpl;
import chat.bithouse.kachi.router.UploadDataWithJsonServiceImpl;
import chat.bithouse.kachi.video.VideoCallActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Paths are the map keys, so two entries with the same path keep only the later one.
    put(atlas, RouteType.ACTIVITY, ConfessionDetailActivity.class, "/app/app/confessionDetail");
    put(atlas, RouteType.ACTIVITY, SendConfessionActivity.class, "/app/app/intimateSend");
    put(atlas, RouteType.ACTIVITY, IntimateSpaceActivity.class, "/app/app/intimateSpace");
    put(atlas, RouteType.ACTIVITY, MyCoinsActivity.class, "/app/app/myCoins");
    put(atlas, RouteType.ACTIVITY, TaskCenterActivity.class, "/app/app/taskCenter");
    // The dynamic, home, room and other routes keep their own second segment, but all of them
    // belong to the app group.
    put(atlas, RouteType.ACTIVITY, DynamicDetailsActivity.class, "/app/dynamic/details");
    put(atlas, RouteType.ACTIVITY, DynamicMediaActivity.class, "/app/dynamic/mediaDetails");
    put(atlas, RouteType.ACTIVITY, DynamicMessageActivity.class, "/app/dynamic/message");
    put(atlas, RouteType.ACTIVITY, PublishDynamicActivity.class, "/app/dynamic/post");
    put(atlas, RouteType.ACTIVITY, CommentPhrasesActivity.class, "/app/home/phrases");
    put(atlas, RouteType.ACTIVITY, CommentPhrasesListActivity.class, "/app/home/phrasesList");
    put(atlas, RouteType.ACTIVITY, UserVehicleActivity.class, "/app/home/userVehicle");
    put(atlas, RouteType.ACTIVITY, ReportActivity.class, "/app/report/verification");
    put(atlas, RouteType.ACTIVITY, RoomActivity.class, "/app/room/enter");
    put(atlas, RouteType.ACTIVITY, RoomInfoActivity.class, "/app/room/info");
    put(atlas, RouteType.ACTIVITY, SearchLocalActivity.class, "/app/room/room_local_search");
    put(atlas, RouteType.ACTIVITY, MusicPlayListActivity.class, "/app/room/room_music_list");
    put(atlas, RouteType.ACTIVITY, RoomShareFriendActivity.class, "/app/room/share_friend");
    // These entries are providers, not screens; the providers table lists the same paths and
    // classes again, keyed by interface name.
    put(atlas, RouteType.PROVIDER, BackgroundBuriedServiceImpl.class, "/app/service/background");
    put(atlas, RouteType.PROVIDER, DispatchBuriedServiceImpl.class, "/app/service/dispatch");
    put(atlas, RouteType.PROVIDER, PermissionBuriedServiceImpl.class, "/app/service/permission");
    put(atlas, RouteType.PROVIDER, UploadDataWithJsonServiceImpl.class, "/app/service/upload/data");
    put(atlas, RouteType.ACTIVITY, CertificationFaceActivity.class, "/app/verification/verification");
    put(atlas, RouteType.ACTIVITY, CertificationCenterActivity.class, "/app/verification/verificationCenter");
    put(atlas, RouteType.ACTIVITY, CertificationSexActivity.class, "/app/verification/verificationSex");
    put(atlas, RouteType.ACTIVITY, VideoCallActivity.class, "/app/video/videoCall");
  }

  /** One route of a group: its path, the group (the path's first segment), no typed params. */
  static void put(Map<String, RouteMeta> atlas, RouteType type, Class<?> destination, String path) {
    // The group is the text between the first and second slash; for example, "/app/room/enter"
    // gives indexOf 4 and group "app". A path must start with a slash and contain a second one, or
    // substring throws.
    atlas.put(path, RouteMeta.build(type, destination, path, path.substring(1, path.indexOf('/', 1)), null, -1, -2147483648));
  }
}
