package razerdp.github.com.widget.adapter.observer;

import android.database.DataSetObserver;

/**
 * 抽象的adapter data observer
 */
public abstract class PhotoBaseDataObserver extends DataSetObserver {
}
