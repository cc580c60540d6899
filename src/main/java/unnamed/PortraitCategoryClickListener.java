/*
 * Click handler for three category tabs of a PortraitPeopleSelectDialog; mode 0, 1 or any other
 * value selects tab 0, 1 or 2. Each branch does nothing unless hasPeople is true for that tab.
 * Then it stores the tab index, takes the category at the same position in the dialog's list info,
 * stores it and refreshes the views. The tab index is set before the category is read. A null list
 * info or null list leaves the category null.
 */
package unnamed;

import android.view.View;

import chat.bithouse.kachi.virtual.PortraitPeopleSelectDialog;
import chat.bithouse.kachi.virtual.bean.PortraitPeopleCategory;
import chat.bithouse.kachi.virtual.bean.PortraitPeopleListInfo;

import java.util.List;

public final class PortraitCategoryClickListener implements View.OnClickListener {

    public final byte mode;
    public final PortraitPeopleSelectDialog dialog;

    public PortraitCategoryClickListener(PortraitPeopleSelectDialog dialog, byte mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        byte mode = this.mode;
        PortraitPeopleSelectDialog dialog = this.dialog;

        switch (mode) {

            case 0: {
                if (dialog.hasPeople(0)) {

                    dialog.setTabIndex(0);
                    PortraitPeopleListInfo info = dialog.getListInfo();

                    PortraitPeopleCategory category = null;
                    if (info != null) {
                        List list = info.getList();
                        if (list != null) {
                            // The list position equals the tab index, so tab 0 takes the first
                            // category. An empty list makes get throw IndexOutOfBoundsException.
                            category = (PortraitPeopleCategory) list.get(0);
                        }
                    }

                    // The category is stored even when null, but refreshViews runs only when a
                    // category was found.
                    dialog.setCategory(category);
                    if (category != null) {
                        dialog.refreshViews();
                    }
                }
                break;
            }

            case 1: {
                if (dialog.hasPeople(1)) {

                    dialog.setTabIndex(1);
                    PortraitPeopleListInfo info = dialog.getListInfo();

                    PortraitPeopleCategory category = null;
                    if (info != null) {
                        List list = info.getList();
                        if (list != null) {
                            // Same steps as mode 0 but for tab 1, which reads the second entry, so
                            // the list needs at least two categories.
                            category = (PortraitPeopleCategory) list.get(1);
                        }
                    }

                    dialog.setCategory(category);
                    if (category != null) {
                        dialog.refreshViews();
                    }
                }
                break;
            }

            default: {
                if (dialog.hasPeople(2)) {

                    dialog.setTabIndex(2);
                    PortraitPeopleListInfo info = dialog.getListInfo();

                    PortraitPeopleCategory category = null;
                    if (info != null) {
                        List list = info.getList();
                        if (list != null) {
                            // Tab 2 reads the third entry and needs at least three categories. Any
                            // mode other than 0 or 1 lands here; mode 5, for example, also selects
                            // tab 2.
                            category = (PortraitPeopleCategory) list.get(2);
                        }
                    }

                    dialog.setCategory(category);
                    if (category != null) {
                        dialog.refreshViews();
                    }
                }
                break;
            }
        }
    }
}
