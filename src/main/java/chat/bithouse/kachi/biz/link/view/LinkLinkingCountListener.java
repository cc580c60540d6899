/*
 * Holds the linking list view so its adapter can reach updateEmptyState.
 */
package chat.bithouse.kachi.biz.link.view;

class LinkLinkingCountListener implements LinkLinkingAdapter.ItemCountListener {

     public final LinkLinkingListView view;

    public LinkLinkingCountListener(LinkLinkingListView view) {
        this.view = view;
    }
}
