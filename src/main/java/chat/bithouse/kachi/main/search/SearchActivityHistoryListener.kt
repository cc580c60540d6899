package chat.bithouse.kachi.main.search

import chat.bithouse.kachi.main.search.view.SearchHistoryView

/**
 * The search page as the history view's listener: a tapped keyword is searched on [activity].
 */
class SearchActivityHistoryListener(val activity: SearchActivity) : SearchHistoryView.SearchHistoryListener
