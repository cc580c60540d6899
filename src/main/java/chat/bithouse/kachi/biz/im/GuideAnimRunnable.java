/*
 * Plays at most one guide animation on a chat control, and only while the fragment's activity is
 * still live. run picks the first target whose pending-animation key GuildAnimManager grants and
 * records an exposure event for it. It then launches playGuideAnim with the fragment's view
 * lifecycle owner.
 */
package chat.bithouse.kachi.biz.im;

import android.os.BaseBundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import chat.bithouse.kachi.biz.base.manager.GuildAnimManager;
import chat.bithouse.kachi.biz.base.request.retrofit.KtKt;
import chat.bithouse.kachi.biz.im.databinding.BizImChatBinding;
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper;

import kotlin.Pair;

public final class GuideAnimRunnable implements Runnable {

    public final BizIMChatFragment1 fragment;

    public GuideAnimRunnable(BizIMChatFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        BizIMChatFragment1 fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();

        if (activity == null || activity.isFinishing()) {
            return;
        }

        boolean shouldSkip = true;

        BaseBundle bundle = fragment.getArguments();

        // Skipped only when arguments exist and round_top_bar is true; missing arguments count as
        // false.
        if (bundle == null || !bundle.getBoolean("round_top_bar", false)) {
            shouldSkip = false;
        }

        if (shouldSkip) {
            return;
        }

        BizImChatBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }

        View targetView = null;

        // The order sets the priority: video, voice, gift, then more. Because of short-circuiting,
        // a key is consumed only when every earlier branch failed, and the video and voice keys
        // are not touched while their views are GONE.
        if (binding.videoView.getVisibility() != View.GONE
                && GuildAnimManager.consumePendingAnim("key_Chat_Video_Anim")) {
            targetView = binding.videoView;
        } else if (binding.voiceIV.getVisibility() != View.GONE
                && GuildAnimManager.consumePendingAnim("key_Chat_Audio_Anim")) {
            targetView = binding.voiceIV;
        } else if (GuildAnimManager.consumePendingAnim("key_Chat_Gift_Anim")) {
            targetView = binding.giftIV;
        } else if (GuildAnimManager.consumePendingAnim("key_Chat_More_Anim")) {
            targetView = binding.imgTopbarMore;
        }

        if (targetView == null) {
            return;
        }

        boolean isMore = targetView.equals(binding.imgTopbarMore);

        // Event values by target: video 1, gift 2, voice 3, more 4.
        if (targetView.equals(binding.videoView)) {
            EventAgentWrapper.INSTANCE.track("finger_point_expo",
                    new Pair<>("finger_point", "1"));
        } else if (targetView.equals(binding.voiceIV)) {
            EventAgentWrapper.INSTANCE.track("finger_point_expo",
                    new Pair<>("finger_point", "3"));
        } else if (targetView.equals(binding.giftIV)) {
            EventAgentWrapper.INSTANCE.track("finger_point_expo",
                    new Pair<>("finger_point", "2"));
        } else if (targetView.equals(binding.imgTopbarMore)) {
            EventAgentWrapper.INSTANCE.track("finger_point_expo",
                    new Pair<>("finger_point", "4"));
        }

        // Besides the chosen target, isMore tells playGuideAnim whether the top bar more button
        // was picked.
        LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
        final View target = targetView;
        KtKt.launch(
                lifecycleOwner,
                (scope, continuation) -> PlayGuideAnimKt.playGuideAnim(
                        binding, target, activity, isMore, continuation),
                null
        );
    }
}
