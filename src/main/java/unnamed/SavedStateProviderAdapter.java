/*
 * Lets four kinds of owner supply a Bundle through SavedStateRegistry's provider interface. The
 * kind given at construction must match the target's type, because saveState casts target without
 * checking. Kind 0 expects a ComponentActivity, 1 a SaveableStateRegistry and 2 a FragmentManager,
 * and any other kind expects a SavedStateHandle.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SavedStateProviderAdapter implements SavedStateRegistry.SavedStateProvider {
    public final byte kind;
    public final Object target;

    public SavedStateProviderAdapter(Object obj, byte type) {
        this.kind = type;
        this.target = obj;
    }

    @Override
    public final Bundle saveState() {
        byte type = this.kind;
        Object obj = this.target;
        switch (type) {
            case 0:
                ComponentActivity activity = (ComponentActivity) obj;
                int activityValue = ComponentActivity.a_4;
                return activity.b();
            case 1:
                Map map = ((SaveableStateRegistry) obj).b();
                Bundle bundle = new Bundle();
                // Each key's list is stored with putParcelableArrayList, which accepts only
                // ArrayList. An ArrayList is passed as it is, and any other List is copied into a
                // new ArrayList.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String str = (String) entry.getKey();
                    List list = (List) entry.getValue();
                    bundle.putParcelableArrayList(str, list instanceof ArrayList ? (ArrayList) list : new ArrayList(list));
                }
                return bundle;
            case 2:
                return ((FragmentManager) obj).Z();
            default:
                return SavedStateHandle.a((SavedStateHandle) obj);
        }
    }
}
