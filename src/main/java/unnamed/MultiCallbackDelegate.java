/*
 * Serves two unrelated widgets through one object whose target is cast per callback. Load-more
 * requests the next page of a user's dynamics for a UserDynamicFragment. A number picker change
 * updates a WeightSelectDialog's weight with a short vibration. A target of the wrong type for the
 * firing callback fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

import chat.bithouse.kachi.login.WeightSelectDialog;
import chat.bithouse.kachi.main.my.UserDynamicFragment;
import chat.bithouse.kachi.main.my.dynamic.request.UserDynamicListRequest;

import com.loper7.date_time_picker.number_picker.NumberPicker;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class MultiCallbackDelegate implements OnLoadMoreListener, NumberPicker.OnValueChangeListener
{
    public final byte actionType;
    public final Object target;
    
    public MultiCallbackDelegate(final Object target, final byte actionType) {
        super();
        this.actionType = actionType;
        this.target = target;
    }
    
    @Override
    public final void onLoadMore(final RefreshLayout smartRefreshLayout) {
        // Starts the request at the fragment's current offset and asks for 20 items for its uid.
        // Results go to a LoadMoreDynamicsListener bound to the same fragment.
        final int offset = ((UserDynamicFragment)this.target).getOffset();
        final UserDynamicFragment.LoadMoreDynamicsListener listener = new UserDynamicFragment.LoadMoreDynamicsListener((UserDynamicFragment)this.target);
        final UserDynamicListRequest userDynamicListRequest = new UserDynamicListRequest();
        userDynamicListRequest.setNum((byte) 20);
        userDynamicListRequest.setUid(((UserDynamicFragment)this.target).getUid());
        userDynamicListRequest.setOffset(offset);
        userDynamicListRequest.listener = listener;
        userDynamicListRequest.execute();
    }
    
    @Override
    public final void onValueChange(final NumberPicker numberPicker, final int oldVal, final int selectedWeight) {
        final WeightSelectDialog weightSelectDialog = (WeightSelectDialog)this.target;
        // Only a real change vibrates. Moving from 60 to 61 stores 61 and vibrates once, while a
        // repeat of 61 does nothing.
        if (weightSelectDialog.selectedWeight != selectedWeight) {
            weightSelectDialog.selectedWeight = selectedWeight;
            Vibrator vibrator;
            // The vibrator is looked up on first need and cached on the dialog for later changes.
            if (weightSelectDialog.vibrator == null) {
                final Context context = weightSelectDialog.getContext();
                Object systemService;
                if (context != null) {
                    systemService = context.getSystemService(Context.VIBRATOR_SERVICE);
                }
                else {
                    // With no context the vibrator stays null and nothing vibrates; the lookup is
                    // tried again on the next change.
                    systemService = null;
                }
                vibrator = (weightSelectDialog.vibrator = (Vibrator)systemService);
            }
            else {
                vibrator = weightSelectDialog.vibrator;
            }
            if (vibrator != null) {
                // One 40 ms pulse at amplitude 100 on the platform's 1 to 255 scale.
                vibrator.vibrate(VibrationEffect.createOneShot(40L, 100));
            }
        }
    }
}
