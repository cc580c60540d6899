/*
 * Runnable that sizes one of two experience bars in the room level dialog from a LevelInfo
 * snapshot. Kind 0 uses total and current process experience; any other kind uses today's limit
 * and today's experience. Each bar's container is hidden when its limit is null or zero. Otherwise
 * the filled view gets a width proportional to progress over that limit, measured against the
 * background view's current width, and the light view shows only when that width and showLight are
 * both non-zero. It reads laid-out widths, so it has to run after layout.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import chat.bithouse.kachi.biz.base.utils.ExtKt;
import chat.bithouse.kachi.databinding.DialogRoomLevelInfoBinding;
import chat.bithouse.kachi.room.data.RoomLevelTaskInfo;
import chat.bithouse.kachi.room.dialog.like.RoomLevelInfoDialog;

public final class LevelProgressUpdateTask implements Runnable {

    private final RoomLevelTaskInfo.LevelInfo levelInfo;

    private final DialogRoomLevelInfoBinding binding;

    /**
     * When non-zero, this enables the light views, and it is passed to
     * RoomLevelInfoDialog.setLevelBackground to style the filled bar.
     */
    private final int showLight;

    private final byte kind;

    /**
     * kind = 0, update level progress
     * <p>
     * kind = 1, update today's experience progress
     *
     * @param levelInfo
     * @param binding
     * @param showLight
     * @param kind
     */
    public LevelProgressUpdateTask (
            final RoomLevelTaskInfo.LevelInfo levelInfo,
            final DialogRoomLevelInfoBinding binding,
            final int showLight,
            final RoomLevelInfoDialog dialog,
            byte kind) {
        this.kind = kind;
        this.levelInfo = levelInfo;
        this.binding = binding;
        this.showLight = showLight;
    }

    @Override
    public void run() {
        switch(kind) {
            case 0: {
                DialogRoomLevelInfoBinding binding = this.binding;
                RoomLevelTaskInfo.LevelInfo levelInfo = this.levelInfo;
                Integer totalProcessExp = levelInfo.getTotalProcessExp();
                // The variable first holds the total as the divisor and is then overwritten with
                // the filled width in pixels.
                int current_exp_length_px = totalProcessExp != null ? totalProcessExp.intValue() : 0;
                View constraintLayout = binding.clLevelExperienceProgress;
                // A zero or null total hides the bar and avoids the division by zero below.
                if (current_exp_length_px == 0) {
                    constraintLayout.setVisibility(View.GONE);
                } else {
                    constraintLayout.setVisibility(View.VISIBLE);
                    int width = binding.vLevelExperienceBg.getWidth();
                    Integer currentProcessExp = levelInfo.getCurrentProcessExp();
                    // Integer division truncates. A 300 px background with 40 of 120 gives 300 *
                    // 40 / 120 = 100 px, but 1 of 1000 gives 0, which hides the light and leaves
                    // the bar's previous width in place. A background that is not yet laid out
                    // reports width 0 and ends the same way.
                    current_exp_length_px = width * (currentProcessExp != null ? currentProcessExp.intValue() : 0) / current_exp_length_px;
                    binding.vLevelExperienceLight.setVisibility(current_exp_length_px == 0 || this.showLight == 0 ? View.GONE : View.VISIBLE);
                    if (current_exp_length_px != 0) {
                        // Any non-zero width is raised to at least 8 dp, so a 3 px result is still
                        // drawn as a visible sliver.
                        current_exp_length_px = Math.max(current_exp_length_px, ExtKt.dpToPxInt(8));
                        ViewGroup.LayoutParams layoutParams = binding.vLevelExperienceProgress.getLayoutParams();
                        // The cast requires the progress view's parent to be a ConstraintLayout.
                        // The params are edited and set back so that the new width takes effect.
                        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams)layoutParams;
                        layoutParams1.width = current_exp_length_px;
                        binding.vLevelExperienceProgress.setLayoutParams(layoutParams1);
                        RoomLevelInfoDialog.setLevelBackground(this.showLight, binding.vLevelExperienceProgress);
                    }
                }
                return;
            }
            // Same steps for today's bar: todayCanExp is the divisor and todayExp the numerator,
            // so 50 of 200 on a 400 px background gives 100 px.
            default: {
                DialogRoomLevelInfoBinding binding = this.binding;
                RoomLevelTaskInfo.LevelInfo levelInfo = this.levelInfo;
                Integer todayCanExp = levelInfo.getTodayCanExp();
                int current_exp_length_px = todayCanExp != null ? todayCanExp.intValue() : 0;
                View constraintLayout = binding.clLevelTodayExperienceProgress;
                if (current_exp_length_px == 0) {
                    constraintLayout.setVisibility(View.GONE);
                } else {
                    constraintLayout.setVisibility(View.VISIBLE);
                    int width = binding.vLevelTodayExperienceBg.getWidth();
                    Integer todayExp = levelInfo.getTodayExp();
                    current_exp_length_px = width * (todayExp != null ? todayExp.intValue() : 0) / current_exp_length_px;
                    binding.vLevelTodayExperienceLight.setVisibility(current_exp_length_px == 0 || this.showLight == 0 ? View.GONE : View.VISIBLE);
                    if (current_exp_length_px != 0) {
                        current_exp_length_px = Math.max(current_exp_length_px, ExtKt.dpToPxInt(8));
                        ViewGroup.LayoutParams layoutParams = binding.vLevelTodayExperienceProgress.getLayoutParams();
                        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams)layoutParams;
                        layoutParams1.width = current_exp_length_px;
                        binding.vLevelTodayExperienceProgress.setLayoutParams(layoutParams1);
                        RoomLevelInfoDialog.setLevelBackground(this.showLight, binding.vLevelTodayExperienceProgress);
                    }
                }
            }
        }
    }
}
