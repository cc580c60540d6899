package chat.bithouse.kachi.main.search.view

/**
 * Gives the history rows the view they belong to, for searching, deleting and clearing.
 */
class SearchHistoryViewAdapterListener(val historyView: SearchHistoryView)
