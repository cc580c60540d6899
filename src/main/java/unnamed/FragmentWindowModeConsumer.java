/*
 * Forwards activity-level events to a FragmentManager through one Consumer type. A byte code says
 * which event the consumer was registered for and so how to cast the accepted object: 0 a
 * Configuration, 1 an Integer trim level, 2 multi-window info, 3 picture-in-picture info. Each arm
 * does nothing unless fragmentManager.L() returns true, and each forwarded call passes false as
 * its flag.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentWindowModeConsumer implements Consumer
{
    public final byte actionType;
    public final FragmentManager fragmentManager;
    
    public FragmentWindowModeConsumer(final FragmentManager fragmentManager, final byte b) {
        super();
        this.actionType = b;
        this.fragmentManager = fragmentManager;
    }
    
    @Override
    public final void accept(final Object o) {
        // Codes outside 0 to 3 match no case and are ignored. A code paired with the wrong object
        // type fails with ClassCastException when it reaches its cast.
        switch (this.actionType) {
            case 3: {
                final PictureInPictureModeChangedInfo pictureInPictureModeChangedInfo = (PictureInPictureModeChangedInfo)o;
                if (this.fragmentManager.L()) {
                    this.fragmentManager.s(pictureInPictureModeChangedInfo.a, false);
                    break;
                }
                break;
            }
            case 2: {
                final MultiWindowModeChangedInfo multiWindowModeChangedInfo = (MultiWindowModeChangedInfo)o;
                if (this.fragmentManager.L()) {
                    this.fragmentManager.n(multiWindowModeChangedInfo.a, false);
                    break;
                }
                break;
            }
            case 1: {
                if (this.fragmentManager.L()) {
                    final FragmentManager fragmentManager = this.fragmentManager;
                    // Here the cast comes only after the L() check. Unboxing a null Integer for
                    // the comparison would throw NullPointerException.
                    final Integer n = (Integer)o;
                    // 80 is the trim-memory level that asks for releasing memory.
                    if (n == 80) {
                        fragmentManager.m(false);
                    }
                    break;
                }
                break;
            }
            case 0: {
                final Configuration configuration = (Configuration)o;
                if (this.fragmentManager.L()) {
                    this.fragmentManager.i(false, configuration);
                    break;
                }
                break;
            }
        }
    }
}
