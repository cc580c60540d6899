/*
 * Packs up to three objects and a case selector so that one Runnable type can carry several
 * unrelated UI and callback tasks. run() casts the stored objects to the types each case expects
 * and acts on them. The cases lay out a list item before the next draw, build and start a gift
 * animation view, show the now-playing music card, forward upload success or failure to a
 * listener, post a gift dialog's enter animation, open a gift panel, show a PK start mask and
 * reset seats, and start WebView. Any throwable from a case, checked or not, is rethrown
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.core.view.OneShotPreDrawListener;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpConfig;

import chat.bithouse.kachi.biz.base.data.user.BizLanguageInfo;
import chat.bithouse.kachi.biz.base.utils.ExtKt;
import chat.bithouse.kachi.biz.gift.anim.GiftAnimFragment;
import chat.bithouse.kachi.biz.gift.anim.GiftAnimListener;
import chat.bithouse.kachi.biz.link.data.RoomPKStartBean;
import chat.bithouse.kachi.biz.updownload.OssUploadManager;
import chat.bithouse.kachi.databinding.ActivityRoomMusicPlayListBinding;
import chat.bithouse.kachi.dynamic.adapter.DynamicDetailsAdapter;
import chat.bithouse.kachi.dynamic.adapter.PreDrawRunnable;
import chat.bithouse.kachi.room.dialog.GiftPanelOpenRequest;
import chat.bithouse.kachi.room.dialog.RoomGiftDialog;
import chat.bithouse.kachi.room.manager.RoomGiftManager;
import chat.bithouse.kachi.room.manager.pk.RoomPKStartManager;
import chat.bithouse.kachi.room.music.MusicPlayListActivity;
import chat.bithouse.kachi.room.music.kt.RoomMusicUtils;
import chat.bithouse.kachi.room.music.local.Entity.Music;
import chat.bithouse.kachi.room.view.RoomSeatManager;
import chat.bithouse.kachi.room.view.RoomView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.tencent.qgame.animplayer.AnimView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;


public final class DispatchRunnable3 implements Runnable
{
    // Selects which task run() performs.
    public final byte caseId;
    /**
     * What each of these holds, and its runtime type, depends on caseId; run() casts them case by
     * case, so a wrong pairing fails with ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The argument order is first, third, second, not field order, so callers must pass the String
     * meant for second in the third position.
     */
    public DispatchRunnable3(Object first, Object third, String second, byte caseId) {
        this.caseId = caseId;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Here the String for second comes first and the Object for first comes second; each field is
     * still assigned by name.
     */
    public DispatchRunnable3(String second, Object first, String third, byte caseId) {
        this.caseId = caseId;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * Arguments arrive in field order, with no String typing.
     */
    public DispatchRunnable3(Object first, Object second, Object third, byte caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run()
    {
        // The whole switch is wrapped so that anything thrown escapes through rethrowUnchecked
        // instead of being wrapped.
        try {
        byte caseId = this.caseId;
        // Only case 21 uses this; it stays null when the start bean has no toast or the toast has
        // no language map.
        String startToastText = null;
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        // A caseId that matches no case leaves the switch and does nothing.
        switch (caseId) {
        case 6: {
            View view = (View)first;
            Function1 callback = (Function1)second;
            DynamicDetailsAdapter adapter = (DynamicDetailsAdapter)third;
            int type = DynamicDetailsAdapter.defaultType;
            // Dereferences view, so a null view throws NullPointerException before any layout
            // work.
            view.getClass();
            ViewParent parent = view.getParent();
            // With a RecyclerView parent, the work is deferred to a listener that runs once before
            // that parent's next draw and then removes itself. Otherwise the callback fires at
            // once.
            if (parent instanceof RecyclerView) {
                View parentView = (View) parent;
                OneShotPreDrawListener.add(parentView, new PreDrawRunnable(parentView, adapter, (RecyclerView) parent, callback));
            } else {
                // -1 tells the callback that no RecyclerView parent was found.
                callback.invoke(-1);
            }
            return;
        }

        case 8: {
            GiftAnimFragment giftAnimFragment = (GiftAnimFragment)first;
            String animKey = (String)second;
            File file = (File)third;
            // Both values are null-checked up front, before any view is removed.
            animKey.getClass();
            file.getClass();
            // Clearing the container first leaves only the new AnimView in it, so repeated runs
            // don't stack views.
            ViewGroup viewGroup = giftAnimFragment.getContainer();
            if (viewGroup != null) {
                viewGroup.removeAllViews();
            }
            // A fresh AnimView is built on the fragment's context on every run and replaces the
            // one stored before.
            giftAnimFragment.setAnimView(new AnimView(Objects.requireNonNull(giftAnimFragment.requireContext())));
            AnimView animView = giftAnimFragment.getAnimView();
            if (animView != null) {
                animView.setVolume(giftAnimFragment.getHeightRatio());
            }
            AnimView animView2 = giftAnimFragment.getAnimView();
            if (animView2 != null) {
                animView2.setAnimListener(new GiftAnimListener(giftAnimFragment));
            }
            ViewGroup viewGroup2 = giftAnimFragment.getContainer();
            if (viewGroup2 != null) {
                viewGroup2.addView(giftAnimFragment.getAnimView());
            }
            giftAnimFragment.layoutAnimView(giftAnimFragment.getAnimView(), animKey);
            file.getName();
            String fileName = file.getName();
            fileName.getClass();
            // The check is case-sensitive (ignoreCase false): "gift.mp4" plays, but "gift.MP4" and
            // non-video files are added and laid out without ever starting.
            if (StringsKt.endsWith(fileName, ".mp4", false)) {
                AnimView animView3 = giftAnimFragment.getAnimView();
                if (animView3 != null) {
                    animView3.startPlay(file);
                }
            }
            return;
        }

        case 14: {
            ActivityRoomMusicPlayListBinding binding = (ActivityRoomMusicPlayListBinding)first;
            Music music = (Music)second;
            MusicPlayListActivity activity = (MusicPlayListActivity)third;
            binding.getClass();
            binding.cardPlaying.getClass();
            // 4 is View.INVISIBLE, so the bottom view is shown only from that state; a GONE card
            // (8) is left as is.
            if ((binding.cardPlaying.getVisibility() == 4)) {
                        CardView cardPlaying = binding.cardPlaying;
                        cardPlaying.getClass();
                        RoomMusicUtils.INSTANCE.showBottomView(cardPlaying);
                    }

            binding.ivPlayingName.setText(music.getTitle());
            binding.ivPlayingAction.setSelected(true);
            // Progress is reset to 0 for the newly selected track.
            activity.updateProgress(0L, music);
            return;
        }

        case 17: {
            OssUploadManager.UploadListener uploadListener = (OssUploadManager.UploadListener) first;
            String fileKey = (String)second;
            String url = (String) third;
            // url is null-checked before the listener is called.
            url.getClass();
            uploadListener.onUploadSuccess(fileKey, url);
            return;
        }

        case 18: {
            OssUploadManager.UploadListener uploadListener = (OssUploadManager.UploadListener) first;
            Exception client = (ClientException)second;
            ServiceException service = (ServiceException)third;
            // The client exception wins when both are set; the service exception is used only when
            // the client one is null, and if both are null the listener receives null.
            Exception failure = client;
            if (client == null)
                {
                    failure = service;
                }

            uploadListener.onUploadFailure(failure);

            return;
        }

        case 19: {
            RoomGiftDialog dialog = (RoomGiftDialog)first;
            Runnable startEnter = (Runnable)second;
            View target = (View)third;
            // The target view is null-checked before the dialog's pending state is changed.
            target.getClass();
            // The pending frame action is cleared on every run. The enter animation is posted only
            // if startEnter is still the current enterRunnable, by reference, so a superseded
            // request does nothing.
            dialog.setPendingOnAnimation(null);
            if (dialog.getEnterRunnable() == startEnter) {
                target.postOnAnimation(startEnter);
            }
            return;
        }

        case 20: {
            RoomGiftManager manager = (RoomGiftManager)first;
            GiftPanelOpenRequest req = (GiftPanelOpenRequest)second;
            FragmentActivity act = (FragmentActivity)third;
            req.getClass();
            // The pending task is cleared on every run. The panel opens only when req is still the
            // pending request by reference, so a newer request makes an older task do nothing.
            manager.setPendingOpenTask(null);

            if (manager.getPendingOpenRequest() == req)
                {
                    manager.showGiftPanel(act, req, false);
                }

            return;
        }

        case 21: {
            View anchor = (FrameLayout)first;
            RoomView roomView = (RoomView)second;
            RoomPKStartBean startBean = (RoomPKStartBean)third;
            // getLocationOnScreen fills [x, y]. For example, y = 300 and a height of 120 give
            // bottom = 420, the anchor's lower edge that showStartMask receives.
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int top = location[1];
            int bottom = anchor.getHeight() + top;
            RoomPKStartManager pkStartManager = roomView.getPkStartManager();
            if (pkStartManager != null) {
                        BizLanguageInfo startToast = startBean.getStartToast();
                        if (startToast != null)
                            {
                                HashMap<String, String> languages = startToast.getLanguages();

                                if (languages != null)
                                    {
                                        startToastText = ExtKt.getLocalizedText(languages);
                                    }

                            }

                        Long endTime = startBean.getEndTime();
                        // A missing end or start time falls back to the current time.
                        long end = endTime != null ? endTime.longValue() : System.currentTimeMillis();
                        Long startTime = startBean.getStartTime();
                        pkStartManager.showStartMask(end, bottom, startToastText, startTime != null ? startTime.longValue() : System.currentTimeMillis());
                    }

            // The seats are reset whether or not a PK start manager exists.
            RoomSeatManager seatManager = roomView.getSeatManager();
            if (seatManager != null)
                {
                    seatManager.setSeats("4", new ArrayList<>(), true, "4_0", false, false);
                }
            return;
        }

        // The fields are read in a different order from the call: the config is in first, the
        // callback in second and the Context in third.
        case 27: {
            // Starts WebView up through the public startup API; the callback gets the result.
            WebViewCompat.startUpWebView((Context) third, (WebViewStartUpConfig) first,
                    (WebViewCompat.WebViewStartUpCallback) second);
            return;
        }
                }
        } catch ( Throwable th) {
            // rethrowUnchecked never returns; the throw only lets the compiler treat this path as
            // ending.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is erased at runtime, so it never fails, and the original throwable
        // propagates unchanged without a throws clause.
        throw (T) th;
    }
}
